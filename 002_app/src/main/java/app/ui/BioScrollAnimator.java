/*
 * Fades the bottom bar out while the power list is dragged or settling and back in when it goes
 * idle, sharing its fadeInAnimator and fadeOutAnimator fields with the assem so the two fades do
 * not run over each other.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;

public final class BioScrollAnimator extends RecyclerTrackerA {
    public final BulletinRecyclerView powerList;
    public final PcsServiceBioContentAssemV2 assem;
    /**
     * Once cleared this flag is never set back in this class, so a list that was seen not
     * scrolling keeps this listener inactive.
     */
    public boolean active = true;

    public BioScrollAnimator(BulletinRecyclerView powerList, PcsServiceBioContentAssemV2 assem) {
        super();
        this.powerList = powerList;
        this.assem = assem;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!this.active) {
            return;
        }
        // A list that cannot scroll never needs the fade, so stop listening
        if (!this.powerList.canScrollVertically(1) && !this.powerList.canScrollVertically(-1)) {
            this.active = false;
            return;
        }
        // RecyclerView states: 0 is idle, 1 is dragging and 2 is settling.
        if (newState != 0) {
            if (newState == 1 || newState == 2) {
                PcsServiceBioContentAssemV2 pcsServiceBioContentAssemV22 = this.assem;
                View bottomBar = pcsServiceBioContentAssemV22.getBottomBar();
                if (bottomBar != null) {
                    ValueAnimator fadeOut = pcsServiceBioContentAssemV22.fadeOutAnimator;
                    // A fade-out already underway is left alone, so repeated drag and settle
                    // events do not restart it.
                    if (fadeOut != null && fadeOut.isStarted()) {
                        return;
                    }
                    // A bar that is already transparent or not visible needs no fade-out.
                    if (bottomBar.getAlpha() != 0.0f && ViewUtils3.isVisible(bottomBar)) {
                        ValueAnimator valueAnimator2 = pcsServiceBioContentAssemV22.fadeInAnimator;
                        if (valueAnimator2 != null) {
                            valueAnimator2.cancel();
                        }
                        valueAnimator2 = pcsServiceBioContentAssemV22.fadeInAnimator;
                        Object animatedValue = null;
                        if (valueAnimator2 != null) {
                            animatedValue = valueAnimator2.getAnimatedValue();
                        }
                        float startAlpha;
                        // The new fade-out starts from the alpha the cancelled fade-in had
                        // reached, or from 1.0 if there is none; a fade-in halted at 0.6 fades out
                        // from 0.6.
                        if (animatedValue instanceof Float) {
                            startAlpha = (Float) animatedValue;
                        } else {
                            startAlpha = 1.0f;
                        }
                        // Duration 0 makes the fade-out near-instant, while the fade-in below
                        // takes 400.
                        ValueAnimator animator = AnimatorFactory.createAlphaAnimator(bottomBar, startAlpha, 0.0f, 0L, new NoOpAction3());
                        animator.start();
                        pcsServiceBioContentAssemV22.fadeOutAnimator = animator;
                        return;
                    }
                }
            }
        } else {
            PcsServiceBioContentAssemV2 pcsServiceBioContentAssemV2 = this.assem;
            ViewGroup bottomBar = pcsServiceBioContentAssemV2.getBottomBar();
            if (bottomBar != null) {
                ValueAnimator valueAnimator = pcsServiceBioContentAssemV2.fadeInAnimator;
                // A fade-in already running is not restarted on a second idle event.
                if (valueAnimator != null && valueAnimator.isStarted()) {
                    return;
                }
                // The fade-in always starts from 0, and BioAnimatorCanceller is the callback that
                // cancels the stored fade-out.
                ValueAnimator animator = AnimatorFactory.createAlphaAnimator(bottomBar, 0.0f, 1.0f, 400L, new BioAnimatorCanceller(pcsServiceBioContentAssemV2));
                animator.start();
                pcsServiceBioContentAssemV2.fadeInAnimator = animator;
            }
        }
    }
}
