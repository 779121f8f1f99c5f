/*
 * One section of a privacy page: a header, its list of items, and a footer in plain and
 * inline-link forms.
 */
package com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model;

import app.JsonName;

import java.util.List;

public final class PrivacySectionConfigModel {

    @JsonName("items")
    public final List<PrivacyItemConfigModel> items;

    @JsonName("section_footer")
    public final String sectionFooter;

    @JsonName("section_footer_with_inline_link")
    public final PrivacyTextWithInlineLink sectionFooterWithInlineLink;

    /**
     * The JSON key section_header maps to sectionTitle.
     */
    @JsonName("section_header")
    public final String sectionTitle;

    public PrivacySectionConfigModel() {
        this(null, null, null, null);
    }

    /**
     * The arguments come in the order title, items, footer, link footer, which is not the order
     * the fields are declared in.
     */
    public PrivacySectionConfigModel(String str, List<PrivacyItemConfigModel> list, String str2, PrivacyTextWithInlineLink privacyTextWithInlineLink) {

        this.sectionTitle = str;
        this.items = list;
        this.sectionFooter = str2;
        this.sectionFooterWithInlineLink = privacyTextWithInlineLink;
    }
}
