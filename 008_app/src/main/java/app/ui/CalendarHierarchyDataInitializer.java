/*
 * Fills a ResultHolder with the calendar fragment's hierarchy data: a CalendarDataHolder built
 * from the fragment's landing date, stored under a fixed key.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveCalendarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalendarHierarchyDataInitializer extends LambdaBase implements Function1<ResultHolder<AddYoursDetailParams>, Unit> {
    public final NowArchiveCalendarFragment fragment;

    @Override
    public final Unit invoke(ResultHolder<AddYoursDetailParams> holder) {
        // landingDate is read through getValue at invoke time and cast to String.
        holder.value = new CalendarDataHolder((String) fragment.landingDate.getValue());
        holder.key = "now_calendar_hierarchy_data_key";
        return Unit.INSTANCE;
    }

    public CalendarHierarchyDataInitializer(NowArchiveCalendarFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
