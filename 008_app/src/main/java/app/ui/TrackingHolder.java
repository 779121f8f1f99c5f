/*
 * Holds a single ElementTrackingConfig given at construction, next to a constant starting index of
 * 0.
 */
package app.ui;

public final class TrackingHolder {
    public static final int INITIAL_INDEX = 0;
    public final ElementTrackingConfig config;

    public TrackingHolder(ElementTrackingConfig config) {
        this.config = config;
    }

    static {
        new ElementTrackingFactory();
    }
}
