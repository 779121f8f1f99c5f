/*
 * Carries the CDN image URLs for the social-avatar intro sheet, with one URL for light mode and
 * one for dark mode. Its defaults come from the no-argument constructor, and both fields are
 * final.
 */
package com.ss.android.ugc.aweme.im.sticker.api.abtest;

import app.ui.JsonFieldName;

public final class IMSocialAvatarIntroImageAssetCDNConfigData {

    /**
     * Default light- and dark-mode images used when config supplies none.
     */
    public IMSocialAvatarIntroImageAssetCDNConfigData() {
        String defaultLightModeCDNUrl = "https://cdn.example/social_avatar_intro_sheet/default_light.webp";
        String defaultDarkModeCDNUrl = "https://cdn.example/social_avatar_intro_sheet/default_dark.webp";
        introLightModeCDNUrl = defaultLightModeCDNUrl;
        introDarkModeCDNUrl = defaultDarkModeCDNUrl;
    }

    public IMSocialAvatarIntroImageAssetCDNConfigData(String lightModeCdnUrl, String darkModeCdnUrl) {
        introLightModeCDNUrl = lightModeCdnUrl;
        introDarkModeCDNUrl = darkModeCdnUrl;
    }


    /**
     * The annotation maps this field to the intro_light_mode_cdn_url key in JSON.
     */
    @JsonFieldName("intro_light_mode_cdn_url")
    public final String introLightModeCDNUrl;

    @JsonFieldName("intro_dark_mode_cdn_url")
    public final String introDarkModeCDNUrl;
}
