/*
 * Mutable power statistics whose fields default to 0 and are exported as a map keyed for
 * reporting.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class PowerStats {
    public int avgPow;
    public int maxPow;
    public int overPow;

    public PowerStats() {
    }

    public final Map toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("avg_pow", Integer.valueOf(this.avgPow));
        hashMap.put("max_pow", Integer.valueOf(this.maxPow));
        int i = this.overPow;
        // over_pow is added only when positive, so 0 leaves the key absent, while avg_pow and
        // max_pow are always present.
        if (i > 0) {
            hashMap.put("over_pow", Integer.valueOf(i));
        }
        return hashMap;
    }
}
