/*
 * Builds each RecyclingPool over a new LockedPool of the requested size, sharing one static
 * IndexedAction.
 */
package app.stream;

import actions.IndexedAction;
import pools.LockedPool;

public abstract class StreamFactory {
    public static final IndexedAction pool = new IndexedAction(4);

    public static RecyclingPool create(int size, ValueSupplier supplier) {
        LockedPool queue = new LockedPool(size);
        return new RecyclingPool(queue, supplier, pool, 0);
    }
}
