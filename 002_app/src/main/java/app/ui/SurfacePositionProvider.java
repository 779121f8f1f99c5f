/*
 * Exposes a progress source as a PositionProvider, returning its current position directly on each
 * call.
 */
package app.ui;

public final class SurfacePositionProvider implements PositionProvider {
    public final ProgressSource2 surface;

    public SurfacePositionProvider(ProgressSource2 progressSource2) {
        this.surface = progressSource2;
    }

    @Override
    public final long getCurrentPosition() {
        return this.surface.getCurrentPosition();
    }
}
