package collections

private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * Returns a new array holding the elements of [collection],
 * or a shared empty array when it has none.
 * @param collection the collection.
 * @return an array containing all of the elements of this collection.
 */
fun copyToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // An empty collection always gets the shared zero-length array.
    if (size == 0) return EMPTY_ARRAY
    // The reported size may not match what the iterator yields, so the loop handles both more and
    // fewer elements.
    val iterator = collection.iterator()
    // If we have zero elements, don't create an array
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var array = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        array[i++] = iterator.next()
        if (i >= array.size) {
            // the array is full: return it if the iterator is done
            if (!iterator.hasNext()) return array
            // it is not: grow the array
            val grow = (i * 3) + 1 ushr 1
            // Growth is about 1.5 times: i = 10 gives 31 ushr 1 = 15. ushr reads an overflowed
            // product as unsigned. Once grow no longer exceeds i, the size is capped at
            // Int.MAX_VALUE - 2, and reaching that cap throws.
            val newSize = when {
                grow > i -> grow
                i >= Int.MAX_VALUE - 2 -> throw OutOfMemoryError()
                else -> Int.MAX_VALUE - 2 // grow as much as possible
            }
            array = array.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // fewer elements than the reported size: shrink the array and return
            return array.copyOf(i)
        }
    }
}

/**
 * Copies the elements of [collection] into [array] when it is large enough,
 * else into a new array of the same component type.
 * When [array] is used and has room left, the slot after the last element is set to null.
 * @param collection the collection.
 * @param array the target array; null throws [NullPointerException].
 * @return an array containing all of the elements of this collection.
 */
fun copyToTypedArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // The null at index 0 marks where the elements end.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    // If we have zero elements, don't change the array beyond marking its end
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // A new array keeps the runtime component type of [array], so a String array yields a String
    // array.
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array::class.java.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        // When the elements exactly fill [array], it is returned without a null terminator.
        if (i >= result.size) {
            // the array is full: return it if the iterator is done
            if (!iterator.hasNext()) return result
            // it is not: grow the array
            val grow = (i * 3) + 1 ushr 1
            val newSize = when {
                grow > i -> grow
                i >= Int.MAX_VALUE - 2 -> throw OutOfMemoryError()
                else -> Int.MAX_VALUE - 2 // grow as much as possible
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // the given array has room left: terminate it with null
            if (result === array) {
                array[i] = null
                return array
            }
            // it is not: shrink the array and return
            return result.copyOf(i)
        }
    }
}
