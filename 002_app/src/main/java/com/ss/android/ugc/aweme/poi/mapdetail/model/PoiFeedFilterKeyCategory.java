/*
 * Immutable, serializable filter category that pairs a local-service category key with an icon and
 * display text, mapped from JSON keys. It supplies a hash and a text form computed from all three
 * fields, and the no-argument constructor leaves every field null.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.model;

import app.ui.JsonKey;
import app.ui.StringBuilderUtils;

import com.ss.android.ugc.aweme.poi.detail.container.model.DynamicIcon;

import java.io.Serializable;

public final class PoiFeedFilterKeyCategory implements Serializable {
    @JsonKey("display_text")
    public final String displayText;
    @JsonKey("icon")
    public final DynamicIcon icon;
    @JsonKey("local_service_key_category")
    public final String localServiceKeyCategory;

    public PoiFeedFilterKeyCategory() {
        this(null, null, null);
    }

    /**
     * Argument order is category key, icon, display text. This matches the order that hashCode and
     * toString use, not the order in which the fields are declared.
     */
    public PoiFeedFilterKeyCategory(String localServiceKeyCategory, DynamicIcon icon, String displayText) {
        this.localServiceKeyCategory = localServiceKeyCategory;
        this.icon = icon;
        this.displayText = displayText;
    }

    /**
     * Folds the fields as ((h(key) * 31) + h(icon)) * 31 + h(displayText), where null counts as 0.
     * For example, only displayText "a" gives 97, while only the key "a" gives 97 * 31 * 31 =
     * 93217. Fields in different positions therefore weigh differently.
     */
    @Override
    public int hashCode() {
        String localServiceKeyCategory = this.localServiceKeyCategory;
        int i = 0;
        int hashCode = (localServiceKeyCategory == null ? 0 : localServiceKeyCategory.hashCode()) * 31;
        DynamicIcon icon = this.icon;
        int hashCode2 = (hashCode + (icon == null ? 0 : icon.hashCode())) * 31;
        String displayText = this.displayText;
        if (displayText != null) {
            i = displayText.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // Uses a builder borrowed from StringBuilderUtils and released by toStringAndRelease. Null
        // fields print as "null", and the icon prints through its own toString.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("PoiFeedFilterKeyCategory(localServiceKeyCategory=");
        sb.append(this.localServiceKeyCategory);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", displayText=");
        sb.append(this.displayText);
        sb.append(')');
        return StringBuilderUtils.toStringAndRelease(sb);
    }
}
