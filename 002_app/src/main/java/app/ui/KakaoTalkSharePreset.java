/*
 * A shared share preset that names a single share channel, with the same booleans and nulls as
 * FeedPresetAlt and 52 as its last argument.
 */
package app.ui;

public final class KakaoTalkSharePreset extends FeedPresetBase {
    public static final KakaoTalkSharePreset INSTANCE = new KakaoTalkSharePreset();

    public KakaoTalkSharePreset() {
        super(new ShareChannel2[]{ShareChannel2.KAKAOTALK}, true, false, true, null, null, 52);
    }
}
