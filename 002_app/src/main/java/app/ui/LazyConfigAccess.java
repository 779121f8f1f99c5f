/*
 * Static accessor that returns the value held by LazyConfigHolder5.lazy on each call.
 */
package app.ui;

public final class LazyConfigAccess {
    public static LazyConfigHolder5 getInstance() {
        return LazyConfigHolder5.lazy.getValue();
    }
}
