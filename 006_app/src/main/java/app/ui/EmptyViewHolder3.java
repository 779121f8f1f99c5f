/*
 * RecyclerView holder that keeps only its root view and caches no child views.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder3 extends RecyclerView.ViewHolder {
    public EmptyViewHolder3(View view) {
        super(view);
    }
}
