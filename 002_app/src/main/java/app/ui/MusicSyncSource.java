/*
 * Source for music sync: a tag check, an optional offset, and start and stop hooks.
 */
package app.ui;

public interface MusicSyncSource {
    boolean hasSource(String tag);
    Long getOffset();
    void onStart();
    void onStop();
}
