/*
 * Base holder for card rows; onRecycled is an empty hook that CardAdapter2 calls on recycling.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardViewHolder2 extends RecyclerView.ViewHolder {
    public CardViewHolder2(View view) {
        super(view);
    }

    public void onRecycled() {
    }
}
