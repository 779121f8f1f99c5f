/*
 * Zero-argument factory that returns a new CreatorHelperB on each invoke call, keeping the
 * EffectCreatorServiceImpl passed to its constructor in a public final field.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.EffectCreatorServiceImpl;

import kotlin.jvm.functions.Function0;

public final class EffectCreatorHelperFactory extends LambdaBase implements Function0<CreatorHelper> {
    public final EffectCreatorServiceImpl service;

    public EffectCreatorHelperFactory(EffectCreatorServiceImpl service) {
        super(0);
        this.service = service;
    }

    @Override
    public Object invoke() {
        return new CreatorHelperB();
    }
}
