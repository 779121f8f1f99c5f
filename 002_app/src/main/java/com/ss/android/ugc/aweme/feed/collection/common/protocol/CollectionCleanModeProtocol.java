/*
 * ButtonProtocol that enters and exits clean mode on a given AbilityHost, plus a no-argument ready
 * callback.
 */
package com.ss.android.ugc.aweme.feed.collection.common.protocol;

import app.ui.AbilityHost;
import app.ui.ButtonProtocol;

public interface CollectionCleanModeProtocol extends ButtonProtocol {
    void enterCleanMode(AbilityHost abilityHost);

    void exitCleanMode(AbilityHost abilityHost);

    void onCollectionReady();
}
