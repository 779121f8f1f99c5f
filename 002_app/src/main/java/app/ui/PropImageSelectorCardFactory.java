/*
 * Creates the model, view holder and module for a property image selector card; the model and
 * module both receive the same host, selector data and callback, while the view holder is built
 * only from its parent ViewGroup.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.propimageselector.SeaPdpPropImageSelectorBffVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.propimageselector.SeaPdpPropImageSelectorVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vh.AbsCardVH;

public final class PropImageSelectorCardFactory extends CardFactory2 {
    public PropImageSelectorCardFactory(AbilityHost abilityHost) {
        super(abilityHost);
    }

    public final CardModel2 createModel(AbilityHost abilityHost, CardData2 cardData2, CardCallback4 cardCallback4) {
        // The cast throws ClassCastException for card data that is not a
        // SeaPdpPropImageSelectorBffVO, here and in createModule.
        SeaPdpPropImageSelectorBffVO seaPdpPropImageSelectorBffVO = (SeaPdpPropImageSelectorBffVO) cardData2;
        return new PropImageSelectorCardModel(abilityHost, seaPdpPropImageSelectorBffVO, cardCallback4);
    }

    public final AbsCardVH createViewHolder(ViewGroup viewGroup) {
        return new SeaPdpPropImageSelectorVH(viewGroup);
    }

    public final SeaPdpModuleBase createModule(AbilityHost abilityHost, CardData2 cardData2, CardCallback4 cardCallback4) {
        SeaPdpPropImageSelectorBffVO seaPdpPropImageSelectorBffVO = (SeaPdpPropImageSelectorBffVO) cardData2;
        return new PropImageSelectorPresenter(abilityHost, seaPdpPropImageSelectorBffVO, cardCallback4);
    }
}
