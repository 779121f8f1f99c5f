/*
 * Contract for building a card insert result from a callback and parameters, and for reporting an
 * insert version.
 */
package com.ss.android.ugc.feed.platform.cardinsert;

import app.ui.CardCallback;
import app.CardInsertParams;
import app.CardInsertResult;

public interface IFeedCardInsertService {
    CardInsertResult createInsertResult(CardCallback cardCallback, CardInsertParams params);

    int getInsertVersion();
}
