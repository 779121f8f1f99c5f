/*
 * Cancel button of the ccToggle popup. It reports a false result through the edit callbacks, sends
 * a click event tagged cancel with the anchor id and entrance, then dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.userservice.UserService;

public final class BoardCancelAction implements DialogAction2 {
    public final BoardEditState state;

    public BoardCancelAction(BoardEditState state) {
        this.state = state;
    }

    @Override
    public final void onClick(LiveDialog it) {
        // The result is reported first, before the event and the dismissal.
        state.callbacks.onResult(false);
        EventBuilder2 event = EventFactory2.create("livesdk_decoration_popup");
        event.appendParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        event.appendParam(this.state.entrance.value, "decoration_entrance");
        event.appendParam("click", "action_type");
        event.appendParam("ccToggle", "popup_scene");
        event.appendParam("cancel", "click_position");
        event.send();
        it.dismiss();
    }
}
