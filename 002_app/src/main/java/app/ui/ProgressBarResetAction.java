/*
 * Resets a VideoProgressBarAssem's two progress bars whenever a PlayerState update is not stopped;
 * stopped states leave them untouched.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.ss.android.ugc.aweme.feed.assem.progressbar.VideoProgressBarAssem;
import com.ss.android.ugc.aweme.feed.widget.LineProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressBarResetAction extends LambdaBase implements Function1 {
    public final VideoProgressBarAssem videoProgressBarAssem;

    @Override
    public final Object invoke(Object state) {
        if (!((PlayerState) state).stopped) {
            VideoProgressBarAssem assem = videoProgressBarAssem;
            // Each bar field is reread and null-checked on every use, since either bar may be
            // absent.
            ProgressBar progressBar = assem.progressBar;
            if (progressBar != null) {
                progressBar.setProgress(0);
            }
            View progressView = assem.progressBar;
            if (progressView != null) {
                progressView.clearAnimation();
            }
            View hiddenView = assem.progressBar;
            if (hiddenView != null) {
                int currentVisibility = hiddenView.getVisibility();
                // 4 is View.INVISIBLE. The prior visibility goes to ViewAnimator with the new
                // value, the same pattern LineProgressBarHideListener uses.
                hiddenView.setVisibility(4);
                ViewAnimator.animateVisibility(currentVisibility, 4, hiddenView);
            }

            // The experiment helper receives the line bar, possibly null, before that bar's
            // animation is cleared and reset() is called.
            FypAnimationDelayExperiment.resetLineProgressBar(assem.lineProgressBar);

            View lineView = assem.lineProgressBar;
            if (lineView != null) {
                lineView.clearAnimation();
            }
            LineProgressBar lineProgressBar = assem.lineProgressBar;
            if (lineProgressBar != null) {
                lineProgressBar.reset();
            }
        }
        // Returns Unit for every input, so the caller learns nothing about whether a reset
        // happened.
        return Unit.INSTANCE;
    }

    public ProgressBarResetAction(VideoProgressBarAssem videoProgressBarAssem) {
        super(1);
        this.videoProgressBarAssem = videoProgressBarAssem;
    }
}
