/*
 * Per-collector slot for an EventChannel: allocating claims the channel's next index and may lower
 * its minimum collector index, while freeing resets the slot and returns the continuations the
 * channel releases.
 */
package app.ui;

public final class SharedFlowSlot extends AbstractSlotAllocator<EventChannel<?>> {
    public CancellableContinuation3 continuation;
    public long index = -1L;

    @Override
    public final Continuation[] freeLocked(AllocatableNode allocatableNode) {
        EventChannel<?> flow = (EventChannel) allocatableNode;
        long slotIndex = this.index;
        this.index = -1L;
        this.continuation = null;
        return flow.releaseIndex(slotIndex);
    }

    @Override
    public final boolean allocateLocked(AllocatableNode allocatableNode) {
        EventChannel<?> flow = (EventChannel) allocatableNode;
        // A non-negative index means the slot is already taken, so allocation fails.
        if (this.index >= 0) {
            return false;
        }
        long slotIndex = flow.nextIndex;
        // For example, nextIndex 7 with a minimum of 9 lowers the minimum to 7, while a minimum of
        // 5 stays at 5.
        if (slotIndex < flow.minCollectorIndex) {
            flow.minCollectorIndex = slotIndex;
        }
        this.index = slotIndex;
        return true;
    }
}
