/*
 * Holds two edit text holders, a top and a bottom one, as a single view holder.
 */
package app.ui;

import android.view.View;

public final class EditInputHolder implements RootViewHolder {
    public final EditTextHolder2 topView;
    public final EditTextHolder2 bottomView;

    public EditInputHolder(EditTextHolder2 topView, EditTextHolder2 bottomView) {
        this.topView = topView;
        this.bottomView = bottomView;
    }

    /**
     * The top view serves as the root; the bottom view is reachable only through its field.
     */
    @Override
    public final View getRoot() {
        return topView;
    }
}
