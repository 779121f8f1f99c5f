/*
 * Logging contract. log takes an int, a string, an object, a throwable, a flag and a JSONObject
 * consumer; logLazy takes a flag and a value supplier.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public interface ScriptLogger {
    void log(final int p0, final String p1, final Object p2, final Throwable p3, final boolean p4, final Function1<? super JSONObject, Unit> p5);

    void logLazy(final boolean p0, final Function0<? extends Object> p1);
}
