/*
 * Builds diagnostic text on demand for a tab container cell. The caseIndex fixed at construction
 * picks which message invoke() produces. Each constructor fills the same three shared fields, but
 * gives them different meanings. Case 0 reads target as the cell and prints its orderedIds beside
 * the selected id and fallback value. Case 1 reads target as a ViewPager2 and reads its current
 * item only when invoke() runs. Any other caseIndex makes invoke() return null.
 */
package kotlin.jvm.internal;

import helpers.LambdaBase;
import helpers.StringBuilderUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.ss.android.ugc.aweme.slash.component.tab.SlashTabContainerCell;

import kotlin.jvm.functions.Function0;

// Message suppliers for SlashTabContainerCell's tab selection:
// - Case 0 describes a selected tab id that is missing from the cell's
//   ordered ids, together with the index used as fallback.
// - Case 1 describes a re-asserted ViewPager2 selection: the current item,
//   the target index and the selected tab id.
public class AwS31S1101000_25_I1 extends LambdaBase implements Function0 {
    /**
     * Holds a SlashTabContainerCell or a ViewPager2, depending on the constructor. Each case casts
     * it without a check, so pairing a constructor with the wrong caseIndex throws
     * ClassCastException when invoke() runs.
     */
    public Object target;
    /**
     * In case 0 this value is printed after the arrow as the fallback. In case 1 it is printed as
     * the target index.
     */
    public int fallbackIndex;
    public String selectedId;
    public final int caseIndex;

    /**
     * Constructor meant for case 0. Its int argument ends up in fallbackIndex, not in selectedId.
     */
    public AwS31S1101000_25_I1(String selectedTabId,
                               SlashTabContainerCell cell,
                               int firstSelectedId,
                               int $i) {
        super(0);
        caseIndex = $i;
        selectedId = selectedTabId;
        target = cell;
        fallbackIndex = firstSelectedId;
    }

    /**
     * Constructor meant for case 1. The pager goes into target and the target index into
     * fallbackIndex.
     */
    public AwS31S1101000_25_I1(ViewPager2 adapter,
                               int targetIndex,
                               String selectedTabId,
                               int $i) {
        super(0);
        caseIndex = $i;
        target = adapter;
        fallbackIndex = targetIndex;
        selectedId = selectedTabId;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return logSelectedIdMiss(this);
            case 1:
                return logReassertSelection(this);
            default:
                return null;
        }
    }

    public static final Object logSelectedIdMiss(AwS31S1101000_25_I1 self) {
        SlashTabContainerCell cell = (SlashTabContainerCell) self.target;
        String missingId = self.selectedId;
        int collapsedId = self.fallbackIndex;
        // The builder is taken from StringBuilderUtils and handed back to it. Whatever release
        // returns becomes the value of invoke().
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("SlashTabContainerCell selected_tab_id miss: ")
                .append("selected=")
                .append(missingId)
                .append(" ordered=")
                .append(cell.orderedIds)
                .append(" → fallback=")
                .append(collapsedId));
    }

    public static final Object logReassertSelection(AwS31S1101000_25_I1 self) {
        // getCurrentItem() is read when the message is built, not when the lambda is created. The
        // text therefore compares the pager's live position with the captured target, for example
        // current=1 target=3.
        ViewPager2 adapter = (ViewPager2) self.target;
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("SlashTabContainerCell reassert selection: ")
                .append("current=")
                .append(adapter.getCurrentItem())
                .append(" target=")
                .append(self.fallbackIndex)
                .append(" id=")
                .append(self.selectedId));
    }
}
