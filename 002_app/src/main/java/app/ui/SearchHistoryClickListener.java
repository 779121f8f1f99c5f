/*
 * Debounced click handler that expands a music search-history row. It shows the history layout and
 * hides the expand layout, then sets the title and icon and posts an expand event for the row's
 * position. Finally it logs a "show_songs_all" event built from the holder's current
 * SearchHistory, using a fresh random search id.
 */
package app.ui;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.model.SearchHistory;

import java.util.UUID;

import online.lihon.tiktok.R;

public final class SearchHistoryClickListener extends DebouncedClickListener2 {

    public final SearchMusicExpandViewHolder holder;
    public final SpannableString title;
    public final String eventId;
    public final String pageName;
    public final String source;

    public SearchHistoryClickListener(SearchMusicExpandViewHolder holder, SpannableString title, String eventId,
                                      String pageName, String source) {
        this.holder = holder;
        this.title = title;
        this.eventId = eventId;
        this.pageName = pageName;
        this.source = source;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Marks the row as no longer collapsed before its views are switched.
        holder.collapsed = false;
        LinearLayout layout = holder.historyLayout;
        if (layout != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the history layout is shown and the
            // expand layout is removed from layout.
            ViewUtils.setVisibility(0, layout);
        }

        layout = holder.expandLayout;
        if (layout != null) {
            ViewUtils.setVisibility(8, layout);
        }

        // The item view must contain R.id.tv_his, or setText throws NullPointerException.
        TextView titleView = holder.itemView.findViewById(R.id.tv_his);
        titleView.setText(title);
        TuxIconParams iconParams = (TuxIconParams) holder.iconParams.getValue();
        TuxIconView tuxIconView = holder.iconView;
        if (tuxIconView != null) {
            tuxIconView.setTuxIcon(iconParams);
        }

        SearchHistory searchHistory = holder.history;
        if (searchHistory != null) {
            // No expand event is posted when the holder has no history.
            EventBus4.post(new SearchHistoryExpandEvent(holder.getLayoutPosition(), searchHistory));
        }

        // Each click gets a new random UUID, so two clicks on the same row log different search
        // ids.
        String search_id = UUID.randomUUID().toString();
        String eventId = this.eventId;
        String pageName = this.pageName;
        String keyword;
        // The value starts as "Sound" and becomes an empty string when there is no history or no
        // music id.
        String sub_module = "Sound";

        searchHistory = holder.history;
        if (searchHistory == null || (keyword = searchHistory.keyword) == null) {
            keyword = "";
        }

        // Rank is the layout position at click time.
        Integer rank = holder.getLayoutPosition();

        searchHistory = holder.history;
        if (searchHistory == null || searchHistory.musicId == null) {
            sub_module = "";
        }

        boolean hasMusic = (searchHistory != null ? searchHistory.musicId : null) != null;
        holder.getLayoutPosition();
        searchHistory = holder.history;
        String sound_id;
        // A missing history or music id logs an empty sound_id. In those same cases hasMusic is
        // false.
        if ((searchHistory == null || (sound_id = searchHistory.musicId) == null)) {
            sound_id = "";
        }

        boolean historyFlag;
        String is_original;
        // is_original is "1" only for a history marked as original music. In every other case,
        // including no history, it is "0".
        if (searchHistory != null) {
            if (searchHistory.isOriginalMusic) {
                is_original = "1";
            } else {
                is_original = "0";
            }
        } else {
            is_original = "0";
        }

        // The flag is true only when a history exists and its LIZIZ() returns false.
        if (searchHistory != null) {
            if (!searchHistory.LIZIZ()) {
                historyFlag = true;
            } else {
                historyFlag = false;
            }
        } else {
            historyFlag = false;
        }

        // The arguments are positional, so reordering any of them changes which field each value
        // is logged under.
        CollapseTracker.logEvent(
                eventId,
                pageName,
                "show_songs_all",
                keyword,
                rank,
                search_id,
                sub_module,
                null,
                null,
                hasMusic,
                sound_id,
                is_original,
                true,
                historyFlag,
                source,
                null,
                false,
                null,
                null,
                false,
                2032000
        );
    }
}
