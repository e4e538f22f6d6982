// Compile-only stand-in for a library internal.
package collections;

import java.util.ArrayList;

public final class IterableCopies {
    public static ArrayList toArrayList(Iterable items) {
        return null;
    }
}
