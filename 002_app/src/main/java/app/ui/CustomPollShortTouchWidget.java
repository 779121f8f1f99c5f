/*
 * Short-touch preview item for the custom poll. It builds a 70dp animated icon, loads its image
 * from a named resource package, and takes its key from the shared key builder. It also creates
 * its short-touch view around an exit animator from the short-touch service. The icon's load
 * listener uses that same key to find the preview session, so getKey and the listener must stay in
 * step.
 */
package app.ui;

import Y.GroupAnimatorListener;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;

public final class CustomPollShortTouchWidget implements ShortTouchPreviewItem {
    public final AnimatedImageView view;

    @Override public final boolean isEnabled() {
        return true;
    }

    @Override public final int getPriority() {
        return 0;
    }

    public CustomPollShortTouchWidget(Context context) {
        view = new AnimatedImageView(context);
        // Loading starts in the constructor, so the listener's start time is taken before the view
        // is attached anywhere.
        ResourceImageLoader.loadImage(view, "tiktok_live_watch_resource_demand_1", "ttlive_custom_poll_short_touch_big_icon.png", ImageView.ScaleType.CENTER_CROP, new CustomPollIconLoadListener(this));
    }

    @Override public final void onShow() {
    }

    @Override public final void onHide() {
    }

    @Override public final View getContentView() {
        // Layout params are reapplied on every call, fixing both sides at 70dp converted to
        // pixels.
        ViewUtils.applyLayoutParams(view, new ViewGroup.LayoutParams((int) ResourceUtils.dpToPx(70.0f), (int) ResourceUtils.dpToPx(70.0f)));
        return view;
    }

    @Override public final String getKey() {
        return ShortTouchPreviewKeys.buildKey(this);
    }

    @Override public final ShortTouchView createShortTouchView(ViewGroup parent, boolean animated) {
        Animator anim = ServiceLocator.getService(IShortTouchService.class).createExitAnimator(parent, animated);
        // If the service returns no animator, the view is built without the group listener.
        if (anim != null) anim.addListener(new GroupAnimatorListener(parent, 40));
        return new CustomPollShortTouchView(anim);
    }

}
