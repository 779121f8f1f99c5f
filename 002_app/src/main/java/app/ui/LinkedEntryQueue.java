/*
 * Keeps entries in order with constant-time append, removal and peek by rewiring the previous and
 * next links stored in each LinkedEntry. Offering an entry that is already queued moves it to the
 * tail. Removed or cleared entries get both links set to NilNode.INSTANCE, and that marker is what
 * contains and remove test.
 */
package app.ui;

import java.util.AbstractQueue;
import java.util.Iterator;

// Doubly linked queue whose links are kept in the entries themselves; head is a sentinel.
public final class LinkedEntryQueue<K, V> extends AbstractQueue<LinkedEntry<K, V>> {

    public final SentinelNode head = new SentinelNode();
    @Override
    public void clear() {
        // Each entry is unlinked to NilNode before the sentinel is reset, so contains reports
        // false for entries still referenced elsewhere.
        LinkedEntry<K, V> node = head.getNext();
        while (node != head) {
            var next = node.getNext();
            node.setNext(NilNode.INSTANCE);
            node.setPrevious(NilNode.INSTANCE);
            node = next;
        }
        head.setNext(head);
        head.setPrevious(head);
    }
    @Override
    public boolean isEmpty() {
        return (head.getNext() == head);
    }
    @Override
    public Iterator<LinkedEntry<K, V>> iterator() {
        LinkedEntry<K, V> node = head.getNext();
        return new LinkedEntryIterator<>(this, (node == head) ? null : node);
    }
    @Override
    public LinkedEntry<K, V> peek() {
        LinkedEntry<K, V> next = head.getNext();
        return (next == head) ? null : next;
    }
    @Override
    public LinkedEntry<K, V> poll() {
        LinkedEntry<K, V> next = head.getNext();
        if (next == head) {
            return null;
        }
        remove(next);
        return next;
    }
    @Override
    public int size() {
        // Counts by walking the ring, so the cost grows with length, unlike isEmpty.
        int size = 0;
        for (LinkedEntry<K, V> e = head.getNext(); e != head; e = e.getNext()) {
            size++;
        }
        return size;
    }
    @Override
    public boolean contains(Object o) {
        // The only test is that next is not NilNode; a non-entry argument throws
        // ClassCastException.
        LinkedEntry<K, V> entry = (LinkedEntry<K, V>) o;
        return !(entry.getNext() == NilNode.INSTANCE);
    }
    @Override
    public boolean offer(LinkedEntry<K, V> entry) {
        // Unlinks the entry from its current neighbours first, then splices it between the old
        // tail and the sentinel; for head, A, B, offer(A) yields head, B, A.
        LinkedEntry<K, V> previous =  entry.getPrevious();
        LinkedEntry<K, V> next = entry.getNext();
        previous.setNext(next);
        next.setPrevious(previous);
        // link into last
        previous = head.getPrevious();
        previous.setNext(entry);
        entry.setPrevious(previous);
        next = head;
        entry.setNext(next);
        next.setPrevious(entry);
        return true;
    }
    @Override
    public boolean remove(Object o) {
        LinkedEntry<K, V> entry = (LinkedEntry<K, V>) o;
        LinkedEntry<K, V> previous =  entry.getPrevious();
        LinkedEntry<K, V> next = entry.getNext();
        previous.setNext(next);
        next.setPrevious(previous);
        // mark as removed
        entry.setNext(NilNode.INSTANCE);
        entry.setPrevious(NilNode.INSTANCE);
        // next was read before the marking, so this is false when the entry was already marked
        // removed.
        return (next != NilNode.INSTANCE);
    }
}
