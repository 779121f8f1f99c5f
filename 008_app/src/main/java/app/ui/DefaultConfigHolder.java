/*
 * Holds one shared ComposableLambdaWrapper, built once at class load around an
 * EmptyPlaceholderContent.
 */
package app.ui;

public final class DefaultConfigHolder {
    public static final ComposableLambdaWrapper config;

    static {
        EmptyPlaceholderContent content = new EmptyPlaceholderContent();
        config = new ComposableLambdaWrapper(false, -1436910571, content);
    }
}
