/*
 * Handles clicks on the photo pager's music button. A global volume mute is lifted first. Music is
 * then toggled between paused and playing, and the new state is stored in the pager state. The
 * toggle is logged for the current item, and finally the button is redrawn. The pager state
 * returned by getPagerState is the single place where the paused flag lives, and the button
 * refresh reads it afterwards.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

public final class PhotoMuteClickListener implements View.OnClickListener {
    public final PhotoSlideViewPagerComponent component;

    public PhotoMuteClickListener(PhotoSlideViewPagerComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        PhotoSlideViewPagerComponent component = this.component;
        VolumeMuteManager muteManager = VolumeMuteManager.INSTANCE;
        // The unmute step runs only while muted. It does not depend on the music state and always
        // comes before the toggle.
        if (muteManager.isMuted()) {
            muteManager.unmute(muteManager.resolveContext(null), UnmuteTrigger.CLICK_UNMUTE_BUTTON, UnmuteStyle.STYLE_NO_BUTTON);
        }
        // Toggle music playback and remember the new state
        if (!component.getPagerState().musicPaused) {
            component.getPlayerManager().pauseMusic();
            component.getPagerState().musicPaused = true;
        } else {
            component.getPlayerManager().resumeMusic();
            component.getPagerState().musicPaused = false;
        }
        VideoItemParams params = component.getPagerState().videoItemParams;
        // Logging needs a video item. Without params or an aweme the event is skipped, but the
        // button is still refreshed.
        if (params != null) {
            Aweme aweme = params.getAweme();
            if (aweme != null) {
                VideoItemParams itemParams = component.getPagerState().videoItemParams;
                BaseFeedPageParams baseFeedPageParams;
                String eventType;
                if (itemParams != null && (baseFeedPageParams = itemParams.baseFeedPageParams) != null) {
                    eventType = baseFeedPageParams.eventType;
                } else {
                    eventType = null;
                }
                // Read after the toggle, so the logged value is the new state: tapping while music
                // plays logs true.
                boolean musicPaused = component.getPagerState().musicPaused;
                PhotoViewPager pager = component.photoViewPager;
                // Null when the pager view is absent, in which case the logger receives null
                // instead of a position.
                Integer currentItem = pager != null ? Integer.valueOf(pager.getCurrentItem()) : null;
                String photoViewStatus = PhotoViewStatus.CLEAR_MODE.getPhotoViewStatus();
                PhotoEventLogger.logMusicToggle(aweme, eventType, null, musicPaused, currentItem, photoViewStatus, "", null);
            }
        }
        // Runs on every path, after the state change, so the button matches the stored paused
        // flag.
        component.updateMusicButton();
    }
}
