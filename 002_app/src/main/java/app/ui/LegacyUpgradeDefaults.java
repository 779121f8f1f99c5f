/*
 * Shared instance of an empty class that holds no state.
 */
package app.ui;

public final class LegacyUpgradeDefaults {
   public static final LegacyUpgradeDefaults INSTANCE = new LegacyUpgradeDefaults();
}
