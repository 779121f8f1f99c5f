/*
 * Reads the co-creation mode setting and maps it to two checks: a mode of 1, 2 or -1 enables
 * co-creation, while only 2 or -1 counts as full.
 */
package app.ui;

public final class MixStudioSupportFlags {
    public static int getSupportCoCreationMode() {
        return SettingsManager2
                .getInstance()
                .getIntValue(31744, 0, "mix_studio_support_co_creation", true);
    }

    public static boolean isCoCreationFull() {
        // Example: mode 1 makes isCoCreationEnabled true but this false.
        return getSupportCoCreationMode() == 2 || getSupportCoCreationMode() == -1;
    }

    public static boolean isCoCreationEnabled() {
        // The setting is read again for each comparison, up to three reads per call.
        return getSupportCoCreationMode() == 1
                || getSupportCoCreationMode() == 2
                || getSupportCoCreationMode() == -1;
    }
}
