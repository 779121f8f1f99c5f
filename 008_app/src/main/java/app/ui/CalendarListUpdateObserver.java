/*
 * When the load status changes, hides the calendar list's status view and then runs
 * CalendarListStateUpdater on the view model's current state, which registers the list's cell
 * types.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveCalendarListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CalendarListUpdateObserver extends Lambda<Unit> implements Function1<LoadStatus2, Unit> {
    public final NowArchiveCalendarListAssem assem;

    public CalendarListUpdateObserver(NowArchiveCalendarListAssem nowArchiveCalendarListAssem) {
        super(1);
        this.assem = nowArchiveCalendarListAssem;
    }

    @Override
    public Unit invoke(LoadStatus2 loadStatus) {
        // 8 is View.GONE, as in CalendarListStateObserver. The two observers differ only in the
        // callback they pass to withState.
        ViewUtils.setVisibility(this.assem.getStatusView(), 8);
        NowArchiveCalendarListAssem nowArchiveCalendarListAssem = this.assem;
        nowArchiveCalendarListAssem.withState(nowArchiveCalendarListAssem.getViewModel(), new CalendarListStateUpdater(this.assem));
        return Unit.INSTANCE;
    }
}
