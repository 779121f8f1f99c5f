/*
 * Implements a read-only sorted set over a list already in comparator order, answering navigation
 * and range queries by binary search on that list. Two helpers turn a search result into an index
 * bound, and subsetRange cuts a sublist between two bounds. It reuses this set for the full range
 * and an empty set for an empty one. Floor, ceiling, higher, lower and the head, tail and sub sets
 * are built from these three pieces. Bulk containment and equality walk both sorted sequences
 * together when the other set shares the comparator.
 */
package app.ui;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ImmutableSortedSetView extends ImmutableSortedSet {
    /**
     * Shared empty set for natural ordering, returned instead of a new empty set when the
     * comparator is the natural one.
     */
    public static final ImmutableSortedSetView EMPTY;
    /**
     * Must be sorted by the comparator, or every binary search and bound computed from it is
     * wrong.
     */
    public final transient ImmutableList backingList;

    static {
        EMPTY = new ImmutableSortedSetView(RegularImmutableList.EMPTY, NaturalOrderComparator.INSTANCE);
    }

    @Override
    public final int getSize() {
        return this.backingList.internalSize();
    }

    @Override
    public final int getOffset() {
        return this.backingList.internalOffset();
    }

    @Override
    public final Object[] toArrayInternal() {
        return this.backingList.internalArray();
    }

    @Override
    public final int size() {
        return this.backingList.size();
    }

    @Override
    public final int copyInto(Object[] objArr) {
        return this.backingList.copyToArray(objArr);
    }

    public ImmutableSortedSetView(ImmutableList immutableList, Comparator comparator) {
        super(comparator);
        this.backingList = immutableList;
    }

    @Override
    public final ImmutableSortedSetView headSetImpl(Object obj, boolean z) {
        return subsetRange(0, upperBoundIndex(obj, z));
    }

    @Override
    public final ImmutableSortedSetView tailSetImpl(Object obj, boolean z) {
        return subsetRange(lowerBoundIndex(obj, z), this.backingList.size());
    }

    /**
     * Returns the end index, exclusive, of elements below obj, or also equal to it when inclusive.
     * For [10,20,30], obj 20 is found at 1 and gives 2 inclusive or 1 exclusive. Obj 25 searches
     * to -3, whose complement is insertion point 2.
     */
    public final int upperBoundIndex(Object obj, boolean z) {
        // Throws NullPointerException for a null argument before any search.
        obj.getClass();
        int binarySearch = Collections.binarySearch(this.backingList, obj, this.comparator);
        return binarySearch >= 0 ? z ? binarySearch + 1 : binarySearch : ~binarySearch;
    }

    /**
     * Returns the first index of elements at least obj when inclusive, or above it otherwise. For
     * [10,20,30], obj 20 gives 1 inclusive or 2 exclusive, and obj 25 gives insertion point 2
     * either way.
     */
    public final int lowerBoundIndex(Object obj, boolean z) {
        obj.getClass();
        int binarySearch = Collections.binarySearch(this.backingList, obj, this.comparator);
        if (binarySearch >= 0) {
            return z ? binarySearch : binarySearch + 1;
        }
        return ~binarySearch;
    }

    /**
     * Returns the elements in [i, i2). An empty or inverted range yields an empty set that keeps
     * this comparator.
     */
    public final ImmutableSortedSetView subsetRange(int i, int i2) {
        if (i == 0 && i2 == this.backingList.size()) {
            return this;
        }
        if (i >= i2) {
            Comparator comparator = this.comparator;
            if (NaturalOrderComparator.INSTANCE.equals(comparator)) {
                return EMPTY;
            }
            return new ImmutableSortedSetView(RegularImmutableList.EMPTY, comparator);
        }
        return new ImmutableSortedSetView(this.backingList.subList(i, i2), this.comparator);
    }

    @Override
    public final ImmutableSortedSetView subSetImpl(Object obj, boolean z, Object obj2, boolean z2) {
        // Cuts the lower end first, then searches the upper bound within that tail, so the second
        // index is relative to the tail. For [10,20,30,40], 20 inclusive to 40 exclusive gives
        // tail [20,30,40] and bound 2, so the result is [20,30].
        ImmutableSortedSetView tail = tailSetImpl(obj, z);
        return tail.subsetRange(0, tail.upperBoundIndex(obj2, z2));
    }

    @Override
    public final UnmodifiableListIterator descendingIterator() {
        return this.backingList.reverse().listIterator(0);
    }

    @Override
    public final ImmutableSortedSetView createDescendingSet() {
        // Reverses both the list and the comparator together, so binary searches on the descending
        // set stay consistent with its order.
        Comparator reverseOrder = Collections.reverseOrder(this.comparator);
        return isEmpty() ? NaturalOrderComparator.INSTANCE.equals(reverseOrder) ? EMPTY : new ImmutableSortedSetView(RegularImmutableList.EMPTY, reverseOrder) : new ImmutableSortedSetView(this.backingList.reverse(), reverseOrder);
    }

    @Override
    public final UnmodifiableListIterator listIterator3() {
        return this.backingList.listIterator(0);
    }

    @Override
    public final Object first() {
        if (!isEmpty()) {
            return this.backingList.get(0);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Iterator iterator() {
        return this.backingList.listIterator(0);
    }

    @Override
    public final Object last() {
        if (!isEmpty()) {
            ImmutableList immutableList = this.backingList;
            return immutableList.get(immutableList.size() - 1);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Object ceiling(Object obj) {
        ImmutableList immutableList = this.backingList;
        // Smallest element at least obj; a bound equal to the size means every element is smaller,
        // so null is returned.
        int lowerBoundIndex = lowerBoundIndex(obj, true);
        if (lowerBoundIndex == immutableList.size()) {
            return null;
        }
        return this.backingList.get(lowerBoundIndex);
    }

    @Override
    public final boolean contains(Object obj) {
        try {
            // Null arguments and ones the comparator rejects with ClassCastException count as
            // absent instead of throwing.
            return obj != null && Collections.binarySearch(this.backingList, obj, this.comparator) >= 0;
        } catch (ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Another sorted-set view is compared through its underlying elements.
        if (collection instanceof SortedSetView) {
            collection = ((SortedSetView) collection).elements();
        }
        boolean sameComparator = ComparatorUtils2.hasSameComparator(this.comparator, collection);
        // A different comparator, or an argument of at most one element, uses the inherited check
        // instead of the merge walk.
        if (!sameComparator || collection.size() <= 1) {
            return super.containsAll(collection);
        }
        // both sides are sorted by the same comparator, so walk them together
        ImmutableListIterator listIterator = this.backingList.listIterator(0);
        Iterator it = collection.iterator();
        IndexedListBase indexedListBase = (IndexedListBase) listIterator;
        // The argument has at least two elements here, so an empty set cannot contain them.
        if (!indexedListBase.hasNext()) {
            return false;
        }
        Object next = it.next();
        Object next2 = indexedListBase.next();
        try {
            while (true) {
                // Advances this side while its element is smaller, and advances the argument on a
                // match. A larger element here means the argument's element is missing. For this
                // [1,3,5] and argument [3,5]: 1 is below 3, so advance; 3 matches, so the argument
                // moves to 5; 3 is below 5, so advance; 5 matches and the argument ends, giving
                // true.
                int compare = this.comparator.compare(next2, next);
                if (compare < 0) {
                    if (!indexedListBase.hasNext()) {
                        return false;
                    }
                    next2 = indexedListBase.next();
                } else if (compare == 0) {
                    if (!it.hasNext()) {
                        return true;
                    }
                    next = it.next();
                } else {
                    return false;
                }
            }
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        // Different sizes are never equal, and two empty sets are equal whatever their
        // comparators.
        if (this.backingList.size() != set.size()) {
            return false;
        }
        if (isEmpty()) {
            return true;
        }
        // Without a shared comparator, equal size plus containment of every element decides.
        if (!ComparatorUtils2.hasSameComparator(this.comparator, set)) {
            return containsAll(set);
        }
        Iterator it = set.iterator();
        try {
            ImmutableListIterator listIterator = this.backingList.listIterator(0);
            IndexedListBase indexedListBase = (IndexedListBase) listIterator;
            // With the same comparator both sets iterate in the same order, so elements must match
            // pairwise. A null, a non-comparable element or the other set running out gives false.
            while (indexedListBase.hasNext()) {
                Object next = indexedListBase.next();
                Object next2 = it.next();
                if (next2 == null || this.comparator.compare(next, next2) != 0) {
                    return false;
                }
            }
            return true;
        } catch (ClassCastException | NoSuchElementException unused) {
            return false;
        }
    }

    @Override
    public final Object floor(Object obj) {
        // Largest element at most obj, one before the inclusive upper bound. For [10,20,30], obj 5
        // gives bound 0, so the index is -1 and null is returned.
        int upperBoundIndex = upperBoundIndex(obj, true) - 1;
        if (upperBoundIndex == -1) {
            return null;
        }
        return this.backingList.get(upperBoundIndex);
    }

    @Override
    public final Object higher(Object obj) {
        ImmutableList immutableList = this.backingList;
        // Smallest element strictly above obj, or null when the exclusive lower bound passes the
        // end.
        int lowerBoundIndex = lowerBoundIndex(obj, false);
        if (lowerBoundIndex == immutableList.size()) {
            return null;
        }
        return this.backingList.get(lowerBoundIndex);
    }

    @Override
    public final Object lower(Object obj) {
        // Largest element strictly below obj; index -1 means none is smaller.
        int upperBoundIndex = upperBoundIndex(obj, false) - 1;
        if (upperBoundIndex == -1) {
            return null;
        }
        return this.backingList.get(upperBoundIndex);
    }
}
