/*
 * Base class that makes onListError final and empty, so subclasses cannot override how list errors
 * are handled.
 */
package app.ui;

public abstract class LinkListCallbackAdapter implements LinkListCallback {
    @Override
    public final void onListError(Throwable e) {
    }
}
