/*
 * Forwards fetch failure and success callbacks to a wrapped IFetchResourceListener. A null
 * delegate is allowed: both callbacks then do nothing, so the exception or size is dropped.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.IFetchResourceListener;

public final class FetchResourceListenerDelegate implements IFetchResourceListener {

    public final IFetchResourceListener delegate;

    public FetchResourceListenerDelegate(IFetchResourceListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(Exception e) {
        IFetchResourceListener listener = this.delegate;
        if (listener != null) {
            listener.onFailure(e);
        }
    }

    @Override
    public final void onSuccess(long size) {
        IFetchResourceListener listener = this.delegate;
        if (listener != null) {
            listener.onSuccess(size);
        }
    }
}
