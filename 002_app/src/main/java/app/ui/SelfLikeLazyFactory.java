/*
 * Zero-argument Kotlin function that builds a new SelfLikeAnimationController around the captured
 * SelfLikeWidget on every invoke.
 */
package app.ui;

import com.bytedance.android.livesdk.like.widget.SelfLikeWidget;

import kotlin.jvm.functions.Function0;

public final class SelfLikeLazyFactory extends LambdaBase implements Function0 {
    public final SelfLikeWidget widget;

    public SelfLikeLazyFactory(SelfLikeWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        SelfLikeWidget widget = this.widget;
        SelfLikeAnimationController handler = new SelfLikeAnimationController(widget);
        return handler;
    }
}
