/*
 * Holds a region row's title text and icon image, found once by id in the inflated row so that
 * binding can set them directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class RegionViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;

    public RegionViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.jaj);
        iconView = itemView.findViewById(R.id.jaf);
    }
}
