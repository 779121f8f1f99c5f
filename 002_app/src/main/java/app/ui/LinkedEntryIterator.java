/*
 * Iterates a LinkedEntryQueue's entries: computeNext returns the successor of the current entry,
 * or null once that successor is the queue's sentinel head, which ends the walk.
 */
package app.ui;

public final class LinkedEntryIterator<K, V> extends AbstractLinkedIterator<LinkedEntry<K, V>> {
    public final LinkedEntryQueue<K, V> queue;

    public LinkedEntryIterator(LinkedEntryQueue<K, V> queue, LinkedEntry<K, V> next) {
        super(next);
        this.queue = queue;
    }

    @Override
    public LinkedEntry<K, V> computeNext(LinkedEntry<K, V> entry) {
        LinkedEntry<K, V> next = entry.getNext();
        return (next == queue.head) ? null : next;
    }
}
