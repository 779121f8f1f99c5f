/*
 * Handles button clicks for notification-settings, poll and gift-send dialogs, chosen by
 * caseIndex. Cases 0 and 1 log a "cancel" action for a notification settings item through
 * PollLogger or GiftLogger. Case 2 runs a stored callback, dismisses, then sends a poll event on
 * the widget's data channel. Case 3 sends the selected gift after an optional preference change,
 * then closes both dialogs.
 */
package Y;

import X.BasePanelDialog;
import X.BooleanHolder;
import X.DialogAction;
import X.DialogUtils;
import X.GiftLogger;
import X.GiftPrefs;
import X.GiftSendDialog;
import X.ItemSelectTracker;
import X.NotificationSettingsItem;
import X.PollEventSender;
import X.PollEventType;
import X.PollLogger;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.interaction.poll.ui.giftwidget.AbsPollWidget;
import com.bytedance.android.livesdk.model.Gift;

import kotlin.jvm.functions.Function0;

public class PollGiftDialogClickListener implements DialogAction {

    public final int caseIndex;

    public Object action;

    public Object target;

    public PollGiftDialogClickListener(Object obj, Object obj2, int i) {
        this.caseIndex = i;
        this.action = obj;
        this.target = obj2;
    }

    @Override // X.DialogAction
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                PollLogger.logAction((NotificationSettingsItem) this.target, "cancel");
                liveDialog.dismiss();
                return;
            case 1:
                GiftLogger.logAction((NotificationSettingsItem) this.target, "cancel");
                liveDialog.dismiss();
                return;
            case 2:
                ((Function0) this.action).invoke();
                liveDialog.dismiss();
                PollEventSender.send(((AbsPollWidget) this.target).dataChannel, PollEventType.INSTANCE, 1);
                return;
            case 3:
                // When the holder's flag is set, the second-confirm preference is turned off
                // before the gift is sent.
                if (((BooleanHolder) this.action).element) {
                    GiftPrefs.showSecondConfirm.setValue(Boolean.FALSE);
                }
                Gift gift = ((GiftSendDialog) this.target).selectedGift;
                // A missing gift logs id "0"; the count is countAfter minus countBefore, so 5 and
                // 2 log "3".
                ItemSelectTracker.log(gift == null ? "0" : Long.valueOf(gift.id).toString(), String.valueOf(((GiftSendDialog) this.target).countAfter - ((GiftSendDialog) this.target).countBefore), "send", "second");
                ((GiftSendDialog) this.target).sendGift();
                liveDialog.dismiss();
                // target is cast both to GiftSendDialog and to BasePanelDialog, so it must be
                // both; the gift panel closes right after the confirm dialog.
                BasePanelDialog basePanelDialog = (BasePanelDialog) this.target;
                basePanelDialog.dismiss();
                DialogUtils.afterDismiss(basePanelDialog);
                return;
            default:
                return;
        }
    }
}
