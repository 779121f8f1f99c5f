/*
 * Creates the model, view holder and module for a rich text container card; the model and module
 * both receive the same host, container data and callback, while the view holder is built only
 * from its parent ViewGroup.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.richtextcontainer.SeaPdpRichTextContainerBffVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.richtextcontainer.SeaPdpRichTextContainerBffVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vh.AbsCardVH;

public final class RichTextContainerCardFactory extends CardFactory2 {
    public RichTextContainerCardFactory(AbilityHost abilityHost) {
        super(abilityHost);
    }

    public final CardModel2 createModel(AbilityHost abilityHost, CardData2 cardData2, CardCallback4 cardCallback4) {
        // The cast throws ClassCastException for card data that is not a
        // SeaPdpRichTextContainerBffVO, here and in createModule.
        SeaPdpRichTextContainerBffVO seaPdpRichTextContainerBffVO = (SeaPdpRichTextContainerBffVO) cardData2;
        return new RichTextContainerCardModel(abilityHost, seaPdpRichTextContainerBffVO, cardCallback4);
    }

    public final AbsCardVH createViewHolder(ViewGroup viewGroup) {
        return new SeaPdpRichTextContainerBffVH(viewGroup);
    }

    public final SeaPdpModuleBase createModule(AbilityHost abilityHost, CardData2 cardData2, CardCallback4 cardCallback4) {
        SeaPdpRichTextContainerBffVO seaPdpRichTextContainerBffVO = (SeaPdpRichTextContainerBffVO) cardData2;
        return new RichTextContainerModule(abilityHost, seaPdpRichTextContainerBffVO, cardCallback4);
    }
}
