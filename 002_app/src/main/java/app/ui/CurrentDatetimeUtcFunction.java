/*
 * Returns the current UTC time of day as hours and minutes in one number, as a three-argument
 * suspend function whose arguments are all ignored.
 */
package app.ui;

import android.text.format.DateFormat;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function3;

public final class CurrentDatetimeUtcFunction implements Function3, SuspendFunction {


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        try {
            String formatted;
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The pattern HHmm gives 24-hour time with no separator, so 14:05 UTC becomes the text
            // 1405 before it is parsed.
            formatted = DateFormat.format("HHmm", calendar).toString();
            return CastIntegerProtector.parseInt(formatted);
        } catch (Exception e) {

            // Any failure, including a parse error, is rethrown with its cause attached.
            StringBuilder sb = new StringBuilder("current_datetime_utc0>>> error");

            throw new IllegalStateException(sb.toString(), e);
        }
    }


}
