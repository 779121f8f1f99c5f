/*
 * Supplies the play task manager, replay count and event type for a video.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.utils.video.VideoPlayTaskManager;

public interface VideoPlayTaskProvider {
	VideoPlayTaskManager getPlayTaskManager();
	int getReplayTimes();
	String getEventType();
}
