// Compile-only stand-in for a library internal.
package continuations

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation

class ContinuationReceiver<R, E : Throwable>(continuation: Continuation<R>) : OutcomeReceiver<R, E> {
    override fun onResult(result: R) {
    }
}
