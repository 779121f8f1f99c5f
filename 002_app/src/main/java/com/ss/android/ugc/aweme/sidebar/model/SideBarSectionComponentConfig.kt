/*
 * Holds one sidebar section's configuration, with fields mapped from serialized keys, and exposes
 * it through the SectionItem3 accessors. Value equality, hashing and the string form all use the
 * same five constructor fields. The transient children and lazyValue are left out of all three.
 */
package com.ss.android.ugc.aweme.sidebar.model

import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.SectionItem3
import app.ui.SerializedName
import app.ui.StringBuilderUtils
import com.google.gson.n_2
import kotlin.jvm.internal.AwS516S0100000_13_I1

class SideBarSectionComponentConfig(
    @JvmField
    @SerializedName("section_type")
    val sectionType: String?,
    @JvmField
    @SerializedName("section_id")
    val sectionId: String?,
    @JvmField
    @SerializedName("section_ui_data")
    var sectionUiData: n_2?,
    @JvmField
    @SerializedName("common_event_params")
    val commonEventParamsRaw: String?,
    @JvmField
    @SerializedName("event_params")
    val sectionEventParams: List<SideBarComponentEventParams>?
) : SectionItem3 {
    /**
     * Starts as an empty list that getChildren returns as is. Being transient, it is not part of
     * the serialized form.
     */
    @Transient
    @JvmField
    var children: List<SectionItem3> = ArrayList()

    @Transient
    @JvmField
    val lazyValue: LazyValue = LazyFactory.create(AwS516S0100000_13_I1(this, 112))

    override fun getId(): String? = sectionId

    override fun getType(): String? = sectionType

    override fun getChildren(): List<SectionItem3> = children

    override fun getSectionUiData(): n_2? = sectionUiData

    /**
     * sectionUiData feeds hashCode and equals, so setting it changes the object's hash.
     */
    override fun setSectionUiData(sectionUiData: n_2?) {
        this.sectionUiData = sectionUiData
    }

    /**
     * Folds the five fields with the 31 multiplier, counting null as 0. An instance with every
     * field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = sectionType?.hashCode() ?: 0
        result = 31 * result + (sectionId?.hashCode() ?: 0)
        result = 31 * result + (sectionUiData?.hashCode() ?: 0)
        result = 31 * result + (commonEventParamsRaw?.hashCode() ?: 0)
        result = 31 * result + (sectionEventParams?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks the same fields as hashCode, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SideBarSectionComponentConfig) return false
        if (sectionType != other.sectionType) return false
        if (sectionId != other.sectionId) return false
        if (sectionUiData != other.sectionUiData) return false
        if (commonEventParamsRaw != other.commonEventParamsRaw) return false
        if (sectionEventParams != other.sectionEventParams) return false
        return true
    }

    /**
     * All five fields start null.
     */
    constructor() : this(null, null, null, null, null)

    override fun toString(): String {
        // The builder is obtained from StringBuilderUtils, and release returns the finished text.
        val sb = StringBuilderUtils.obtain()
        sb.append("SideBarSectionComponentConfig(sectionType=").append(sectionType)
        sb.append(", sectionId=").append(sectionId)
        sb.append(", sectionUiData=").append(sectionUiData)
        sb.append(", commonEventParamsRaw=").append(commonEventParamsRaw)
        sb.append(", sectionEventParams=").append(sectionEventParams)
        sb.append(')')
        return StringBuilderUtils.release(sb)
    }
}
