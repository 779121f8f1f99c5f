/*
 * Serializable image record with a uri, a numeric gender value and a skin colour, each mapped to a
 * JSON key.
 */
package com.ss.android.ugc.aweme.socialavatar.network;

import app.ui.JsonField;

import java.io.Serializable;

public final class SocialAvatarImageInfo implements Serializable {
    public static final int $stable = 0;
    @JsonField("uri")
    public final String uri;
    @JsonField("gender")
    public final double gender;
    @JsonField("skin_color")
    public final String skinColor;

    /**
     * Gives the two string fields non-null defaults and gender 0.0, so an instance built without
     * arguments has no null fields.
     */
    public SocialAvatarImageInfo() {
        this("", 0.0d, "");
    }

    public SocialAvatarImageInfo(String uri, double gender, String skinColor) {
        this.uri = uri;
        this.gender = gender;
        this.skinColor = skinColor;
    }
}
