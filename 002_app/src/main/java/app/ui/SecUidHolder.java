/*
 * Contract for a provider that exposes a secure user id and accepts a listener.
 */
package app.ui;

public interface SecUidHolder extends BaseSecUidProvider {
	void attachListener(SecUidListener secUidListener);

	String getSecUid();
}
