/*
 * True when the stored setting is 1 or 2. The setting is read up to twice, and 0, 3 or any other
 * value gives false.
 */
package app.ui;

public final class MentionStickerFeature {

    public static final int MAX_MENTIONS = 0;

    public static final boolean isEnabled() {
        return SettingsManager2.getInstance().getInt(31744, 0, "mention_people_in_text_sticker", true) == 1
                || SettingsManager2.getInstance().getInt(31744,
                        0,
                        "mention_people_in_text_sticker",
                        true) == 2;
    }
}
