/*
 * Holder for a checklist row. It caches the root, icon, title and description views so that
 * binding skips repeated view lookups.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class ChecklistItemViewHolder extends RecyclerView.ViewHolder {
    public final View itemRoot;
    public final TuxIconView icon;
    public final TuxTextView titleView;
    public final TuxTextView descView;

    public ChecklistItemViewHolder(View view) {
        super(view);
        // itemRoot is the whole row, and it receives the click listener on each bind.
        this.itemRoot = view;
        this.icon = (TuxIconView) view.findViewById(R.id.l97);
        this.titleView = (TuxTextView) view.findViewById(R.id.z_t);
        this.descView = (TuxTextView) view.findViewById(R.id.g1a);
    }
}
