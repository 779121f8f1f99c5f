/*
 * Adapts a Kotlin Function0 to Runnable: run invokes the function inside a named trace section,
 * discards its result, and swallows throwables that ExceptionFilter.isHandled accepts.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TrionesRunnable implements java.lang.Runnable {

	public final Function0 function;

	public TrionesRunnable(Function0 function0) {
		this.function = function0;
	}

	@Override
	public final void run() {
		TraceLogger.beginSection("TrionesTheadExtKt@6a6b.sam$i$java_lang_Runnable$0");
		try {
			this.function.invoke();
		} catch (Throwable th) {
			if (!ExceptionFilter.isHandled(th)) {
				throw th;
			}
		}
		TraceLogger.endSection("TrionesTheadExtKt@6a6b.sam$i$java_lang_Runnable$0");
	}
}
