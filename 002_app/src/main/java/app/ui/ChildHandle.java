/*
 * Disposable handle that also exposes a parent Job and accepts child-cancellation calls.
 */
package app.ui;

@InternalApi
public interface ChildHandle extends DisposableHandle {
    boolean childCancelled(Throwable cause);

    Job getParent();
}
