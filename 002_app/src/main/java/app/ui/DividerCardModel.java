/*
 * Model for a divider card; the constructor passes the host, the divider data and the callback
 * unchanged to CardModel2.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.divider.SeaDividerBffVO;

public final class DividerCardModel extends CardModel2<SeaDividerBffVO> {
    public DividerCardModel(AbilityHost abilityHost, SeaDividerBffVO seaDividerBffVO, CardCallback4 cardCallback4) {
        super(abilityHost, seaDividerBffVO, cardCallback4);
    }
}
