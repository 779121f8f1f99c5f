/*
 * On click, gets the commercial content toggle sheet from the admin setting service and shows it
 * through the initializer's page state. The call passes the live mode read from the initializer's
 * data channel, or null if there is no channel, together with the enabled and forceShow flags.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.adminsetting.IAdminSettingService;
import com.bytedance.android.livesdk.adminsetting.LiveCommercialContentToggleFragmentSheet;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

public final class CommercialToggleClickListener implements View.OnClickListener {

    public final BasePreviewSettingMainFragmentSheetInitializer initializer;
    public final boolean enabled;
    public final boolean forceShow;

    @Override
    public final void onClick(View view) {
        var service = ServiceLocator7.getService(IAdminSettingService.class);
        var liveMode = initializer.dataChannel != null ? (LiveMode) initializer.dataChannel.get(LiveModeChannel.class) : null;
        LiveCommercialContentToggleFragmentSheet sheet = service.createCommercialContentToggleSheet(true, false, liveMode, enabled, forceShow, true);
        // The service may return no sheet, and in that case the click does nothing.
        if (sheet != null) {
            initializer.pageState.showDialog(sheet, "live_commercial_content_toggle");
        }
    }

    public CommercialToggleClickListener(BasePreviewSettingMainFragmentSheetInitializer initializer, boolean enabled, boolean forceShow) {
        this.initializer = initializer;
        this.enabled = enabled;
        this.forceShow = forceShow;
    }
}
