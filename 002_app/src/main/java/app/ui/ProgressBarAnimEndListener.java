/*
 * Animator listener that resets the assem's progress bar to zero when an animation ends. On
 * Android a cancelled animator also reaches onAnimationEnd, so cancels reset the bar too. Every
 * other callback keeps its empty adapter body.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.feed.assem.progressbar.VideoProgressBarAssem;

public final class ProgressBarAnimEndListener extends AnimatorListenerAdapter {
    public final VideoProgressBarAssem assem;

    public ProgressBarAnimEndListener(VideoProgressBarAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.assem.getProgressBar().setProgress(0, false);
    }
}
