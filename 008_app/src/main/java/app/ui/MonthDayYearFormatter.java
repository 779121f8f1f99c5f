/*
 * Creates a new BDDateFormat with a fixed pattern on every call, so no formatter instance is
 * shared between callers.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonthDayYearFormatter extends Lambda implements Function0<BDDateFormat> {
    @Override
    public final Object invoke() {
        return new BDDateFormat("ll-Y");
    }

    public MonthDayYearFormatter() {
        super(0);
    }
}
