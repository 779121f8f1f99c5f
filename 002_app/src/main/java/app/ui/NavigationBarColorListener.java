/*
 * On each animation frame, finds the activity behind the fragment's root view and sets its
 * navigation bar to the frame's color. It pairs with the ARGB animator from
 * ChatRoomAnimatorLambda, whose animated values are Integer colors.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Window;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.BaseChatRoomFragment;

// Applies the animated color to the hosting activity's navigation bar.
public final class NavigationBarColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BaseChatRoomFragment fragment;

    public NavigationBarColorListener(BaseChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Activity activity = ActivityUnwrapper.unwrap(fragment.getRootView().getContext());
        // A frame with no activity or no window is skipped instead of failing, and later frames
        // try again.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        Object animatedValue = animation.getAnimatedValue();
        window.setNavigationBarColor(((Integer) animatedValue).intValue());
    }
}
