/*
 * Reads the "enable_iab_applink_direct_resolve" boolean setting, which defaults to false; any
 * Throwable during the read is caught, and the method then returns false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class IabAppLinkSettings {
    public static final boolean isIabAppLinkDirectResolveEnabled() {
        Object obj;
        try {
            SettingsManager.getInstance();
            obj = SettingsManager.getBooleanValue("enable_iab_applink_direct_resolve", false);
            Outcome.constructor_impl(obj);
        } catch (Throwable e) {
            obj = new OutcomeFailure(e);
            Outcome.constructor_impl(obj);
        }
        return (Boolean) (Outcome.isFailure_impl(obj) ? Boolean.FALSE : obj);
    }
}
