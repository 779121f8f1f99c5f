/*
 * Opens the widget's rank panel when the audience number is tapped, at most once per 1200 ms
 * through CountDownBase, and optionally reports the tap.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting;
import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

public final class AudienceNumberClickListener extends CountDownBase {
    public final OnlineAudienceRankWidget widget;

    public AudienceNumberClickListener(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        super(1200L);
        this.widget = onlineAudienceRankWidget;
    }

    @Override
    public final void onDebouncedClick() {
        OnlineAudienceRankWidget onlineAudienceRankWidget = this.widget;
        int entryFlag = OnlineAudienceRankWidget.ENTRY_FLAG;
        // Passes a null sub rank type, unlike SubRankTypeLambda, which forwards one from its map.
        onlineAudienceRankWidget.showRankPanel(null);
        // The report fires only while the setting enables it, and it uses a report source derived
        // from the widget's data channel.
        if (LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting.INSTANCE.enableReport()) {
            EventReporter42.report(ViewUtils4.getReportSource(this.widget.dataChannel), "livesdk_liveroom_audience_number_click_frame_check", this.widget.dataChannel, null);
        }
    }
}
