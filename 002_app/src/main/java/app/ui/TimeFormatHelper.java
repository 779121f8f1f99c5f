/*
 * Converts a nullable status code into a label, and a duration into hours, minutes and seconds
 * joined by colons.
 */
package app.ui;

import kotlin.text.b0;

public final class TimeFormatHelper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * 0, 1 and 2 map to not_start, on_going and suspended. Null and any other value give not_set.
     */
    public static String statusLabel(Integer status) {
        if (status != null) {
            int value = status.intValue();
            if (value == 0) {
                return "not_start";
            }
            if (value == 1) {
                return "on_going";
            }
            if (value == 2) {
                return "suspended";
            }
            if (value == 3) {
            }
        }
        return "not_set";
    }

    /**
     * 格式化为 HH:mm:ss
     */
    public static String formatDuration(long duration) {
        // The hours come from converting the whole duration to hours, while minutes and seconds
        // come from DurationFormatter's part methods. Each part is passed through b0.LJJJJLL with
        // '0' and 2, then the parts are joined with ':' in hours, minutes, seconds order.
        long hoursPart = DurationFormatter.convertTo(duration, TimeUnit2.HOURS);
        int minutesPart = DurationFormatter.minutesPart(duration);
        int secondsPart = DurationFormatter.secondsPart(duration);
        DurationFormatter.advance(duration);
        StringBuilder builder = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(
                builder.append(b0.LJJJJLL('0', 2, Long.valueOf(hoursPart).toString()))
                        .append(':')
                        .append(b0.LJJJJLL('0', 2, Integer.valueOf(minutesPart).toString()))
                        .append(':')
                        .append(b0.LJJJJLL('0', 2, Integer.valueOf(secondsPart).toString()))
        );
    }
}
