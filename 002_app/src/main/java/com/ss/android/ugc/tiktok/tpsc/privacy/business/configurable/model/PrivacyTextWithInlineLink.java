/*
 * Text together with the inline links it contains; the no-argument constructor sets the text to an
 * empty string and the links to null, so callers must handle a missing links list.
 */
package com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model;

import app.JsonName;

import java.util.List;

public final class PrivacyTextWithInlineLink {

    @JsonName("links")
    public final List<PrivacyInlineLink> links;

    @JsonName("text")
    public final String text;

    public PrivacyTextWithInlineLink() {
        this("", null);
    }

    public PrivacyTextWithInlineLink(String str, List<PrivacyInlineLink> list) {

        this.text = str;
        this.links = list;
    }
}
