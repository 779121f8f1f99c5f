/*
 * Serializable holder for a single emoji string, read from the JSON key text.
 */
package com.ss.android.ugc.aweme.socialavatar.saas.mixstudio;

import app.ui.JsonField;

import java.io.Serializable;

public final class Emoji implements Serializable {
    @JsonField("text")
    public final String text;

    /**
     * The no-argument constructor leaves text null.
     */
    public Emoji() {
        this(null);
    }

    public Emoji(String text) {
        this.text = text;
    }
}
