/*
 * Passes the fixed value 190 to the CardMobParamsProvider base and adds nothing else.
 */
package com.ss.android.ugc.aweme.creation.fyp.service;

import app.ui.CardMobParamsProvider;

public final class CreationAnniversaryCardMobParamsProvider extends CardMobParamsProvider {

    public CreationAnniversaryCardMobParamsProvider() {
        super(190);
    }
}
