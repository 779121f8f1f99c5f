/*
 * Compares two objects using one of nine orderings, chosen by the index $t given at construction.
 * Each ordering casts both arguments to the type it expects and compares one key. Any other index
 * treats every pair as equal. Orderings that pass obj2 before obj sort in descending order, and
 * the others sort ascending.
 */
package Y;

import app.ui.ComparatorUtils;
import app.ui.IndexedEntry;
import app.ui.PriorityProvider;
import app.ui.RankedItem;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.aweme.live.livehostimpl.edit.text.bean.InteractTextStructWrap;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.Comparator;

import ordering.OrderedValue;

public class AComparatorS36S0000000_36_I1 implements Comparator {
    /**
     * Picks the ordering. It is set once in the constructor and is final, so one instance always
     * sorts the same way.
     */
    public final int $t;

    public AComparatorS36S0000000_36_I1(int i) {
        this.$t = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                // Ascending by the int order field: orders 3 and 7 give a negative result, so 3
                // comes first.
                return Integer.compare(((IndexedEntry) obj).order, ((IndexedEntry) obj2).order);
            case 1:
                // Higher priority first
                return ComparatorUtils.compareValues(((PriorityProvider) obj2).getPriority(), ((PriorityProvider) obj).getPriority());
            case 2:
                // Ascending by the start of each text range, so earlier-starting text comes first.
                return ComparatorUtils.compareValues(((InteractTextStructWrap) obj).getRange().getStart(), ((InteractTextStructWrap) obj2).getRange().getStart());
            case 3:
                // Ascending by the base model's z-index, so lower z-index values come first.
                return ComparatorUtils.compareValues(((StickerModel) obj).getBaseModel().getZIndex(), ((StickerModel) obj2).getBaseModel().getZIndex());
            case 4:
                return ComparatorUtils.compareValues(((Option) obj).id, ((Option) obj2).id);
            case 5:
                return ComparatorUtils.compareValues((OrderedValue) obj, (OrderedValue) obj2);
            case 6:
                // Newest first
                return ComparatorUtils.compareValues(((EditorProAIGCMediaItemModel) obj2).creationTime, ((EditorProAIGCMediaItemModel) obj).creationTime);
            case 7:
                // Same descending creationTime ordering as case 6.
                return ComparatorUtils.compareValues(((EditorProAIGCMediaItemModel) obj2).creationTime, ((EditorProAIGCMediaItemModel) obj).creationTime);
            case 8:
                // Descending by score, because the arguments are swapped as in cases 1 and 6.
                return ComparatorUtils.compareValues(((RankedItem) obj2).score, ((RankedItem) obj).score);
            default:
                return 0;
        }
    }
}
