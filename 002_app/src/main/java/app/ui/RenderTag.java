/*
 * A marker interface with no methods; SpanFactoryMap implements it, and RenderContext holds one as
 * tag.
 */
package app.ui;

public interface RenderTag {
}
