/*
 * Queries the SettingsManager2 singleton on every call with nothing cached here, so each call
 * returns the setting's current value.
 */
package app.ui;

/**
 * 读取 ucp_checkout_direct_ecp_defer_to_precondition 开关。
 */
public final class CheckoutFlags {

    public static boolean isDirectEcpDeferEnabled() {
        return SettingsManager2.getInstance().getBooleanValue(
                31744,
                "ucp_checkout_direct_ecp_defer_to_precondition",
                true,
                true);
    }
}
