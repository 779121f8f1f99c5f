/*
 * Sentinel head of LinkedEntryQueue. Both links start at itself, so a new queue is an empty ring,
 * and it reports Long.MAX_VALUE as its access time while ignoring writes.
 */
package app.ui;

public final class SentinelNode extends AbstractLinkedNode {
    public LinkedEntry next = this;
    public LinkedEntry previous = this;

    @Override
    public LinkedEntry getNext() {
        return next;
    }

    @Override
    public void setNext(LinkedEntry next) {
        this.next = next;
    }

    @Override
    public LinkedEntry getPrevious() {
        return previous;
    }

    @Override
    public void setPrevious(LinkedEntry prev) {
        this.previous = prev;
    }

    @Override
    public long getAccessTime() {
        return Long.MAX_VALUE;
    }

    @Override
    public void setAccessTime(long time) {
        // ignore
    }
}
