/*
 * Renders one billboard product card in a PowerCell list and moves its paging indicator.
 * onItemViewCreated looks up the child views once and gives them rounded backgrounds.
 * onBindItemView fills them from a BillboardProductItem, showing a skeleton state when the
 * promotion price string is null or empty and real data otherwise, and reports which state was
 * shown. At bind time the indicator width is set to the track width divided by pageCount.
 * onPageSelected shifts the indicator by that same width per page, so it relies on a bind having
 * set the width first.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.powercells

import android.graphics.Paint
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.AuctionIconType
import app.ui.AuctionImageLoader
import app.ui.BillboardProductClickListener
import app.ui.BillboardProductItem
import app.ui.BillboardReporter
import app.ui.CellItem
import app.ui.CollectionUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.PreviewCellContract
import app.ui.StringUtils
import app.ui.ViewUtils
import app.ui.VisibilityUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ActivityConfigItem
import online.lihon.tiktok.R

class ECBillboardProductCell : PowerCell(), PreviewCellContract {
    /**
     * View references are filled in onItemViewCreated and stay null until then, which is why every
     * use below goes through a safe call.
     */
    var containerLayout: LinearLayout? = null
    var promotionPriceView: TuxTextView? = null
    var originalPriceView: TuxTextView? = null
    var indexView: TuxTextView? = null
    var productImage: SmartImageView? = null
    var activityView: TuxTextView? = null
    var titleView: TuxTextView? = null
    var indicatorLayout: FrameLayout? = null
    var tagContainer: ViewGroup? = null

    /**
     * Inflates through an inflater cloned onto a ContextThemeWrapper, so the inflated views
     * resolve theme attributes against that style; attachToRoot is false, so the parent only
     * supplies layout params.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val loadingWrapper = ContextThemeWrapper(
            itemView.context,
            R.style.acy
        )
        val inflater = ViewUtils.getLayoutInflater(itemView.context)
            .cloneInContext(loadingWrapper)
        return ViewUtils.inflate(
            inflater,
            R.layout.bz7,
            parent,
            false
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.bz7
    }

    override fun onItemViewCreated() {
        containerLayout = itemView.findViewById(R.id.str)
        promotionPriceView = itemView.findViewById(R.id.fmo)
        originalPriceView = itemView.findViewById(R.id.qkv)
        // Assigning flags replaces every paint flag with the strike-through flag alone, so
        // anti-aliasing has to be switched back on afterwards.
        originalPriceView?.paint.apply {
            // 添加删除线
            this!!.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // 字体锯齿处理
            isAntiAlias = true
        }

        indexView = itemView.findViewById(R.id.sz2)
        titleView = itemView.findViewById(R.id.title)

        productImage = itemView.findViewById(R.id.syu)
        activityView = itemView.findViewById(R.id.t0v)
        indicatorLayout = itemView.findViewById(R.id.l92)
        tagContainer = itemView.findViewById(R.id.l94)


        // The container has only its bottom corners rounded and the index badge only its top-left
        // and bottom-right corners; the remaining three backgrounds round all four corners.
        containerLayout?.background = GradientDrawableBuilder().run {
            colorAttr = R.attr.kn
            bottomLeftRadius = DpConverter.dp(10)
            bottomRightRadius = DpConverter.dp(10)
            build(itemView.context)
        }

        indexView?.background = GradientDrawableBuilder().run {
            colorAttr = R.attr.zu
            topLeftRadius = DpConverter.dp(10)
            bottomRightRadius = DpConverter.dp(10)
            build(itemView.context)
        }
        productImage?.background = GradientDrawableBuilder().run {
            colorAttr = R.attr.a03
            radius = DpConverter.dp(10)
            build(itemView.context)
        }
        tagContainer?.background = GradientDrawableBuilder().run {
            colorAttr = R.attr.a02
            radius = DpConverter.dp(10)
            build(itemView.context)
        }
        indicatorLayout?.background = GradientDrawableBuilder().run {
            colorAttr = R.attr.a1b
            radius = DpConverter.dp(10)
            build(itemView.context)
        }
    }

    override fun onUnbindItemView() {
    }

    /**
     * The cast throws ClassCastException for any other item type. Cells are reused, so each branch
     * below rewrites the views it uses instead of relying on an earlier bind.
     */
    override fun onBindItemView(item: CellItem) {
        item as BillboardProductItem
        val gapCount = item.pageCount
        // The indicator track appears only for more than one page, and the indicator width is the
        // track width split across the pages by integer division, e.g. a 60 px track with
        // pageCount 4 gives 15 px.
        if (gapCount > 1) {
            tagContainer?.let { VisibilityUtils.show(it) }
            indicatorLayout?.let {
                ViewUtils.setFrameLayoutParams(
                    it,
                    FrameLayout.LayoutParams(
                        DimenUtils.dp(DpConverter.dp(20)) / gapCount,
                        DimenUtils.dp(DpConverter.dp(2))
                    )
                )
            }
        } else {
            tagContainer?.let { VisibilityUtils.hide(it) }
        }

        // A null productConfig or price also counts as missing, so both select the skeleton state.
        val skeleton = item.billboard.productConfig?.price?.promotionPriceStr.isNullOrEmpty()
        if (skeleton) {
            promotionPriceView?.text = ""
            originalPriceView?.text = ""
            // The skeleton state hides the index badge and clears the price, image and activity
            // text, but it still shows the billboard title and reports the skeleton template.
            indexView?.let { VisibilityUtils.hide(it) }
            productImage?.setImageURI("")

            activityView?.text = ""

            titleView?.text = item.billboard.title
            BillboardReporter.report(
                action = "product_template_skeleton",
                billboardId = item.billboard.billboardId ?: ""
            )
        } else {
            promotionPriceView?.text = item.billboard.productConfig?.price?.promotionPriceStr
            indexView?.let { VisibilityUtils.show(it) }
            // The struck-through original price is shown only when it is non-empty and is hidden
            // otherwise.
            if (StringUtils.isNotEmpty(item.billboard.productConfig?.price?.originalPriceStr)) {
                originalPriceView?.text = item.billboard.productConfig?.price?.originalPriceStr
                originalPriceView?.let { VisibilityUtils.show(it) }
            } else {
                originalPriceView?.let { VisibilityUtils.hide(it) }
            }
            // A null index becomes an empty string instead of the text "null".
            indexView?.text = (item.billboard.productConfig?.index ?: "").toString()
            item.billboard.productConfig?.let {
                val imageUrlList = it.imageUrl
                // The image is preloaded under the audience product icon type and then loaded into
                // productImage, but only when the URL list is non-null.
                if (imageUrlList != null) {
                    AuctionImageLoader.preload(imageUrlList, AuctionIconType.LIVE_BILLBOARD_AUDIENCE_PRODUCT_IMAGE)
                    val request = ImageLoader.load(imageUrlList)
                    request.into(productImage)
                    ViewUtils.display(request)
                }
            }

            // Only items whose chosen flag is exactly true count, so a null flag is treated as not
            // chosen. The first chosen item's text is shown, or empty text if there is none.
            val chosenItems = item.billboard.promotionConfig?.activityConfigItems?.filter {
                it.chosen == true
            }
            activityView?.let { view ->
                val mt = chosenItems?.let { CollectionUtils.getOrNull(0, it) } as ActivityConfigItem?
                view.text = mt?.text ?: ""
            }

            // title
            titleView?.text = item.billboard.title

            BillboardReporter.report(
                action = "product_template_real_data",
                billboardId = item.billboard.billboardId ?: ""
            )
        }
        // The click listener is attached in both states and receives the item together with this
        // cell.
        ViewUtils.setClickListener(BillboardProductClickListener(item, this), itemView)
    }


    /**
     * Sets the start margin to pageIndex times the current indicator width, e.g. width 15 on page
     * 2 gives 30. If the params are not FrameLayout params, null is passed on.
     */
    override fun onPageSelected(pageIndex: Int) {
        val lm = indicatorLayout?.layoutParams
        val params = (if (lm is FrameLayout.LayoutParams) lm else null)?.apply {
            marginStart = pageIndex * width
        }
        indicatorLayout?.let {
            ViewUtils.setFrameLayoutParams(it, params)
        }
    }

}
