/*
 * Handles the caption switch in the preview settings sheet by flipping a stored caption setting
 * and logging the change. While captions are on, the first switch shows a one-time confirmation
 * dialog instead. A dirty flag on the shared initializer makes one toggle a no-op.
 */
package app.ui;

import Y.ActionClickListener;
import Y.CaptionDialogConfirmListener;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;

import java.util.HashMap;
import java.util.Map;

public final class CaptionIconToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BasePreviewSettingMainFragmentSheetInitializer initializer;
    public final SwitchView2 switchView;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // While captions are on, the first toggle shows the caption-off popup once instead of switching
        if (LiveSettings5.captionEnabled.getValue().booleanValue() && !LiveSettings5.captionOffPopupShown.getValue().booleanValue()) {
            // The flag is set before the dialog appears, so the popup shows at most once even if
            // the dialog is dismissed; captionEnabled is left unchanged on this path.
            LiveSettings5.captionOffPopupShown.setValue(Boolean.TRUE);
            
            BasePreviewSettingMainFragmentSheetInitializer init = this.initializer;
            SwitchView2 switchRef = this.switchView;
            
            AlertDialogBuilder builder = new AlertDialogBuilder(init.fragment.getContext());
            builder.setTitle(2131843991);
            builder.setMessage(2131843990);
            builder.setPositiveButton(2131843988, new ActionClickListener(init, 14));
            builder.setNegativeButton(2131843989, new CaptionDialogConfirmListener(switchRef, init, 7));
            ViewUtils.showDialog(builder.create());
            
            EventBuilder3 event = EventFactory.create("livesdk_anchor_caption_off_popup");
            event.applyCommonParams();
            event.putParams(init.getLogParams());
            event.setEventType("show");
            event.report();
            // Returning here skips the panelDirty reset below, so a pending dirty flag still
            // applies to the next toggle.
            return;
        }

        // isChecked is ignored and the stored value is flipped instead, so a dirty initializer
        // makes this call skip the change. Example: captionEnabled is true and the popup was
        // already shown, so it becomes false and to_status is off.
        if (!this.initializer.panelDirty) {
            PersistentValue<Boolean> val = LiveSettings5.captionEnabled;
            val.setValue(!val.getValue().booleanValue());
            
            EventBuilder3 event = EventFactory.create("livesdk_anchor_caption_icon_change");
            event.applyCommonParams();
            Map<String, String> eventParams = this.initializer.getLogParams();
            String status = val.getValue().booleanValue() ? "on" : "off";
            ((HashMap<String, String>) eventParams).put("to_status", status);
            event.putParams(eventParams);
            event.setEventType("show");
            event.report();
        }
        this.initializer.panelDirty = false;
    }

    public CaptionIconToggleListener(SwitchView2 switchView, BasePreviewSettingMainFragmentSheetInitializer initializer) {
        this.initializer = initializer;
        this.switchView = switchView;
    }
}
