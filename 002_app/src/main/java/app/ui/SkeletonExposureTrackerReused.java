/*
 * Reports message exposure for a reused skeleton cell. Unless its assembler bridge asks to skip
 * tracking, it calls tryAddUuid and sends an exposure event carrying that result to the tracker if
 * one exists. No slot reset follows.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.tracker.MessageListTracker;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.SkeletonLayoutReusedUISlotAssem;

public final class SkeletonExposureTrackerReused implements BubbleClickListener {

	public final SkeletonLayoutReusedUISlotAssem assem;

	public SkeletonExposureTrackerReused(SkeletonLayoutReusedUISlotAssem biz) {
		this.assem = biz;
	}

	@Override
	public final void onExpose(View view, String path) {
		// Exceptions anywhere in tracking are caught and ignored, so a failed lookup or cast never
		// reaches the caller.
		try {
			SkeletonLayoutAssemblerBridge bridge = assem.getAssemblerBridge();
			if (bridge == null || !bridge.shouldSkipTracking()) {
				boolean traceEnable = assem.tryAddUuid();
				MessageListTracker tracker = assem.getTracker();
				if (tracker != null) {
					MessageWrapper4 wrapper = (MessageWrapper4) ItemParamsHolder2.getItem(assem);
					String uuid = ItemParamsHolder2.getParams(assem);
					// The uuid comes from the cell's params, while the tryAddUuid result is passed
					// as the event's trace flag.
					MessageExposureEvent trackEvent = new MessageExposureEvent(MessageConverter2.convert(wrapper), uuid, traceEnable);
					tracker.trackExposure(trackEvent);
				}
			}
		} catch (Exception exception) {
		}
	}
}
