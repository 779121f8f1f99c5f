/*
 * Builds and posts a toolbar tooltip for the detector inside a trace section. If the detector's
 * view model is not eligible, it tells the prediction strategy the tooltip was skipped and stops;
 * if there is no data channel, it stops silently. Otherwise it fills a ToolbarTipBuilder with the
 * detector's component type, a string resource, a 5-second duration and an icon. It attaches show,
 * click and dismiss callbacks that share the room, category, action and params, then posts the
 * built event on the data channel.
 */
package app.ui;

import com.bytedance.android.live.ToolbarTipEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetectorViewModel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import online.lihon.tiktok.R;

public final class ShowDmTooltipTask implements Runnable {
    public final HighIntentCommentDetector detector;
    public final Room room;
    public final String category;
    public final String action;
    public final Map<String, String> params;
    public final String tag;

    public ShowDmTooltipTask(HighIntentCommentDetector detector, Room room, String category, String action, Map<String, String> params, String tag) {
        this.detector = detector;
        this.room = room;
        this.category = category;
        this.action = action;
        this.params = params;
        this.tag = tag;
    }

    @Override
    public void run() {
        String traceName = "HighIntentCommentDetector@b20c.showDmCreatorTooltip$1";
        TraceLogger.begin(traceName);
        try {
            showTooltip();
        } catch (Throwable e) {
            // Throwables the filter accepts are swallowed so the trace still ends; others are
            // rethrown and skip TraceLogger.end.
            if (!ExceptionFilter.shouldIgnore(e)) throw e;
        }
        TraceLogger.end(traceName);
    }

    public final void showTooltip() {
        HighIntentCommentDetectorViewModel model = detector.viewModel();
        if (!model.isEligible()) {
            PredictionStrategy predictionStrategy = detector.predictionStrategy;
            if (predictionStrategy != null) predictionStrategy.onTooltipSkipped();
            return;
        }
        DataChannel dataChannel = detector.dataChannel;
        if (dataChannel == null) return;

        ToolbarTipBuilder tooltipBuilder = new ToolbarTipBuilder();
        tooltipBuilder.componentType = detector.componentType;
        String text = ResourceUtils.getString(2131854810);
        // A null string falls back to empty text rather than null.
        tooltipBuilder.text = text != null ? text : "";
        tooltipBuilder.durationMillis = 5000L;
        tooltipBuilder.iconRes = R.raw.icon_paperplane_fill;
        tooltipBuilder.persistent = true;
        tooltipBuilder.enabled = false;
        tooltipBuilder.onShow = new ShowTooltipCallback(detector, room, category, action, params);
        tooltipBuilder.onClick = new DmTooltipClickHandler(detector, room, category, action, params, tag);
        tooltipBuilder.onDismiss = new AutoTimeoutCallback(room, category, action, params);

        dataChannel.post(ToolbarTipEvent.class, tooltipBuilder.build());
    }
}
