/*
 * Click listener that reports a fixed view model's item id through the owner's onClick callback.
 * The model is captured at construction, so later changes to the owner's models do not change the
 * id it reports.
 */
package app.ui;

import android.view.View;

public final class ViewModelClickListener implements View.OnClickListener {
    public final DefaultItemBoardView owner;
    public final BoardViewModel viewModel;

    public ViewModelClickListener(DefaultItemBoardView defaultItemBoardView, BoardViewModel boardViewModel) {
        this.owner = defaultItemBoardView;
        this.viewModel = boardViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.getOnClick().invoke(Integer.valueOf(this.viewModel.itemId));
    }
}
