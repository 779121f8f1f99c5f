/*
 * Immutable holder for a notify setting: an enabled flag, an int level and an optional Integer
 * limit that may be null.
 */
package app.ui;

public class NotifyConfigData {
    public final boolean enabled;
    public final int level;
    public final Integer limit;

    public NotifyConfigData(boolean z, int i, Integer num) {
        this.enabled = z;
        this.level = i;
        this.limit = num;
    }

    public String toDescription() {
        return null;
    }
}
