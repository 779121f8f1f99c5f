/*
 * Handles a click at an item position on the prefab page. It looks up the adapter item and
 * requires a selected key from the view model. It then takes the clicked item's category from the
 * loaded items state and reports the click with the prompt's style. Positions without an item, and
 * clicks made while no key is selected, report nothing.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabItemAdapter;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler4 extends Lambda implements Function1<Integer, Unit> {
    public final PrefabPageFragment fragment;

    public ItemClickHandler4(PrefabPageFragment prefabPageFragment) {
        super(1);
        this.fragment = prefabPageFragment;
    }

    @Override
    public final Unit invoke(Integer obj) {
        int intValue = ((Number) obj).intValue();
        PrefabItemAdapter prefabItemAdapter = this.fragment.adapter;
        if (prefabItemAdapter == null) {
            prefabItemAdapter = null;
        }
        // A null item skips the whole lookup and report; the handler simply returns Unit.
        AssetItem3 item = prefabItemAdapter.getItem(intValue);
        if (item != null) {
            PrefabPageFragment prefabPageFragment = this.fragment;
            // Without a selected key the click is dropped before the category lookup and the
            // report.
            String selectedKey = prefabPageFragment.getViewModel().getSelectedKey(false);
            if (selectedKey == null) {
                return Unit.INSTANCE;
            }
            PrefabViewModel model = prefabPageFragment.getViewModel();
            String categoryKey = prefabPageFragment.categoryKey;
            // Only a SuccessState whose data maps this page's category key to an item list can
            // supply a category.
            Object value = model.itemsState.getValue();
            SuccessState successState;
            LinkedHashMap itemsByCategory;
            List items;
            AssetsLibData.AssetsItemData data;
            String category;
            // category of the clicked item, or "" when the loaded data does not have it
            if (!(value instanceof SuccessState) || (successState = (SuccessState) value) == null
                    || (itemsByCategory = (LinkedHashMap) successState.data) == null || (items = (List) itemsByCategory.get(categoryKey)) == null
                    || intValue < 0 || intValue >= items.size()
                    || (data = (AssetsLibData.AssetsItemData) ListProtector.get(items, intValue)) == null
                    || (category = data.category) == null) {
                // For example, position 5 in a category list of 3 items fails the bounds check and
                // is reported with an empty category. A non-success state, a missing key or a null
                // item gives the same result.
                category = "";
            }
            // The prompt text is turned into a style by ChangeStyleReporter before reporting.
            EventReporter41.report(item, selectedKey, category, ChangeStyleReporter.styleOf(prefabPageFragment.getViewModel().promptText), null);
        }
        return Unit.INSTANCE;
    }
}
