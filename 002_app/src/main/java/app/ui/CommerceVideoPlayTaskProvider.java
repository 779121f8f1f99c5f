/*
 * Adapts a CommerceVideoDelegateKt to VideoPlayTaskProvider by reading its play task manager,
 * replay count and event type fields on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.commercialize.utils.video.VideoPlayTaskManager;

public final class CommerceVideoPlayTaskProvider implements VideoPlayTaskProvider {
	public final CommerceVideoDelegateKt delegate;

	public CommerceVideoPlayTaskProvider(CommerceVideoDelegateKt delegate) {
		this.delegate = delegate;
	}

	@Override
	public final VideoPlayTaskManager getPlayTaskManager() {
		// The field is read live from the delegate, so later changes to it show through.
		return delegate.playTaskManager;
	}

	@Override
	public final int getReplayTimes() {
		return delegate.replayTimes;
	}

	@Override
	public final String getEventType() {
		return delegate.eventType;
	}
}
