/*
 * An abstract base type with no members; DocumentRoot extends it, and RenderContext keeps one as
 * rootBlock.
 */
package app.ui;

public abstract class RenderBlock {
}
