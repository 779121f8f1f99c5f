/*
 * Walks the source of an IndexedSequence and passes each element, with a running index from 0, to
 * the sequence's transform; removal is not supported.
 */
package app.ui;

import java.util.Iterator;

public final class IndexedTransformIterator implements Iterator, ChildrenSource {
    public int index;
    public final IndexedSequence owner;
    public final Iterator delegate;

    public IndexedTransformIterator(IndexedSequence indexedSequence) {
        this.owner = indexedSequence;
        this.delegate = indexedSequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        IndexedSequence indexedSequence = this.owner;
        int i = this.index;
        // The index advances before delegate.next() runs, so it moves on even if next() throws.
        this.index = i + 1;
        // An index that has wrapped negative after Integer.MAX_VALUE elements fails through
        // throwCountOverflow; throw null ensures the branch never reaches the transform.
        if (i < 0) {
            ListUtils.throwCountOverflow();
            throw null;
        }
        return indexedSequence.transform.invoke(Integer.valueOf(i), this.delegate.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
