/*
 * Holds the ExecutorService returned by BackgroundExecutors.getMonitorExecutor, fetched once at
 * construction.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class MonitorExecutor {
	public final ExecutorService executor;

	public MonitorExecutor() {
		this.executor = BackgroundExecutors.getMonitorExecutor();
	}
}
