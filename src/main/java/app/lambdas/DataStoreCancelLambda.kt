/*
 * Fails pending DataStore updates: given a queued message and a cause, it completes an Update
 * message's ack exceptionally and ignores other messages.
 */
package app.lambdas

import androidx.datastore.core.Message
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class DataStoreCancelLambda(i: Int) : Lambda<Unit>(i), Function2<Any?, Throwable?, Unit> {
    override operator fun invoke(p1: Any?, p2: Throwable?) {
        val message = p1 as Message<*>
        if (message is Message.Update<*>) {
            // A null cause falls back to a CancellationException.
            message.ack.completeExceptionally(p2 ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DataStoreCancelLambda(2)
    }
}
