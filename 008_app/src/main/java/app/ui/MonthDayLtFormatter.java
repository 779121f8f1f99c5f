/*
 * Supplies a new BDDateFormat built from a fixed pattern on each call; this pattern differs from
 * MonthDayltFormatter's only in letter case.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonthDayLtFormatter extends Lambda implements Function0<BDDateFormat> {
    @Override
    public final Object invoke() {
        return new BDDateFormat("M/D LT");
    }

    public MonthDayLtFormatter() {
        super(0);
    }
}
