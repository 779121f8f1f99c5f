/*
 * Implements one Comparator class that holds eighteen unrelated orderings, picked by the integer
 * given to the constructor. Each call to compare switches on that kind and forwards to a static
 * compare$N method. That method casts both arguments to the element type its ordering expects and
 * derives a key from each. Most methods hand the key pair to ComparatorUtils.compare, while two
 * subtract boxed Integers and one compares boxed Longs directly. The kind is the only state, so an
 * instance can sort any list whose elements match its case's cast. Elements of another type make
 * the cast throw ClassCastException.
 */
package adapters;

import app.ui.ComparatorUtils;
import app.ui.GroupViewHost;
import app.ui.SeatView;
import app.ui.ElementConfig;
import app.ui.ActiveCandidate;
import app.ui.BannerItem3;
import app.ui.HangoutPlayModuleItemState;
import app.ui.HangoutSectionItem;
import app.ui.IndexedItem3;
import app.ui.BoardState3;

import com.bytedance.android.livesdk.sei.SeiRegion;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview;

import java.util.Comparator;
import java.util.Map;

import alrelin.linkmic.common.MultiGuestSpotExtra;

import webcast.data.multi_guest_play.WallpaperContext;

public class SortComparator18 implements Comparator {
    /**
     * Selects which compare$N runs and is fixed at construction. Values 0 to 17 are dispatched,
     * and any other value makes every pair compare equal.
     */
    public final int kind;

    public SortComparator18(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object p, Object q) {
        // The $this argument is passed through to each method, but no method below reads it.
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
            default: return 0;
        }
    }

    /**
     * Orders seat views by the value field of their priority.
     */
    public static final int compare$0(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((SeatView) a).getPriority().value, ((SeatView) b).getPriority().value);
    }

    /**
     * Subtracts the unboxed values, so 5 against 3 yields 2 and places 5 after 3. If either value
     * is null, the pair is reported equal.
     */
    public static final int compare$1(SortComparator18 $this, Object a, Object b) {
        Integer first = (Integer) a;
        Integer second = (Integer) b;
        return (first != null && second != null) ? first - second : 0;
    }

    /**
     * Uses explicit checks rather than subtraction and returns 1, -1 or 0, so 7 against 3 gives 1.
     * A null on either side makes the pair equal.
     */
    public static final int compare$2(SortComparator18 $this, Object a, Object b) {
        Long first = (Long) a;
        Long second = (Long) b;
        if (first != null && second != null) {
            if (first > second) return 1;
            if (first < second) return -1;
        }
        return 0;
    }

    /**
     * Orders by spotRank of the multi-guest extra. An entry without that extra is ranked as 0, so
     * it ties with any entry whose rank is 0.
     */
    public static final int compare$3(SortComparator18 $this, Object a, Object b) {
        MultiGuestSpotExtra extraA = ((ElementConfig) a).getMultiGuestExtra();
        Integer rankA = extraA != null ? extraA.spotRank : 0;
        MultiGuestSpotExtra extraB = ((ElementConfig) b).getMultiGuestExtra();
        Integer rankB = extraB != null ? extraB.spotRank : 0;
        return ComparatorUtils.compare(rankA, rankB);
    }

    /**
     * Orders wallpaper contexts by their start time.
     */
    public static final int compare$4(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((WallpaperContext) a).wallpaperStartTime, ((WallpaperContext) b).wallpaperStartTime);
    }

    /**
     * Accepts any Number and compares intValue(), so non-integer values are truncated first: 2.9
     * and 2.1 both become 2 and compare equal.
     */
    public static final int compare$5(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((Number) a).intValue(), ((Number) b).intValue());
    }

    /**
     * Orders highlight previews by createTime.
     */
    public static final int compare$6(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((StoryHighlightAwemePreview) a).createTime, ((StoryHighlightAwemePreview) b).createTime);
    }

    /**
     * Orders regions by their string uid.
     */
    public static final int compare$7(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((SeiRegion) a).uidStr, ((SeiRegion) b).uidStr);
    }

    /**
     * Passes b's rank first, so the result is the reverse of comparing a's rank with b's.
     */
    public static final int compare$8(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((BoardState3) b).rank, ((BoardState3) a).rank);
    }

    /**
     * Orders hosts by the flag returned from their featureEnabledCache, which is read afresh on
     * every comparison.
     */
    public static final int compare$9(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((GroupViewHost) a).featureEnabledCache.isFeatureEnabled(), ((GroupViewHost) b).featureEnabledCache.isFeatureEnabled());
    }

    public static final int compare$10(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((GroupViewHost) a).featureEnabledCache.isFeatureEnabled(), ((GroupViewHost) b).featureEnabledCache.isFeatureEnabled());
    }

    /**
     * Passes b's rank first, reversing the order of candidates by rank.
     */
    public static final int compare$11(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((ActiveCandidate) b).rank, ((ActiveCandidate) a).rank);
    }

    /**
     * Uses the same subtraction and null rule as compare$1.
     */
    public static final int compare$12(SortComparator18 $this, Object a, Object b) {
        Integer first = (Integer) a;
        Integer second = (Integer) b;
        return (first != null && second != null) ? first - second : 0;
    }

    /**
     * Compares map entries only by their Integer values and ignores the keys.
     */
    public static final int compare$13(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare((Integer) ((Map.Entry) a).getValue(), (Integer) ((Map.Entry) b).getValue());
    }

    /**
     * Orders section items by sortIndex.
     */
    public static final int compare$14(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((HangoutSectionItem) a).sortIndex, ((HangoutSectionItem) b).sortIndex);
    }

    /**
     * Reads the key two levels deep, through wrapped and its sortValue, to reach strategy.
     */
    public static final int compare$15(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((IndexedItem3) a).wrapped.sortValue.strategy, ((IndexedItem3) b).wrapped.sortValue.strategy);
    }

    /**
     * Passes b's position first, reversing the order of banner items by position.
     */
    public static final int compare$16(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((BannerItem3) b).position, ((BannerItem3) a).position);
    }

    /**
     * Orders play-module item states by sortIndex.
     */
    public static final int compare$17(SortComparator18 $this, Object a, Object b) {
        return ComparatorUtils.compare(((HangoutPlayModuleItemState) a).sortIndex, ((HangoutPlayModuleItemState) b).sortIndex);
    }
}
