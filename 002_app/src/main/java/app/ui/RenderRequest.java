/*
 * An empty abstract base for render requests; MarkdownTextDisplay expects the ParsedRenderRequest
 * subtype.
 */
package app.ui;

public abstract class RenderRequest {
}
