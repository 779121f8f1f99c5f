/*
 * Static shortcuts that report the current diamond status under a config key derived from the same
 * name. The default variant always sends status 1 with the default key for that name.
 */
package app.ui;

import java.util.Map;

public final class DiamondStatusReporter2 {
    public static final void reportDiamondStatus(long userId, int status, Map map) {
        DiamondStatusReporter.report(status, ConfigValues2.keyFor("ttlive_charge_current_diamond_status"), map,
                userId);
    }

    public static final void reportDiamondStatusDefault(long userId, Map map) {
        DiamondStatusReporter.report(1, ConfigValues2.defaultKeyFor("ttlive_charge_current_diamond_status"), map, userId);
    }
}
