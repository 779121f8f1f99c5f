/*
 * Composable body that renders a 36-by-36 sticker tile. Its label text comes from the resource id
 * held in size, and its image URL is picked according to FeatureGate.
 */
package app.ui;

import androidx.compose.foundation.layout.c;

import com.ss.android.ugc.aweme.im.sticker.api.socialavatar.SocialAvatarSettingsConfig;
import com.ss.android.ugc.ur.socialavatar.SocialAvatarImageAssetCDNConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Icon of the social avatar tool. The image URL comes from the CDN asset settings when the gate is on,
 * otherwise from the social avatar settings.
 */
public final class SocialAvatarIconComposable extends Lambda implements Function2<Composer, Integer, Unit> {
    /**
     * Passed to StringResources.getString as a resource id for the label, not used as a dimension.
     */
    public final int size;

    public SocialAvatarIconComposable(int size) {
        super(2);
        this.size = size;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The whole group is skipped when the low two bits of the flags equal 2 and the composer
        // reports skipping.
        if ((((Number) p2).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier2 tile = c.LJII(c.LJIJI(Modifier2.Companion, 36), 36);
            SocialAvatarSettingsConfig scfg =
                    StickerAiApiHolder.getApi().getSocialAvatarConfig();
            // FeatureGate.isEnabled is read on each composition, so the chosen source can change
            // between recompositions.
            String firstFrameUrl =
                    FeatureGate.isEnabled()
                            ? SocialAvatarImageAssetCDNConfigSettings.getAssetUrl("social_avatar_icon_img")
                            : scfg.socialAvatarIconUrl;
            // Either source may yield null, which is replaced by an empty string before
            // StickerIconState is built.
            if (firstFrameUrl == null) {
                firstFrameUrl = "";
            }
            StickerIconState iconState = new StickerIconState(firstFrameUrl);
            // Only the state, label and tile are given here. The seven remaining parameters are
            // null, followed by the composer and two fixed int arguments.
            StickerContentLayout.Content(
                    iconState,
                    StringResources.getString(size, composer),
                    tile,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    384,
                    1016);
        }
        return Unit.INSTANCE;
    }
}
