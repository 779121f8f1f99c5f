/*
 * Fills the series header of a feed cell from the item's paid content info. The layout is chosen
 * from the event type, onViewCreated finds the cover, title and subtitle views and wires the
 * author click, and onBind writes into whichever of those views were found.
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed.author

import android.text.SpannableStringBuilder
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R
import shared.AuthorInfoClickListener
import shared.ClickableGroupLayout
import shared.ColorResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.FeedLayoutConfig
import shared.ImageLoader
import app.ui.UrlModelConverter
import shared.ViewUtils
import shared.ViewVisibility

/**
 * 剧集作者信息组件
 */
open class SeriesTabAuthorInfoAssem :
    BaseCellSlotComponent<SeriesTabAuthorInfoAssem>() {

    var params: VideoItemParams? = null
    var coverView: SmartImageView? = null
    var titleView: TuxTextView? = null
    var subTitleView: TuxTextView? = null

    final override fun layoutId(): Int {
        // Only homepage_hot and homepage_series keep their label; any other type, say search,
        // becomes OTHERS_TYPE before the configured list is checked.
        val realLabel = (currentItem?.data as VideoItemParams).mEventType
            .takeIf { label ->
                when (label) {
                    "homepage_hot", "homepage_series" -> true
                    else -> false
                }
            } ?: OTHERS_TYPE
        // A label in the configured list picks fb3, otherwise fb2.
        return if (realLabel in FeedLayoutConfig.types.value as List<String>) R.layout.fb3 else R.layout.fb2
    }

    override fun onBind(data: VideoItemParams) {
        // Exceptions are caught by runCatching and dropped, so a failed bind can leave the views
        // half updated.
        runCatching {
            params = data
            val paidInfo = data.aweme.mPaidContentInfo
            // This returns from onBind itself, keeping the previous item's texts, although params
            // has already been set.
            paidInfo ?: return
            coverView?.let { cover ->
                paidInfo.coverUrl?.let { coverUrlModel ->
                    ImageLoader.load(UrlModelConverter.convert(coverUrlModel)).apply {
                        // The cover is requested at 30 by 40 dp, converted to pixels.
                        width = DimenUtils.px(DpConverter.dp(30))
                        height = DimenUtils.px(DpConverter.dp(40))
                        into(cover)
                    }.let { ViewUtils.submit(it) }
                }
            }
            titleView?.text = paidInfo.collectionName
            subTitleView?.apply {
                val context = getContext()
                setTextColor(ColorResolver.resolve(context, R.attr.a1j))
                val tags = joinTags(paidInfo.collectionCategoryTags)
                text = tags
                // Blank tags hide the subtitle; otherwise it is shown again, since an earlier bind
                // may have hidden it.
                when {
                    tags.isBlank() -> ViewVisibility.hide(this)
                    else -> ViewVisibility.show(this)
                }
            }
        }
    }

    final override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        coverView = contentView.findViewById<SmartImageView>(R.id.l4a)
        titleView = contentView.findViewById<TuxTextView>(R.id.tv_main_title)
        subTitleView = contentView.findViewById<TuxTextView>(R.id.tv_sub_title)
        contentView.findViewById<ClickableGroupLayout>(R.id.vwf)?.apply {
            setGroupClickable(false)
            ViewUtils.bindClickListener(
                AuthorInfoClickListener(
                    this@SeriesTabAuthorInfoAssem,
                    contentView,
                    this
                ), this
            )
        }
    }

    companion object {
        private const val OTHERS_TYPE = "others"

        @JvmStatic
        fun joinTags(tags: List<String?>?): CharSequence {
            if (tags == null) return ""
            return tags.foldIndexed(SpannableStringBuilder()) { index, acc, elem ->
                (if (index != 0) ", ${elem}" else elem).let { acc.append(it) }
            }
        }
    }
}
