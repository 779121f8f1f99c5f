/*
 * An empty concrete RenderBlock subtype that adds no fields or behaviour.
 */
package app.ui;

public final class DocumentRoot extends RenderBlock {
}
