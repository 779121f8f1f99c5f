/*
 * Set-item action for the text editing page. It replaces the entry at an index in a copy of the
 * current position's items with the new text, then rebuilds and publishes the item states. Finally
 * it refreshes the row and asks the prefab edit view model to refresh.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabTextEditPageFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrefabTextSetItemAction extends LambdaBase implements Function2<Integer, String, Unit> {
    public final PrefabTextEditPageFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = ((Number) obj).intValue();
        Object text = obj2;
        PrefabTextEditPageFragment fragment = this.fragment;

            int position = fragment.getCurrentPosition();
            PrefabTextItemState state = (PrefabTextItemState) ListUtils3.getOrNull(position, fragment.getItemStates());
            // A missing state, or an index outside 0 to size-1, makes the call do nothing, so
            // setting never adds an item.
            if (state != null && index >= 0 && index < state.items.size()) {
                List items = state.items;
                // The copy keeps state.items unchanged until buildItems yields the replacement
                // states.
                ArrayList newItems = new ArrayList(items);
                ListProtector.set(newItems, index, text);
                List<PrefabTextItemState> updatedStates = fragment.buildItems(position, state.config, newItems);
                ((MutableLiveData2) fragment.itemsState).setValue(updatedStates);
                // The view model refresh runs only after the rebuilt states are published and the
                // row is refreshed.
                fragment.notifyItemChanged(position);
                ((PrefabEditViewModel) fragment.viewModel.getValue()).refresh();
            }
        return Unit.INSTANCE;
    }

    public PrefabTextSetItemAction(PrefabTextEditPageFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
