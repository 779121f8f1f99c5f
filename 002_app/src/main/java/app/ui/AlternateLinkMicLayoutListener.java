/*
 * Variant of the default listener that requests full-screen layout and seals the window-shown hook
 * as a no-op.
 */
package app.ui;

public final class AlternateLinkMicLayoutListener extends DefaultLinkMicLayoutListener {

    @Override
    public final void onWindowShown(String linkMicId, TextContent2 info2) {
    }

    @Override
    public final boolean shouldUseFullScreen() {
        return true;
    }
}
