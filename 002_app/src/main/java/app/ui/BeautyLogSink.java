/*
 * Sink with five logging methods. BeautyPresenter holds one that may be null and checks it before
 * every call.
 */
package app.ui;

public interface BeautyLogSink {
	void logVerbose(String str);
	void logError(Throwable th);
	void d(String str);
	void i(String str);
	void w(String str);
}
