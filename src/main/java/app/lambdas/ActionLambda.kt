/*
 * Bundles several unrelated one-argument callbacks into one class: type picks the behavior, and
 * capturedVal holds the one object that behavior needs, cast to a different class per type.
 * invoke(Any?) is the entry point. It answers some types inline, and forwards others to
 * handleResult or to the typed invoke overloads, returning Unit for those. Type values with no
 * branch of their own fall through to the Throwable overload.
 */
@file:Suppress("INVISIBLE_REFERENCE") // reads library internals
package app.lambdas

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.datastore.core.Final
import androidx.datastore.core.SingleProcessDataStore
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.FragmentNavigator
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity
import com.pelveno.converter.editor.jpgtopdf.maker.fragments.ToolsFragment
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils
import com.revenuecat.purchases.PurchasesError
import fragmentnav.FragmentViewObserver
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.Semaphore

/**
 * The arity is fixed at 1. capturedVal must have the class its type's branch casts to, or the cast
 * throws.
 */
class ActionLambda(@JvmField val type: Int, @JvmField val capturedVal: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Reached from invoke for types 4 and 7. Type 4 opens a multi-select picker, and any other
     * type takes the permission path.
     */
    fun handleResult(result: Int?) {
        when (type) {
            4 -> {
                val toolName = (capturedVal as ImagePreviewActivity).toolsName
                val pickIntent = Intent(Intent.ACTION_PICK)
                // The picker is filtered by whatever MIME type StringsUtils maps the activity's
                // tool name to.
                pickIntent.setType(StringsUtils.getMemeTypeFromToolName(toolName, capturedVal.applicationContext))
                pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                capturedVal.resultLauncher.launch(pickIntent)
            }
            else -> {
                // When permissionBol is already set, the result is only printed and nothing is
                // requested.
                if (!StringsUtils.permissionBol) {
                    val intValue = result!!
                    println(intValue)
                    val fragment = capturedVal as ToolsFragment
                    // permissionGranted is set before the launch, so repeated results on the same
                    // fragment start the request at most once.
                    if (!fragment.permissionGranted) {
                        fragment.permissionGranted = true
                        fragment.requestMultiplePermissions.launch(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ToolsFragment.mediaPermissions else ToolsFragment.legacyPermissions
                        )
                    }
                } else {
                    val intValue = result!!
                    println(intValue)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                this.invoke(p1 as Throwable?)
                return Unit
            }
            1 -> {
                // Gives true when the entry's view has a transition name in the captured
                // collection; for example, name "hero" with collection ["hero"] gives true.
                val view = (p1 as kotlin.collections.Map.Entry<*, *>).value as View
                return (capturedVal as Collection<String?>).contains(ViewCompat.getTransitionName(view))
            }
            2 -> {
                val key = p1 as String
                // True for keys that the deep link does not declare as argument names.
                return !(capturedVal as NavDeepLink).argumentsNames.contains(key)
            }
            3 -> {
                val entry = p1 as NavBackStackEntry
                val navigator = capturedVal as FragmentNavigator
                return FragmentViewObserver(navigator, entry)
            }
            4 -> {
                this.handleResult(p1 as Int?)
                return Unit
            }
            5 -> {
                this.invoke(p1 as PurchasesError)
                return Unit
            }
            6 -> {
                this.invoke(p1 as PurchasesError)
                return Unit
            }
            7 -> {
                this.handleResult(p1 as Int?)
                return Unit
            }
            8 -> {
                val element = p1
                val collection = capturedVal as AbstractCollection<*>
                // A collection that contains itself prints "(this Collection)" here instead of
                // recursing into its own toString.
                return if (element === collection) "(this Collection)" else element.toString()
            }
            10 -> {
                val range = p1 as IntRange
                // Both IntRange bounds are inclusive, so 1..3 on "abcde" gives "bcd".
                return (capturedVal as CharSequence).substring(range)
            }
            11 -> {
                val throwable = p1 as Throwable
                val transform = capturedVal as (Throwable) -> Throwable
                // Keep the copy only if it carries the original message
                return runCatching {
                    val copy = transform(throwable)
                    // Example: the original's message is "boom" and its toString is
                    // "java.io.IOException: boom". A copy with message "boom" or
                    // "java.io.IOException: boom" is kept, while "other" gives null, as does any
                    // exception thrown by transform.
                    if (throwable.message != copy.message && copy.message != throwable.toString()) {
                        null
                    } else {
                        copy
                    }
                }.getOrNull()
            }
            else -> {
                this.invoke(p1 as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Shows the error message as a short toast, since duration 0 is Toast.LENGTH_SHORT. Type 5
     * uses MainActivity's context, and other types use SplashActivity's.
     */
    fun invoke(purchasesError: PurchasesError) {
        when (type) {
            5 -> Toast.makeText((capturedVal as MainActivity).applicationContext, purchasesError.message, 0).show()
            else -> Toast.makeText((capturedVal as SplashActivity).applicationContext, purchasesError.message, 0).show()
        }
    }

    fun invoke(th: Throwable?) {
        when (type) {
            0 -> {
                // A non-null cause is published as Final so that the downstream flow reports the
                // failure.
                if (th != null) {
                    (capturedVal as SingleProcessDataStore<Any?>).downstreamFlow.value = Final(th)
                }
                // This runs even when there is no cause. The path is removed from the shared
                // activeFiles under activeFilesLock, so it is no longer recorded as active.
                val lock = SingleProcessDataStore.activeFilesLock
                val store = capturedVal as SingleProcessDataStore<*>
                synchronized(lock) {
                    SingleProcessDataStore.activeFiles.remove(store.activeFilePath)
                }
            }
            // Releases one permit of the captured semaphore.
            12 -> (capturedVal as Semaphore).release()
            // Always fails with a null receiver.
            else -> throw NullPointerException()
        }
    }
}
