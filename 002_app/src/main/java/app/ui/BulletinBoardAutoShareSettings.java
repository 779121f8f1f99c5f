/*
 * Returns the boolean setting bulletin_board_auto_share read through SettingsReader.
 */
package app.ui;

public final class BulletinBoardAutoShareSettings {
    public static final boolean isBulletinBoardAutoShareEnabled() {
        return SettingsReader.get().getBoolean(31744, "bulletin_board_auto_share", true, true);
    }
}
