/*
 * On a debounced click, sends a DELETE operation action through the presenter's action handler.
 * The presenter is cast to BaseFragment2 to reach its actions, so it must be one.
 */
package app.ui;

import android.view.View;

public final class DeleteClickListener2 extends DebouncedClickListener2 {
    public final AssetListPresenter presenter;

    public DeleteClickListener2(AssetListPresenter assetListPresenter) {
        this.presenter = assetListPresenter;
    }

    public final void onDebouncedClick(View view) {
        ((AssetListActions) ((BaseFragment2) presenter).getActions()).onAction.invoke(new OperationAction(AssetOperation.DELETE));
    }
}
