/*
 * Makes the calendar list's status view visible and switches it to loading. Unlike
 * CalendarListRefreshAction, it does not ask the view model to reload.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveCalendarListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarListRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final NowArchiveCalendarListAssem assem;

    public CalendarListRetryAction(NowArchiveCalendarListAssem nowArchiveCalendarListAssem) {
        super(0);
        this.assem = nowArchiveCalendarListAssem;
    }

    @Override
    public Unit invoke() {
        // CalendarListStateObserver or CalendarListUpdateObserver may have left the view at 8
        // (View.GONE), so it is set to 0 (visible) before loading is shown.
        ViewUtils.setVisibility(this.assem.getStatusView(), 0);
        this.assem.getStatusView().showLoading();
        return Unit.INSTANCE;
    }
}
