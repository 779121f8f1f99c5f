/*
 * Top-level configuration of a privacy page: its title and tag, an integer style and category, and
 * an ordered list of sections, each holding items.
 */
package com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model;

import app.JsonName;

import java.util.List;

public final class PrivacyPageConfigModel {

    @JsonName("contents")
    public final List<PrivacySectionConfigModel> contents;

    @JsonName("page_category")
    public final int pageCategory;

    @JsonName("page_tag")
    public final String pageTag;

    @JsonName("page_title")
    public final String pageTitle;

    /**
     * The JSON key is page_style although the field is named pageType; the no-argument constructor
     * sets it to 0.
     */
    @JsonName("page_style")
    public final int pageType;

    public PrivacyPageConfigModel() {
        this(null, null, 0, 0, null);
    }

    public PrivacyPageConfigModel(String str, String str2, int i, int i2, List<PrivacySectionConfigModel> list) {

        this.pageTitle = str;
        this.pageTag = str2;
        this.pageType = i;
        this.pageCategory = i2;
        this.contents = list;
    }
}
