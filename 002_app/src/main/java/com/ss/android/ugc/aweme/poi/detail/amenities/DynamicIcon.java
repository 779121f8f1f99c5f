/*
 * Holds a serializable icon description made of a token string, a light image URL and a dark-mode
 * image URL. Each field is read from its own serialized key. hashCode and toString are built from
 * all three fields and accept nulls.
 */
package com.ss.android.ugc.aweme.poi.detail.amenities;

import app.ui.SerializedName;
import app.ui.StringBuilderUtils;

import java.io.Serializable;

/**
 * data class for dynamic icon
 * - Image URL (with a dark mode variant)
 * - built-in TuxToken
 */
public final class DynamicIcon implements Serializable {

    @SerializedName("image_url")
    public final String imageUrl;

    @SerializedName("dark_mode_url")
    public final String darkModeUrl;

    @SerializedName("tux_token")
    public final String tuxToken;

    /**
     * The parameter order is token, light URL, dark URL, which is not the order the fields are
     * declared in. Any of them may be null.
     */
    public DynamicIcon(String tuxToken, String imageUrl, String darkModeUrl) {
        this.tuxToken = tuxToken;
        this.imageUrl = imageUrl;
        this.darkModeUrl = darkModeUrl;
    }

    @Override
    public int hashCode() {
        String tuxToken = this.tuxToken;
        int i = 0;
        // Fields are combined in the order token, image URL, dark URL with multiplier 31, and a
        // null counts as 0. With only darkModeUrl set, the result is just its hash; with all three
        // null it is 0.
        int hashCode = (((tuxToken == null ? 0 : tuxToken.hashCode()) * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        String darkModeUrl = this.darkModeUrl;
        if (darkModeUrl != null) {
            i = darkModeUrl.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Output looks like DynamicIcon(tuxToken=a, imageUrl=b, darkModeUrl=null), since
        // StringBuilder.append prints a null field as null.
        StringBuilder obtain = StringBuilderUtils.obtain();
        obtain.append("DynamicIcon(tuxToken=");
        obtain.append(this.tuxToken);
        obtain.append(", imageUrl=");
        obtain.append(this.imageUrl);
        obtain.append(", darkModeUrl=");
        obtain.append(this.darkModeUrl);
        obtain.append(')');
        return StringBuilderUtils.releaseToString(obtain);
    }
}
