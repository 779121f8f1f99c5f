/*
 * Discards the top stack value and continues with the next node. Since it has no source location,
 * it passes the shared EmptyLocation to the base class.
 */
package app.ui;

public final class PopNode extends BaseProcessor {

    public PopNode() {
        super(EmptyLocation.INSTANCE);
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
        stack.pop();
        return ExecResult.NEXT;
    }
}
