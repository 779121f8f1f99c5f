/*
 * Zero-argument Kotlin function that creates a new OthersLikeAnimationController for the captured
 * widget on each invoke.
 */
package app.ui;

import com.bytedance.android.livesdk.like.widget.OthersLikeWidget;

import kotlin.jvm.functions.Function0;

public final class OthersLikeLazyFactory extends LambdaBase implements Function0 {
    public final OthersLikeWidget widget;

    public OthersLikeLazyFactory(OthersLikeWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        OthersLikeWidget widget = this.widget;
        return new OthersLikeAnimationController(widget);
    }
}
