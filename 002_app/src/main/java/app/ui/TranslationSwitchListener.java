/*
 * Handles a switch change by copying the checked state onto another switch, publishing it to the
 * initializer's data channel, and sending a click event with status 1 or 0 and admin type
 * "anchor".
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class TranslationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchView2 switchPref;
    public final BasePreviewSettingMainFragmentSheetInitializer initializer;


    public TranslationSwitchListener(SwitchView2 pref, BasePreviewSettingMainFragmentSheetInitializer initializer) {

        this.switchPref = pref;
        this.initializer = initializer;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switchPref.setChecked(isChecked);
        DataChannel dc = initializer.dataChannel;
        // With no data channel the state is not published, but the event is still sent.
        if (dc != null) {
            dc.put(ActiveDefaultTypeToken.class, isChecked);
        }

        EventBuilder3 eventBuilder = EventFactory.create("livesdk_stream_translation_switch_click");
        eventBuilder.put(isChecked ? 1 : 0, "status");
        eventBuilder.put("anchor", "admin_type");
        eventBuilder.attachChannel(initializer.dataChannel);
        eventBuilder.send();
    }
}
