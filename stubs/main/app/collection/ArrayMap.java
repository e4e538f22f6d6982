// Compile-only stand-in for a library internal.
package app.collection;

import androidx.collection.SimpleArrayMap;

public final class ArrayMap extends SimpleArrayMap {
}
