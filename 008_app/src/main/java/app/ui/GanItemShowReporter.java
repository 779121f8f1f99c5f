package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabItemAdapter;
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends the "ame_gan_show" event when the item at a given adapter position is shown. It takes the
 * item from the fragment's PrefabItemAdapter, reads the category from the view model's loaded data
 * for the fragment's current category key, and reports with the view model's report source.
 */
public final class GanItemShowReporter extends LambdaBase implements Function1<Integer, Unit> {
    public final GanPageFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Adapter position of the shown item.
        int intValue = ((Number) o).intValue();
        PrefabItemAdapter adapter = this.fragment.prefabAdapter;
        // An out-of-range position yields null here, and then nothing is reported.
        PrefabItem item = adapter.getItemOrNull(intValue);
        if (item != null) {
            GanPageFragment fragment = this.fragment;
            GanViewModel viewModel = fragment.getViewModel();
            String categoryKey = fragment.currentCategoryKey;
            // Only a SuccessState carries data: a map from category key to that category's item
            // list.
            Object state = viewModel.itemsState.getValue();
            LinkedHashMap map;
            List list;
            AssetsLibData.AssetsItemData data;
            String category;
            // Falls back to an empty category when the shown item can't be found in the loaded data
            if (!(state instanceof SuccessState)
                    || (map = (LinkedHashMap) ((SuccessState) state).data) == null
                    || (list = (List) map.get(categoryKey)) == null || intValue < 0
                    || intValue >= list.size()
                    || (data = (AssetsLibData.AssetsItemData) ListProtector.get(list, intValue)) == null
                    || (category = data.category) == null) {
                // For example, while the state is still loading, or for position 5 when the key's
                // list has 3 items, the event goes out with category "".
                category = "";
            }
            // The category is read at the same position in the view-model list as the adapter
            // item, so the report is only accurate while both lists are in the same order.
            GanEventReporter.report(item, "ame_gan_show", category, ReportParams.convert(fragment.getViewModel().reportSource), null);
        }
        return Unit.INSTANCE;
    }

    public GanItemShowReporter(GanPageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
