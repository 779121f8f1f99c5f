/*
 * LiveData observer that logs each value's string form at debug level, writing null as "null". It
 * logs nothing if logging was disabled when the class loaded.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class LogObserver<T> implements Observer<T> {
    public static final boolean LOG_DISABLED = LogUtils.isLogDisabled();

    @Override
    public final void onChanged(T value) {
        if (LOG_DISABLED) {
            if (value != null) {
                value.toString();
            }
            return;
        }
        String text = value == null ? "null" : value.toString();
        LogUtils.getLogger().d(text);
    }
}
