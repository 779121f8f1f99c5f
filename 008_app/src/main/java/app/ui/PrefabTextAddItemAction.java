/*
 * Add-item action for the text editing page. It looks up the item state at the current position,
 * then takes one of two paths. If the configured maximum is already reached, it shows a toast and
 * reports an input error. Otherwise it appends a blank entry to a copy of the items, rebuilds the
 * states and publishes them.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabEditViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabTextEditPageFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrefabTextAddItemAction extends LambdaBase implements Function0<Unit> {
    public final PrefabTextEditPageFragment fragment;

    @Override
    public final Object invoke() {
        PrefabTextEditPageFragment fragment = this.fragment;

            int position = fragment.getCurrentPosition();
            PrefabTextItemState state = (PrefabTextItemState) ListUtils3.getOrNull(position, fragment.getItemStates());
            // A null state means no state exists for this position, and then the action does
            // nothing.
            if (state != null) {
                int max = state.config.getMaxItems();
                // A max of zero or less means no cap. For example, max 3 with 3 items blocks the
                // add, while 2 items lets a third be added.
                if (max > 0 && state.items.size() >= max) {
                    Context context = ((Fragment) fragment).getContext();
                    // The reported text stays blank when no context is attached, so the error
                    // report is still sent.
                    String text = "";
                    if (context != null) {
                        String value = context.getString(2131826838);
                        if (value != null) {
                            text = value;
                        }
                    }
                    Context toastContext = ((Fragment) fragment).getContext();
                    if (toastContext != null) {
                        // The toast uses a fresh context lookup and is skipped when the fragment
                        // is detached.
                        ToastUtils2.INSTANCE.showToast(toastContext, toastContext.getString(2131826838));
                    }
                    EffectInputErrorReporter.reportInputError(
                            ((PrefabEditViewModel) fragment.viewModel.getValue()).getSessionId(),
                            "text",
                            text
                    );
                } else {
                    List items = state.items;
                    // Copying leaves state.items unchanged until buildItems produces the new
                    // states.
                    ArrayList newItems = new ArrayList(items);
                    newItems.add("");
                    // The rebuilt states are set on itemsState, and the row at position is
                    // refreshed.
                    List<PrefabTextItemState> updatedStates = fragment.buildItems(position, state.config, newItems);
                    ((MutableLiveData2) fragment.itemsState).setValue(updatedStates);
                    fragment.notifyItemChanged(position);
                }
            }
        return Unit.INSTANCE;
    }

    public PrefabTextAddItemAction(PrefabTextEditPageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
