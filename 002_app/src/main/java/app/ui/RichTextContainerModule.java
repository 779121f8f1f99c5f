/*
 * Module for a rich text container card, typed by the container data and its card model; all
 * construction is left to SeaPdpModuleBase.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.richtextcontainer.SeaPdpRichTextContainerBffVO;

public final class RichTextContainerModule extends SeaPdpModuleBase<SeaPdpRichTextContainerBffVO, RichTextContainerCardModel> {
    public RichTextContainerModule(AbilityHost abilityHost, SeaPdpRichTextContainerBffVO seaPdpRichTextContainerBffVO, CardCallback4 cardCallback4) {
        super(abilityHost, seaPdpRichTextContainerBffVO, cardCallback4);
    }
}
