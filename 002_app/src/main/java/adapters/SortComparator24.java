/*
 * Collects six orderings in one Comparator selected by kind, each in a static compare$N that casts
 * both arguments and compares one key through ComparatorUtils.compare. The keys are text span
 * start offsets, sort keys, weights and music release dates. Cases 1 and 2 pass b's key first to
 * reverse the order.
 */
package adapters;

import app.ui.ComparatorUtils;
import app.ui.RankedItem;
import app.ui.OrderedItem;
import app.ui.WeightedItem;

import com.ss.android.ugc.aweme.discover.model.Position;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicGroup;
import com.ss.android.ugc.aweme.music.model.MusicReleaseInfo;

import java.util.Comparator;

public class SortComparator24 implements Comparator {
    /**
     * Values 0 to 5 are dispatched, and any other kind makes every pair equal.
     */
    public final int kind;

    public SortComparator24(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object p, Object q) {
        switch (kind) {
            case 0: return compare$0(this, p, q);
            case 1: return compare$1(this, p, q);
            case 2: return compare$2(this, p, q);
            case 3: return compare$3(this, p, q);
            case 4: return compare$4(this, p, q);
            case 5: return compare$5(this, p, q);
            default: return 0;
        }
    }

    public static final int compare$0(SortComparator24 $this, Object a, Object b) {
        // Orders positions by their begin offset.
        return ComparatorUtils.compare(((Position) a).getBegin(), ((Position) b).getBegin());
    }

    public static final int compare$1(SortComparator24 $this, Object a, Object b) {
        // Passes b's sortKey first, reversing the order of ranked items.
        return ComparatorUtils.compare(((RankedItem) b).sortKey, ((RankedItem) a).sortKey);
    }

    public static final int compare$2(SortComparator24 $this, Object a, Object b) {
        // Takes groupReleaseDate from the source music's release info. A group without source
        // music or release info counts as 0. Passing b's date first reverses the order, so the
        // sort sees the pair (b, a).
        Long timeB = 0L;
        Music musicB = ((MusicGroup) b).getSourceMusic();
        if (musicB != null) {
            MusicReleaseInfo info = musicB.getMusicReleaseInfo();
            if (info != null) timeB = info.groupReleaseDate;
        }
        Long timeA = 0L;
        Music musicA = ((MusicGroup) a).getSourceMusic();
        if (musicA != null) {
            MusicReleaseInfo info = musicA.getMusicReleaseInfo();
            if (info != null) timeA = info.groupReleaseDate;
        }
        return ComparatorUtils.compare(timeB, timeA);
    }

    public static final int compare$3(SortComparator24 $this, Object a, Object b) {
        // Orders items by sortKey.
        return ComparatorUtils.compare(((OrderedItem) a).sortKey, ((OrderedItem) b).sortKey);
    }

    public static final int compare$4(SortComparator24 $this, Object a, Object b) {
        // Orders text extras by their start offset.
        return ComparatorUtils.compare(((TextExtraStruct) a).getStart(), ((TextExtraStruct) b).getStart());
    }

    public static final int compare$5(SortComparator24 $this, Object a, Object b) {
        // Orders items by weight.
        return ComparatorUtils.compare(((WeightedItem) a).weight, ((WeightedItem) b).weight);
    }
}
