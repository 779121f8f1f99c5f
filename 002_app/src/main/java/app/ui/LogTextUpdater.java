/*
 * Appends a tagged line to the fragment's lastRoute text and, when debug settings are on, shows
 * that text in the log view, with everything wrapped in trace begin and end markers.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

public final class LogTextUpdater implements Runnable {
	public final MiniGameFragment fragment;
	public final String tag;
	public final String message;

	@Override
	public final void run() {
		TraceLogger.begin("MiniGameFragment@6eb9.updateLogText$2");
		try {
			updateLogText();
		} catch (Throwable throwable) {
			// A throwable that ExceptionFilter does not swallow propagates, and TraceLogger.end is
			// then skipped.
			if (!ExceptionFilter.shouldSwallow(throwable)) {
				throw throwable;
			}
		}
		
		TraceLogger.end("MiniGameFragment@6eb9.updateLogText$2");
	}

	public final void updateLogText() {
		// The line is appended even when debug display is off, so the text keeps growing: "a"
		// becomes "a\nminis-MiniGameFragment: ready".
		fragment.lastRoute = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(fragment.lastRoute).append('\n').append(tag).append(": ").append(message));
		DebugSettings.INSTANCE.getClass();
		if (!DebugSettings.isEnabled()) {
			return;
		}
		MiniGameFragment fragment = this.fragment;
		TextView logView = fragment.logView;
		if (logView != null) {
			logView.setText(fragment.lastRoute);
		}
	}

	public LogTextUpdater(MiniGameFragment fragment, String message) {
		this.fragment = fragment;
		this.tag = "minis-MiniGameFragment";
		this.message = message;
	}
}
