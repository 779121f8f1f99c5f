/*
 * Reports message exposure for an IM skeleton cell. Unless the cell's assembler bridge asks to
 * skip tracking, it calls tryRegisterUuid, and sends an exposure event built from the cell's item
 * and params to the message list tracker when one exists. It then resets the slot when
 * tryRegisterUuid returned true.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.tracker.MessageListTracker;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssem;

public final class SkeletonExposureTracker implements BubbleClickListener {

	public final IMSkeletonLayoutReusedUISlotAssem assem;

	public SkeletonExposureTracker(IMSkeletonLayoutReusedUISlotAssem biz) {
		this.assem = biz;
	}

	@Override
	public final void onExpose(View view, String path) {
		// Any exception during tracking is caught and dropped, so exposure reporting never
		// propagates a failure to the caller.
		try {
			SkeletonLayoutAssemblerBridge bridge = assem.getAssemblerBridge();
			if (bridge == null || !bridge.shouldSkipTracking()) {
				boolean traceEnable = assem.tryRegisterUuid();
				MessageListTracker tracker = assem.getMessageListTracker();
				if (tracker != null) {
					MessageWrapper4 wrapper = (MessageWrapper4) ItemParamsHolder2.getItem(assem);
					String uuid = ItemParamsHolder2.getParams(assem);
					// The tryRegisterUuid result travels in the event as its trace flag.
					MessageExposureEvent trackEvent = new MessageExposureEvent(MessageConverter2.convert(wrapper), uuid, traceEnable);
					tracker.trackExposure(trackEvent);
				}
				// Reset depends only on that result and still happens when no tracker is
				// available.
				if (traceEnable) {
					assem.onSlotReset();
				}
			}
		} catch (Exception exception) {
		}
	}
}
