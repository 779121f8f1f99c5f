/*
 * Global click throttle that keeps its state in a static timestamp and is bypassed entirely when
 * the debounce config is disabled.
 */
package app.ui;

public final class ClickDebouncer3 {
    public static long lastClickTime = -1;

    // Rejects a click that comes within 400 ms of the last accepted one.
    public static boolean isClickAllowed() {
        if (!((Boolean) ClickDebounceConfig.enabled.getValue()).booleanValue()) {
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // -1 means no click yet; e.g. after a click at 1000, one at 1400 is rejected and one at
        // 1401 accepted, and a rejection leaves the timestamp unchanged.
        if (lastClickTime != -1 && currentTimeMillis - lastClickTime <= 400) {
            return false;
        }
        lastClickTime = currentTimeMillis;
        return true;
    }
}
