/*
 * Remove-item action for the text editing page. Given an index, it removes that entry from a copy
 * of the current position's items when the minimum count allows it and the index is valid. It then
 * rebuilds the item states, publishes them and refreshes the row.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabTextEditPageFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefabTextRemoveItemAction extends LambdaBase implements Function1<Integer, Unit> {
    public final PrefabTextEditPageFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        PrefabTextEditPageFragment fragment = this.fragment;

            int position = fragment.getCurrentPosition();
            PrefabTextItemState state = (PrefabTextItemState) ListUtils3.getOrNull(position, fragment.getItemStates());
            if (state != null) {
                int min = state.config.getMinItems();
                // min <= 0 means there is no lower limit. For example, min 2 with 2 items blocks
                // removal, while 3 items allows it. An index outside 0 to size-1 is ignored.
                if ((min <= 0 || state.items.size() > min) && index >= 0 && index < state.items.size()) {
                    List items = state.items;
                    // Working on a copy leaves state.items untouched until the rebuilt states
                    // replace it.
                    ArrayList newItems = new ArrayList(items);
                    ListProtector.remove(newItems, index);
                    // A blank entry is added back so the list is never empty after its last item
                    // is removed.
                    if (newItems.isEmpty()) {
                        newItems.add("");
                    }
                    // buildItems receives the same position and config, so only the items list
                    // differs in the published states.
                    List<PrefabTextItemState> updatedStates = fragment.buildItems(position, state.config, newItems);
                    ((MutableLiveData2) fragment.itemsState).setValue(updatedStates);
                    fragment.notifyItemChanged(position);
                }
            }
        return Unit.INSTANCE;
    }

    public PrefabTextRemoveItemAction(PrefabTextEditPageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
