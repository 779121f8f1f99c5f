/*
 * Builds an insertion-ordered map when invoked. Each asset category, wrapped with its position and
 * key, is mapped to a view that the adapter helper creates for that category. The fragment is only
 * checked for null before the build.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CategoryViewMapBuilder extends Lambda implements Function0<Map<IndexedItem5<AssetsLibData.AssetsLibCategory>, ? extends View>> {
    /**
     * The order of this list becomes the key order of the returned LinkedHashMap.
     */
    public final List<AssetsLibData.AssetsLibCategory> categories;
    public final PrefabPanelFragment fragment;
    public final AdapterHelper viewFactory;

    public CategoryViewMapBuilder(PrefabPanelFragment prefabPanelFragment, List<AssetsLibData.AssetsLibCategory> list, AdapterHelper adapterHelper) {
        super(0);
        this.fragment = prefabPanelFragment;
        this.categories = list;
        this.viewFactory = adapterHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Map<IndexedItem5<AssetsLibData.AssetsLibCategory>, ? extends View> invoke() {
        PrefabPanelFragment prefabPanelFragment = this.fragment;
        List<AssetsLibData.AssetsLibCategory> list = this.categories;
        AdapterHelper adapterHelper = this.viewFactory;
        // Throws NullPointerException at once if the fragment is null; invoke does not otherwise
        // use the fragment.
        prefabPanelFragment.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i = 0;
        for (AssetsLibData.AssetsLibCategory assetsLibCategory : list) {
            int i2 = i + 1;
            if (i < 0) {
                ListFactory.throwIndexOverflow();
            }
            // The view is built for indexOf(category), which finds the first equal element. For
            // example, [A, B, A] gets views for positions 0, 1 and 0, while the keys carry indices
            // 0, 1 and 2.
            linkedHashMap.put(new IndexedItem5(i, assetsLibCategory, assetsLibCategory.key), adapterHelper.createView(list.indexOf(assetsLibCategory)));
            i = i2;
        }
        return linkedHashMap;
    }
}
