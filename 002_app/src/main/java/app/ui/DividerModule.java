/*
 * Module for a divider card, typed by the divider data and DividerCardModel; all construction is
 * left to SeaPdpModuleBase.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.divider.SeaDividerBffVO;

public final class DividerModule extends SeaPdpModuleBase<SeaDividerBffVO, DividerCardModel> {
    public DividerModule(AbilityHost abilityHost, SeaDividerBffVO seaDividerBffVO, CardCallback4 cardCallback4) {
        super(abilityHost, seaDividerBffVO, cardCallback4);
    }
}
