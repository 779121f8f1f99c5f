/*
 * Zero-argument lambda that reads the profile_other_loading_opt_loading_enable boolean from
 * SettingsManager2, passing 31744, true and false along with the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LoadingOptSupplier extends Lambda implements Function0<Boolean> {

    public LoadingOptSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getInstance().getBoolean(31744, "profile_other_loading_opt_loading_enable", true, false);
    }
}
