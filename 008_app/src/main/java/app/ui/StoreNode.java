/*
 * Pops one value and ends this node with an ExecResult that carries the value, rewrapped, together
 * with the StoreTarget. When a slot id is given and resolves, the raw value is also saved in that
 * slot.
 */
package app.ui;

public final class StoreNode extends BaseProcessor {
    public final StoreTarget target;
    public final Integer slot;

    public StoreNode(ExecSource location, StoreTarget storeTarget, Integer slot) {
        super(location);
        this.target = storeTarget;
        this.slot = slot;
    }

    @Override
    public final int inputCount() {
        return 1;
    }

    @Override
    public final int outputCount() {
        return 0;
    }

    @Override
    public final ExecResult process(ExecContext ctx, ExecFrame currentFrame) {
        ExecStack stack = (ExecStack) ctx;
        StackValue pop = stack.pop();
        Object result =  pop.get();
        // A null slot id skips the lookup, and an id that resolves to no slot is ignored.
        if (slot != null) {
            ExecSlot execSlot = stack.slots().find(slot);
            if (execSlot != null) {
                execSlot.value = result;
            }
        }
        return new ExecResult(new WrappedValue(result), target);
    }
}
