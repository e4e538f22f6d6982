// Stand-in for kotlin.collections.ArrayAsCollection (private in the Kotlin stdlib) under the name the code imports:
// a fixed-size list over the given array.
package collections;

import java.util.AbstractList;

public final class FixedSizeList extends AbstractList<Object> {
    private final Object[] values;

    public FixedSizeList(Object[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
