/*
 * Immutable, serializable group of recall-area options with a display label, mapped from JSON. It
 * supplies its own hash and text form, both built from the two fields, and the no-argument
 * constructor leaves both fields null.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.model;

import app.ui.JsonKey;
import app.ui.StringBuilderUtils;

import java.io.Serializable;
import java.util.List;

public final class PoiFeedCenterRecallAreaGroup implements Serializable {
    @JsonKey("area_option_list")
    public final List<PoiFeedCenterRecallArea> areaOptionList;
    @JsonKey("area_text")
    public final String areaText;

    public PoiFeedCenterRecallAreaGroup() {
        this(null, null);
    }

    public PoiFeedCenterRecallAreaGroup(String areaText, List<PoiFeedCenterRecallArea> areaOptionList) {
        this.areaText = areaText;
        this.areaOptionList = areaOptionList;
    }

    /**
     * Computes 31 * hash(areaText) + hash(areaOptionList), where a null field counts as 0. For
     * example, both fields null gives 0, and areaText "a" with a null list gives 97 * 31 = 3007.
     */
    @Override
    public int hashCode() {
        String areaText = this.areaText;
        int i = 0;
        int hashCode = (areaText == null ? 0 : areaText.hashCode()) * 31;
        List<PoiFeedCenterRecallArea> areaOptionList = this.areaOptionList;
        if (areaOptionList != null) {
            i = areaOptionList.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Borrows a builder from StringBuilderUtils and returns it through toStringAndRelease once
        // the text is complete. Null fields print as "null", giving for example
        // PoiFeedCenterRecallAreaGroup(areaText=null, areaOptionList=null).
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("PoiFeedCenterRecallAreaGroup(areaText=");
        sb.append(this.areaText);
        sb.append(", areaOptionList=");
        sb.append(this.areaOptionList);
        sb.append(')');
        return StringBuilderUtils.toStringAndRelease(sb);
    }
}
