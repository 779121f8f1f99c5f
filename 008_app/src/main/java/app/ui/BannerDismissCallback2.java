/*
 * Dismisses a banner view at most once, guarded by a shared flag. The first call sets the flag and
 * clears pending handler work. It then either slides the banner up while fading it out, or removes
 * it from its frame layout at once. Later calls do nothing because the flag is already set.
 */
package app.ui;

import android.os.Handler;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerDismissCallback2 extends LambdaBase implements Function1<Boolean, Unit> {
    public final BooleanRef dismissedFlag;
    public final Handler handler;
    public final LinearLayout bannerView;
    public final FrameLayout.LayoutParams layoutParams;

    @Override
    public Unit invoke(Boolean bool) {
        boolean z = bool;
        BooleanRef booleanRef = this.dismissedFlag;
        if (!booleanRef.element) {
            booleanRef.element = true;
            // Passing null removes every pending callback and message on this handler, so none of
            // its queued work runs after dismissal.
            this.handler.removeCallbacksAndMessages(null);
            // Animates only when asked to and only while the banner is still attached. The upward
            // distance is the banner's height plus its top margin: a 120-px banner with a 24-px
            // margin moves up 144 px.
            if (z && this.bannerView.getParent() != null) {
                this.bannerView.animate()
                        .translationY(-((float) this.bannerView.getHeight()) - this.layoutParams.topMargin)
                        .alpha(0.0f)
                        .setDuration(250)
                        .setListener(new AnimationEndListener9(this.bannerView))
                        .start();
            } else {
                // Without animation, the banner is removed at once, but only when its parent is a
                // FrameLayout; any other parent leaves it in place.
                ViewParent parent = this.bannerView.getParent();
                if (parent instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) parent;
                    if (frameLayout != null) {
                        ViewUtils.removeFromParent(this.bannerView, frameLayout);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public BannerDismissCallback2(BooleanRef booleanRef, BPEAHandler bpeaHandler, LinearLayout linearLayout, FrameLayout.LayoutParams layoutParams) {
        super(1);
        this.dismissedFlag = booleanRef;
        this.handler = bpeaHandler;
        this.bannerView = linearLayout;
        this.layoutParams = layoutParams;
    }
}
