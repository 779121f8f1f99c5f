/*
 * Serializable config for an intent button, made of a nullable type code and a nullable style
 * string, each read from its serialized key. hashCode and toString cover both fields. A static
 * Companion instance is attached to the class.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header;

import app.ui.IntentButtonConfigCompanion;
import app.ui.SerializedName;
import app.ui.StringBuilderUtils;

import java.io.Serializable;

public final class IntentButtonConfig implements Serializable {

    @SerializedName("associated_service_button_type")
    public final Integer associatedType;

    @SerializedName("intent_button_style")
    public final String intentButtonStyle;
    public static final IntentButtonConfigCompanion Companion = new IntentButtonConfigCompanion();

    /**
     * Leaves both fields null, which gives a hashCode of 0.
     */
    public IntentButtonConfig() {
        this(null, null);
    }

    public IntentButtonConfig(Integer associatedType, String intentButtonStyle) {
        this.associatedType = associatedType;
        this.intentButtonStyle = intentButtonStyle;
    }

    @Override
    public int hashCode() {
        Integer associatedType = this.associatedType;
        int i = 0;
        // The type hash is multiplied by 31 and the style hash is added, with nulls counting as 0.
        // For example, type 2 with a null style gives 2 * 31 + 0 = 62.
        int hashCode = (associatedType == null ? 0 : associatedType.hashCode()) * 31;
        String intentButtonStyle = this.intentButtonStyle;
        if (intentButtonStyle != null) {
            i = intentButtonStyle.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Produces text such as IntentButtonConfig(associatedType=2, intentButtonStyle=null).
        StringBuilder obtain = StringBuilderUtils.obtain();
        obtain.append("IntentButtonConfig(associatedType=");
        obtain.append(this.associatedType);
        obtain.append(", intentButtonStyle=");
        obtain.append(this.intentButtonStyle);
        obtain.append(')');
        return StringBuilderUtils.releaseToString(obtain);
    }
}
