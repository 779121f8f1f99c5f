/*
 * Handles button clicks in the replay-download popup and in a generic action popup. Each instance
 * carries a type code, a target object and a string value, and onClick picks one static action by
 * the code. Type 0 expects a Context and treats the value as the action to hand to the
 * action-handler service. Types 1 and 2 expect a Function1 callback and treat the value as a room
 * id; they report the click with the current user as the anchor.
 */
package Y;

import app.ui.DialogAction;
import common.EventBuilder;
import app.ui.EventFactory;
import app.ui.ReplayDialogHelper;
import common.ServiceLocator;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdkapi.host.IHostUser;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

public class ReplayDownloadPopupClickHandler implements DialogAction {
    // Selects which of the merged click actions this instance performs
    public final int type;
    public Object target;
    public String value;

    /**
     * Used for type 0: the context becomes the target, and the string is the action that is later
     * passed to the handler service.
     */
    public ReplayDownloadPopupClickHandler(Context context, String str, int i) {
        this.type = i;
        this.target = context;
        this.value = str;
    }

    /**
     * Used for the callback-driven types. The callback becomes the target and the room id string
     * becomes the value.
     */
    public ReplayDownloadPopupClickHandler(String str, Function1 function1, int i) {
        this.type = i;
        // Both branches assign the same fields
        if (1 - i != 0) {
            this.target = function1;
            this.value = str;
        } else {
            this.value = str;
            this.target = function1;
        }
    }

    public static void handleAction(ReplayDownloadPopupClickHandler replayDownloadPopupClickHandler, LiveDialog liveDialog) {
        ServiceLocator.getService(IActionHandlerService.class).handle((Context) replayDownloadPopupClickHandler.target, replayDownloadPopupClickHandler.value);
        liveDialog.dismiss();
    }

    public static void confirmDownload(ReplayDownloadPopupClickHandler replayDownloadPopupClickHandler, LiveDialog liveDialog) {
        // The room id goes into the shared handled set before the dialog is dismissed and before
        // the callback runs, so the room stays marked even if the callback throws.
        HashSet hashSet = (HashSet) ReplayDialogHelper.handledRoomIds.getValue();
        String str = replayDownloadPopupClickHandler.value;
        hashSet.add(str);
        liveDialog.dismiss();
        ((Function1) replayDownloadPopupClickHandler.target).invoke(1);
        // The confirm event is built only after the callback returns, so an exception in the
        // callback means no event is sent.
        EventBuilder eventBuilder = EventFactory.create("livesdk_replay_mobile_download_popup_click");
        eventBuilder.putParam(ServiceLocator.getService(IHostUser.class).getCurUserId(), "anchor_id");
        eventBuilder.putParam(str, "room_id");
        // click_btn is 1 on confirm and 0 on cancel, while the callback receives 1 on confirm and
        // 3 on cancel.
        eventBuilder.putParam(1, "click_btn");
        eventBuilder.send();
    }

    public static void cancelDownload(ReplayDownloadPopupClickHandler replayDownloadPopupClickHandler, LiveDialog liveDialog) {
        // Cancel does not touch the handled-room set, so a cancelled room is not recorded there.
        liveDialog.dismiss();
        ((Function1) replayDownloadPopupClickHandler.target).invoke(3);
        EventBuilder eventBuilder = EventFactory.create("livesdk_replay_mobile_download_popup_click");
        eventBuilder.putParam(ServiceLocator.getService(IHostUser.class).getCurUserId(), "anchor_id");
        eventBuilder.putParam(replayDownloadPopupClickHandler.value, "room_id");
        eventBuilder.putParam(0, "click_btn");
        eventBuilder.send();
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        switch (this.type) {
            case 0:
                handleAction(this, liveDialog);
                return;
            case 1:
                confirmDownload(this, liveDialog);
                return;
            case 2:
                cancelDownload(this, liveDialog);
                return;
            default:
                return;
        }
    }
}
