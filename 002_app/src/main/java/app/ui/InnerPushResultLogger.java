/*
 * Logs the outcome of an inner push under the InnerPushUtils tag, with one info line for failure
 * and one for success.
 */
package app.ui;

public final class InnerPushResultLogger implements FeedbackCallback {
    @Override
    public final void onFailed() {
        LiveLogger.info("InnerPushUtils", "live inner push onFailed");
    }

    @Override
    public final void onSuccess() {
        LiveLogger.info("InnerPushUtils", "live inner push onSuccess");
    }
}
