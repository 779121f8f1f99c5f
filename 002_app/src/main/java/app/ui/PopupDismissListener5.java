/*
 * On any dialog dismissal, tells PopupManager that a PopupBase popup was dismissed; the dialog
 * argument is not used.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.poplayer.core.PopupManager;

public final class PopupDismissListener5 implements DialogInterface.OnDismissListener {
    public static final PopupDismissListener5 INSTANCE = new PopupDismissListener5();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PopupManager.notifyDismissed(PopupBase.class);
    }
}
