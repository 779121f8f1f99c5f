/*
 * Callback that stores a Boolean in the manager's isProcessing flag. A null value fails on
 * unboxing, and a non-Boolean value fails on the cast.
 */
package app.ui;

public final class ProcessingFlagSetter implements ValueCallback {
    public final NavigationManager manager;

    public ProcessingFlagSetter(NavigationManager navigationManager) {
        this.manager = navigationManager;
    }

    @Override
    public final void set(Object obj) {
        this.manager.isProcessing = ((Boolean) obj).booleanValue();
    }
}
