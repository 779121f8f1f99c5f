/*
 * Looks up a Boolean by string key, delivering it through a ResultCallback continuation.
 */
package app.ui;

public interface SuspendBooleanCallback {
    Object loadBoolean(String key, ResultCallback<? super Boolean> continuation);
}
