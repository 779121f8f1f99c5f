/*
 * Builds a new StatusModel whose retry is bound to a CalendarListRefreshAction for the same assem,
 * so a retry from the status view shows loading and refreshes the list.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveCalendarListAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarListStateFactory extends Lambda<StatusModel> implements Function0<StatusModel> {
    public final NowArchiveCalendarListAssem assem;

    public CalendarListStateFactory(NowArchiveCalendarListAssem nowArchiveCalendarListAssem) {
        super(0);
        this.assem = nowArchiveCalendarListAssem;
    }

    @Override
    public final StatusModel invoke() {
        // Every invoke creates a new model, and nothing is cached here.
        StatusModel statusModel = new StatusModel();
        StatusBinder.bindRetry(statusModel, new CalendarListRefreshAction(this.assem));
        return statusModel;
    }
}
