/*
 * A function that builds the log message for a same-day skip, and builds it only when invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SameDayLogFunction implements Function0<String> {
    public final DayRecord dayRecord;
    public final String now;

    public SameDayLogFunction(DayRecord dayRecord, String now) {
        this.dayRecord = dayRecord;
        this.now = now;
    }

    @Override
    public String invoke() {
        DayRecord record = dayRecord;
        String current = now;
        // currentDay is read at invoke time; with currentDay 5 and now "6" the result is "same day
        // not run, currentDay:5 now:6".
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("same day not run, currentDay:").append(record.currentDay).append(" now:").append(current));
    }
}
