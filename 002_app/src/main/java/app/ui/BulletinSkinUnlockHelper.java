/*
 * Reads the skin-unlock consumer setting and reports true only when its integer value equals 1;
 * any other value gives false.
 */
package app.ui;

public final class BulletinSkinUnlockHelper {

    public static final boolean isSkinUnlockConsumerEnabled() {
        return SettingsManager2.getInstance().getIntValue(
            31744,
            0,
            "bb_skin_unlock_consumer_enabled",
            true) == 1;
    }
}
