package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicListViewModel;
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicHeaderAssem;

import java.util.List;

/**
 * Adapter data observer for the trending topic list
 * Passes the selected item's text to the list view model when that item changes
 */
public final class TopicAdapterObserver extends AdapterDataObserver {

    public final RecyclerView recyclerView;
    public final VideoTrendingTopicHeaderAssem headerAssem;

    /**
     * Constructor for adapter observer
     * @param recyclerView RecyclerView instance
     * @param headerAssem Header assembly for communication
     */
    public TopicAdapterObserver(RecyclerView recyclerView, VideoTrendingTopicHeaderAssem headerAssem) {
        this.recyclerView = recyclerView;
        this.headerAssem = headerAssem;
    }

    /**
     * Handle item change event
     *
     * @param startPosition Start position of changed items
     * @param itemCount Number of changed items
     */
    @Override
    public final void onItemRangeChanged(int startPosition, int itemCount) {
        // Get the selected item position from adapter
        int selectedPosition = ((SelectionAdapter) recyclerView.getAdapter()).selectedPosition;

        // Check if the changed position is the selected item
        if (startPosition == selectedPosition) {
            // Reached only when the changed range starts exactly at the selected index. A range
            // that covers it from an earlier start does nothing.
            VideoTrendingTopicListViewModel viewModel = headerAssem.getListVm4();
            // The adapter must be a SelectionAdapter. Any other adapter type makes both casts
            // throw ClassCastException.
            SelectionAdapter adapter = (SelectionAdapter) recyclerView.getAdapter();

            // Get the text to pass on
            String displayText;

            // Try to get text from adapter first
            List<String> adapterText = adapter.items;
            // When items exist, the text is the entry at the adapter's selected position. The
            // fixed resource string is used only when the list itself is null.
            if (adapterText != null) {
                // Get item at selected position from list
                displayText = ListProtector.get(adapterText, adapter.selectedPosition);
            } else {
                // Fallback: get text from resources
                Context context = adapter.context;
                // Without a context the text passed on is null, so setSelectedText can receive
                // null.
                displayText = context != null ? context.getString(2131852488) : null;
            }

            viewModel.setSelectedText(displayText, false);
        }
    }
}
