/*
 * Confirm handler for a mature-theme dialog. It dismisses the dialog, launches
 * MatureThemeConfirmTask in the fragment's lifecycle scope, stores 4 under AgeRestrictedChannel
 * when a data channel exists, and reports a livesdk_mature_theme_popup_click event.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.broadcast.AgeRestrictedChannel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MatureThemeDialogAction implements DialogAction {
    public final DataChannel dataChannel;
    public final String enterFrom;
    public final Fragment fragment;
    public final String source;

    public MatureThemeDialogAction(Fragment fragment2, DataChannel dataChannel2, String str, String str2) {
        this.fragment = fragment2;
        this.dataChannel = dataChannel2;
        this.enterFrom = str;
        this.source = str2;
    }

    @Override
    public void onConfirm(LiveDialog liveDialog) {
        liveDialog.dismiss();
        // The task receives the same data channel, which may be null.
        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this.fragment),
                null,
                null,
                new MatureThemeConfirmTask(this.dataChannel, null),
                3);
        if (this.dataChannel != null) {
            // The write is skipped when no channel was given, but the event below is reported
            // either way.
            this.dataChannel.put(AgeRestrictedChannel.class, (int) 4);
        }
        EventBuilder3 builder =
                EventFactory.create("livesdk_mature_theme_popup_click");
        builder.begin();
        // put takes the value first and the key second. action_type is the fixed string 1, and
        // anchor_id is the current user id turned into a string.
        builder.put(this.enterFrom, "enter_from");
        builder.put("1", "action_type");
        builder.put(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "anchor_id");
        builder.put(this.source, "source");
        builder.report();
    }
}
