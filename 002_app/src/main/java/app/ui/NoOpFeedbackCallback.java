package app.ui;

/** Feedback callback that ignores both results. */
public final class NoOpFeedbackCallback implements FeedbackCallback {
    /**
     * For callers that need a callback but ignore the result.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed() {
    }
}
