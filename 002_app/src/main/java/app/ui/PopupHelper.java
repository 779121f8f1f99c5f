/*
 * Builds 200 ms spring animators that animate a view's show property from 0 to 1, all sharing one
 * default spring configuration.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import java.util.Collections;

public final class PopupHelper {
    public static final AnimationOwner DEFAULT_OWNER = new AnimationOwner(new FloatValue(631.65f), new FloatValue(45.24f));
    public static final PopupHelper INSTANCE = new PopupHelper();

    public static SpringAnimator createShowAnimator(View view, Context context) {
        AnimationOwner animationOwner = DEFAULT_OWNER;
        // A null view is replaced with a new detached View, so the animator always has a target
        // even when there is nothing on screen.
        SpringAnimator springAnimator = new SpringAnimator(context, view == null ? new View(context) : view, new AnimationConfig(AnimationType.SPRING, animationOwner, Collections.singletonList(new AnimationProperty("show_photo_detail_other_view", new FloatRange(0.0f, 1.0f)))), false);
        springAnimator.setDuration(200L);
        return springAnimator;
    }
}
