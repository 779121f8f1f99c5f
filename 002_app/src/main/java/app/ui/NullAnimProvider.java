/*
 * AnimProvider that always returns null, so it supplies no animation holder.
 */
package app.ui;

public final class NullAnimProvider implements AnimProvider {
    @Override
    public final SceneAnimHolder createAnimHolder() {
        return null;
    }
}
