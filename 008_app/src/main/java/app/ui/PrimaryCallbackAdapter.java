package app.ui;

import java.util.Map;

/**
 * Simple pass-through implementation that forwards success and failure events
 * to the delegated callback without altering their payloads.
 */
public final class PrimaryCallbackAdapter implements DataCallback {

    public final ResultCallback delegate;

    /**
     * The delegate is used without a null check, so it must not be null. Progress events are
     * dropped.
     */
    public PrimaryCallbackAdapter(PrimaryResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object data) {
        delegate.onSuccess(data);
    }

    @Override
    public void onFailure(BlockReason2 error) {
        delegate.onFailure(error);
    }

    @Override
    public void onProgress(Map<String, ? extends Object> event) {
        // Progress updates are ignored for this simple adapter.
    }
}
