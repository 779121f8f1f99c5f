/*
 * Holds one ISeaLiveContextAbility and returns a new FollowAnimProvider built from it on every
 * invoke; FollowAnimActionFactory creates it for the ecLiveHandleFollowAnimAction registration.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import kotlin.jvm.functions.Function0;

public final class FollowAnimProviderFactory extends LambdaBase implements Function0 {
    
    public final ISeaLiveContextAbility ability;
    
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new FollowAnimProvider(ability);
    }

    public FollowAnimProviderFactory(ISeaLiveContextAbility iSeaLiveContextAbility) {
        super(0);
        ability = iSeaLiveContextAbility;
    }
}
