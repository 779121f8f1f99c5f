/*
 * Builds the custom view for each category tab. The title is the name of the category at the same
 * position in the view model's aimeRepository list; it is set on a text view inside a newly
 * inflated layout, and the holder receives that view.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class CategoryTitleItem implements TabViewFactory {
    public final PrefabPanelFragment fragment;

    public CategoryTitleItem(PrefabPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bindCategory(FaceStretchCallback holder, int i) {
        // The tab position i indexes aimeRepository directly, so the tabs and that list must stay
        // in the same order.
        String str = ((AssetsLibData.AssetsLibCategory) ListProtector.get(this.fragment.getPrefabViewModel().aimeRepository, i)).name;
        View itemView = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(this.fragment.requireContext()), 1678180595, null, false);
        ((TextView) itemView.findViewById(2131398342)).setText(str);
        holder.setView(itemView);
    }
}
