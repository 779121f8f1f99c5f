/*
 * Provides one shared dialog action whose only effect is to cancel the dialog it is given.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class NoopClickListener implements DialogAction {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override
    public final void onAction(LiveDialog dialog) {
        dialog.cancel();
    }
}
