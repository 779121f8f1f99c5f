/*
 * Drives the category tab strip. Selecting a tab restyles its title and tells the panel fragment
 * which category to show. Unselecting a tab restores the title style. Position 0 maps to the
 * fragment's allCategory value, and other positions map to the view model's category list.
 * Reselecting a tab does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import java.util.List;

public final class CategoryTabListener implements TabSelectionListener {
    public final GanPanelFragment fragment;

    public CategoryTabListener(GanPanelFragment fragment) {
        this.fragment = fragment;
    }

    public final void onTabSelected(FaceStretchCallback tab, boolean fromUser) {
        View view = tab.view;
        if (view != null) {
            TextView title = (TextView) view.findViewById(2131398342);
            if (title != null) {
                // Selected styling sets a text colour and a background; onTabUnselected undoes
                // both with another colour and background 0.
                title.setTextColor(title.getResources().getColor(2131230767));
                title.setBackgroundResource(1678049477);
            }
        }

        if (tab.position == 0) {
            GanPanelFragment panel = this.fragment;
            panel.selectCategory(0, (AssetsLibData.AssetsLibCategory) panel.allCategory.value);
        } else {
            List categories = this.fragment.getViewModel().categories;
            // Tab 0 is the fixed entry, so category indices are shifted by one.
            AssetsLibData.AssetsLibCategory category = (AssetsLibData.AssetsLibCategory) ListUtils.getOrNull(tab.position - 1, categories);
            // A position past the end of the list gets null from getOrNull and is ignored: with
            // four categories, tab 5 looks up index 4 and selects nothing.
            if (category != null) {
                this.fragment.selectCategory(tab.position, category);
            }
        }
    }

    public final void onTabReselected(FaceStretchCallback tab) {
    }

    public final void onTabUnselected(FaceStretchCallback tab) {
        View view = tab.view;
        if (view != null) {
            TextView title = (TextView) view.findViewById(2131398342);
            if (title != null) {
                title.setTextColor(title.getResources().getColor(2131230840));
                // Resource 0 removes the background that was set on selection.
                title.setBackgroundResource(0);
            }
        }
    }
}
