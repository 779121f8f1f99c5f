/*
 * Holds a row's title text and icon image, found once by id when the holder is created so that
 * binding can set them directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class AltRegionViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;

    public AltRegionViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.jag);
        iconView = itemView.findViewById(R.id.jah);
    }
}
