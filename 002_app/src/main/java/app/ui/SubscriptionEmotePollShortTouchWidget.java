/*
 * Short-touch preview item for the subscription emote poll, built the same way as the custom poll
 * widget but with its own resource package, image and load listener. Its key comes from the shared
 * key builder, which is how that listener finds the matching preview session.
 */
package app.ui;

import Y.GroupAnimatorListener;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;

public final class SubscriptionEmotePollShortTouchWidget implements ShortTouchPreviewItem {
    public final AnimatedImageView view;

    @Override public final boolean isEnabled() {
        return true;
    }

    @Override public final int getPriority() {
        return 0;
    }

    public SubscriptionEmotePollShortTouchWidget(Context context) {
        view = new AnimatedImageView(context);
        // The load begins in the constructor, so the listener's clock starts when the widget is
        // created.
        ResourceImageLoader.loadImage(view, "tiktok_live_subscription_demand_1", "ttlive_subscription_emote_poll_short_touch_big_icon.png", ImageView.ScaleType.CENTER_CROP, new SubscriptionPollIconLoadListener(this));
    }

    @Override public final void onShow() {
    }

    @Override public final void onHide() {
    }

    @Override public final View getContentView() {
        // Both dimensions are set to 70dp converted to pixels each time the view is requested.
        ViewUtils.applyLayoutParams(view, new ViewGroup.LayoutParams((int) ResourceUtils.dpToPx(70.0f), (int) ResourceUtils.dpToPx(70.0f)));
        return view;
    }

    @Override public final String getKey() {
        return ShortTouchPreviewKeys.buildKey(this);
    }

    @Override public final ShortTouchView createShortTouchView(ViewGroup parent, boolean animated) {
        Animator anim = ServiceLocator.getService(IShortTouchService.class).createExitAnimator(parent, animated);
        // When the service returns no animator, the view gets a null animator and no group
        // listener.
        if (anim != null) anim.addListener(new GroupAnimatorListener(parent, 41));
        return new SubscriptionEmotePollShortTouchView(anim);
    }

}
