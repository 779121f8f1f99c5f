/*
 * Shows one billboard entry in a list: a title split over two lines, an optional icon, a column of
 * chosen promotion tags and, when the item reports more than one entry, a decorated strip with a
 * page indicator. onItemViewCreated looks up the child views once and gives the strip and the
 * indicator rounded backgrounds. onBindItemView fills all of these from a BillboardUserRightItem
 * on each bind and rebuilds the tags from scratch. onPageSelected then moves the indicator by
 * whole indicator widths, so it relies on the width set during binding.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.powercells

import app.ui.AuctionIconType
import app.ui.AuctionImageLoader
import app.ui.BillboardClickListener
import app.ui.BillboardUserRightItem
import app.ui.ConstraintLayoutParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader18
import app.ui.ListItem2
import app.ui.ListUtils3
import app.ui.PreviewCellContract
import app.ui.ViewHider3
import app.ui.ViewUtils

import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class ECBillboardUserRightCell : PowerCell(), PreviewCellContract {
    /**
     * These view references stay null until onItemViewCreated runs, and the code below reaches
     * them mostly through safe calls.
     */
    var titleView: TuxTextView? = null
    var iconView: SmartImageView? = null
    var tagContainer: LinearLayout? = null
    var indicatorView: FrameLayout? = null
    var decorContainer: ViewGroup? = null

    override fun getLayoutId(): Int {
        return R.layout.bz9
    }

    override fun onRecycle() {

    }

    override fun onBindItemView(listItem2: ListItem2) {
        // The unchecked cast throws if any other ListItem2 subtype is bound to this cell.
        val billboardUserRightItem = listItem2 as BillboardUserRightItem
        val tc = tagContainer
        if (tc != null) {
            // Cells are reused and tags are appended on every bind, so old tag rows must be
            // cleared first or they would pile up.
            ViewUtils.removeAllChildren(tc)
        }
        // The trimmed title has its first run of whitespace turned into a line break, so "Top
        // Sellers today" shows as "Top" over "Sellers today". A null title sets null text.
        titleView?.let {
            it.text = billboardUserRightItem.ecBillboard.title
                ?.trim()
                ?.let { rawTitle ->
                    rawTitle.replaceFirst(Regex("\\s+"), "\n")
                }
        }
        val itemSize = billboardUserRightItem.itemSize
        if (itemSize > 1) {
            decorContainer?.let { ViewHider3.show(it) }
            // A 20dp track is split evenly among the entries. If 20dp rounds to 40 px, three
            // entries give 40 / 3 = 13 px, and integer division drops the remainder.
            val indicatorWidth = DimenUtils.roundToPx(DpConverter.dpToPx(20)) / itemSize
            indicatorView?.let {
                ViewUtils.setFrameLayoutParams(
                    it,
                    FrameLayout.LayoutParams(
                        indicatorWidth,
                        DimenUtils.roundToPx(DpConverter.dpToPx(2)),
                    )
                )
            }
            // The tag container gets an 18dp bottom margin only while the strip is shown. The
            // params object is changed in place and then applied again.
            var lp = tagContainer?.layoutParams
            if (lp is ConstraintLayoutParams) {
                lp.bottomMargin = DimenUtils.roundToPx(DpConverter.dpToPx(18))
                tc.let {
                    if (it != null) {
                        ViewUtils.setLinearLayoutParams(it, lp)
                    }
                }
            }
        } else {
            // With one entry or fewer, the strip is hidden and the margin is reset to 0, so a
            // reused cell does not keep the previous item's spacing.
            decorContainer?.let {
                ViewHider3.hide(it)
            }
            var lp = tagContainer?.layoutParams
            if (lp is ConstraintLayoutParams) {
                lp.bottomMargin = DimenUtils.roundToPx(DpConverter.dpToPx(0))
                tc.let {
                    if (it != null) {
                        ViewUtils.setLinearLayoutParams(it, lp)
                    }
                }
            }
        }

        // Only the first icon URL is used, and only if it is non-empty. Otherwise the elvis branch
        // hides the icon view, so a reused cell does not keep a stale image.
        billboardUserRightItem.ecBillboard.icon?.urls
            ?.let { ListUtils3.firstOrNull(it) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { imageUrl ->
                AuctionImageLoader.trackImage(
                    AuctionImageLoader.DEFAULT,
                    imageUrl,
                    AuctionIconType.LIVE_BILLBOARD_AUDIENCE_ICON_IMAGE,
                )
                /**
                 * 资源加载
                 */
                val request = ImageLoader18.load(imageUrl)
                request.into(iconView)
                // The request is bound to its target before it is submitted.
                ViewUtils.submitImageRequest(request)
                iconView?.let { ViewHider3.show(it) }
            } ?: iconView?.let { ViewHider3.hide(it) }
        /**
         * 购物标签
         */
        val list = billboardUserRightItem.ecBillboard.promotionConfig?.let { promotionConfig ->
            promotionConfig.activityConfigItems?.let { activityConfigItems ->
                activityConfigItems
                    .filter { it.chosen == true }
            }
        }.orEmpty()
        /**
         * 填充标签内容
         */
        tagContainer?.gravity = Gravity.START
        // Each tag whose chosen flag is exactly true becomes its own horizontal row. The first row
        // has no top margin and each later row has 6dp, so tags stack with gaps only between them.
        list.forEachIndexed { index, activityConfigItem ->
            tagContainer?.let { container ->
                val tagView = LinearLayout(itemView.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.START.or(Gravity.CENTER_VERTICAL)
                    ViewUtils.setLinearLayoutParams(
                        this,
                        LinearLayout.LayoutParams(
                            MATCH_PARENT, WRAP_CONTENT
                        ).apply {
                            topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(if (index > 0) 6 else 0))
                        }
                    )
                }
                // The same sub-icon URL is added to every tag row, as a 10×14dp image with 4dp of
                // space before the text.
                billboardUserRightItem.ecBillboard.subIcon?.urls
                    ?.let { ListUtils3.firstOrNull(it) }
                    ?.takeIf { it.isNotEmpty() }?.let { urlList ->
                        SmartImageView(itemView.context).apply {
                            ViewUtils.setImageLayoutParams(
                                this, LinearLayout.LayoutParams(
                                    DimenUtils.roundToPx(DpConverter.dpToPx(10)),
                                    DimenUtils.roundToPx(DpConverter.dpToPx(14))
                                ).apply {
                                    marginEnd = DimenUtils.roundToPx(DpConverter.dpToPx(4))
                                }
                            )
                            AuctionImageLoader.trackImage(
                                AuctionImageLoader.DEFAULT,
                                urlList,
                                AuctionIconType.LIVE_BILLBOARD_AUDIENCE_SUB_ICON_IMAGE,
                            )
                            /**
                             * 资源加载
                             */
                            val request = ImageLoader18.load(urlList)
                            request.into(this)
                            ViewUtils.submitImageRequest(request)
                            tagView.addView(this)
                        }
                    }
                TuxTextView(itemView.context).apply {
                    ViewUtils.setTextLayoutParams(this, LinearLayout.LayoutParams(
                        WRAP_CONTENT, WRAP_CONTENT
                    ))
                    setTuxFont(81)
                    setTextColorRes(R.attr.a1c)
                    text = activityConfigItem.text
                    tagView.addView(this)
                }
                // The row is attached only after its optional image and its text are added, which
                // keeps the image on the left.
                container.addView(tagView)
            }
        }

        // The listener is rebuilt on each bind so that clicks report the item currently bound
        // rather than an earlier one.
        ViewUtils.bindClickListener(
            BillboardClickListener(
                billboardUserRightItem,
                this
            ),
            itemView
        )
    }

    override fun onItemViewCreated() {
        titleView = itemView.findViewById(R.id.title)
        iconView = itemView.findViewById(R.id.z9_)
        tagContainer = itemView.findViewById(R.id.yvz)
        indicatorView = itemView.findViewById(R.id.l92)
        decorContainer = itemView.findViewById(R.id.l94)
        // Backgrounds are built once here and not on each bind, since they do not depend on the
        // item.
        decorContainer?.background = GradientDrawableBuilder().apply {
            fillColorAttr = R.attr.a02
            cornerRadius = DpConverter.dpToPx(10)
        }.build(itemView.context)
        indicatorView?.background = GradientDrawableBuilder().apply {
            fillColorAttr = R.attr.a1b
            cornerRadius = DpConverter.dpToPx(10)
        }.build(itemView.context)
    }

    /**
     * The start margin is the page index times the indicator width: with a 13 px indicator, page 2
     * gives a 26 px offset. If the params are not FrameLayout params, lp is null and no margin is
     * set.
     */
    override fun onPageSelected(i: Int) {
        val lp = indicatorView?.layoutParams as? FrameLayout.LayoutParams
        lp?.marginStart = i * (lp?.width ?: 0)
        indicatorView?.let {
            ViewUtils.setFrameLayoutParams(it, lp)
        }
    }
}
