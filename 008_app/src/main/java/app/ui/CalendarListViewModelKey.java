/*
 * Supplies the constant string key for the calendar list view model; every call returns the same
 * value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarListViewModelKey extends Lambda<String> implements Function0<String> {
    public CalendarListViewModelKey() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "now_archive_calendar_list_view_model";
    }
}
