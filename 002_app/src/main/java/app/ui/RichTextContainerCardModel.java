/*
 * Model for a rich text container card, typed by its container data; the constructor passes all
 * three arguments unchanged to CardModel2.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.richtextcontainer.SeaPdpRichTextContainerBffVO;

public final class RichTextContainerCardModel extends CardModel2<SeaPdpRichTextContainerBffVO> {
    public RichTextContainerCardModel(AbilityHost abilityHost, SeaPdpRichTextContainerBffVO seaPdpRichTextContainerBffVO, CardCallback4 cardCallback4) {
        super(abilityHost, seaPdpRichTextContainerBffVO, cardCallback4);
    }
}
