/*
 * Inflates its item layout into the parent without attaching it, because the RecyclerView attaches
 * item views itself.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public LayoutViewHolder(ViewGroup viewGroup) {
        super(ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), R.layout.c_k, viewGroup, false));
    }
}
