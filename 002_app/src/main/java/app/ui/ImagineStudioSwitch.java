/*
 * Returns true when the int setting imagine_studio_mvp is nonzero, so a negative value also counts
 * as enabled.
 */
package app.ui;

public final class ImagineStudioSwitch {
    public static final int defaultValue = 0;

    public static boolean isImagineStudioMvpEnabled() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "imagine_studio_mvp", false) != 0;
    }
}
