/*
 * Zero-argument factory that returns a new CreatorServiceImplA on each invoke call, keeping the
 * EffectCreatorServiceImpl passed to its constructor in a public final field.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.EffectCreatorServiceImpl;

import kotlin.jvm.functions.Function0;

public final class EffectCreatorServiceFactoryA extends LambdaBase implements Function0<CreatorServiceA> {
    public final EffectCreatorServiceImpl service;

    public EffectCreatorServiceFactoryA(EffectCreatorServiceImpl service) {
        super(0);
        this.service = service;
    }

    @Override
    public Object invoke() {
        return new CreatorServiceImplA();
    }
}
