/*
 * On a debounced click, sends a PrimaryAction through the asset list presenter's actions. The
 * presenter is cast to BaseFragment2 for this.
 */
package app.ui;

import android.view.View;

public final class PresenterClickListener extends DebouncedClickListener2 {
    public final AssetListPresenter presenter;

    public PresenterClickListener(AssetListPresenter assetListPresenter) {
        this.presenter = assetListPresenter;
    }

    public final void onDebouncedClick(View v) {
        ((AssetListActions) ((BaseFragment2) presenter).getActions()).onAction.invoke(new PrimaryAction());
    }
}
