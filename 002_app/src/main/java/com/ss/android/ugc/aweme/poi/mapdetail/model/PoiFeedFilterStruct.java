/*
 * Immutable, serializable description of one filter, mapped from JSON keys. It holds a name, a
 * numeric type with its description, the selectable options, and whether several options may be
 * picked. It supplies a hash and a text form covering all five fields, and the no-argument
 * constructor leaves them all null.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.model;

import app.ui.JsonKey;
import app.ui.StringBuilderUtils;

import java.io.Serializable;
import java.util.List;

public final class PoiFeedFilterStruct implements Serializable {
    /**
     * Boxed, so it may be null when the key is absent. hashCode treats null the same as 0.
     */
    @JsonKey("filter_type")
    public final Integer filterType;
    @JsonKey("filter_type_desc")
    public final String filterTypeDesc;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when unset.
     */
    @JsonKey("is_multi_selection")
    public final Boolean isMultiSelection;
    @JsonKey("name")
    public final String name;
    @JsonKey("option_list")
    public final List<PoiFeedFilterOption> optionList;

    public PoiFeedFilterStruct() {
        this(null, null, null, null, null);
    }

    /**
     * Argument order is name, type, type description, options, multi-selection. hashCode and
     * toString follow this same order.
     */
    public PoiFeedFilterStruct(String name, Integer filterType, String filterTypeDesc, List<PoiFeedFilterOption> optionList, Boolean isMultiSelection) {
        this.name = name;
        this.filterType = filterType;
        this.filterTypeDesc = filterTypeDesc;
        this.optionList = optionList;
        this.isMultiSelection = isMultiSelection;
    }

    /**
     * Computes a 31-based polynomial over name, filterType, filterTypeDesc, optionList and
     * isMultiSelection in that order, counting each null as 0. The Integer field adds its int
     * value directly. For example, only filterType 2 gives 2 * 31^4 = 1847042. Only
     * isMultiSelection true adds Boolean's hash, 1231.
     */
    @Override
    public int hashCode() {
        int i;
        String name = this.name;
        int i2 = 0;
        if (name == null) {
            i = 0;
        } else {
            i = name.hashCode();
        }
        int i3 = i * 31;
        Integer filterType = this.filterType;
        if (filterType == null) {
            filterType = 0;
        }
        int intValue = (i3 + filterType.intValue()) * 31;
        String filterTypeDesc = this.filterTypeDesc;
        int hashCode = (intValue + (filterTypeDesc == null ? 0 : filterTypeDesc.hashCode())) * 31;
        List<PoiFeedFilterOption> optionList = this.optionList;
        int hashCode2 = (hashCode + (optionList == null ? 0 : optionList.hashCode())) * 31;
        Boolean isMultiSelection = this.isMultiSelection;
        if (isMultiSelection != null) {
            i2 = isMultiSelection.hashCode();
        }
        return hashCode2 + i2;
    }

    /**
     * Returns the boxed value as stored, so callers must handle null as well as true and false.
     */
    public final Boolean isMultiSelection() {
        return this.isMultiSelection;
    }

    @Override
    public String toString() {
        // Borrows a builder from StringBuilderUtils and hands it back through toStringAndRelease.
        // Each null field prints as "null", and the option list prints through the list's own
        // toString.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("PoiFeedFilterStruct(name=");
        sb.append(this.name);
        sb.append(", filterType=");
        sb.append(this.filterType);
        sb.append(", filterTypeDesc=");
        sb.append(this.filterTypeDesc);
        sb.append(", optionList=");
        sb.append(this.optionList);
        sb.append(", isMultiSelection=");
        sb.append(this.isMultiSelection);
        sb.append(')');
        return StringBuilderUtils.toStringAndRelease(sb);
    }
}
