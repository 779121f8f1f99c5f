/*
 * Compares two items using one of two orderings chosen by $t. Each ordering reads two context
 * objects, l0 and l1, stored at construction, whose types depend on the chosen ordering.
 */
package Y;

import app.ui.Candidate;
import app.ui.CheckedItem;
import app.ui.ComparatorUtils;
import app.ui.RankRequest;
import app.ui.ScoreContext;
import app.ui.ScoreRanker;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.Comparator;

import kotlin.collections.IndexedValue;

public class AComparatorS371S0200000_35_I1 implements Comparator {
    public final int $t;
    public Object l0;
    public Object l1;

    public AComparatorS371S0200000_35_I1(Object obj, Object obj2, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                // Turns whether each item matches the track in l0 and the slot in l1 into 1 or 0,
                // so items that don't match sort before items that do.
                return ComparatorUtils.compareValues(((CheckedItem) obj).matches((NLETrack) this.l0, (NLETrackSlot) this.l1) ? 1 : 0, ((CheckedItem) obj2).matches((NLETrack) this.l0, (NLETrackSlot) this.l1) ? 1 : 0);
            case 1:
                // Higher score first
                return ComparatorUtils.compareValues(((ScoreRanker) this.l1).scorer.score(new RankRequest(((IndexedValue) obj2).getIndex(), (Candidate) ((IndexedValue) obj2).getValue(), ((ScoreContext) this.l0).scene)), ((ScoreRanker) this.l1).scorer.score(new RankRequest(((IndexedValue) obj).getIndex(), (Candidate) ((IndexedValue) obj).getValue(), ((ScoreContext) this.l0).scene)));
            default:
                return 0;
        }
    }
}
