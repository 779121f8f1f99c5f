/*
 * Zero-argument function that looks up a StatusView by a fixed view ID inside the calendar list
 * assem's container view, and repeats the lookup on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveCalendarListAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarListEmptyViewFinder extends Lambda<StatusView> implements Function0<StatusView> {
    public final NowArchiveCalendarListAssem assem;

    public CalendarListEmptyViewFinder(NowArchiveCalendarListAssem nowArchiveCalendarListAssem) {
        super(0);
        this.assem = nowArchiveCalendarListAssem;
    }

    @Override
    public final StatusView invoke() {
        // By findViewById's contract, this returns null when the container holds no view with this
        // ID.
        return this.assem.getContainerView().findViewById(1678114996);
    }
}
