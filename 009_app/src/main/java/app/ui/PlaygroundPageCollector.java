/*
 * Handles page-selection events by scrolling the tab list to the chosen position, moving the pager
 * to the same page, and playing haptic feedback when the event asks for it. Any value that is not
 * a PageSelectEvent is ignored and Unit is returned.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.creative.record.impl.playground.IMRecordPlaygroundAssem;

import kotlin.Unit;

public final class PlaygroundPageCollector<T> implements FlowCollector {
    public final IMRecordPlaygroundAssem assem;
    public final Context context;

    public PlaygroundPageCollector(IMRecordPlaygroundAssem assem, Context context) {
        this.assem = assem;
        this.context = context;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (value instanceof PageSelectEvent) {
            RecyclerView recyclerView = (RecyclerView) this.assem.getTabListView();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The tab list scrolls only under a LinearLayoutManager; the pager still moves for any
            // other layout manager, or when there is none.
            if ((layoutManager instanceof LinearLayoutManager) && layoutManager != null) {
                int position = ((PageSelectEvent) value).position;
                layoutManager.scrollToPosition(position);
            }
            int position = ((PageSelectEvent) value).position;
            this.assem.getPager().setCurrentItem(position);
            // Each haptic request creates a new helper with the collector's context.
            if (((PageSelectEvent) value).withHaptic) {
                Context context = this.context;
                HapticFeedbackHelper helper = new HapticFeedbackHelper(context);
                helper.perform(50, 61);
            }
        }
        return Unit.INSTANCE;
    }
}
