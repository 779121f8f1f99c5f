/*
 * Shows an ad tag label in a friends-detail video cell, but only when the item's ad tag text is
 * non-empty. On bind it writes that text into the slot's TuxTextView, and when the view is created
 * it gives that view a 4dp rounded, stroked background. The view is reached through tagView, which
 * reads either a lazy holder or a cached field depending on whether FeatureFlags9.lazyMode is
 * negative.
 */
package com.ss.android.ugc.aweme.feed.collection.friends.component

import app.AdDataUtils
import app.BackgroundBuilder
import app.DimensionUtils
import app.FeatureFlags9
import app.StringUtils
import app.ViewRecycler
import android.view.View

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import online.lihon.tiktok.R

class FriendsDetailAdTagAssem : BaseCellSlotComponent<VideoItemParams>() {
    val lazyMode = FeatureFlags9.lazyMode
    /**
     * Built only when lazyMode is negative. The hard cast throws on first access if the content
     * view is not a TuxTextView.
     */
    val lazyTagView: Lazy<TuxTextView>? =
        if (lazyMode < 0) lazy { contentView as TuxTextView } else null

    override fun shouldShow(contentModel: VideoItemParams): Boolean {
        return StringUtils.hasText(AdDataUtils.getAdTagText(contentModel.aweme))
    }

    override fun onPrepare() {
        kotlin.runCatching {
            ViewRecycler.prepare(getComponentView())
        }
    }

    override fun bindContent() {
        kotlin.runCatching {
            ViewRecycler.bind(getComponentView())
        }
    }

    // Cached content view; in lazy mode the lazy holder is used instead.
    var tagView: TuxTextView? = null
        get() {
            if (lazyMode < 0) {
                return lazyTagView!!.value
            }
            // A failed cast stores null, so the lookup is tried again on the next read.
            return field ?: (contentView as? TuxTextView).also { field = it }
        }

    override fun getLayoutId(): Int = R.layout.b86

    override fun onBind(contentModel: VideoItemParams) {
        tagView?.text = AdDataUtils.getAdTagText(contentModel.aweme)
    }

    override fun onViewCreated(contentView: View) {
        tagView?.apply {
            background =
                BackgroundBuilder().apply {
                    strokeColorAttr = R.attr.bt
                    cornerRadius = DimensionUtils.dp(4)
                }.build(contentView.context)
        }
    }
}
