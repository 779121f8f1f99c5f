/*
 * Returns a new BDDateFormat for a fixed pattern on each call; nothing is cached in this class.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimeLtFormatter extends Lambda implements Function0<BDDateFormat> {
    @Override
    public final Object invoke() {
        return new BDDateFormat("lt");
    }

    public TimeLtFormatter() {
        super(0);
    }
}
