package app.ui;

import java.util.Map;

/**
 * Simple adapter that forwards success and failure events to the delegated
 * callback without additional logic.
 */
public final class SecondaryCallbackAdapter implements DataCallback {

    public final ResultCallback delegate;

    /**
     * The delegate is called without a null check and must be non-null. Progress events are not
     * forwarded.
     */
    public SecondaryCallbackAdapter(SecondaryResultCallback delegate) {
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
        // Progress events are ignored by this forwarding implementation.
    }
}
