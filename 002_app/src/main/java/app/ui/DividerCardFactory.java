/*
 * Builds the three pieces a divider card needs from one piece of card data: a model, a view holder
 * and a module. The model and the module both receive the same host, divider data and callback,
 * while the view holder needs only its parent ViewGroup.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.divider.SeaDividerBffVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.divider.SeaDividerBffVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vh.AbsCardVH;

public final class DividerCardFactory extends CardFactory2 {
    public DividerCardFactory(AbilityHost abilityHost) {
        super(abilityHost);
    }

    public final CardModel2 createModel(AbilityHost abilityHost, CardData2 cardData2, CardCallback4 cardCallback4) {
        // The cast throws ClassCastException for any data that is not a SeaDividerBffVO, so this
        // factory must only receive divider data, here and in createModule.
        SeaDividerBffVO seaDividerBffVO = (SeaDividerBffVO) cardData2;
        return new DividerCardModel(abilityHost, seaDividerBffVO, cardCallback4);
    }

    public final AbsCardVH createViewHolder(ViewGroup viewGroup) {
        return new SeaDividerBffVH(viewGroup);
    }

    public final SeaPdpModuleBase createModule(AbilityHost abilityHost, CardData2 cardData2, CardCallback4 cardCallback4) {
        SeaDividerBffVO seaDividerBffVO = (SeaDividerBffVO) cardData2;
        return new DividerModule(abilityHost, seaDividerBffVO, cardCallback4);
    }
}
