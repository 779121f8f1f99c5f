/*
 * Click handler that writes the switch's checked state to the SH_MUSIC_CHIP_LIVE_SOUND_SWITCH
 * setting. It then reports a toggle event with the current room id, the user id, the new on or off
 * status and the live setting page as source.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class SoundControlToggleListener implements View.OnClickListener {
    public final SwitchView2 toggle;

    public SoundControlToggleListener(SwitchView2 switchView) {
        this.toggle = switchView;
    }

    @Override
    public final void onClick(View view) {
        boolean checked = this.toggle.isChecked();
        // The setting is written before the event is built, so it changes even if reporting fails.
        LiveConfigSettingKeys.SH_MUSIC_CHIP_LIVE_SOUND_SWITCH.setEnabled(checked);
        EventBuilder3 event = EventFactory.create("songsoflive_sound_control_toggle_switch");
        DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        Room value = ViewUtils4.getCurrentRoom();

        // When there is no current room, the room id is sent as null.
        event.setRoomId((value != null) ? Long.valueOf(value.getId()) : null);
        event.setUserId(UserService.getInstance().user().getCurrentUserId());
        event.addParam(checked ? "on" : "off", "switch_to_status");
        event.addParam("in_live_setting_page", "enter_from");
        event.report();
    }
}
