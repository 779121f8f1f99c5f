/*
 * Holds the details of a selected AI style, which can be passed between components as a Parcelable
 * or Serializable. Two getters turn chosen fields into JSON strings, rebuilding them on every
 * read.
 */
package com.ss.android.ugc.aweme.sticker

import app.ui.SerializedName
import app.ui.ViewUtils

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

import org.json.JSONException
import org.json.JSONObject

/**
 * The property effectStyleSelectedFrom is bound to the JSON key effectStyleCategory, not to its
 * own name.
 */
@Parcelize
data class AiMeStyleInfo(
    @SerializedName("publishStyleId") val publishStyleId: String?,
    @SerializedName("styleName") val styleName: String?,
    @SerializedName("styleIconUri") val styleIconUri: String?,
    @SerializedName("styleCustomizedPromptText") val styleCustomizedPromptText: String?,
    @SerializedName("isChildStyle") val isChildStyle: Boolean,
    @SerializedName("anchorIconUri") val anchorIconUri: String?,
    @SerializedName("rootStyleId") val rootStyleId: String?,
    @SerializedName("taskId") val taskId: String?,
    @SerializedName("resourceId") val resourceId: String?,
    @SerializedName("effectStyleCategory") val effectStyleSelectedFrom: String?,
    @SerializedName("currentStyleId") val currentStyleId: String?,
    @SerializedName("editEffectIds") val editEffectIds: List<String>?,
) : Parcelable, Serializable {
    /**
     * Gives an instance where every field is null and isChildStyle is false.
     */
    constructor() : this(
        null,
        null,
        null,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Writes resourceId as root_resource_id and isChildStyle as is_new_style; org.json drops a key
     * whose value is null, so null fields are left out.
     */
    val aiMeAwemeData: String
        get() {
            return ViewUtils.toJsonString(JSONObject().apply {
                try {
                    put("style_id", publishStyleId)
                    put("root_style_id", rootStyleId)
                    put("root_resource_id", resourceId)
                    put("task_id", taskId)
                    put("is_new_style", isChildStyle)
                } catch (e: JSONException) {}
            })
        }

    /**
     * Holds only task_id, so a null taskId yields an empty JSON object.
     */
    val aiMeAwemeDataForEffectAnchor: String
        get() {
            return ViewUtils.toJsonString(JSONObject().apply {
                try {
                    put("task_id", taskId)
                } catch (e: JSONException) {}
            })
        }
}
