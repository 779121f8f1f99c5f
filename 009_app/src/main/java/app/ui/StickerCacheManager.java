/*
 * Process-wide sticker cache keyed by an integer, with a separate timestamp holder, both cleared
 * on every account event other than UNKNOWN. Loading the class registers the singleton with the
 * account event bus.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class StickerCacheManager implements AccountEventListener {
    public static final StickerCacheManager INSTANCE = new StickerCacheManager();
    public static final ConcurrentHashMap<Integer, StickerCacheEntry> stickerCache = new ConcurrentHashMap<>();
    public static final ActionSheetHolder<Long> timestampCache = new ActionSheetHolder<>();

    static {
        AccountEventBus.getInstance().register(INSTANCE);
    }

    @Override
    public final void onEvent(AccountEvent accountEvent, AccountEventParams accountEventParams) {
        if (accountEvent != AccountEvent.UNKNOWN) {
            stickerCache.clear();
            timestampCache.clear();
        }
    }

    /**
     * Appends stickers to any existing entry and stores a new entry holding the merged list, the
     * first creation time, the given j and the flag.
     */
    public static final void cacheStickers(int i, List<CachedSticker> list, boolean z, long j) {
        ConcurrentHashMap<Integer, StickerCacheEntry> concurrentHashMap = stickerCache;
        StickerCacheEntry entry = concurrentHashMap.get(Integer.valueOf(i));
        if (entry == null) {
            entry = new StickerCacheEntry(0);
        }
        // The entry's list is extended in place and then reused by the new entry.
        entry.stickers.addAll(list);
        Integer valueOf = Integer.valueOf(i);
        long j2 = entry.createdAt;
        // -1 marks an entry that has no creation time yet
        if (j2 == -1L) {
            j2 = ServerTimeProvider.getInstance().getServerTimeMills();
        }
        concurrentHashMap.put(valueOf, new StickerCacheEntry(entry.stickers, j2, j, z));
    }
}
