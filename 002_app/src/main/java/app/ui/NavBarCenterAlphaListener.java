/*
 * Fades the navbar's center container in step with a ValueAnimator. On each frame it looks the
 * view up again, stores it in the shared reference and sets its alpha to the animated value.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarCenterComponent;

import online.lihon.tiktok.R;

public final class NavBarCenterAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final ObjectRef<View> viewRef;
    public final ProfileNavBarCenterComponent component;

    public NavBarCenterAlphaListener(ObjectRef<View> objectRef, ProfileNavBarCenterComponent profileNavBarCenterComponent) {
        this.viewRef = objectRef;
        this.component = profileNavBarCenterComponent;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The lookup is repeated on every frame and written into the shared reference, so holders
        // of that reference see the latest result. A null lookup skips the frame. The animator
        // must produce Float values, because getAnimatedValue is cast to Float.
        this.viewRef.element = this.component.getNavBar().findViewById(R.id.ps5);
        ObjectRef<View> objectRef = this.viewRef;
        LinearLayout linearLayout = (LinearLayout) objectRef.element;
        if (linearLayout != null) {
            ViewUtils.setAlpha(linearLayout, (Float) valueAnimator.getAnimatedValue());
        }
    }
}
