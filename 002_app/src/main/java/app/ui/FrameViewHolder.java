/*
 * RecyclerView holder that finds its FrameLayout container once at construction so binding can
 * reuse it. The cast fails if that view is not a FrameLayout.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frameContainer;

    public FrameViewHolder(View view) {
        super(view);
        this.frameContainer = (FrameLayout) view.findViewById(R.id.pbr);
    }
}
