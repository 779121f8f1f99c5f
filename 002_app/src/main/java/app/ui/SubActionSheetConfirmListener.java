/*
 * Consumer that, on accept, reports the stored action to the dialog's LLLLII callback through LIZ,
 * sets the dialog's LLLLIIIILLL flag, and closes it with close(1).
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetAction;
import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetCallback;
import com.bytedance.android.livesdk.comp.impl.subscription.commonui.SubActionSheetDialog;

public final class SubActionSheetConfirmListener<T> implements LocationConsumer {
    public final SubActionSheetDialog dialog;
    public final SubActionSheetAction action;

    public SubActionSheetConfirmListener(SubActionSheetDialog subActionSheetDialog, SubActionSheetAction SubActionSheetAction) {
        this.dialog = subActionSheetDialog;
        this.action = SubActionSheetAction;
    }

    /**
     * The accepted object is ignored. With no callback in LLLLII, the flag is still set and the
     * dialog still closes, and the flag is always set before close runs.
     */
    @Override
    public final void accept(Object obj) {
        SubActionSheetCallback SubActionSheetCallback = this.dialog.LLLLII;
        if (SubActionSheetCallback != null) {
            SubActionSheetCallback.LIZ(this.action);
        }
        this.dialog.LLLLIIIILLL = true;
        this.dialog.close(1);
    }
}
