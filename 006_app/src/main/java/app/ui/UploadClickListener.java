/*
 * On a debounced click, sends an UPLOAD operation action through the asset list presenter's
 * actions. The presenter is cast to BaseFragment2 to reach them.
 */
package app.ui;

import android.view.View;

public final class UploadClickListener extends DebouncedClickListener2 {
    public final AssetListPresenter presenter;

    public UploadClickListener(AssetListPresenter assetListPresenter) {
        this.presenter = assetListPresenter;
    }

    public final void onDebouncedClick(View view) {
        ((AssetListActions) ((BaseFragment2) presenter).getActions()).onAction.invoke(new OperationAction(AssetOperation.UPLOAD));
    }
}
