/*
 * Immutable preload settings: whether loading is forced, the source, and whether results are
 * logged.
 */
package app.ui;

public final class PreloadOptions {
    public final boolean forceLoad;
    public final PreloadSource2 source;
    public final boolean logEnabled;

    public PreloadOptions(PreloadSource2 source) {
        // Shorthand that defaults forceLoad to false and logEnabled to true.
        this(false, source, true);
    }

    public PreloadOptions(boolean forceLoad, PreloadSource2 source, boolean logEnabled) {
        this.forceLoad = forceLoad;
        this.source = source;
        this.logEnabled = logEnabled;
    }
}
