/*
 * RecyclerView row holder that finds the tv_header text view once, at construction, for reuse when
 * header rows are bound.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class HeaderViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView headerView;

    public HeaderViewHolder2(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.tv_header);
    }
}
