/*
 * Builds a new BDDateFormat on each call from YesterdayLtFormatter's pattern with the last token
 * in lower case.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class YesterdayltFormatter extends Lambda implements Function0<BDDateFormat> {
    @Override
    public final Object invoke() {
        return new BDDateFormat("ytd lt");
    }

    public YesterdayltFormatter() {
        super(0);
    }
}
