/*
 * A node that neither pops nor pushes anything. It returns the fixed ExecResult given at
 * construction, and the interpreter takes that as this node's outcome.
 */
package app.ui;

public final class ConstantNode extends BaseProcessor {
    public final ExecResult result;

    public ConstantNode(ExprLocation starLocation, ExecResult result) {
        super(starLocation);
        this.result = result;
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
        return result;
    }
}
