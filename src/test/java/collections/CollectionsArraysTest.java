/*
 * Pins down how copyToArray and copyToTypedArray in CollectionsArraysKtKt copy a collection into
 * an array, including collections whose size() disagrees with their iterator. The reporting helper
 * builds such collections, which shows that the iterator, not size(), decides what gets copied.
 */
package collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class CollectionsArraysTest {
    /** A collection whose size differs from what its iterator yields. */
    private static AbstractCollection<Object> reporting(int size, Object... elements) {
        return new AbstractCollection<>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void copyToArrayCopiesTheElements() {
        assertArrayEquals(new Object[]{"a", "b"}, CollectionsArraysKtKt.copyToArray(List.of("a", "b")));
    }

    @Test
    public void copyToArrayFollowsTheIteratorAndSharesTheEmptyArray() {
        // A collection reporting size 2 that yields four elements still copies all four, and one
        // reporting size 3 that yields one element copies one.
        assertArrayEquals(new Object[]{1, 2, 3, 4}, CollectionsArraysKtKt.copyToArray(reporting(2, 1, 2, 3, 4)));
        assertArrayEquals(new Object[]{1}, CollectionsArraysKtKt.copyToArray(reporting(3, 1)));
        // An iterator with no elements returns the very same array instance as an empty list does.
        assertSame(CollectionsArraysKtKt.copyToArray(List.of()), CollectionsArraysKtKt.copyToArray(reporting(2)));
    }

    @Test
    public void copyToTypedArrayFillsTheGivenArray() {
        Object[] array = {"x", "x", "x"};
        assertSame(array, CollectionsArraysKtKt.copyToTypedArray(List.of("a"), array));
        // With one element in a three-slot array, slot 0 gets a, slot 1 is nulled to mark the end,
        // and slot 2 keeps x.
        assertArrayEquals(new Object[]{"a", null, "x"}, array);
    }

    @Test
    public void copyToTypedArrayBranches() {
        Object[] exact = {"x", "x"};
        assertSame(exact, CollectionsArraysKtKt.copyToTypedArray(List.of("a", "b"), exact));
        assertArrayEquals(new Object[]{"a", "b"}, exact);

        // The collection reports 2 but yields 3, so the one-slot String array is too small; the
        // result must still be a String[] holding a, b and c.
        Object[] grown = CollectionsArraysKtKt.copyToTypedArray(reporting(2, "a", "b", "c"), new String[1]);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new Object[]{"a", "b", "c"}, grown);

        Object[] marked = {"x"};
        CollectionsArraysKtKt.copyToTypedArray(List.of(), marked);
        assertNull(marked[0]);

        // A null target array throws instead of causing a new array to be allocated.
        assertThrows(NullPointerException.class, () -> CollectionsArraysKtKt.copyToTypedArray(List.of("a"), null));
    }
}
