/*
 * Animation listener that, when the animation ends, clears the scan fragment's animating flag and
 * hides the given image view. Start and repeat do nothing.
 */
package app.ui;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment;

public final class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final VeritasIDVScanFragment fragment;
    public final ImageView view;
    public HideOnAnimationEndListener(VeritasIDVScanFragment fragment, ImageView view) {
        this.fragment = fragment;
        this.view = view;
    }
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.fragment.animating = false;
        // 8 is View.GONE, so the image stops taking layout space.
        ViewUtils.setViewVisibility(8, this.view);
    }
}
