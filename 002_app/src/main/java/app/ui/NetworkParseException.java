/*
 * Network exception for parse failures, always built with status code -5 and a cause.
 */
package app.ui;

public final class NetworkParseException extends AwemeNetworkException {

	public NetworkParseException(Throwable cause) {
		super(-5, cause);
	}
}
