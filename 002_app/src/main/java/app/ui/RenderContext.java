/*
 * Copies six values from a RenderSession into final fields. The span factories pass its renderer,
 * a MarginStyle, into the spans they build.
 */
package app.ui;

public final class RenderContext {
    public final MarginStyle renderer;
    public final RenderResources resources;
    public final RenderOptions options;
    public final RenderBlock rootBlock;
    public final RenderTag tag;
    public final RenderSink sink;

    public RenderContext(RenderSession session) {
        this.renderer = session.renderer;
        this.resources = session.resources;
        this.options = session.options;
        this.rootBlock = session.rootBlock;
        this.tag = session.tag;
        this.sink = session.sink;
    }
}
