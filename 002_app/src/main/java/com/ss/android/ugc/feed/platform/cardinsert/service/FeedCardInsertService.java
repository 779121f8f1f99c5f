/*
 * Implements the insert-service contract by delegating to other classes. createInsertResult
 * unpacks the params fields and passes them to CardInsertManager. getInsertVersion reads the
 * version from the tab registered as "FYP" in TabRegistry.
 */
package com.ss.android.ugc.feed.platform.cardinsert.service;

import app.ui.CardCallback;
import app.CardInsertManager;
import app.CardInsertParams;
import app.CardInsertResult;
import app.ui.TabRegistry;

import com.ss.android.ugc.feed.platform.cardinsert.IFeedCardInsertService;

public final class FeedCardInsertService implements IFeedCardInsertService {
    @Override // com.ss.android.ugc.feed.platform.cardinsert.IFeedCardInsertService
    public final CardInsertResult createInsertResult(CardCallback cardCallback, CardInsertParams params) {
        // Reads scene, flowIndex, source and extra from params in that order; a null params throws
        // NullPointerException before the manager is reached.
        return CardInsertManager.buildInsertResult(cardCallback, params.scene, params.flowIndex, params.source, params.extra);
    }

    @Override // com.ss.android.ugc.feed.platform.cardinsert.IFeedCardInsertService
    public final int getInsertVersion() {
        return TabRegistry.getTab("FYP").getVersion();
    }
}
