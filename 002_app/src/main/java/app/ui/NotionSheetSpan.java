/*
 * A clickable text span that opens the location service notion sheet and then, if trackEnabled is
 * set, logs a settings panel click event. It uses the given fragment manager with the anchor flag,
 * or else the DataChannelEvent fallback with no arguments. If both are null, no sheet opens, but
 * the event is still logged when tracking is on.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.locationservice.LocationServiceNotionSheet;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class NotionSheetSpan extends TextSpan3 {

    public final FragmentManager manager;
    public final DataChannelEvent fallbackManager;
    public final boolean trackEnabled;
    public final CompoundButton switchButton;
    public final DataChannel channel;
    public final boolean anchor;

    @Override
    public final void onSpanClick(View anchor) {
        // The fragment manager takes priority over the fallback when both are set.
        if (manager != null) {
            Bundle args = new Bundle();
            args.putBoolean("is_anchor", this.anchor);
            FragmentNavigator2.navigate(manager, LocationServiceNotionSheet.class, "location_service", null, args);
        } else if (fallbackManager != null) {
            fallbackManager.showSheet(LocationServiceNotionSheet.class, "location_service", null, null);
        }
        if (trackEnabled) {
            // Only a SwitchView counts as the state source; any other CompoundButton is treated as
            // absent.
            CompoundButton button = switchButton instanceof SwitchView ? switchButton : null;
            DataChannel channel = this.channel;
            // isTakePage chooses the event page: live_take_page or live_take_detail.
            String page = ViewUtils4.isTakePage() ? "live_take_page" : "live_take_detail";
            EventBuilder3 eventBuilder2 = EventFactory.create("livesdk_live_setting_panel_component");
            eventBuilder2.initialize();
            eventBuilder2.put("click_more", "action_type");
            eventBuilder2.put(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
            // The room id and live type are sent as null when there is no channel. The live type
            // is also null when the channel holds no live mode.
            eventBuilder2.put(channel != null ? Long.valueOf(ViewUtils4.getRoomId(channel)) : null, "room_id");
            eventBuilder2.put("region_label", "setting_type");
            eventBuilder2.put(page, "event_page");
            String logStreamingType = null;
            if (channel != null) {
                LiveMode mode = (LiveMode) channel.get(LiveModeChannel.class);
                if (mode != null) {
                    logStreamingType = mode.logStreamingType;
                }
            }
            eventBuilder2.put(logStreamingType, "live_type");
            // The state entry is added only when there is a switch and ViewUtils4.isChecked
            // reports it as true. The on or off value then comes from the button's own isChecked.
            if (ViewUtils4.isTrue(button != null ? Boolean.valueOf(ViewUtils4.isChecked(button)) : null)) {
                eventBuilder2.put(button != null && button.isChecked() ? "on" : "off", "state");
            }
            eventBuilder2.send();
        }
    }

    public NotionSheetSpan(FragmentManager manager, DataChannelEvent fallbackManager, boolean trackEnabled, CompoundButton switchButton, DataChannel channel, boolean anchor) {
        this.manager = manager;
        this.fallbackManager = fallbackManager;
        this.trackEnabled = trackEnabled;
        this.switchButton = switchButton;
        this.channel = channel;
        this.anchor = anchor;
    }

    @Override
    public final void onSecondaryClick() {
    }

    // Keeps the text style as it is (no link color or underline).
    @Override
    public final void updateDrawState(TextPaint paint) {
    }
}
