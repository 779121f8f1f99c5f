/*
 * RecyclerView holder that only wraps the given item view, with no extra bindings.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderB extends RecyclerView.ViewHolder {

    public ViewHolderB(final View view) {
        super(view);
    }

}
