package app.ui;

/**
 * Ignores show, hide and close, for places that require a listener.
 */
public final class NoOpListener implements LifecycleListener {

    public NoOpListener() {}

    @Override
    public final void onShow() {
        // Required empty body
    }

    @Override
    public final void onHide() {
        // Required empty body
    }

    @Override
    public final void onClose() {
        // Required empty body
    }
}
