/*
 * Builder lambda that turns on the KN effect platform option of the EffectPlatformBuilder passed
 * in. Every other builder setting stays as the caller left it.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnableKnEffectPlatformAction extends _02pH implements Function1<EffectPlatformBuilder, Unit> {
    public EnableKnEffectPlatformAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(EffectPlatformBuilder effectPlatformBuilder) {
        EffectPlatformBuilder builder = effectPlatformBuilder;
        // A null builder throws NullPointerException here.
        builder.setEnableKNEffectPlatform(true);
        return Unit.INSTANCE;
    }
}
