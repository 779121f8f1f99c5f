/*
 * Builds a new BDDateFormat from a fixed pattern on each call; YesterdayltFormatter holds its
 * lower-case counterpart.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class YesterdayLtFormatter extends Lambda implements Function0<BDDateFormat> {
    @Override
    public final Object invoke() {
        return new BDDateFormat("ytd LT");
    }

    public YesterdayLtFormatter() {
        super(0);
    }
}
