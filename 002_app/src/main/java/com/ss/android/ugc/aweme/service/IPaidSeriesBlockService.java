/*
 * Contract for blocking and unblocking a series through a SeriesBlockRequest; COMPANION exposes
 * BlockDefault.INSTANCE.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.BlockDefault;
import app.ui.SeriesBlockRequest;

public interface IPaidSeriesBlockService {
    // Companion instance
    BlockDefault COMPANION = BlockDefault.INSTANCE;

    void blockSeries(SeriesBlockRequest context);

    void unblockSeries(SeriesBlockRequest context);
}
