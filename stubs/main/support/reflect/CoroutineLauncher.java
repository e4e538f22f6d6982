// Compile-only stand-in for a library internal; scopeOf and launch hand on to kotlinx.coroutines (CoroutineScope(),
// launch with the default context and start) for the app's click listeners.
package support.reflect;

import com.google.android.gms.internal.ads.i11;
import com.google.android.gms.internal.ads.q11;
import com.google.android.gms.internal.ads.r11;
import futures.FutureListener;
import futures.FutureWaiter;
import futures.ResolvableFuture;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import scopes.CoroutineJob;

public abstract class CoroutineLauncher {
    public CoroutineLauncher() {
    }

    public CoroutineLauncher(int variant) {
    }

    public static CoroutineJob scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context)::getCoroutineContext;
    }

    /**
     * The defaults argument is ignored here: a null context becomes EmptyCoroutineContext and
     * start is always CoroutineStart.DEFAULT, the same defaults kotlinx.coroutines' launch uses,
     * so a caller cannot pick another start mode.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    public abstract void A(q11 waiter, Thread thread);

    public abstract boolean B(r11 future, i11 expected, i11 update);

    public abstract boolean C(r11 future, Object expected, Object update);

    public abstract boolean D(r11 future, q11 expected, q11 update);

    public abstract boolean g(ResolvableFuture future, FutureListener expected, FutureListener update);

    public abstract boolean h(ResolvableFuture future, Object expected, Object update);

    public abstract boolean i(ResolvableFuture future, FutureWaiter expected, FutureWaiter update);

    public abstract void s(FutureWaiter waiter, FutureWaiter next);

    public abstract void t(FutureWaiter waiter, Thread thread);

    public abstract i11 x(r11 future);

    public abstract q11 y(r11 future);

    public abstract void z(q11 waiter, q11 next);
}
