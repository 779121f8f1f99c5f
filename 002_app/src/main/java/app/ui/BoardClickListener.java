/*
 * Click listener that forwards a tap to the owner's onClick callback with the owner's current view
 * model item id. The model is read at click time, so rebinding changes the id sent.
 */
package app.ui;

import android.view.View;

public final class BoardClickListener implements View.OnClickListener {
    public final DefaultItemBoardView owner;

    public BoardClickListener(DefaultItemBoardView defaultItemBoardView) {
        this.owner = defaultItemBoardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.getOnClick().invoke(Integer.valueOf(this.owner.getViewModel().itemId));
    }
}
