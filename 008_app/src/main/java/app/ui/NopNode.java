/*
 * A node that neither pops nor pushes and always continues with the next node. currentFrame must
 * be non-null, because calling getClass on null throws.
 */
package app.ui;

public final class NopNode extends BaseProcessor {
    public NopNode(ExecSource execSource) {
        super(execSource);
    }

    @Override
    public final int inputCount() {
        return 0;
    }

    @Override
    public final int outputCount() {
        return 0;
    }

    @Override
    public final ExecResult process(ExecContext ctx, ExecFrame currentFrame) {
        currentFrame.getClass();
        return ExecResult.NEXT;
    }
}
