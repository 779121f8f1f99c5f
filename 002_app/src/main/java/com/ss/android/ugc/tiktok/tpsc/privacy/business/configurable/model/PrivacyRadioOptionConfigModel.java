/*
 * One selectable option of a radio group: a title, a subtitle in plain and inline-link forms, a
 * tag, the integer value it stands for, and a map of alternative titles. Every field is null after
 * the no-argument constructor.
 */
package com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model;

import app.JsonName;

import java.util.Map;

public final class PrivacyRadioOptionConfigModel {

    @JsonName("alternative_title")
    public final Map<String, String> alternativeTitle;

    @JsonName("option_subtitle")
    public final String optionSubtitle;

    @JsonName("option_subtitle_with_inline_link")
    public final PrivacyTextWithInlineLink optionSubtitleWithInlineLink;

    @JsonName("option_tag")
    public final String optionTag;

    @JsonName("option_title")
    public final String optionTitle;

    /**
     * This is a boxed Integer, so when it is not set it stays null rather than 0.
     */
    @JsonName("option_value")
    public final Integer optionValue;

    public PrivacyRadioOptionConfigModel() {
        this(null, null, null, null, null, null);
    }

    public PrivacyRadioOptionConfigModel(String str, String str2, String str3, Integer num, Map<String, String> map, PrivacyTextWithInlineLink privacyTextWithInlineLink) {

        this.optionTitle = str;
        this.optionSubtitle = str2;
        this.optionTag = str3;
        this.optionValue = num;
        this.alternativeTitle = map;
        this.optionSubtitleWithInlineLink = privacyTextWithInlineLink;
    }
}
