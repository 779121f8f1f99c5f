/*
 * Base type of the outcomes that CanvasResultPreviewRegistry.resolve returns.
 */
package app.ui;

public abstract class PreviewResolution {
}
