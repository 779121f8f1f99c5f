/*
 * Runnable that tells a pre-render listener that the given video is ready, wrapped in a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;

public final class PreRenderReadyRunnable implements Runnable {
	public final OnPreRenderListener listener;
	public final String videoId;

	public PreRenderReadyRunnable(OnPreRenderListener listener, String videoId) {
		this.listener = listener;
		this.videoId = videoId;
	}

	@Override
	public final void run() {
		TraceLogger.beginSection("SimplifyPlayerImpl@37de.initPlayer$1$onReadyForDisplay$1");
		try {
			OnPreRenderListener listener = this.listener;
			// A null listener makes the run a no-op apart from tracing.
			if (listener != null) {
				listener.onPreRenderReady(this.videoId);
			}
		} catch (Throwable e) {
			// Throwables the filter marks as ignorable are swallowed; all others are rethrown, and
			// then the closing trace call is skipped.
			if (!ExceptionFilter.shouldIgnore(e)) {
				throw e;
			}
		}

		TraceLogger.endSection("SimplifyPlayerImpl@37de.initPlayer$1$onReadyForDisplay$1");
	}
}
