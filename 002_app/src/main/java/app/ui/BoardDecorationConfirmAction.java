/*
 * Confirm button of the ccToggle popup. It clears the showCcTogglePopup setting and sends a click
 * event tagged disclose. It then resumes the flow by launching SmbStepContinueJob with the
 * captured step and edit state, and dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.userservice.UserService;

public final class BoardDecorationConfirmAction implements DialogAction2 {
    public final BoardEditState state;
    public final BoardSmbStep smbStep;

    public BoardDecorationConfirmAction(BoardEditState state, BoardSmbStep boardSmbStep) {
        this.state = state;
        this.smbStep = boardSmbStep;
    }

    @Override
    public final void onClick(LiveDialog it) {
        SettingsHolder.showCcTogglePopup.setValue(false);
        EventBuilder2 event = EventFactory2.create("livesdk_decoration_popup");
        event.appendParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        event.appendParam(this.state.entrance.value, "decoration_entrance");
        event.appendParam("click", "action_type");
        event.appendParam("ccToggle", "popup_scene");
        event.appendParam("disclose", "click_position");
        event.send();
        // Runs on a scope newly built from the shared dispatcher, not on state.scope as the
        // recommend step does.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherHolder.dispatcher), null, null, new SmbStepContinueJob(this.smbStep, this.state, null), 3);
        it.dismiss();
    }
}
