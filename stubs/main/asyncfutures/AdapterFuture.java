// Compile-only stand-in for a library internal.
package asyncfutures;

import futures.ObservableFuture;

public abstract class AdapterFuture implements ObservableFuture {
    public CompletableResult delegate;
}
