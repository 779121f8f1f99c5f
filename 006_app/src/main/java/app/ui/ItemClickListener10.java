/*
 * On a debounced click, sends an item action carrying the asset list's selected item. The state is
 * read at each click, not when the listener is built.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener10 extends DebouncedClickListener2 {
    public final AssetListPresenter presenter;

    public ItemClickListener10(AssetListPresenter assetListPresenter) {
        this.presenter = assetListPresenter;
    }

    public final void onDebouncedClick(View view) {
        ((AssetListActions) ((BaseFragment2) presenter).getActions()).onAction.invoke(new ItemAction(((AssetListState) ((BaseFragment2) presenter).getStateHolder().state).selectedItem));
    }
}
