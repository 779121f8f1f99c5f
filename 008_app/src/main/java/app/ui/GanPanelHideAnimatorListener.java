/*
 * When the GAN panel's hide animation ends, sets both the content view and the mask view to
 * visibility 8, the Android View.GONE value. Cancel, repeat and start do nothing.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

public final class GanPanelHideAnimatorListener implements Animator.AnimatorListener {
    public final GanPanelFragment fragment;

    public GanPanelHideAnimatorListener(GanPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator param1) {
    }

    @Override
    public final void onAnimationEnd(Animator param1) {
        GanPanelViews panelViews = this.fragment.panelViews;
        if (panelViews == null) {
            panelViews = null;
        }
        // The views are read again from the fragment at the end of the animation, not captured
        // when the listener was made.
        ViewUtils.setVisibility(8, panelViews.contentView);
        GanPanelViews panelViews2 = this.fragment.panelViews;
        ViewUtils.setViewVisibility((panelViews2 != null ? panelViews2 : null).maskView, 8);
    }

    @Override
    public final void onAnimationRepeat(Animator param1) {
    }

    @Override
    public final void onAnimationStart(Animator param1) {
    }
}
