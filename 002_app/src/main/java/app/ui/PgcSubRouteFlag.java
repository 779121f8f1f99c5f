/*
 * Reads the "pgc_internal_sub_route_enabled" boolean setting, which defaults to true; unlike the
 * false-default flags, a Throwable during the read also yields true.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PgcSubRouteFlag {
    public static final PgcSubRouteFlag INSTANCE = new PgcSubRouteFlag();

    public static boolean isSubRouteEnabled() {
        Object obj;
        try {
            SettingsManager.getInstance();
            obj = SettingsManager.getBooleanValue("pgc_internal_sub_route_enabled", true);
            Outcome.constructor_impl(obj);
        } catch (Throwable e) {
            obj = new OutcomeFailure(e);
            Outcome.constructor_impl(obj);
        }
        return (Boolean) (Outcome.isFailure_impl(obj) ? Boolean.TRUE : obj);
    }
}
