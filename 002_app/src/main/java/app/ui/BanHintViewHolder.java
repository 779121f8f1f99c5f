/*
 * Holds the tv_ban_hint TextView, found once at construction so later binds reuse it without
 * another lookup.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class BanHintViewHolder extends RecyclerView.ViewHolder {
    public final TextView hintText;

    public BanHintViewHolder(View view) {
        super(view);
        this.hintText = (TextView) view.findViewById(R.id.tv_ban_hint);
    }
}
