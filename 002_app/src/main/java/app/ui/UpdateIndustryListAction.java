/*
 * Kotlin two-argument function that applies an IndustrySelectState, passed as the second argument,
 * to the industry list screen. It swaps in the adapter's new items and selected id. It then
 * refreshes the whole list when items first appear, or notifies just the old and new selected rows
 * when the selection moved. Finally it shows or hides the tip view and sets the title's bottom
 * margin to match.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.industry.assem.PcsIndustrySelectListAssem;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Applies list and selection changes to the industry list adapter.
 */
public final class UpdateIndustryListAction extends LambdaBase implements Function2 {

    public final PcsIndustrySelectListAssem assem;

    public UpdateIndustryListAction(PcsIndustrySelectListAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        // The first argument is ignored; a second argument of another type throws
        // ClassCastException.
        IndustrySelectState state = (IndustrySelectState) value2;
        IndustryListAdapter adapter = this.assem.adapter;
        List<IndustryItem> newItems = state.items;
        long newSelectedId = state.selectedId;
        long oldSelectedId = adapter.selectedId;
        List<IndustryItem> oldItems = adapter.items;
        // The adapter holds the new data before any notification, so rows rebound afterwards read
        // it.
        adapter.items = newItems;
        adapter.selectedId = newSelectedId;
        boolean oldWasEmpty = oldItems.isEmpty();
        // A first non-empty list triggers a full refresh and skips the row payloads; any other
        // change that keeps the same selected id sends no notification.
        if (oldWasEmpty && !newItems.isEmpty()) {
            adapter.notifyDataSetChanged();
        } else if (oldSelectedId != newSelectedId) {
            // Both positions are looked up in the list the adapter now holds
            Iterator<IndustryItem> oldIt = adapter.items.iterator();
            // Finds the first row whose id equals the old selection, or -1 when absent. With ids
            // [5, 7, 9], old id 7 and new id 9, rows 1 and 2 get "deselect" and "select".
            int idx = 0;
            while (true) {
                if (!oldIt.hasNext()) {
                    idx = -1;
                    break;
                }
                if (oldIt.next().id == oldSelectedId) {
                    break;
                }
                idx++;
            }
            Iterator<IndustryItem> it2 = adapter.items.iterator();
            int j = 0;
            int idx2 = -1;
            while (it2.hasNext()) {
                if (it2.next().id == newSelectedId) {
                    idx2 = j;
                    break;
                }
                j++;
            }
            // A position of -1 means that id is not in the list, so that side is skipped.
            if (idx >= 0) {
                adapter.notifyItemChanged(idx, "deselect");
            }
            if (idx2 >= 0) {
                adapter.notifyItemChanged(idx2, "select");
            }
        }
        PcsIndustrySelectListAssem self = this.assem;
        boolean showTips = state.showTips;
        TextView tipView = self.tipView;
        if (tipView != null) {
            // 0 and 8 are the values of View.VISIBLE and View.GONE.
            ViewUtils.setVisibility(showTips ? 0 : 8, tipView);
        }
        float dpVal = showTips ? 12.0f : 28.0f;
        // The margin is 12 dp with tips and 28 dp without; the int cast truncates the pixel value,
        // e.g. 24.6 becomes 24.
        int targetPx = (int) ResourceUtils.dpToPx(dpVal);
        View bindView = self.titleView;
        ViewGroup.LayoutParams layoutParams = bindView != null ? bindView.getLayoutParams() : null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // The layout params are rewritten only when the margin differs; a null title view or
            // non-margin params leave the layout alone.
            if (marginParams != null && marginParams.bottomMargin != targetPx) {
                marginParams.bottomMargin = targetPx;
                TextView bindView2 = self.titleView;
                if (bindView2 != null) {
                    ViewUtils.setLayoutParams(bindView2, marginParams);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
