/*
 * Exposes a handler list, which may be absent, and an active flag.
 */
package app.ui;

public interface CompletionList {
    HandlerNodeList getList();

    boolean isActive();
}
