/*
 * Shows one POI tag as a wrap-content view padded 6dp across and 2dp up and down. The shared
 * companion binder fills it, typeLabel maps tag types to a label string, and isCountTag marks the
 * three count tag types. Each bind records the item, picks a font for count or ordinary tags, sets
 * a click action and hands the view to the binder.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header

import app.ui.ActivityContextProvider
import app.ui.CollectionUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ListUtils
import app.ui.PoiTagBinder
import app.ui.TagListItem
import app.ui.TagTypeEnum
import app.ui.ViewListenerUtils
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell

import app.listeners.ArgBinderJ

import kotlin.jvm.internal.AwS559S0100000_25_I1

class PoiTagCell : PowerCell<TagListItem>() {

    companion object {
        /**
         * One binder lives in the companion, so every cell uses the same instance.
         */
        val binder = PoiTagBinder()

        /**
         * The three count types give "business", hotel rating gives "hotel_stars", and any other
         * type, or a null item or tag, gives "ordinary".
         */
        fun typeLabel(item: TagListItem?): String {
            return when (item?.tag?.tagType) {
                TagTypeEnum.POI_DETAIL_TAG_CONTENT_TYPE_FAV_CNT.value,
                TagTypeEnum.POI_DETAIL_TAG_CONTENT_TYPE_POST_CNT.value,
                TagTypeEnum.POI_DETAIL_TAG_CONTENT_TYPE_DEAL_CNT.value -> {
                    "business"
                }

                TagTypeEnum.POI_DETAIL_TAG_TYPE_HOTEL_RATING.value -> {
                    "hotel_stars"
                }

                else -> {
                    "ordinary"
                }
            }
        }

        /**
         * Checks the same three types that typeLabel maps to "business".
         */
        fun isCountTag(tagType: Int?) = CollectionUtils.contains(
            tagType,
            ListUtils.listOf(
                TagTypeEnum.POI_DETAIL_TAG_CONTENT_TYPE_FAV_CNT.value,
                TagTypeEnum.POI_DETAIL_TAG_CONTENT_TYPE_POST_CNT.value,
                TagTypeEnum.POI_DETAIL_TAG_CONTENT_TYPE_DEAL_CNT.value)
        )
    }


    /**
     * Set on each bind to the item passed to onBindItemView.
     */
    var tagItem: TagListItem? = null


    override fun onCreateItemView(parent: ViewGroup): View {
        return ActivityContextProvider(parent.context).apply {
            ViewUtils.applyLayoutParams(
                this,
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            val dp6 = DimenUtils.toPixels(DpConverter.toDp(6))
            val dp2 = DimenUtils.toPixels(DpConverter.toDp(2))
            setPadding(
                dp6,
                dp2,
                dp6,
                dp2
            )
            setTuxFont(61)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewListenerUtils.bindStateListener(itemView, AwS559S0100000_25_I1(this, 189))
    }

    override fun onBindItemView(item: TagListItem) {
        super.onBindItemView(item)
        tagItem = item
        (itemView as? ActivityContextProvider)?.also { cva ->
            val tagItem = getItem()
            val tagType = tagItem?.tag?.tagType
            // The font is set on every bind, so a reused view does not keep the previous tag's
            // font: 81 for count tags, 61 for all others.
            cva.setTuxFont(if (isCountTag(tagType)) 81 else 61)

            ViewUtils.bindClickAction(ArgBinderJ(cva, this, item, 19), cva)
            binder.bind(cva, item)
        }
    }

}
