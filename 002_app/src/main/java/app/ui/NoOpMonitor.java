/*
 * Monitor that drops every report and lazy log; the supplier passed to logLazy is never invoked,
 * so building its message costs nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class NoOpMonitor implements ScriptLogger {
   public void report(int code, String message, Object extra, Throwable error, boolean flag, Function1<? super JSONObject, Unit> block) {
   }

   public void logLazy(boolean enabled, Function0<? extends Object> message) {
   }
}
