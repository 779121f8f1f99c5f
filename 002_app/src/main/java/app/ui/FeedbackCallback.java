package app.ui;

/**
 * Callback reporting the success or failure of an operation.
 */
public interface FeedbackCallback {
    /**
     * Exactly one of the two methods reports the outcome of an operation.
     */
    void onSuccess();

    void onFailed();
}
