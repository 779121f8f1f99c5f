/*
 * Base TimedConfig that reports -1 for both timeout and delay, has empty foreground and background
 * hooks, and returns null extras.
 */
package app.ui;

import java.util.Map;

public abstract class DefaultTimedConfig implements TimedConfig {
    @Override
    public long getTimeoutMillis() {
        return -1;
    }

    @Override
    public long getDelayMillis() {
        return -1;
    }

    public void onForeground() {
    }

    public void onBackground() {
    }

    public Map<String, String> getExtras() {
        return null;
    }
}
