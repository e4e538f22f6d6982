// Compile-only stand-in for a library internal.
@file:Suppress("INVISIBLE_REFERENCE") // SimpleActor is internal to datastore-core

package app.lambdas

import androidx.datastore.core.SimpleActor
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator
import kotlinx.coroutines.channels.Channel

// Members DispatchLambda reads that are private or protected in their libraries.
val Navigator<*>.state: NavigatorState get() = TODO()

fun FragmentNavigator.fragmentViewObserver(entry: NavBackStackEntry): LifecycleEventObserver = TODO()

internal val SimpleActor<*>.messageQueue: Channel<Any?> get() = TODO()

val NO_RECEIVE_RESULT: Any = Any()
