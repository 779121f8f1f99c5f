/*
 * Shared stateless OnCancelListener; dialog cancellation still proceeds, and this handler adds no
 * work.
 */
package app.ui;

import android.content.DialogInterface;

/** Ignores cancel events. */
public final class NoopCancelListener implements DialogInterface.OnCancelListener {
    public static final NoopCancelListener INSTANCE = new NoopCancelListener();

    @Override
    public final void onCancel(final DialogInterface dialog) {
        // no-op
    }
}
