/*
 * Looks up the calendar list's BulletinRecyclerView by a fixed view ID inside the assem's
 * container view, and repeats the lookup on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveCalendarListAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarListViewFinder extends Lambda<BulletinRecyclerView> implements Function0<BulletinRecyclerView> {
    public final NowArchiveCalendarListAssem assem;

    public CalendarListViewFinder(NowArchiveCalendarListAssem nowArchiveCalendarListAssem) {
        super(0);
        this.assem = nowArchiveCalendarListAssem;
    }

    @Override
    public final BulletinRecyclerView invoke() {
        // Returns null, as findViewById does, when no view with this ID is in the container.
        return this.assem.getContainerView().findViewById(1678115317);
    }
}
