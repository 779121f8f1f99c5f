/*
 * Reports whether exposure is ready by asking the ability held in the lazy holder. When the holder
 * yields null, the answer is false rather than an error.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.ISearchExposureAbility;

import kotlin.jvm.functions.Function0;

public final class ExposureReadyCheck extends LambdaBase implements Function0<Boolean> {
    public final LazyValue<ISearchExposureAbility> abilityHolder;

    @Override
    public final Object invoke() {
        ISearchExposureAbility ability = (ISearchExposureAbility)abilityHolder.getValue();
        boolean ready = false;
        if (ability != null) {
                ready = ability.isExposureReady();
        }
        return ready;
    }

    public ExposureReadyCheck(LazyValue<? extends ISearchExposureAbility> abilityHolder) {
        super(0);
        this.abilityHolder = (LazyValue<ISearchExposureAbility>)abilityHolder;
    }

}
