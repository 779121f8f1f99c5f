/*
 * Maps a dialog type of 1 to ENABLED_KEY and any other value to DISABLED_KEY.
 */
package app.ui;

public final class DialogTypeMapper {
    public static PersistentValue fromDialogType(int dialogType) {
        if (IntegerChecksKt.isOneValue(dialogType)) {
            return BeautyKey.ENABLED_KEY;
        }
        return BeautyKey.DISABLED_KEY;
    }
}
