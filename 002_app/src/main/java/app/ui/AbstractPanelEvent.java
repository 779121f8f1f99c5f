/*
 * Abstract panel event that obliges subclasses to report their source pipeline scene.
 */
package app.ui;

public abstract class AbstractPanelEvent extends PanelEvent {
    public abstract IapPipelineType getSourceScene();
}
