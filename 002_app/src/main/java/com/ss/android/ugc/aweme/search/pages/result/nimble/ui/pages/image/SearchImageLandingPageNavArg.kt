/*
 * Route argument for the image landing page, carrying log params, a shared view-model key, the
 * starting index, load-more settings, a feedback type, two optional display switches and a scene
 * type. __fromBundle rebuilds it from a router Bundle, parsing each key with RouteParser and
 * falling back to the constructor defaults for absent keys. writeToParcel flattens it for
 * Parcelable transport, and CREATOR reads it back through NavArgCreator, so the field order
 * written here has to match what that reader expects.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.bytedance.router.annotation.IRouteArg
import com.bytedance.router.arg.RouteParser
import common.LoadMoreConfig
import common.MapUtils
import common.NavArgCreator

data class SearchImageLandingPageNavArg @JvmOverloads constructor(
    val logParams: Map<String, String> = MapUtils.emptyMap(),
    val sharedVMKey: String = "",
    val selectIndex: Int = 0,
    val loadMoreConfig: LoadMoreConfig? = null,
    val feedbackType: String? = null,
    val inflowDetailPageOpt: Boolean? = false,
    val showDotIndicatorBottom: Boolean? = false,
    val sceneType: String? = null
) : IRouteArg
{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchImageLandingPageNavArg> = NavArgCreator()

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun __fromBundle(bundle: Bundle?): SearchImageLandingPageNavArg? {
            if (bundle == null) return null
            // Each bit marks an argument that falls back to its default value
            var defaultsMask = 0
            // Each local stays null until its key is found and parsed.
            var logParams: Map<*, *>? = null
            var sharedVMKey: String? = null
            var selectIndex: Int? = null
            var loadMoreConfig: LoadMoreConfig? = null
            var feedbackType: String? = null
            var inflowDetailPageOpt: Boolean? = null
            var showDotIndicatorBottom: Boolean? = null
            var sceneType: String? = null

            if (bundle.containsKey("log_params_hashmap")) {
                // A missing key sets the default bit, but a present key requires a non-null parsed
                // value, because the non-null assertion at construction throws
                // NullPointerException otherwise; sharedVMKey follows the same rule.
                logParams = RouteParser.parse(bundle.get("log_params_hashmap"), Map::class.java)
            } else {
                defaultsMask = defaultsMask or 1
            }
            if (bundle.containsKey("shared_vm_key")) {
                sharedVMKey = RouteParser.parse(bundle.get("shared_vm_key"), String::class.java)
            } else {
                defaultsMask = defaultsMask or 2
            }
            if (bundle.containsKey("select_index")) {
                // select_index is the only field where a present key whose value parses to null
                // also falls back to its default of 0.
                selectIndex = RouteParser.parse(bundle.get("select_index"), Int::class.javaObjectType)
                if (selectIndex == null) {
                    defaultsMask = defaultsMask or 4
                }
            } else {
                defaultsMask = defaultsMask or 4
            }
            if (bundle.containsKey("load_more_config")) {
                loadMoreConfig = RouteParser.parse(bundle.get("load_more_config"), LoadMoreConfig::class.java)
            } else {
                defaultsMask = defaultsMask or 8
            }
            if (bundle.containsKey("feedback_type")) {
                feedbackType = RouteParser.parse(bundle.get("feedback_type"), String::class.java)
            } else {
                defaultsMask = defaultsMask or 16
            }
            if (bundle.containsKey("inflow_detail_page_opt")) {
                // For both optional booleans, a present key that parses to null keeps null instead
                // of the default false.
                inflowDetailPageOpt = RouteParser.parse(bundle.get("inflow_detail_page_opt"), Boolean::class.javaObjectType)
            } else {
                defaultsMask = defaultsMask or 32
            }
            if (bundle.containsKey("show_dot_indicator_bottom")) {
                showDotIndicatorBottom = RouteParser.parse(bundle.get("show_dot_indicator_bottom"), Boolean::class.javaObjectType)
            } else {
                defaultsMask = defaultsMask or 64
            }
            if (bundle.containsKey("scene_type")) {
                sceneType = RouteParser.parse(bundle.get("scene_type"), String::class.java)
            } else {
                defaultsMask = defaultsMask or 128
            }
            // Example: a Bundle with only shared_vm_key "k" and select_index 3 gives a mask of
            // 1|8|16|32|64|128 = 249, so the result is an empty map, "k", 3, null, null, false,
            // false and null.
            return SearchImageLandingPageNavArg(
                logParams = if (defaultsMask and 1 != 0) MapUtils.emptyMap() else logParams!! as Map<String, String>,
                sharedVMKey = if (defaultsMask and 2 != 0) "" else sharedVMKey!!,
                selectIndex = if (defaultsMask and 4 != 0) 0 else (selectIndex ?: 0),
                loadMoreConfig = if (defaultsMask and 8 != 0) null else loadMoreConfig,
                feedbackType = if (defaultsMask and 16 != 0) null else feedbackType,
                inflowDetailPageOpt = if (defaultsMask and 32 != 0) false else inflowDetailPageOpt,
                showDotIndicatorBottom = if (defaultsMask and 64 != 0) false else showDotIndicatorBottom,
                sceneType = if (defaultsMask and 128 != 0) null else sceneType
            )
        }
    }

    override fun describeContents() : Int = 0

    // The flags argument is unused; writeSerializable requires LoadMoreConfig to be Serializable.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val logParams = this.logParams
        // The map is written as an entry count followed by alternating key and value strings, e.g.
        // {a=1} becomes 1, "a", "1".
        val size = logParams.size
        parcel.writeInt(size)
        for (entry in logParams.entries) {
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
        parcel.writeString(this.sharedVMKey)
        parcel.writeInt(this.selectIndex)
        parcel.writeSerializable(this.loadMoreConfig)
        parcel.writeString(this.feedbackType)
        // Nullable booleans are written as a presence int followed by a value int: null becomes 0,
        // false becomes 1,0 and true becomes 1,1.
        if (this.inflowDetailPageOpt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.inflowDetailPageOpt == true) 1 else 0)
        }
        if (this.showDotIndicatorBottom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.showDotIndicatorBottom == true) 1 else 0)
        }
        parcel.writeString(this.sceneType)
    }

}
