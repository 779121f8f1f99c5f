/*
 * Canvas sync listener whose only action is clearing ComposerImageCache.
 */
package app.ui;

public final class CanvasSyncTrigger implements CanvasSyncListener {

    @Override
    public final void syncCanvasState() {
        ComposerImageCache.clear();
    }
}
