/*
 * Creates a NewSlider when the setting ame_enable_new_slider is true, defaulting to true, and a
 * LegacySlider otherwise.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SliderFactory {
    public static SliderBase createSlider() {
        SettingsManager.LIZLLL();
        return SettingsManager.LIZ("ame_enable_new_slider", true) ? new NewSlider() : new LegacySlider();
    }
}
