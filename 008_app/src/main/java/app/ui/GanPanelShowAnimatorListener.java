/*
 * As the GAN panel's show animation starts, makes the content view and the mask view visible with
 * the value 0, Android's View.VISIBLE. The views appear before the slide begins, and the other
 * callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

public final class GanPanelShowAnimatorListener implements Animator.AnimatorListener {
    public final GanPanelFragment fragment;

    public GanPanelShowAnimatorListener(GanPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator param1) {
    }

    @Override
    public final void onAnimationEnd(Animator param1) {
    }

    @Override
    public final void onAnimationRepeat(Animator param1) {
    }

    @Override
    public final void onAnimationStart(Animator param1) {
        GanPanelViews panelViews = this.fragment.panelViews;
        if (panelViews == null) {
            panelViews = null;
        }
        // The views are read from the fragment at start time, so they must already be set then.
        ViewUtils.setVisibility(0, panelViews.contentView);
        GanPanelViews panelViews2 = this.fragment.panelViews;
        ViewUtils.setViewVisibility((panelViews2 != null ? panelViews2 : null).maskView, 0);
    }
}
