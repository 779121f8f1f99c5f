package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.carry.privacy;

import app.ui.FeatureGate62;

import android.view.View;

import online.lihon.tiktok.R;

/**
 * Displays the local privacy tips text with the default layout.
 */
public final class CommerceAgentLocalPrivacyTipsAssem extends BaseCommerceAgentLocalPrivacyTipsAssem {

    /**
     * Looks up the text view and applies the text style to it.
     */
    @Override
    public final void onViewCreated(View view) {
        // super must run first so textView is looked up before styling. The null check covers
        // layouts lacking that view.
        super.onViewCreated(view);
        if (textView != null) {
            FeatureGate62.applyTextStyle(textView);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.akr;
    }
}
