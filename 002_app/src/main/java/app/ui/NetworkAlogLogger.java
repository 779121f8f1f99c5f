/*
 * An AssemLogger constructed with "network" and "alog_uni", shared through a static LazyValue.
 */
package app.ui;

/**
 * Logs network info to alog.
 */
public final class NetworkAlogLogger extends AssemLogger {

	public static final LazyValue<AssemLogger> instance = LazyFactory.lazy(new NetworkAlogLoggerFactory());

	public NetworkAlogLogger() {
		super("network", "alog_uni");
	}
}
