/*
 * Debounced click handler, built with interval 300, that for a non-null view runs the onCancel
 * callback of the host's state; the host must be a StateHolder whose state is a RetryCancelState,
 * or the casts throw.
 */
package app.ui;

import android.view.View;

public final class CancelClickListener2 extends DebouncedClickListener {
    public final DialogHost host;

    public CancelClickListener2(DialogHost dialogHost) {
        super(300L);
        this.host = dialogHost;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            ((RetryCancelState) ((StateHolder) this.host).getState()).onCancel.invoke();
        }
    }
}
