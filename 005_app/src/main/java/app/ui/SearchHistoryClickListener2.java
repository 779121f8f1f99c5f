/*
 * Handles a tap on a music search history cell by posting two events in order: a click event
 * carrying the page's current keyword and the cell's layout position as order, then a record event
 * of type search_history with the history entry's keyword.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.music.model.MusicSearchHistory;
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.ui.SearchMusicHistoryCellNew;

import java.util.Map;

import kotlin.Pair;

public final class SearchHistoryClickListener2 implements View.OnClickListener {
    public final MusicSearchHistory history;
    public final SearchPageState2 pageState;
    public final SearchMusicHistoryCellNew cell;

    @Override
    public final void onClick(View view) {
        // The order value is read from the cell's layout position at click time, not when the
        // listener was created.
        Map<String, String> params = MapUtils2.mapOf(
                new Pair<>("search_keyword", this.pageState.searchItem.keyword),
                new Pair<>("order", String.valueOf(((RecyclerView.ViewHolder) this.cell).getLayoutPosition()))
        );
        EventBus4.post(new SearchClickEvent("click", params));
        SearchEventRecord record = new SearchEventRecord();
        record.type = "search_history";
        record.keyword = this.history.keyword;
        EventBus4.post(new SearchRecordEvent(record));
    }

    public SearchHistoryClickListener2(SearchPageState2 pageState, SearchMusicHistoryCellNew cell,
            MusicSearchHistory history) {
        this.pageState = pageState;
        this.cell = cell;
        this.history = history;
    }
}
