/*
 * Picks one of several one-argument callbacks by kind, with target, secondary and tertiary holding
 * captured values that each kind casts as it needs. invoke(Any?) handles the navigation kinds
 * inline and routes the rest to invoke(Throwable?). That overload covers coroutine cleanup:
 * closing and draining an actor's queue, or passing an undelivered channel element to its handler.
 */
@file:[Suppress("INVISIBLE_REFERENCE") OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)] // reads library internals
package app.lambdas

import androidx.datastore.core.SimpleActor
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.NO_RECEIVE_RESULT
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.selects.SelectInstance

/**
 * The arity is 1. Which captured fields are read, and as what type, depends on kind.
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val secondary: Any?, @JvmField val tertiary: Any?, @JvmField val kind: Int) : Lambda<Any?>(
    1
), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                this.invoke(p1 as Throwable?)
                Unit
            }

            1 -> {
                val raw0 = p1
                val entry = raw0 as NavBackStackEntry
                val dest = entry.destination
                val result =
                    if (dest is NavDestination) {
                        val navigator0 = target
                        val navigator = navigator0 as Navigator<NavDestination>
                        val args = entry.arguments
                        val opts = secondary
                        val navOptions = opts as NavOptions?
                        val extras = tertiary as Navigator.Extras?
                        val nav = navigator.navigate(dest, args, navOptions, extras)
                        // navigate may redirect. A null result drops the entry, and a different
                        // destination gets a new entry whose arguments are the old ones with that
                        // destination's defaults added. The same destination keeps the original
                        // entry.
                        when {
                            nav == null -> null
                            nav != dest -> {
                                navigator.state.createBackStackEntry(nav, nav.addInDefaultArgs(entry.arguments))
                            }
                            else -> entry
                        }
                    } else {
                        null
                    }
                result
            }

            2 -> {
                val lifecycleOwner = p1 as LifecycleOwner?
                val navigator = target as FragmentNavigator
                val fragment = secondary as Fragment
                // An operation still pending for this fragment's tag means its view is not settled yet
                val found = navigator.pendingOps.any { it.first == fragment.tag }
                // A null owner, or a pending operation for the fragment's tag, leaves the view
                // lifecycle untouched.
                if (lifecycleOwner != null && !found) {
                    val observer = tertiary
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The observer is attached only once the view lifecycle has reached at least
                    // CREATED; earlier states are skipped, not deferred.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val entry2 = observer as NavBackStackEntry
                        lifecycle.addObserver(navigator.fragmentViewObserver(entry2))
                    }
                }
                Unit
            }

            3 -> {
                this.invoke(p1 as Throwable?)
                Unit
            }

            else -> {
                this.invoke(p1 as Throwable?)
                Unit
            }
        }
    }

    fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                // The captured completion block runs before the queue is closed.
                val block = target
                val typedBlock = block as (Throwable?) -> Unit
                typedBlock.invoke(cause)
                val actor = secondary as SimpleActor<Any?>
                // Closing with the cause stops further sends, so the loop below ends once
                // tryReceive finds the closed queue empty.
                actor.messageQueue.close(cause)
                // Hand every message still queued to the undelivered-element handler
                while (true) {
                    actor.messageQueue.tryReceive().getOrNull()?.let { message ->
                        (tertiary as (Any?, Throwable?) -> Unit).invoke(message, cause)
                    } ?: break
                }
            }

            3 -> {
                // NO_RECEIVE_RESULT marks that no element was taken, so there is nothing to hand
                // back.
                if (target !== NO_RECEIVE_RESULT) {
                    val onUndelivered = (secondary as BufferedChannel<Any?>).onUndeliveredElement
                    val select = tertiary as SelectInstance<*>
                    // The received element goes to the channel's onUndeliveredElement handler, run
                    // with the select's coroutine context.
                    onUndelivered!!.callUndeliveredElement(target, select.context)
                }
            }

            else -> {
                // Here target is the handler, secondary the element and tertiary the context it is
                // called with.
                val onUndelivered = target as (Any?) -> Unit
                val context = tertiary as CoroutineContext
                onUndelivered.callUndeliveredElement(secondary, context)
            }
        }
    }
}
