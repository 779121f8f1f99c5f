/*
 * Read-only accessors for a tutorial's container and config objects, its loading and display state
 * flags, scale info and a retry count; no method takes arguments.
 */
package app.ui;

public interface TutorialConfigSource {

    boolean isAvailable();

    boolean isShown();

    ContainerInfo getContainerInfo();

    GreenScreenTutorialConfig getConfig();

    boolean isFinished();

    boolean shouldShow();

    boolean isLoaded();

    boolean isReady();

    boolean isPrefetchEnabled();

    TutorialData getTutorialData();

    boolean isEnabledForUser();

    ScaleInfo getScaleInfo();

    boolean isDebug();

    boolean isCached();

    int getRetryCount();
}
