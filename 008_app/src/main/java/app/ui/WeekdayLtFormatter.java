/*
 * Builds a new BDDateFormat from a fixed pattern on each call; WeekdayltFormatter holds the
 * lower-case counterpart.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeekdayLtFormatter extends Lambda implements Function0<BDDateFormat> {
    @Override
    public final Object invoke() {
        return new BDDateFormat("l LT");
    }

    public WeekdayLtFormatter() {
        super(0);
    }
}
