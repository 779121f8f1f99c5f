/*
 * Zero-argument lambda that reads the profile_left_align_navbar_icon_small_screen_opt boolean from
 * SettingsManager2, passing 31744 and true twice along with the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NavbarIconSmallScreenOptSupplier extends Lambda implements Function0<Boolean> {

    public NavbarIconSmallScreenOptSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getInstance().getBoolean(31744, "profile_left_align_navbar_icon_small_screen_opt", true, true);
    }
}
