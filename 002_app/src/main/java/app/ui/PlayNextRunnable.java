/*
 * Updates the play-list bottom bar. It passes the play-next icon to ViewUtils.applyVisibility with
 * 8 (View.GONE) and sets the icon's alpha to 1, then fades the primary and secondary views to full
 * opacity over 200 ms. Each view is read from the assem and may be null, in which case only that
 * step is skipped. Throwables that ExceptionFilter marks ignorable are swallowed, so the trace end
 * is still reached.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.InteractPlayListBottomBarAssem;

public final class PlayNextRunnable implements Runnable {
    public final InteractPlayListBottomBarAssem assem;

    public final void showPlayNextButtons() {
        TuxIconView playNextIcon = this.assem.playNextIcon;
        if (playNextIcon != null) {
            ViewUtils.applyVisibility(playNextIcon, 8);
        }
        TuxIconView playNextIcon2 = this.assem.playNextIcon;
        if (playNextIcon2 != null) {
            ViewUtils.setIconAlpha(playNextIcon2, 1.0f);
        }
        // Both fades use each view's own ViewPropertyAnimator, so they replace any alpha animation
        // already running on that view.
        View primaryView = this.assem.primaryView;
        if (primaryView != null) {
            ViewPropertyAnimator animate = primaryView.animate();
            if (animate != null) {
                ViewPropertyAnimator alpha = animate.alpha(1.0f);
                if (alpha != null) {
                    ViewPropertyAnimator duration = alpha.setDuration(200L);
                    if (duration != null) {
                        duration.start();
                    }
                }
            }
        }
        View secondaryView = this.assem.secondaryView;
        if (secondaryView != null) {
            ViewPropertyAnimator animate2 = secondaryView.animate();
            if (animate2 != null) {
                ViewPropertyAnimator alpha2 = animate2.alpha(1.0f);
                if (alpha2 != null) {
                    ViewPropertyAnimator duration2 = alpha2.setDuration(200L);
                    if (duration2 != null) {
                        duration2.start();
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("InteractPlayListBottomBarAssem@6241.showPlayNext$1");
        try {
            showPlayNextButtons();
        } catch (Throwable th) {
            // Throwables that are not ignorable leave run straight away.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("InteractPlayListBottomBarAssem@6241.showPlayNext$1");
    }

    public PlayNextRunnable(InteractPlayListBottomBarAssem interactPlayListBottomBarAssem) {
        this.assem = interactPlayListBottomBarAssem;
    }
}
