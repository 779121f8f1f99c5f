/*
 * Helpers for the music gift page, the first page of type 18 in a page list. findMusicPage locates
 * it for the other three: getFavouriteGiftIds lists its favourite ids, applyMusicPage adds
 * favourites and then hands the page list to MusicGiftHelper.applyMusicGifts with moods from
 * GiftManager's cached result, and updateFavoriteGifts copies the favourites onto the cached page
 * list.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.musicgift.IMusicGiftService;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftListResult;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftsInfo;
import com.bytedance.android.livesdk.model.Gift;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MusicGiftPages {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns null when no page has type 18.
     */
    public static GiftPage findMusicPage(List pages) {
        Object found = null;
        Iterator iterator = pages.iterator();
        while (iterator.hasNext()) {
            Object page = iterator.next();
            if (((GiftPage) page).pageType != 18) continue;
            found = page;
            break;
        }
        return (GiftPage) found;
    }

    /**
     * Returns an empty list when there is no music page or it has no favourites; ids keep
     * favourite order, duplicates included.
     */
    public static List getFavouriteGiftIds(List pages) {
        GiftPage musicPage = MusicGiftPages.findMusicPage(pages);
        List favouriteGifts = musicPage == null ? null : musicPage.favouriteGifts;
        if (favouriteGifts == null) favouriteGifts = EmptyList.INSTANCE;
        Iterable list = ListUtils3.copyList(favouriteGifts);
        Collection target = new ArrayList(CollectionUtils.capacityFor(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            target.add(Long.valueOf(((Gift) ((Iterator) iterator).next()).id));
        }
        return (List) target;
    }

    public static void applyMusicPage(List pages) {
        GiftPage musicPage = MusicGiftPages.findMusicPage(pages);
        if (musicPage == null) return;

        IMusicGiftService musicGiftService = (IMusicGiftService) ServiceLocator7.getService(IMusicGiftService.class);
        if (musicGiftService != null) {
            List favouriteGifts = musicPage.favouriteGifts;
            if (favouriteGifts == null) favouriteGifts = EmptyList.INSTANCE;
            musicGiftService.addMusicGifts(favouriteGifts);
        }
        GiftListResult list = GiftManager.Companion.getInstance().getGiftListResult();
        GiftsInfo gif;
        Map musicGiftMoods;

        // The mood map falls back to empty when the cached result, its info or its moods are
        // missing, because MusicGiftHelper.applyMusicGifts calls isEmpty on it.
        if (list == null || (gif = list.giftsInfo) == null) {
            musicGiftMoods = null;
        } else {
            musicGiftMoods = gif.musicGiftMoods;
        }
        if (musicGiftMoods == null) musicGiftMoods = MapUtils2.emptyMap();
        MusicGiftHelper.applyMusicGifts(pages, musicGiftMoods);
    }

    public static void updateFavoriteGifts(List pages) {
        GiftPage musicPage = MusicGiftPages.findMusicPage(pages);
        // Returns without change when the given list has no music page, the cache holds no page
        // list, or the cached list has no music page.
        if (musicPage == null) return;

        GiftListResult list = GiftManager.Companion.getInstance().getGiftListResult();
        List giftPages = list == null ? null : list.giftPages;
        if (giftPages == null) return;

        GiftPage cachedMusicPage = MusicGiftPages.findMusicPage(giftPages);
        if (cachedMusicPage == null) {
            return;
        }

        // The cached page now refers to the same favourites list object as the given page.
        cachedMusicPage.favouriteGifts = musicPage.favouriteGifts;
        // GiftManager receives a new ArrayList of the cached pages; the page objects themselves
        // are shared with the cache.
        GiftManager.Companion.getInstance().updateFavoriteGift(new ArrayList(giftPages));
    }
}
