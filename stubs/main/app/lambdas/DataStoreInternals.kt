// Compile-only stand-in for a library internal.
@file:Suppress("INVISIBLE_REFERENCE") // SingleProcessDataStore is internal to datastore-core

package app.lambdas

import androidx.datastore.core.SingleProcessDataStore
import kotlinx.coroutines.flow.MutableStateFlow

// SingleProcessDataStore's private members that ActionLambda reads (kotlinc's backend fails on reads of the private
// members themselves): its state flow, its Final state, and the absolute path of its file.
internal val SingleProcessDataStore<*>.downstreamFlow: MutableStateFlow<Any?> get() = TODO()

internal fun Final(finalException: Throwable): Any = TODO()

internal val SingleProcessDataStore<*>.activeFilePath: String get() = TODO()
