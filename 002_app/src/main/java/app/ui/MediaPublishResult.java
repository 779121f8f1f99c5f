package app.ui;

/**
 * Result of a media publish operation started from IM.
 */
public interface MediaPublishResult {

    int getType();

    /**
     * Boxed return types, so callers should allow for null.
     */
    Integer getProgress();

    Integer getStatusCode();

    Integer getRetryCount();

    void addListener(ActionButton2 listener);

    void removeListener(ActionButton2 listener);

}
