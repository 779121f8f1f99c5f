/*
 * An ImageLoader whose load, cancel and clear methods do nothing, so this class never fetches the
 * images handed to it.
 */
package app.ui;

public final class NoOpBlockHandler extends ImageLoader {
    @Override
    public final void load(AsyncImage drawable) {
        // No-op
    }

    @Override
    public final void cancel(AsyncImage drawable) {
        // No-op
    }

    @Override
    public final void clear() {
        // No-op
    }
}
