/*
 * Chooses string resource ids for the inspiration entrance from one integer setting. Values 1 and
 * 2 select alternative ids. Any other value, including the default 0, keeps the first id.
 */
package app.ui;

public final class InspirationEntranceText {
    public static int getTitleRes() {
        int i = SettingsManager2.getInstance().getInt(31744, 0, "photo_mode_inspiration_text_entrance_title", true);
        int i2 = 2131830371;
        switch (i) {
            case 1:
                i2 = 2131830375;
                break;
            case 2:
                i2 = 2131830376;
                break;
        }
        return i2;
    }

    public static int getSubtitleRes() {
        // Reads the same setting key as getTitleRes, so for the same setting value the title and
        // subtitle variants switch together.
        int i3 = SettingsManager2.getInstance().getInt(31744, 0, "photo_mode_inspiration_text_entrance_title", true);
        int i4 = 2131830372;
        switch (i3) {
            case 1:
                i4 = 2131830378;
                break;
            case 2:
                i4 = 2131830379;
                break;
        }
        return i4;
    }
}
