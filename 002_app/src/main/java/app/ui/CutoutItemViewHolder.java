/*
 * RecyclerView holder for one cutout item row that looks up its text, icon, container and dot
 * views once, at construction.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class CutoutItemViewHolder extends RecyclerView.ViewHolder {
    public final TuxTextView textView;
    public final TuxIconView iconView;
    public final FrameLayout containerView;
    public final TuxIconView dotView;

    public CutoutItemViewHolder(View itemView) {
        // findViewById returns null for an id absent from the item layout, which leaves that field
        // null.
        super(itemView);
        this.textView = itemView.findViewById(R.id.lpv);
        this.iconView = itemView.findViewById(R.id.loy);
        this.containerView = itemView.findViewById(R.id.lp4);
        this.dotView = itemView.findViewById(R.id.view_dot);
    }
}
