/*
 * Text paired with a link target, read from JSON; the no-argument constructor makes both fields
 * empty strings rather than null.
 */
package com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model;

import app.JsonName;

public final class PrivacyInlineLink {

    @JsonName("text")
    public final String text;

    @JsonName("url")
    public final String url;

    public PrivacyInlineLink() {
        this("", "");
    }

    public PrivacyInlineLink(String str, String str2) {

        this.text = str;
        this.url = str2;
    }
}
