/*
 * View holder that shows a history item's timestamp as a date label and sets its top margin. Items
 * in the current calendar year get a "today" or "yesterday" string resource, or a month-and-day
 * text. Older items get a month, day and year text. The margin depends on the item's compact flag.
 */
package app.ui;

import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class CoHostHistoryDateViewHolder extends BaseViewHolder6<HistoryTitleItem> {

    public final StyledTextView dateView;

    public CoHostHistoryDateViewHolder(View view) {
        super(view);
        // The root view itself is the label; when it is not a StyledTextView, dateView is null and
        // bindData changes nothing.
        dateView = (view instanceof StyledTextView) ? (StyledTextView) view : null;
    }

    @Override
    public void bindData(List payloads, int position, Object item) {

        HistoryTitleItem t = (HistoryTitleItem) item;

        if (dateView != null) {
            // The current time comes from Clock2, and both year checks use a default Calendar.
            long now = Clock2.now();
            String text;

            long ts = t.timestamp;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(ts));
            int year = calendar.get(Calendar.YEAR);
            calendar.setTime(new Date(now));
            // The year test runs first, so an item from the last day of the previous year, viewed
            // on the first day of the new one, gets the dated text with year rather than the
            // yesterday label.
            if (calendar.get(Calendar.YEAR) == year) {

                if (TimeFormatter2.isToday(ts, now)) {
                    text = ResourceUtils.getString(2131853496);

                } else {
                    // the day after ts falling on now means ts was yesterday
                    Calendar nextDay = Calendar.getInstance();
                    nextDay.setTime(new Date(ts));
                    nextDay.add(Calendar.DAY_OF_YEAR, 1);
                    if (TimeFormatter2.isToday(nextDay.getTime().getTime(), now)) {
                        text = ResourceUtils.getString(2131853497);

                    } else {
                        // Both formatters use the default locale and time zone and are built fresh
                        // on each bind.
                        DateFormat df = new SimpleDateFormat("MMM d");
                        df.setTimeZone(TimeZone.getDefault());
                        text = df.format(new Date(ts));
                    }
                }
            } else {
                DateFormat df = new SimpleDateFormat("MMM d,yyyy");
                df.setTimeZone(TimeZone.getDefault());
                text = df.format(new Date(ts));
            }

            dateView.setText(text);
        }

        if (dateView != null) {
            // A compact item gets 8 and any other item 24, converted by ViewHider2.toPx before
            // being set as the label's top margin.
            int margin = t.compact ? 8 : 24;
            int topMarginPx = ViewHider2.toPx(margin);
            ViewUtils4.setTopMargin(topMarginPx, dateView);
        }

    }

    @Override
    public String getName() {
        return "CoHostHistoryDateViewHolder";
    }
}
