/*
 * Network error built on ApiException that carries a status code and, optionally, its cause.
 */
package app.ui;

public class AwemeNetworkException extends ApiException {

	public AwemeNetworkException(int statusCode) {
		super(statusCode);
	}

	public AwemeNetworkException(int statusCode, Throwable cause) {
		super(statusCode, cause);
	}
}
