// Compile-only stand-in for a library internal.
package androidx.datastore.core

import kotlinx.coroutines.CompletableDeferred

sealed class Message<T> {
    class Update<T>(val ack: CompletableDeferred<T>) : Message<T>()
}
