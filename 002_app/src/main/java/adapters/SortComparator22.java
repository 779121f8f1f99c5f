/*
 * Packs twenty-two orderings into a single Comparator, chosen by the constructor's kind and
 * dispatched from compare to static compare$N methods. Each method casts its arguments to the
 * expected element type and extracts a key such as a price, rank, priority, pin flag, emote
 * position or timestamp. It then passes the key pair to ComparatorUtils.compare. Several methods
 * replace absent data with a fixed fallback, such as Long.MAX_VALUE for a price or 0 for a
 * priority or timestamp, so the fallback decides where incomplete items land. Two methods read
 * shared static lookups (EmoteResourceLoader.emoteOrder and PointsCacheStore). Several pass b's
 * key before a's to reverse the order.
 */
package adapters;

import app.ui.ComparatorUtils;
import app.ui.EmoteResourceLoader;
import app.ui.BannerItem;
import app.ui.GiftExposureRecord;
import app.ui.IndexedItem4;
import app.ui.GiftListItem;
import app.ui.PanelConfig10;
import app.ui.StringUtils13;
import app.ui.AnimatedView6;
import app.ui.PlayStateKind;
import app.ui.SortableItem;
import app.ui.PointsCacheStore;
import app.ui.IntegerConverter;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePriceInfo;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege;
import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;
import com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.setting.FlashListItemViewComponentConfig;
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.model.UnclaimedPointsCache;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class SortComparator22 implements Comparator {
    /**
     * Selects the ordering. Values 0 to 21 are dispatched, and any other value makes every pair
     * equal.
     */
    public final int kind;

    public SortComparator22(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object p, Object q) {
        // The default branch returns 0, so an unknown kind leaves a stable sort's input order
        // unchanged.
        switch (kind) {
            case 0: return compare$0(this, p, q);
            case 1: return compare$1(this, p, q);
            case 2: return compare$2(this, p, q);
            case 3: return compare$3(this, p, q);
            case 4: return compare$4(this, p, q);
            case 5: return compare$5(this, p, q);
            case 6: return compare$6(this, p, q);
            case 7: return compare$7(this, p, q);
            case 8: return compare$8(this, p, q);
            case 9: return compare$9(this, p, q);
            case 10: return compare$10(this, p, q);
            case 11: return compare$11(this, p, q);
            case 12: return compare$12(this, p, q);
            case 13: return compare$13(this, p, q);
            case 14: return compare$14(this, p, q);
            case 15: return compare$15(this, p, q);
            case 16: return compare$16(this, p, q);
            case 17: return compare$17(this, p, q);
            case 18: return compare$18(this, p, q);
            case 19: return compare$19(this, p, q);
            case 20: return compare$20(this, p, q);
            case 21: return compare$21(this, p, q);
            default: return 0;
        }
    }

    /**
     * Orders exposure records by sortKey.
     */
    public static final int compare$0(SortComparator22 $this, Object a, Object b) {
        return ComparatorUtils.compare(((GiftExposureRecord) a).sortKey, ((GiftExposureRecord) b).sortKey);
    }

    /**
     * Orders package summaries by usdPriceAmountMicros. A null summary, or one without priceInfo,
     * takes Long.MAX_VALUE. With one price of 1990000 and one absent price, the pair becomes
     * (1990000, Long.MAX_VALUE).
     */
    public static final int compare$1(SortComparator22 $this, Object a, Object b) {
        Long priceA = Long.MAX_VALUE;
        SubPackageSummary summaryA = (SubPackageSummary) a;
        if (summaryA != null) {
            SubPackagePriceInfo priceInfo = summaryA.priceInfo;
            if (priceInfo != null) priceA = priceInfo.usdPriceAmountMicros;
        }
        Long priceB = Long.MAX_VALUE;
        SubPackageSummary summaryB = (SubPackageSummary) b;
        if (summaryB != null) {
            SubPackagePriceInfo priceInfo = summaryB.priceInfo;
            if (priceInfo != null) priceB = priceInfo.usdPriceAmountMicros;
        }
        return ComparatorUtils.compare(priceA, priceB);
    }

    public static final int compare$2(SortComparator22 $this, Object a, Object b) {
        // Reads b first and passes b's priority first, reversing the order by bulletin priority. A
        // bulletin without noticeConfig counts as priority 0.
        RankListV2Response.NoticeConfig configB = ((RankListV2Response.Bulletin) b).noticeConfig;
        Long priorityB = configB != null ? configB.priority : 0L;
        RankListV2Response.NoticeConfig configA = ((RankListV2Response.Bulletin) a).noticeConfig;
        Long priorityA = configA != null ? configA.priority : 0L;
        return ComparatorUtils.compare(priorityB, priorityA);
    }

    public static final int compare$3(SortComparator22 $this, Object a, Object b) {
        // Orders banner items by sortKey.
        return ComparatorUtils.compare(((BannerItem) a).sortKey, ((BannerItem) b).sortKey);
    }

    public static final int compare$4(SortComparator22 $this, Object a, Object b) {
        // Orders indexed items by sortKey.
        return ComparatorUtils.compare(((IndexedItem4) a).sortKey, ((IndexedItem4) b).sortKey);
    }

    /**
     * A null item leaves its rank null, and the pair is forwarded unchanged, so null handling is
     * left to ComparatorUtils.compare.
     */
    public static final int compare$5(SortComparator22 $this, Object a, Object b) {
        GiftListItem itemA = (GiftListItem) a;
        Integer rankA = null;
        if (itemA != null) rankA = itemA.getRank();
        GiftListItem itemB = (GiftListItem) b;
        Integer rankB = null;
        if (itemB != null) rankB = itemB.getRank();
        return ComparatorUtils.compare(rankA, rankB);
    }

    /**
     * Builds the same keys as compare$5 but passes b's rank first, giving the reverse of that
     * order.
     */
    public static final int compare$6(SortComparator22 $this, Object a, Object b) {
        GiftListItem itemB = (GiftListItem) b;
        Integer rankB = null;
        if (itemB != null) rankB = itemB.getRank();
        GiftListItem itemA = (GiftListItem) a;
        Integer rankA = null;
        if (itemA != null) rankA = itemA.getRank();
        return ComparatorUtils.compare(rankB, rankA);
    }

    /**
     * Orders flash list item configs by their op field.
     */
    public static final int compare$7(SortComparator22 $this, Object a, Object b) {
        return ComparatorUtils.compare(((FlashListItemViewComponentConfig) a).op, ((FlashListItemViewComponentConfig) b).op);
    }

    /**
     * Uses the same op key as compare$7.
     */
    public static final int compare$8(SortComparator22 $this, Object a, Object b) {
        return ComparatorUtils.compare(((FlashListItemViewComponentConfig) a).op, ((FlashListItemViewComponentConfig) b).op);
    }

    /**
     * Maps each Integer through IntegerConverter.toSortKey before comparing, so the order follows
     * the converted keys, not the raw integers.
     */
    public static final int compare$9(SortComparator22 $this, Object a, Object b) {
        return ComparatorUtils.compare(IntegerConverter.toSortKey((Integer) a), IntegerConverter.toSortKey((Integer) b));
    }

    /**
     * Orders panel configs by type.
     */
    public static final int compare$10(SortComparator22 $this, Object a, Object b) {
        return ComparatorUtils.compare(((PanelConfig10) a).type, ((PanelConfig10) b).type);
    }

    public static final int compare$11(SortComparator22 $this, Object a, Object b) {
        // Looks up each emote id in the shared static emoteOrder map. Ids absent from the map get
        // Integer.MAX_VALUE, so an emote at index 2 against an unlisted one compares 2 with
        // Integer.MAX_VALUE. The order reflects the map's contents when each comparison runs.
        HashMap<String, Integer> orders = EmoteResourceLoader.emoteOrder;
        Integer indexA = orders.get(((EmoteModel) a).emoteId);
        int valA = indexA != null ? indexA : Integer.MAX_VALUE;
        Integer indexB = orders.get(((EmoteModel) b).emoteId);
        int valB = indexB != null ? indexB : Integer.MAX_VALUE;
        return ComparatorUtils.compare(valA, valB);
    }

    /**
     * Orders by the value returned from getSortKey().
     */
    public static final int compare$12(SortComparator22 $this, Object a, Object b) {
        return ComparatorUtils.compare(((SortableItem) a).getSortKey(), ((SortableItem) b).getSortKey());
    }

    public static final int compare$13(SortComparator22 $this, Object a, Object b) {
        return ComparatorUtils.compare(((SortableItem) a).getSortKey(), ((SortableItem) b).getSortKey());
    }

    /**
     * Uses the same price key and Long.MAX_VALUE fallback as compare$1.
     */
    public static final int compare$14(SortComparator22 $this, Object a, Object b) {
        Long priceA = Long.MAX_VALUE;
        SubPackageSummary summaryA = (SubPackageSummary) a;
        if (summaryA != null) {
            SubPackagePriceInfo priceInfo = summaryA.priceInfo;
            if (priceInfo != null) priceA = priceInfo.usdPriceAmountMicros;
        }
        Long priceB = Long.MAX_VALUE;
        SubPackageSummary summaryB = (SubPackageSummary) b;
        if (summaryB != null) {
            SubPackagePriceInfo priceInfo = summaryB.priceInfo;
            if (priceInfo != null) priceB = priceInfo.usdPriceAmountMicros;
        }
        return ComparatorUtils.compare(priceA, priceB);
    }

    public static final int compare$15(SortComparator22 $this, Object a, Object b) {
        // Converts each summary's isPinned flag with StringUtils13.booleanToInt and passes b's
        // value first to reverse the order. A privilege without a package summary contributes
        // null.
        Integer pinnedB = null;
        SubPackageSummary summaryB = ((SubPackagePrivilege) b).packageSummary;
        if (summaryB != null) pinnedB = StringUtils13.booleanToInt(Boolean.valueOf(summaryB.isPinned));
        Integer pinnedA = null;
        SubPackageSummary summaryA = ((SubPackagePrivilege) a).packageSummary;
        if (summaryA != null) pinnedA = StringUtils13.booleanToInt(Boolean.valueOf(summaryA.isPinned));
        return ComparatorUtils.compare(pinnedB, pinnedA);
    }

    /**
     * Uses the same sortKey ordering as compare$0.
     */
    public static final int compare$16(SortComparator22 $this, Object a, Object b) {
        return ComparatorUtils.compare(((GiftExposureRecord) a).sortKey, ((GiftExposureRecord) b).sortKey);
    }

    public static final int compare$17(SortComparator22 $this, Object a, Object b) {
        // Passes b's sortKey first, reversing the order of animated views.
        return ComparatorUtils.compare(((AnimatedView6) b).sortKey, ((AnimatedView6) a).sortKey);
    }

    public static final int compare$18(SortComparator22 $this, Object a, Object b) {
        // Reduces play state to two buckets: IDLE maps to 0 and any other state maps to 1. An IDLE
        // view against a playing one therefore compares 0 with 1, and views in the same bucket
        // compare equal.
        int valA = (((AnimatedView6) a).state == PlayStateKind.IDLE) ? 0 : 1;
        int valB = (((AnimatedView6) b).state == PlayStateKind.IDLE) ? 0 : 1;
        return ComparatorUtils.compare(valA, valB);
    }

    public static final int compare$19(SortComparator22 $this, Object a, Object b) {
        // Each comparison performs one PointsCacheStore.find per side, using the entry's String
        // value. A missing cache counts as timestamp 0, and b's time is passed first, so the order
        // is reversed.
        UnclaimedPointsCache cacheB = PointsCacheStore.find((String) ((Map.Entry) b).getValue());
        Long timeB = cacheB != null ? cacheB.timestamp : 0L;
        UnclaimedPointsCache cacheA = PointsCacheStore.find((String) ((Map.Entry) a).getValue());
        Long timeA = cacheA != null ? cacheA.timestamp : 0L;
        return ComparatorUtils.compare(timeB, timeA);
    }

    public static final int compare$20(SortComparator22 $this, Object a, Object b) {
        // Orders panel configs by type, like compare$10.
        return ComparatorUtils.compare(((PanelConfig10) a).type, ((PanelConfig10) b).type);
    }

    public static final int compare$21(SortComparator22 $this, Object a, Object b) {
        // Orders panel configs by type, like compare$10.
        return ComparatorUtils.compare(((PanelConfig10) a).type, ((PanelConfig10) b).type);
    }
}
