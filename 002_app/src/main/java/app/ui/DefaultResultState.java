/*
 * Singleton supplying settings to every BaseHandler2; the values live in volatile static fields,
 * so replacing one changes what all handlers read, and other threads see the change.
 */
package app.ui;

public final class DefaultResultState implements ResultProvider2 {
    public static final DefaultResultState INSTANCE = new DefaultResultState();
    public static volatile TaskFields defaultResult = new TaskFields(null, null, 7);
    public static volatile TaskFields fallbackResult = new TaskFields(null, null, 7);

    public final TaskFields getResult() {
        return defaultResult;
    }

    public final TaskFields getFallbackResult() {
        return fallbackResult;
    }
}
