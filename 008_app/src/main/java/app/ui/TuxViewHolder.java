/*
 * Item holder that keeps its root view plus the icon view (id fs_) and the text view (id fvu)
 * found in it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class TuxViewHolder extends BaseItemViewHolder {
    public final View itemView;
    public TuxIconView iconView;
    public TuxTextView textView;

    public TuxViewHolder(View itemView, ViewGroup parent) {
        super(itemView, parent);
        this.itemView = itemView;
        // Both lookups run once at construction, and the fields can be reassigned afterwards.
        this.iconView = (TuxIconView) itemView.findViewById(R.id.fs_);
        this.textView = (TuxTextView) itemView.findViewById(R.id.fvu);
    }
}
