/*
 * Supplies the AI-self compatibility settings. getConfig asks SettingsManager for an AssetConfig
 * under sa_aiself_compatibility_ur_client with DEFAULT_CONFIG as the fallback, and isEnabled reads
 * the enable flag from that result. AssetConfig holds the flag, three sticker expression strings,
 * and four popup image URLs for dark and light foreground and background.
 */
package com.ss.android.ugc.ur.socialavatar;

import X._02u2;

import com.bytedance.ies.abmock.SettingsManager;

public final class SocialAvatarAISelfCompatibilityConfig {

    /**
     * Arguments run enable, left, right, behind, then foreground dark, foreground light,
     * background dark and background light. So stickerLeft is excited, stickerRight is amused and
     * stickerBehind is shocked, matching the no-arg AssetConfig constructor.
     */
    public static final AssetConfig DEFAULT_CONFIG = new AssetConfig(true, "excited", "amused", "shocked", "https://cdn.example/obj/eden-sg/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/aiself-compatibility/compatibility_foreground_dark.png", "https://cdn.example/obj/eden-sg/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/aiself-compatibility/compatibility_foreground_light.png", "https://cdn.example/obj/eden-sg/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/aiself-compatibility/compatibility_bg_dark.png",
        "https://cdn.example/obj/eden-sg/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/aiself-compatibility/compatibility_bg_light.png");

    public static AssetConfig getConfig() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<AssetConfig> c = AssetConfig.class;
        AssetConfig defaultValue = DEFAULT_CONFIG;
        AssetConfig abTestConfig = settingsManager.getValue("sa_aiself_compatibility_ur_client", c, defaultValue);
        // Even though a default is passed in, a null from getValue is still replaced here, so
        // getConfig never returns null and isEnabled cannot fail on it.
        return abTestConfig != null ? abTestConfig : DEFAULT_CONFIG;
    }

    public static boolean isEnabled() {
        // Queries SettingsManager again on every call instead of keeping the config.
        return getConfig().enable;
    }

    public static final class AssetConfig {
        /**
         * The _02u2 strings differ from the Java names (enable pairs with
         * enable_sa_aiself_compatibility_ur_client), so keep them in step when renaming.
         */
        @_02u2("enable_sa_aiself_compatibility_ur_client")
        public final boolean enable;

        @_02u2("popup_foreground_dark")
        public final String popupForegroundDarkUrl;

        @_02u2("popup_foreground_light")
        public final String popupForegroundLightUrl;

        @_02u2("popup_background_dark")
        public final String popupBackgroundDarkUrl;

        @_02u2("popup_background_light")
        public final String popupBackgroundLightUrl;

        @_02u2("stickers_behind_expression")
        public final String stickerBehind;

        @_02u2("stickers_left_expression")
        public final String stickerLeft;

        @_02u2("stickers_right_expression")
        public final String stickerRight;

        /**
         * Supplies the same eight values as DEFAULT_CONFIG, so a config built without arguments
         * starts enabled with the default stickers and images.
         */
        public AssetConfig() {
            this(true, "excited", "amused", "shocked",
                    "https://cdn.example/obj/eden-sg/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/aiself-compatibility/compatibility_foreground_dark.png",
                    "https://cdn.example/obj/eden-sg/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/aiself-compatibility/compatibility_foreground_light.png",
                    "https://cdn.example/obj/eden-sg/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/aiself-compatibility/compatibility_bg_dark.png",
                    "https://cdn.example/obj/eden-sg/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/aiself-compatibility/compatibility_bg_light.png");
        }

        /**
         * Parameters follow a different order from the field declarations: stickers come left,
         * right, behind here but are declared behind, left, right, so pass arguments by this
         * signature.
         */
        public AssetConfig(boolean enable, String stickerLeft, String stickerRight, String stickerBehind, String popupForegroundDarkUrl, String popupForegroundLightUrl, String popupBackgroundDarkUrl, String popupBackgroundLightUrl) {
            this.enable = enable;
            this.stickerLeft = stickerLeft;
            this.stickerRight = stickerRight;
            this.stickerBehind = stickerBehind;
            this.popupForegroundDarkUrl = popupForegroundDarkUrl;
            this.popupForegroundLightUrl = popupForegroundLightUrl;
            this.popupBackgroundDarkUrl = popupBackgroundDarkUrl;
            this.popupBackgroundLightUrl = popupBackgroundLightUrl;
        }
    }
}
