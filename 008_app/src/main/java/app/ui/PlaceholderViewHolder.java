package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Holder for the footer row at the end of the list
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds no bound data; its view is the blank footer row.
     */
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
