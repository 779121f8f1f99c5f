/*
 * Reads the long setting "applog_event_filter_delay" through getLongWithMode on each invoke, so
 * the caller receives the value boxed as a Long.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ApplogEventFilterDelayLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getLongWithMode("applog_event_filter_delay", 31744, 2, 0L, true);
	}

	public ApplogEventFilterDelayLoader() {
		super(0);
	}
}
