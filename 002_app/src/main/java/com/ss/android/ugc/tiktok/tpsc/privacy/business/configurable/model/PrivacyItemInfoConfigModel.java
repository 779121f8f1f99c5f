/*
 * Holds the fields that all configured privacy items share: a title, a subtitle in plain and
 * inline-link forms, and the keys that name the item's restriction and setting.
 */
package com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model;

import app.JsonName;

public class PrivacyItemInfoConfigModel {

    @JsonName("item_subtitle")
    public final String itemSubtitle;

    @JsonName("item_subtitle_with_inline_link")
    public final PrivacyTextWithInlineLink itemSubtitleWithInlineLink;

    @JsonName("item_title")
    public final String itemTitle;
    /**
     * Not read from JSON and not final; it starts as an empty string, and the item adapter
     * overwrites it with the neighbouring item_tag after parsing.
     */
    public String itemTag;

    @JsonName("restriction_key")
    public final String restrictionKey;

    @JsonName("setting_key")
    public final String settingKey;

    public PrivacyItemInfoConfigModel() {
        this(null, null, null, null, null);
    }

    public PrivacyItemInfoConfigModel(String str, String str2, PrivacyTextWithInlineLink privacyTextWithInlineLink, String str3, String str4) {

        this.itemTitle = str;
        this.itemSubtitle = str2;
        this.itemSubtitleWithInlineLink = privacyTextWithInlineLink;
        this.restrictionKey = str3;
        this.settingKey = str4;
        this.itemTag = "";
    }
}
