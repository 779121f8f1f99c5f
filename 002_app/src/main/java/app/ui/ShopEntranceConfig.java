/*
 * Reads the integer setting ecommerce_pdp_floating_shop_entrance_type once, when the class
 * initializes. The value is then kept in a constant for the rest of the process.
 */
package app.ui;

public final class ShopEntranceConfig {

    public static final int shopEntranceType;

    static {
        SettingsManager2 manager = SettingsManager2.getInstance();
        shopEntranceType = manager.getInt(
                31744, 0, "ecommerce_pdp_floating_shop_entrance_type", true);
    }
}
