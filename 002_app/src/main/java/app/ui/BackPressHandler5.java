/*
 * Handles back navigation for the publish fragment. It cancels the video download still held in
 * VideoDownloadHolder, then passes the back press to the hosting activity.
 */
package app.ui;

import androidx.activity.ComponentActivity;

import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCourseVideoPublishFragment;

public final class BackPressHandler5 implements BackHandler {
	public final PcsCourseVideoPublishFragment fragment;

	@Override
	public final void onBack() {
		// getClass throws NullPointerException if getReEditVm returns null, before any cancelling
		// happens.
		this.fragment.getReEditVm().getClass();
		VideoDownloadHolder.Companion.getClass();
		final DownloadTask5 localFilePath = VideoDownloadHolder.currentTask;
		if (localFilePath != null) {
			// The cancel, by downloadId, runs before the activity handles back.
			Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(AppContextHolder3.getContext()).cancel(localFilePath.downloadId);
		}
		final ComponentActivity activity = ComponentLookup.findActivity(this.fragment.getContext());
		// If no activity can be found from the fragment's context, the back press goes unhandled.
		if (activity != null) {
			activity.onBackPressed();
		}
	}

	public BackPressHandler5(final PcsCourseVideoPublishFragment fragment) {
		this.fragment = fragment;
	}
}
