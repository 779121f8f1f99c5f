/*
 * Recycler view holder that looks up its icon and text child views once, at construction, so
 * binding code can reuse them each time the row is recycled.
 */
package app.ui;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class EffectTextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final RoundedCorner2 iconView;
    public EffectTextViewHolder(final ConstraintLayout itemView) {
        super(itemView);
        this.iconView = itemView.findViewById(R.id.icon);
        this.textView = itemView.findViewById(R.id.text);
    }
}
