package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Builds the ordered tab-to-view map for the panel's category tabs. The fragment's "all" tab comes
 * first, then one CategoryTab per category, each paired with a view from AdapterHelper.createView.
 */
public final class CategoryTabsBuilder extends LambdaBase implements Function0<Map<CategoryTab<AssetsLibData.AssetsLibCategory>, ? extends View>> {
    public final GanPanelFragment fragment;
    public final List<AssetsLibData.AssetsLibCategory> categories;
    public final AdapterHelper adapterHelper;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GanPanelFragment fragment = this.fragment;
        List<AssetsLibData.AssetsLibCategory> list = this.categories;
        AdapterHelper helper = this.adapterHelper;
        // A LinkedHashMap keeps insertion order, so iterating the result yields the "all" tab
        // first and then the categories in list order.
        HashMap map = new LinkedHashMap<>();
        // The "all" tab takes view 0, the categories follow from 1
        CategoryTab allTab = fragment.allItem;
        int i = 0;
        map.put(allTab, helper.createView(0));
        for (Object item : list) {
            int next = i + 1;
            // Guards the running index against int overflow: after Integer.MAX_VALUE items i wraps
            // negative and the loop throws instead of building bad tab indices.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            AssetsLibData.AssetsLibCategory category = (AssetsLibData.AssetsLibCategory) item;
            // The tab index is next (position plus one), while the view index comes from indexOf
            // plus one. For [A, B] this gives tab(1, A)→view 1 and tab(2, B)→view 2, but a
            // category equal to an earlier one gets that earlier one's view index.
            map.put(new CategoryTab(next, category, category.key), helper.createView(list.indexOf(category) + 1));
            i = next;
        }
        return map;
    }

    public CategoryTabsBuilder(GanPanelFragment fragment, List<AssetsLibData.AssetsLibCategory> list, AdapterHelper helper) {
        super(0);
        this.fragment = fragment;
        this.categories = list;
        this.adapterHelper = helper;
    }
}
