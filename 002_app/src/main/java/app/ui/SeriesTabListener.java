package app.ui;

/**
 * Listener interface with paired start and stop callbacks.
 */
public interface SeriesTabListener {

    void onStart();

    void onStop();
}
