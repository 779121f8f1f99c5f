/*
 * Ascending comparisons chosen by $t: by index for two item types, or by the first element of int
 * arrays.
 */
package Y;

import app.ui.ComparatorUtils;
import app.ui.PanelItem;

import com.ss.android.ugc.aweme.comment.model.OptionCount;

import java.util.Comparator;

public class AComparatorS37S0000000_37_I1 implements Comparator {
    public final int $t;

    public AComparatorS37S0000000_37_I1(int i) {
        this.$t = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                return ComparatorUtils.compareValues(((PanelItem) obj).index, ((PanelItem) obj2).index);
            case 1:
                return ComparatorUtils.compareValues(((OptionCount) obj).index, ((OptionCount) obj2).index);
            case 2:
                // Only element 0 is read, so {2, 9} and {2, 1} compare equal.
                return Integer.compare(((int[]) obj)[0], ((int[]) obj2)[0]);
            default:
                return 0;
        }
    }
}
