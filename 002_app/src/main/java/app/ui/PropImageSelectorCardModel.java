/*
 * Model for a property image selector card, typed by its selector data; the constructor passes all
 * three arguments unchanged to CardModel2.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.propimageselector.SeaPdpPropImageSelectorBffVO;

public final class PropImageSelectorCardModel extends CardModel2<SeaPdpPropImageSelectorBffVO> {
    public PropImageSelectorCardModel(AbilityHost abilityHost, SeaPdpPropImageSelectorBffVO seaPdpPropImageSelectorBffVO, CardCallback4 cardCallback4) {
        super(abilityHost, seaPdpPropImageSelectorBffVO, cardCallback4);
    }
}
