/*
 * Forwards only animation cancellation, to VideoMusicCoverAssem.handleAnimationCancel. Start, end
 * and repeat fall through to the adapter's empty defaults.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;

public final class CoverAnimatorListener extends AnimatorListenerAdapter {
    public final VideoMusicCoverAssem assem;

    public CoverAnimatorListener(VideoMusicCoverAssem videoMusicCoverAssem) {
        this.assem = videoMusicCoverAssem;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.assem.handleAnimationCancel();
    }
}
