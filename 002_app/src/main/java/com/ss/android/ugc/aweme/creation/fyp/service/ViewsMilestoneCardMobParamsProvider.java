/*
 * Passes the fixed value 191 to the CardMobParamsProvider base and adds nothing else.
 */
package com.ss.android.ugc.aweme.creation.fyp.service;

import app.ui.CardMobParamsProvider;

public final class ViewsMilestoneCardMobParamsProvider extends CardMobParamsProvider {

    public ViewsMilestoneCardMobParamsProvider() {
        super(191);
    }
}
