/*
 * Finds the exposure ability on the owner's host. It prefers an ISearchExposureAbility and falls
 * back to looking up SearchTopFragmentAbility when none is found. The result is null when neither
 * is registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.ISearchExposureAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility;

import kotlin.jvm.functions.Function0;

public final class ExposureAbilityProvider extends LambdaBase implements Function0<ISearchExposureAbility> {
    public final ExposureTracker owner;

    @Override
    public final Object invoke() {
        AbilityBase direct = AbilityLocator.find(owner.host, ISearchExposureAbility.class, null);
        if (direct != null) {
                return direct;
        }
        return AbilityLocator.find(owner.host, SearchTopFragmentAbility.class, null);
    }

    public ExposureAbilityProvider(ExposureTracker owner) {
        super(0);
        this.owner = owner;
    }

}
