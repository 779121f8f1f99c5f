/*
 * RecyclerView holder that only wraps the given item view, with no extra bindings.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderD extends RecyclerView.ViewHolder {

    public ViewHolderD(final View view) {
        super(view);
    }

}
