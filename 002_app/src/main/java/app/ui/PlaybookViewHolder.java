/*
 * Holds the views of one playbook row: the root, an animated cover, an animation view, and the
 * title and subtitle texts.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class PlaybookViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;

    public final AnimatedImageView coverView;

    public final AnimatedImageView animView;

    public final TextView titleView;

    public final TextView subtitleView;

    public PlaybookViewHolder(View view) {
        super(view);
        // The views are looked up once here so that each bind reuses them. An id missing from the
        // layout leaves its field null.
        rootView = view.findViewById(R.id.e3a);
        coverView = view.findViewById(R.id.m9i);
        animView = view.findViewById(R.id.luq);
        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_subtitle);
        view.findViewById(R.id.d3m);
    }
}
