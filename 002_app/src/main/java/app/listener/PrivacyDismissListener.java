/*
 * Dispatches a dialog dismiss to one of five handlers picked by switchIndex, each forwarding to
 * the target cast to the type that index requires. Indices 0 and 1 both call
 * PrivacySettingDialog.onSheetDismissed, and 3 and 4 both call PopupPresenter2.onPopupDismissed.
 * Index 2 clears the delegate of a ViewModelHolder8; any other index does nothing.
 */
package app.listener;

import app.ui.PrivacySettingDialog;
import app.ui.PopupPresenter2;
import app.ui.ViewModelHolder8;

import android.content.DialogInterface;

public class PrivacyDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Must be a PrivacySettingDialog for index 0 or 1, a ViewModelHolder8 for 2, and a
     * PopupPresenter2 for 3 or 4. Otherwise the cast throws ClassCastException on dismiss.
     */
    public Object target;

    // Selects which handler runs on dismiss
    public final int switchIndex;

    public PrivacyDismissListener(Object target, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    public static final void handleDismiss0(PrivacyDismissListener $this, DialogInterface dialog) {
        ((PrivacySettingDialog) $this.target).onSheetDismissed(dialog);
    }

    public static final void handleDismiss1(PrivacyDismissListener $this, DialogInterface dialog) {
        ((PrivacySettingDialog) $this.target).onSheetDismissed(dialog);
    }

    /**
     * Calls clear() on the holder's delegate on every dismiss.
     */
    public static final void handleDismiss2(PrivacyDismissListener $this, DialogInterface dialog) {
        ((ViewModelHolder8) $this.target).getDelegate().clear();
    }

    public static final void handleDismiss3(PrivacyDismissListener $this, DialogInterface dialog) {
        ((PopupPresenter2) $this.target).onPopupDismissed(dialog);
    }

    public static final void handleDismiss4(PrivacyDismissListener $this, DialogInterface dialog) {
        ((PopupPresenter2) $this.target).onPopupDismissed(dialog);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Indices outside 0 to 4 match no case, so the dismiss has no effect.
        switch (switchIndex) {
            case 0:
                handleDismiss0(this, dialog);
                break;
            case 1:
                handleDismiss1(this, dialog);
                break;
            case 2:
                handleDismiss2(this, dialog);
                break;
            case 3:
                handleDismiss3(this, dialog);
                break;
            case 4:
                handleDismiss4(this, dialog);
                break;
        }
    }
}
