/*
 * Creates a new BDDateFormat on every call, using MonthDayLtFormatter's pattern with its last
 * token in lower case.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonthDayltFormatter extends Lambda implements Function0<BDDateFormat> {
    @Override
    public final Object invoke() {
        return new BDDateFormat("M/D lt");
    }

    public MonthDayltFormatter() {
        super(0);
    }
}
