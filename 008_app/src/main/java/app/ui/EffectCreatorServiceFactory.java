/*
 * Zero-argument factory that creates a new EffectCreatorServiceImpl on each invoke call; the other
 * creator factories here take this type in their constructors.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.EffectCreatorServiceImpl;

import kotlin.jvm.functions.Function0;

public final class EffectCreatorServiceFactory extends LambdaBase implements Function0<EffectCreatorServiceImpl> {
    public EffectCreatorServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new EffectCreatorServiceImpl();
    }
}
