/*
 * Plain holder that keeps one ISeaLiveContextAbility reference, fixed for the holder's lifetime.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

public final class SeaLiveAbilityHolder {
    public final ISeaLiveContextAbility ability;

    public SeaLiveAbilityHolder(ISeaLiveContextAbility ability) {
        this.ability = ability;
    }
}
