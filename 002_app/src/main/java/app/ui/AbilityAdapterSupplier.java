/*
 * Zero-argument function that builds a new AbilityAdapterImpl around the captured ability every
 * time it is invoked, so no instance is shared between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import kotlin.jvm.functions.Function0;

public final class AbilityAdapterSupplier extends LambdaBase implements Function0 {
    public final ISeaLiveContextAbility ability;

    public AbilityAdapterSupplier(ISeaLiveContextAbility ability) {
        super(0);
        this.ability = ability;
    }

    @Override
    public final Object invoke() {
        return new AbilityAdapterImpl(this.ability);
    }
}
