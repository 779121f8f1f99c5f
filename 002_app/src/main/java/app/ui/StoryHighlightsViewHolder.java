/*
 * Holds a highlights row's title and cover views, looked up once at construction so that binding
 * code and CoverTouchScaleListener can reuse them.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.story.highlights.widget.StoryHighlightsCoverView;

import online.lihon.tiktok.R;

public final class StoryHighlightsViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final StoryHighlightsCoverView coverView;

    public StoryHighlightsViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.coverView = (StoryHighlightsCoverView) view.findViewById(R.id.fff);
    }
}
