/*
 * Holds one fixed ReplayPreloadHolder reference, which DiscardPreloadCoroutine reads to find its
 * target.
 */
package app.ui;

public final class PreloadEntryRef {

    public final ReplayPreloadHolder entry;

    public PreloadEntryRef(ReplayPreloadHolder replayPreloadHolder) {
        this.entry = replayPreloadHolder;
    }
}
