/*
 * Given the calendar list state, scrolls the list to its last item and then adds a
 * ScrollEndLayoutListener for that position to the list view's tree observer. A null or empty item
 * list leaves the list untouched.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveCalendarListAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CalendarListScrollToEnd extends Lambda<Unit> implements Function1<ListState, Unit> {
    public final NowArchiveCalendarListAssem assem;

    public CalendarListScrollToEnd(NowArchiveCalendarListAssem nowArchiveCalendarListAssem) {
        super(1);
        this.assem = nowArchiveCalendarListAssem;
    }

    @Override
    public Unit invoke(ListState listState) {
        List list = listState.data.items;
        if (list != null) {
            // With 5 items, lastPosition is 4. An empty list gives -1, which the next check skips.
            int lastPosition = list.size() - 1;
            // Offset 0 puts the last item at the list's top edge. The casts require getListAssem()
            // to be a RecyclerView that uses a LinearLayoutManager.
            if (lastPosition >= 0) {
                ((LinearLayoutManager) ((RecyclerView) this.assem.getListAssem()).getLayoutManager()).scrollToPositionWithOffset(lastPosition, 0);
                // The listener receives the same position that was just scrolled to, so it can act
                // on that item after the next layout pass.
                ViewUtils.addGlobalLayoutListener(((View) this.assem.getListAssem()).getViewTreeObserver(), new ScrollEndLayoutListener(this.assem, lastPosition));
            }
        }
        return Unit.INSTANCE;
    }
}
