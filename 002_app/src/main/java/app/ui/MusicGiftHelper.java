/*
 * Rebuilds the music gift service's contents from the music page of a page list. applyMusicGifts
 * clears the service, finds the first page of type 18, and runs collectMusicGift over that page's
 * favourite, main, backfill and frequently used lists to fill an id-keyed map, then sends the
 * result with the given mood map.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.musicgift.IMusicGiftService;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.model.Gift;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MusicGiftHelper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Keeps only gifts with a positive id and a music resource. A later gift with the same id
     * replaces the stored value while the key keeps its first place in the LinkedHashMap. Example:
     * ids 3, 0, 3, all with resources, leave one entry, key 3, holding the second gift of id 3.
     */
    public static final void collectMusicGift(LinkedHashMap<Long, Gift> musicGifts, Gift gift) {
        long giftId = gift.id;
        if (giftId <= 0L) return;

        Gift.MusicGiftInfo musicInfo = gift.musicInfo;
        if (musicInfo == null) return;
        if (musicInfo.resource == null) return;

        musicGifts.put(Long.valueOf(giftId), gift);
    }

    /**
     * musicGiftMoods must be non-null because isEmpty is called on it below.
     */
    public static void applyMusicGifts(List pages, Map musicGiftMoods) {
        IMusicGiftService musicGiftService = (IMusicGiftService) ServiceLocator7.getService(IMusicGiftService.class);
        if (musicGiftService != null) {
            musicGiftService.clearMusicGifts();
        }
        Object found = null;
        for (Object item : pages) {
            if (((GiftPage) item).pageType != 18) continue;
            found = item;
            break;
        }
        GiftPage musicPage = (GiftPage) found;

        IMusicGiftService musicGiftService2 = (IMusicGiftService) ServiceLocator7.getService(IMusicGiftService.class);
        if (musicGiftService2 != null) {
            musicGiftService2.clearMusicGifts();
        }

        // Without a music page the service is left cleared.
        if (musicPage == null) return;

        LinkedHashMap<Long, Gift> musicGifts = new LinkedHashMap<>();
        List favouriteGifts = musicPage.favouriteGifts;
        if (favouriteGifts == null) favouriteGifts = EmptyList.INSTANCE;
        for (Object gift : favouriteGifts) {
            MusicGiftHelper.collectMusicGift(musicGifts, (Gift) gift);
        }
        List gifts = musicPage.gifts;
        if (gifts == null) gifts = EmptyList.INSTANCE;
        for (Object gift : gifts) {
            MusicGiftHelper.collectMusicGift(musicGifts, (Gift) gift);
        }
        List backfillGifts = musicPage.backfillGifts;
        if (backfillGifts == null) backfillGifts = EmptyList.INSTANCE;
        for (Object gift : backfillGifts) {
            MusicGiftHelper.collectMusicGift(musicGifts, (Gift) gift);
        }
        List frequentlyUsedGifts = musicPage.frequentlyUsedGifts;
        if (frequentlyUsedGifts == null) frequentlyUsedGifts = EmptyList.INSTANCE;
        for (Object gift : frequentlyUsedGifts) {
            MusicGiftHelper.collectMusicGift(musicGifts, (Gift) gift);
        }
        List musicGiftList = ListUtils3.copyList(musicGifts.values());
        // Updates only when at least one gift was collected or the mood map is non-empty;
        // otherwise the service stays cleared.
        if ((musicGiftList.isEmpty() ^ true) || (!musicGiftMoods.isEmpty())) {
            IMusicGiftService musicGiftService3 = (IMusicGiftService) ServiceLocator7.getService(IMusicGiftService.class);
            if (musicGiftService3 == null) return;
            musicGiftService3.updateMusicGifts(musicGiftList, musicGiftMoods);
        }
    }
}
