/*
 * Passes success and failure from a DataCallback to a ResultCallback unchanged, so a
 * ResultCallback can be used where a DataCallback is expected.
 */
package app.ui;

import java.util.Map;

public final class ResultCallbackAdapter implements DataCallback {

    /**
     * Must not be null, since onSuccess and onFailure call it without a check.
     */
    public final ResultCallback delegate;

    public ResultCallbackAdapter(ResultCallback delegate) {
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
        // Progress updates are ignored by this bridge.
    }
}
