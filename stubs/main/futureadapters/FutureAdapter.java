// Compile-only stand-in for a library internal.
package futureadapters;

import asyncfutures.AdapterFuture;

public final class FutureAdapter {
    public static AdapterFuture getFuture(Object resolver) {
        return null;
    }
}
