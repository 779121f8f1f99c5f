/*
 * Builds a full-width status cell of fixed height for a POI video list and picks its layout
 * variant once, when the view is created, from the POI detail type. That type comes from an
 * ability found through the host fragment, and a missing fragment or any exception gives null. On
 * bind, only LOADING items trigger the loading indicator.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist.ui

import app.ui.ViewUtils
import app.ui.DimensionUtils
import app.ui.FragmentUtils
import app.ui.AbilityLocator
import app.ui.DensityUtils
import app.ui.StatusView
import app.ui.FragmentUtils2
import app.ui.PostStatusItem
import app.ui.PostStatus
import app.ui.LayoutVariants

import android.view.View
import android.view.ViewGroup

import androidx.core.view.doOnAttach

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.detail.container.IPoiDetailTypeAbility

class PoiDetailPostStatusCell : PowerCell<PostStatusItem>() {

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = StatusView(parent.context)
        ViewUtils.setLayoutParams(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(
                    DimensionUtils.dp2dp(400)
                )
            )
        )

        // Any failure while resolving the POI type falls back to null
        val poiType = runCatching {
            FragmentUtils2.findFragment(this)?.let {
                AbilityLocator.find(FragmentUtils.getAbilityOwner(it, null), IPoiDetailTypeAbility::class.java, null)
            }?.getPoiDetailType(null)
        }.getOrNull()
        // Variant 1 needs both the V2 flag and a default type; a null type still goes to
        // isDefault, so that call decides its case.
        if (LayoutVariants.isV2() && LayoutVariants.isDefault(poiType)) {
            view.setLayoutVariant(1)
        } else {
            view.setLayoutVariant(0)
        }
        return view
    }

    override fun onBindItemView(item: PostStatusItem) {
        // The height adjustment runs at once if the view is already attached, otherwise on its
        // next attach.
        itemView?.doOnAttach {
            it.poiAdjustFoldableScreenHeight()
        }
        // Other statuses leave the view untouched, so a recycled view keeps whatever state it
        // showed before.
        when (item.status) {
            PostStatus.LOADING -> {
                if (itemView is StatusView) {
                    (itemView as StatusView).showLoading()
                }
            }
            else -> {}
        }
    }
}
