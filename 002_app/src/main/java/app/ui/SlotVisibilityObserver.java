/*
 * Reacts to a slot's visibility changes by toggling the toolbar guide, the slot root view and the
 * globally visible slot id. It also reports exposure, show and visibility events for the slot's
 * tracker. The show report goes out once per SlotContext, guarded by its exposureReported flag,
 * while the visibility report follows every change.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.toolbar.IToolbarService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Map;

public final class SlotVisibilityObserver implements Observer {
    public final SlotContext slotContext;
    public final ScoredItem tracker;

    public SlotVisibilityObserver(SlotContext slotContext, ScoredItem tracker) {
        this.slotContext = slotContext;
        this.tracker = tracker;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean visible = (Boolean) it;

        IToolbarService toolbarService = ServiceLocator7.getService(IToolbarService.class);
        DataChannel channel = slotContext.dataChannel;
        ToolbarHandle handle = toolbarService.createToolbarItem(channel);

        // Without a toolbar handle the guide step is skipped, but everything below still runs.
        if (handle != null) {
            if (visible) {
                handle.showGuide(ToolbarSlotType.AUDIENCE_SLOT, slotContext.dataChannel);
            } else {
                handle.hideGuide(ToolbarSlotType.AUDIENCE_SLOT, slotContext.dataChannel);
            }
        }

        slotContext.rootView.setVisibility(
                Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE
        );

        // Exposure is logged on each change to visible, not only the first.
        if (Boolean.TRUE.equals(visible)) {
            tracker.onExposure("during_live");
        }

        // Hiding clears the visible slot id to an empty string.
        String clickId = Boolean.TRUE.equals(visible) ? tracker.getTrackId() : "";
        EventLogUtil.setVisibleSlotId(clickId);

        HashMap dataMap = new HashMap();

        // 首次可见变化时才上报展示
        if (!slotContext.exposureReported) {
            SlotDataSource dataSource = slotContext.dataSource;
            if (dataSource != null) {
                Map<String, Object> dataContainer = dataSource.getDataContainer();
                // The map is filled from the report channel and the data source container only on
                // this first pass; later visibility reports get an empty map.
                SlotParamsFiller.fill(slotContext.reportChannel, dataMap, dataContainer);
            }
            SlotEventReporter.reportShow(tracker, dataMap);
        }

        ScoredItem item = tracker;
        StringBuilder msg = StringBuilderUtils.obtain();
        msg.append("slot visible change, visible: ");
        msg.append(visible);
        StringBuilderUtils.release(msg);

        SlotEventReporter.reportVisibility(item, dataMap);
        // Set only after the reports, so the first change still sends the show event.
        slotContext.exposureReported = true;
    }
}
