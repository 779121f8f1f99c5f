/*
 * Sends the music gift page of a panel result to the music gift service when the music setting is
 * on. run wraps applyMusicGifts in trace markers; applyMusicGifts finds the first page of type 18,
 * adds its favourite gifts to the service, gathers gifts from four lists of that page into an
 * insertion-ordered map through GiftPanelRenderer.collectMusicGift, and sends a copy of the map
 * values with the mood map from GiftManager's cached gift list. It stops early when the setting is
 * off, no such page exists or no service is registered.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.musicgift.IMusicGiftService;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftListResult;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftsInfo;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMusicSetting;
import com.bytedance.android.livesdk.model.Gift;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MusicGiftApplyTask implements Runnable {
    public final GiftSelectionRequest panelResult;

    public MusicGiftApplyTask(GiftSelectionRequest panelResult) {
        this.panelResult = panelResult;
    }

    public final void applyMusicGifts() {
        List pages = panelResult.pages;
        if (!LiveGiftMusicSetting.INSTANCE.isEnable()) return;

        // Picks the first page whose type is 18; later pages of that type are ignored.
        Object found = null;
        Iterator pageIterator = pages.iterator();
        while (true) {
            if (!pageIterator.hasNext()) break;

            Object item = pageIterator.next();
            if (((GiftPage) item).pageType != 18) continue;

            found = item;
            break;
        }
        GiftPage musicPage = (GiftPage) found;
        if (musicPage == null) return;

        IMusicGiftService musicGiftService = (IMusicGiftService) ServiceLocator7.getService(IMusicGiftService.class);
        if (musicGiftService == null) return;

        // A null list is treated as EmptyList here and for each list below, so every loop and
        // service call gets a list.
        List gifts = musicPage.favouriteGifts;
        if (gifts == null) gifts = EmptyList.INSTANCE;
        musicGiftService.addMusicGifts(gifts);

        // Lists are fed in a fixed order: favourites, main gifts, backfill gifts, then frequently
        // used gifts; LinkedHashMap keeps keys in the order they first arrive.
        LinkedHashMap map = new LinkedHashMap();
        List giftList = musicPage.favouriteGifts;

        if (giftList == null) {
            EmptyList emptyList = EmptyList.INSTANCE;
            giftList = emptyList;
        }

        Iterator iterator = giftList.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Gift gift = (Gift) obj;
            GiftPanelRenderer.collectMusicGift(map, gift);
        }
        giftList = musicPage.gifts;
        if (giftList == null) {
            EmptyList emptyList = EmptyList.INSTANCE;
            giftList = emptyList;
        }

        iterator = giftList.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Gift gift = (Gift) obj;
            GiftPanelRenderer.collectMusicGift(map, gift);
        }
        giftList = musicPage.backfillGifts;
        if (giftList == null) {
            EmptyList emptyList = EmptyList.INSTANCE;
            giftList = emptyList;
        }

        iterator = giftList.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Gift gift = (Gift) obj;
            GiftPanelRenderer.collectMusicGift(map, gift);
        }
        giftList = musicPage.frequentlyUsedGifts;
        if (giftList == null) {
            EmptyList emptyList = EmptyList.INSTANCE;
            giftList = emptyList;
        }

        iterator = giftList.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Gift gift = (Gift) obj;
            GiftPanelRenderer.collectMusicGift(map, gift);
        }
        GiftListResult list = GiftManager.Companion.getInstance().getGiftListResult();
        GiftsInfo gif;
        Map musicGiftMoods;

        // A missing result, gifts info or mood map falls back to an empty map, so updateMusicGifts
        // never receives null moods.
        if (list == null || (gif = list.giftsInfo) == null || (musicGiftMoods = gif.musicGiftMoods) == null) {
            musicGiftMoods = MapUtils2.emptyMap();
        }
        // Passes a copy of the collected values rather than the live view of the map.
        musicGiftService.updateMusicGifts(ListUtils3.copyList(map.values()), musicGiftMoods);
    }

    @Override
    public final void run() {
        TraceLogger.begin("GiftPanelLeafV2@f893.applyNewArchPanelResult$3");
        try {
            applyMusicGifts();
        } catch (Throwable e) {
            // Throwables for which ExceptionFilter.shouldSwallow returns true are dropped; all
            // others are rethrown.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("GiftPanelLeafV2@f893.applyNewArchPanelResult$3");
    }
}
