/*
 * Builds a map from each category of the panel, wrapped with its index and key, to the item view
 * the adapter helper holds for that category. A LinkedHashMap keeps the entries in list order.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MakeupPanelItemMapBuilder extends Lambda implements Function0<Map<IndexedItem5<CategoryInfo2>, ? extends View>> {
    public final MakeupPanelFragment fragment;
    public final List<CategoryInfo2> categories;
    public final AdapterHelper adapterHelper;

    public MakeupPanelItemMapBuilder(MakeupPanelFragment makeupPanelFragment, List<CategoryInfo2> list, AdapterHelper adapterHelper) {
        super(0);
        this.fragment = makeupPanelFragment;
        this.categories = list;
        this.adapterHelper = adapterHelper;
    }

    @Override
    public final Map<IndexedItem5<CategoryInfo2>, ? extends View> invoke() {
        MakeupPanelFragment makeupPanelFragment = this.fragment;
        List<CategoryInfo2> list = this.categories;
        AdapterHelper adapterHelper = this.adapterHelper;
        LinkedHashMap destination = new LinkedHashMap();
        int i = 0;
        for (Object item : list) {
            int from = i + 1;
            // The index turns negative only after overflowing past Integer.MAX_VALUE items; the
            // helper is called for that case.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            CategoryInfo2 categoryInfo = (CategoryInfo2) item;
            // indexOf finds the first equal category. With two equal entries, both look up the
            // first one's view while their keys keep their own loop index; for example, indices 0
            // and 2 would both use the view at position 0.
            destination.put(new IndexedItem5<>(i, categoryInfo, categoryInfo.key), adapterHelper.getItemView(list.indexOf(categoryInfo)));
            i = from;
        }
        return destination;
    }
}
