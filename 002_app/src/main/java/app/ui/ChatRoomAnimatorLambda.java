/*
 * Creates a 300 ms ARGB animator from the fragment's background color to a target color, and hands
 * each frame to the fragment's navigation bar color listener. When either color is unavailable it
 * returns null and creates nothing.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.BaseChatRoomFragment;

import kotlin.jvm.functions.Function0;

public final class ChatRoomAnimatorLambda extends LambdaBase implements Function0<Object> {

    public final BaseChatRoomFragment fragment;

    public ChatRoomAnimatorLambda(BaseChatRoomFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Integer fromColor = (Integer) fragment.lazyBackgroundColor.getValue();
        if (fromColor == null) {
            return null;
        }
        int fromColorInt = fromColor;
        Integer target;
        // A negative compileTimeFlag takes the target from lazyFlag. Otherwise the theme color
        // from R.attr.a04 is resolved once and cached in pendingThemeColor.
        if (fragment.compileTimeFlag < 0) {
            target = (Integer) fragment.lazyFlag.getValue();
        } else {
            target = fragment.pendingThemeColor;
            if (target == null) {
                Context context = fragment.getContext();
                target = context == null ? null : AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a04, context);
                // A null result, which happens when the fragment has no context, is stored as
                // well, so the next call tries to resolve again.
                fragment.pendingThemeColor = target;
            }
        }
        if (target == null) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofArgb(fromColorInt, target);
        animator.setDuration(300L);
        animator.addUpdateListener(fragment.navigationBarColorListener);
        return animator;
    }
}
