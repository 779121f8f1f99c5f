/*
 * Opens an interact session from a config and a listener, and exposes the LiveStreamEngine.
 */
package app.ui;

public interface LiveCoreProvider {

	PendingRequest3 createSession(InteractConfig interactConfig, SessionListener sessionListener);

	LiveStreamEngine getLiveCore();
}
