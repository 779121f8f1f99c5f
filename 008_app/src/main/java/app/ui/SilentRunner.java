package app.ui;

public final class SilentRunner extends ParseTreeLeaf implements ParseTreeMarker {
    public SilentRunner(Token2 token) {
        super(token);
    }

    // Runs the visitor only for its side effects; no result is produced.
    @Override
    public final <T> T run(ResultVisitor<? extends T> resultVisitor) {
        resultVisitor.visit();
        return null;
    }
}
