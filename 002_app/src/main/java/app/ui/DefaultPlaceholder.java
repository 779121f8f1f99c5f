/*
 * PlaceholderBase subclass built with two null arguments and false. Its constructor is protected.
 */
package app.ui;

public final class DefaultPlaceholder extends PlaceholderBase {
    protected DefaultPlaceholder() {
        super(null, null, false);
    }
}
