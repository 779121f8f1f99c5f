/*
 * Completion list with no handlers: getList returns null, and the active flag picks the text
 * Empty{Active} or Empty{New}.
 */
package app.ui;

public final class EmptyCompletionList implements CompletionList {
    public final boolean active;

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public HandlerNodeList getList() {
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("Empty{").append(isActive() ? "Active" : "New").append('}');
        // The finished string is obtained by passing the builder back to release.
        return StringBuilderUtils.release(builder);
    }

    public EmptyCompletionList(boolean active) {
        this.active = active;
    }
}
