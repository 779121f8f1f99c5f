/*
 * A label for one option value, with a default title and a map from string keys to alternative
 * titles; the no-argument constructor leaves every field null.
 */
package com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model;

import app.JsonName;

import java.util.Map;

public final class PrivacyLabelConfigModel {

    @JsonName("alternative_title")
    public final Map<String, String> alternativeTitle;

    @JsonName("label_title")
    public final String labelTitle;

    @JsonName("option_value")
    public final Integer optionValue;

    public PrivacyLabelConfigModel() {
        this(null, null, null);
    }

    public PrivacyLabelConfigModel(Integer num, String str, Map<String, String> map) {

        this.optionValue = num;
        this.labelTitle = str;
        this.alternativeTitle = map;
    }
}
