/*
 * Handles a failed calendar list load by making the assem's status view visible and giving it the
 * assem's error status model; the Throwable itself is never read.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveCalendarListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CalendarListErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final NowArchiveCalendarListAssem assem;

    public CalendarListErrorHandler(NowArchiveCalendarListAssem nowArchiveCalendarListAssem) {
        super(1);
        this.assem = nowArchiveCalendarListAssem;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // 0 is View.VISIBLE. The load observers may have set the view to GONE, so it is shown
        // before its status changes.
        ViewUtils.setVisibility(this.assem.getStatusView(), 0);
        this.assem.getStatusView().setStatus((StatusModel) this.assem.errorStatus.getValue());
        return Unit.INSTANCE;
    }
}
