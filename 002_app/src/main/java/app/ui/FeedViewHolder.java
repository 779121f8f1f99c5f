/*
 * Base RecyclerView view holder whose onBind hook does nothing unless a subclass overrides it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FeedViewHolder extends RecyclerView.ViewHolder {

    public FeedViewHolder(View view) {
        super(view);
    }

    public void onBind() {

    }
}
