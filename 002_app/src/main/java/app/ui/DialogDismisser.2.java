/*
 * Implements DialogAction as a stateless shared instance whose only action is to dismiss the
 * LiveDialog passed to it.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismisser implements DialogAction {
    public static final DialogDismisser INSTANCE = new DialogDismisser();

    @Override
    public final void dismissDialog(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
