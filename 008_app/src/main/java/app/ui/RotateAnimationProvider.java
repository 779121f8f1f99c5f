/*
 * Supplies a RotateAnimation by delegating every call to RotateAnimationFactory.INSTANCE.create,
 * adding no configuration of its own.
 */
package app.ui;

import android.view.animation.RotateAnimation;

import kotlin.jvm.functions.Function0;

public final class RotateAnimationProvider extends LambdaBase implements Function0<RotateAnimation> {
    @Override
    public final RotateAnimation invoke() {
        return RotateAnimationFactory.INSTANCE.create();
    }

    public RotateAnimationProvider() {
        super(0);
    }
}
