/*
 * Builds a new BDDateFormat from a fixed pattern on each call; TodayltFormatter holds the
 * lower-case counterpart.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TodayLtFormatter extends Lambda implements Function0<BDDateFormat> {
    @Override
    public final Object invoke() {
        return new BDDateFormat("tdy LT");
    }

    public TodayLtFormatter() {
        super(0);
    }
}
