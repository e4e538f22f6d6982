package kotlin.jvm.internal

object CollectionToArray {
    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOf<Any?>()

    @JvmStatic
    fun toArray(collection: MutableCollection<*>): Array<Any?> {
        val size = collection.size
        // Every empty collection gets this one shared zero-length array.
        if (size == 0) return EMPTY_ARRAY
        val it = collection.iterator()
        // The reported size can be stale if the collection changes meanwhile, so the iterator is
        // checked too.
        if (!it.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                // the collection yielded more elements than its size reported: grow by about half
                var newSize = (i * 3 + 1).ushr(1)
                // If i * 3 + 1 overflows, newSize is not above i, so it is capped at Int.MAX_VALUE
                // - 2.
                if (newSize <= i) {
                    if (i < Int.MAX_VALUE - 2) {
                        newSize = Int.MAX_VALUE - 2
                    } else {
                        throw OutOfMemoryError()
                    }
                }
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                // Fewer elements than size reported: trim to the count actually read.
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun toArray(
        collection: MutableCollection<*>,
        array: Array<Any?>,
    ): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty())
                // A null at index 0 marks that no elements were written.
                array[0] = null
            return array
        }
        var i = 0
        val it = collection.iterator()
        if (it.hasNext()) {
            // Reuses the caller's array when it is large enough, otherwise allocates one with the
            // same component type.
            var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
                array.javaClass.componentType,
                size,
            ) as Array<Any?>
            while (true) {
                result[i++] = it.next()
                if (i >= result.size) {
                    if (!it.hasNext()) return result
                    // the collection yielded more elements than its size reported: grow by about half
                    var newSize = (i * 3 + 1).ushr(1)
                    if (newSize <= i) {
                        if (i < Int.MAX_VALUE - 2) {
                            newSize = Int.MAX_VALUE - 2
                        } else {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    if (result === array) {
                        // The null right after the last element marks where the collection ends in
                        // a larger array.
                        array[i] = null
                        return array
                    }
                    return result.copyOf(i)
                }
            }
        }

        if (array.isNotEmpty())
            array[0] = null
        return array
    }
}
