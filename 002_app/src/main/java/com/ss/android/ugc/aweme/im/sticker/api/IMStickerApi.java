/*
 * Groups accessors for the core sticker services: analytics, messages, preshown stickers, store,
 * input panel and streak stickers.
 */
package com.ss.android.ugc.aweme.im.sticker.api;

import app.ui.IMStickerApiHolder;
import app.ui.PreshownStickerService;
import app.ui.StickerActionHost;
import app.ui.StickerAnalytics2;
import app.ui.StickerMessageService;
import app.ui.StickerStoreService;
import app.ui.StreakStickerService;

public interface IMStickerApi {

    /**
     * Implicitly static and final, so every caller sees the same holder instance.
     */
    IMStickerApiHolder defaultImpl = IMStickerApiHolder.INSTANCE;

    StickerAnalytics2 getImStickerAnalytics();

    StickerMessageService getImStickerMessageService();

    PreshownStickerService getImPreshownStickerService();

    StickerStoreService getImStickerStoreService();

    StickerActionHost getImStickerInputPanelService();

    StreakStickerService getImStreakStickerService();
}
