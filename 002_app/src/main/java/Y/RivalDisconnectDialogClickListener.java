/*
 * Handles two dialog clicks about a rival link, chosen by caseIndex. Case 0 logs the reservation
 * with a false flag for the history item's room owner, dismisses the dialog in the ObjectHolder if
 * there is one, and calls the callback with false; it never dismisses the clicked LiveDialog. Case
 * 1 logs a disconnect, tells the link controller to disconnect, hands the flag to the configured
 * disconnect callback if one is set, and dismisses.
 */
package Y;

import X.BaseDialog;
import X.BooleanHolder;
import X.DialogAction;
import X.DialogUtils;
import X.HistoryItem;
import X.LinkEventLogger;
import X.LinkServiceHolder;
import X.ObjectHolder;
import X.RivalHolder;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;

import kotlin.jvm.functions.Function1;

public class RivalDisconnectDialogClickListener implements DialogAction {

    public final int caseIndex;

    public Object rivalState;

    public Object dialogRef;

    public Object callback;

    public RivalDisconnectDialogClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.rivalState = obj;
        this.dialogRef = obj2;
        this.callback = obj3;
    }

    @Override // X.DialogAction
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                HistoryItem historyItem = (HistoryItem) this.rivalState;
                long ownerUserId = historyItem.room.getOwnerUserId();
                RivalExtraInfo rivalExtraInfo = historyItem.rivalExtraInfo;
                // A missing extra info or reserve info logs reservation id 0.
                LinkEventLogger.INSTANCE.logReservation(ownerUserId, rivalExtraInfo == null || rivalExtraInfo.reserveInfo == null ?
                        0L : rivalExtraInfo.reserveInfo.reservationId, false);
                BaseDialog baseDialog = (BaseDialog) ((ObjectHolder) this.dialogRef).element;
                // The held dialog may be null; then only the log and the callback run.
                if (baseDialog != null) {
                    baseDialog.dismiss();
                    DialogUtils.afterDismiss(baseDialog);
                }
                ((Function1) this.callback).invoke(Boolean.FALSE);
                return;
            case 1:
                // In this case rivalState is the BooleanHolder that goes to the log, and callback
                // is a second BooleanHolder for the disconnect callback.
                LinkEventLogger.INSTANCE.logAction("disconnect", ((BooleanHolder) this.rivalState).element);
                LinkServiceHolder.getInstance().getController().disconnect();
                Function1 function1 = ((RivalHolder) this.dialogRef).config.disconnectCallback;
                // Without a disconnect callback in the config, the disconnect still happens and
                // the dialog still closes.
                if (function1 != null) {
                    function1.invoke(((BooleanHolder) this.callback).element);
                }
                liveDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
