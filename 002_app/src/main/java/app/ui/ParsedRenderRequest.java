/*
 * Pairs a visitor configuration with a render context; MarkdownTextDisplay casts its render
 * request to this type to read both.
 */
package app.ui;

public final class ParsedRenderRequest extends RenderRequest {
    public final VisitorConfig source;
    public final RenderContext context;

    public ParsedRenderRequest(VisitorConfigImpl parsedDoc, RenderContext context) {
        this.source = parsedDoc;
        this.context = context;
    }
}
