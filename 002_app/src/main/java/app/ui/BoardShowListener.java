/*
 * Logs the show event of the ccToggle popup, with the current user id as anchor_id and the edit
 * state's entrance. BoardCancelAction and BoardDecorationConfirmAction log that same popup's
 * clicks with matching fields.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.userservice.UserService;

public final class BoardShowListener implements DialogInterface.OnShowListener {
    public final BoardEditState state;

    public BoardShowListener(BoardEditState state) {
        this.state = state;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        EventBuilder2 event = EventFactory2.create("livesdk_decoration_popup");
        event.appendParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        event.appendParam(state.entrance.value, "decoration_entrance");
        event.appendParam("show", "action_type");
        event.appendParam("ccToggle", "popup_scene");
        event.send();
    }
}
