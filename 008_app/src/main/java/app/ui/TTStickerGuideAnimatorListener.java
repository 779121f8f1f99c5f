/*
 * Hides the sticker guide's click tip views once its animation ends or is cancelled, and leaves
 * start and repeat as no-ops. Both handlers fetch the fragment binding again before each view, so
 * a null binding or a null view is skipped rather than failing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTStickerGuideFragment;
import com.bytedance.effectcreatormobile.infrastructure.ui.base.BindingBaseFragment;

public final class TTStickerGuideAnimatorListener implements Animator.AnimatorListener {
    public final TTStickerGuideFragment fragment;

    public TTStickerGuideAnimatorListener(TTStickerGuideFragment tTStickerGuideFragment) {
        this.fragment = tTStickerGuideFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        View imageView;
        StickerGuideViews sticker2 = (StickerGuideViews) ((BindingBaseFragment) this.fragment).getBinding();
        if (sticker2 != null && (imageView = sticker2.ivClickTip) != null) {
            // 8 is View.GONE, so the image tip is removed from layout, not just made invisible.
            ViewUtils.setVisibility(8, imageView);
        }

        LinearLayout linearLayout;
        StickerGuideViews sticker3 = (StickerGuideViews) ((BindingBaseFragment) this.fragment).getBinding();
        // A missing binding or llClickTip returns early here, but by then the image tip has
        // already been handled.
        if (sticker3 == null || (linearLayout = sticker3.llClickTip) == null) {
            return;
        }
        ViewUtils.setLayoutVisibility(8, linearLayout);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        View imageView;
        StickerGuideViews sticker2 = (StickerGuideViews) ((BindingBaseFragment) this.fragment).getBinding();
        if (sticker2 != null && (imageView = sticker2.ivClickTip) != null) {
            ViewUtils.setVisibility(8, imageView);
        }

        LinearLayout linearLayout;
        StickerGuideViews sticker3 = (StickerGuideViews) ((BindingBaseFragment) this.fragment).getBinding();
        if (sticker3 == null || (linearLayout = sticker3.llClickTip) == null) {
            return;
        }
        ViewUtils.setLayoutVisibility(8, linearLayout);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
