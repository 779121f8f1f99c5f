/*
 * Dismisses the call room dialog fragment without its window exit animation; a null fragment makes
 * the call do nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.Window;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallRoomDialogDismisser extends LambdaBase implements Function0<Unit> {

    public final CallRoomDialogFragment fragment;

    public CallRoomDialogDismisser(CallRoomDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (this.fragment != null) {
            Dialog dialog = this.fragment.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Zeroing the window animations before dismissing drops the dialog's exit
                    // animation, and each step stops quietly if the dialog or its window is null.
                    window.setWindowAnimations(0);
                }
            }
        }
        if (this.fragment != null) {
            // dismissAllowingStateLoss also works after the host's state has been saved.
            this.fragment.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
