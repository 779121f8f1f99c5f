/*
 * Click handler for a gift switch. It reads the switch's checked state at click time, launches
 * MusicGiftsInitCoroutine with that state in the owner's lifecycle scope, then reports a toggle
 * event with room id, user id and on or off status.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class GiftToggleListener implements View.OnClickListener {
    public final SwitchView2 toggle;
    public final LifecycleOwner owner;
    public final DataChannel channel;

    public GiftToggleListener(SwitchView2 switchView, LifecycleOwner lifecycleOwner, DataChannel dataChannel) {
        this.toggle = switchView;
        this.owner = lifecycleOwner;
        this.channel = dataChannel;
    }

    @Override
    public final void onClick(View view) {
        boolean checked = this.toggle.isChecked();
        // Launching in the owner's lifecycle scope ties the coroutine to that lifecycle, so it is
        // cancelled when the owner is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), null, null,
                new MusicGiftsInitCoroutine(this.channel, null, checked), 3);

        EventBuilder3 event = EventFactory.create("songsoflive_gift_toggle_switch");
        DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        Room value = ViewUtils4.getCurrentRoom();

        // When there is no current room, the room id is sent as null instead of failing.
        event.setRoomId((value != null) ? Long.valueOf(value.getId()) : null);
        event.setUserId(UserService.getInstance().user().getCurrentUserId());

        String status;
        if (checked) {
            status = "on";
        } else {
            if (checked) {
                throw new UnknownStateException();
            }

            status = "off";
        }

        // The status string is on for a checked switch and off otherwise, mirroring the state
        // passed to the coroutine.
        event.addParam(status, "switch_to_status");
        event.addParam("in_live_setting_page", "enter_from");

        event.report();
    }
}
