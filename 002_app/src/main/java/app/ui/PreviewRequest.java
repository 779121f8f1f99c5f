/*
 * Pairs a preview source with a preloaded flag; both are fixed at construction.
 */
package app.ui;

public final class PreviewRequest {
    public final PreviewSource source;
    public final boolean preloaded;

    public PreviewRequest(PreviewSource src, boolean flag) {
        this.source = src;
        this.preloaded = flag;
    }
}
