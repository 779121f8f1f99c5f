/*
 * Holds the lazily loaded flag for dynamic markdown code-block width.
 */
package app.ui;

public final class MarkdownCodeBlockFlag {
    public static final LazyValue widthFlag = LazyFactory.lazy(new MarkdownCodeBlockWidthLoader());
}
