package app.ui;

/**
 * Interface for classes that want to listen for foreground/background events.
 */
public interface ForegroundListener {
    /**
     * Called when the application enters the foreground.
     */
    void onForeground();

    /**
     * Called when the application enters the background.
     */
    void onBackground();
}
