/*
 * Supplies the V2 privacy tips layout; it inherits the base view lookup and binding but skips the
 * default assem's text styling.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.carry.privacy;

import online.lihon.tiktok.R;

/**
 * V2 layout for showing privacy info.
 */
public final class CommerceAgentLocalPrivacyTipsV2Assem extends BaseCommerceAgentLocalPrivacyTipsAssem {


    @Override
    public final int getLayoutId() {
        return R.layout.aks;
    }

}
