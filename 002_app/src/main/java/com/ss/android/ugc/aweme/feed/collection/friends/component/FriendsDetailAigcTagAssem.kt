/*
 * Shows an AIGC label in a friends-detail video cell when the item exists and carries that label.
 * It uses the same layout, tag-view lookup and 4dp stroked background as the ad tag slot. Binding
 * writes the label text for the current context, and tapping the label opens label info through
 * AigcUtils.
 */
package com.ss.android.ugc.aweme.feed.collection.friends.component

import app.AigcUtils
import app.BackgroundBuilder
import app.DimensionUtils
import app.FeatureFlags9
import app.ViewRecycler
import app.ViewUtils

import android.view.View

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import online.lihon.tiktok.R

class FriendsDetailAigcTagAssem : BaseCellSlotComponent<VideoItemParams>() {

    val lazyMode = FeatureFlags9.lazyMode
    val lazyTagView: Lazy<TuxTextView>? =
        if (lazyMode < 0) lazy { contentView as TuxTextView } else null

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
            // Outside lazy mode the content view is cast once and cached; a failed cast leaves the
            // field null, and the lookup is repeated on each read.
            return field ?: (contentView as? TuxTextView).also { field = it }
        }

    override fun shouldShow(contentModel: VideoItemParams): Boolean {
        val aweme = contentModel.aweme
        // A null item hides the slot without calling AigcUtils.
        return aweme != null && AigcUtils.hasAigcLabel(aweme)
    }

    override fun getLayoutId(): Int = R.layout.b86

    override fun onBind(contentModel: VideoItemParams) {
        tagView?.text = AigcUtils.getLabelText(context, contentModel.aweme)
    }

    override fun onViewCreated(contentView: View) {
        tagView?.apply {
            background =
                BackgroundBuilder().apply {
                    strokeColorAttr = R.attr.bt
                    cornerRadius = DimensionUtils.dp(4)
                }.build(contentView.context)
            // The listener is attached once per created view, not on each bind, and it uses the
            // component's context rather than the view's.
            ViewUtils.setClickListener(this) {
                AigcUtils.showLabelInfo(this@FriendsDetailAigcTagAssem.context)
            }
        }
    }
}
