/*
 * TagMarker implementation that only holds the PreviewController3 passed in at construction.
 */
package app.ui;

public final class ConfigAware implements TagMarker {
    public final PreviewController3 config;

    public ConfigAware(PreviewController3 previewController3) {
        this.config = previewController3;
    }
}
