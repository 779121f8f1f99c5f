/*
 * Binds an image card in a list. onViewCreated looks up the child views once, and bindData then
 * fills them from the cell model on each bind: it sizes the cover only on the first bind that has
 * a size config, loads the image with rounded corners, and shows or hides the top-right icon,
 * bottom-left text, hot icon and rank badge. Every view field stays null until onViewCreated runs,
 * so bindData must come after it. onCellShown posts a show event to the host's footer state, and
 * getEventParams adds content id and order to the base parameters.
 */
package com.ss.android.ugc.aweme.slash.cell.card

import X._0Dq4
import app.ui.AttrResolver
import app.ui.CellEvent
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FallbackIconSize
import app.ui.GradientDrawableBuilder
import app.ui.HostResolver
import app.ui.IconResolver
import app.ui.ImageCorners
import app.ui.ImageDisplayOptions
import app.ui.ImageFallback
import app.ui.ImageFeatureFlag
import app.ui.ImageLoadRequest
import app.ui.ImageRequestOptions
import app.ui.ImageScaleMode
import app.ui.ImageSizeUtils
import app.ui.OverlayMode
import app.ui.RtlUtils
import app.ui.StringUtil
import app.ui.ThemedContext
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.ViewVisibility
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCell
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel
import online.lihon.tiktok.R

class SlashImgCardCell : SlashCell<SlashImgCardCellModel>() {

    var coverImage: SmartImageView? = null
    var descText: TuxTextView? = null
    var topRightIconView: TuxIconView? = null
    /**
     * Caches the last resolved icon name with its params, so bindData resolves and re-applies the
     * icon only when the name changes.
     */
    var topRightIconData: Pair<String, TuxIconParams>? = null

    // 底部左边文字
    var bottomLeftTextView: TuxTextView? = null
    // 是否为热门 icon
    var hotIconView: TuxIconView? = null
    // 最上方排名 box，里面放着“1，2，3”这样的数字
    var topRankLayout: FrameLayout? = null
    var topRankTextView: TextView? = null

    // 图片尺寸只根据配置计算一次
    var imgSizeApplied = false

    override fun onCellShown(view: View) {
        super.onCellShown(view)
        // 防重
        if (this.isReported) return
        // The event carries the live card view itself, and a missing content id becomes an empty
        // string.
        val params = mutableMapOf<String, Any>(
            "img_card_view" to view,
            "index" to index,
            "content_id" to (cellModel?.contentId ?: ""),
        )
        // If no host is found, the event is dropped without error.
        HostResolver.findHost(this)?.footerState?.post(CellEvent(eventName ?: "", params))
    }

    override fun bindData(model: SlashCellModel) {
        // Reads the cell's own cellModel rather than the model parameter.
        val data = this.cellModel
        data?.imgSizeConfig?.let { config ->
            if (!imgSizeApplied) {
                imgSizeApplied = true
                // The left and right padding are taken off the config's screen width, and a null
                // padding subtracts nothing. For example, if dpToPx turns 16 into 48, a 1080 width
                // with 16 on each side gives 984.
                val screenWidth = config.getScreenWidth(contentView.context)
                    .minus(getPadding()?.let { DimenUtils.px(DpConverter.dpToPx(it.left)) } ?: 0)
                    .minus(getPadding()?.let { DimenUtils.px(DpConverter.dpToPx(it.right)) } ?: 0)
                // The height comes from the config using the reduced width, not the full screen
                // width.
                val targetHeight = config.getHeight(contentView.context, screenWidth)
                coverImage?.let { ImageSizeUtils.setCoverSize(screenWidth, targetHeight, it) }
                applyImageWidth(screenWidth)
            }
        }

        val imgRequest = ImageLoadRequest(
            "poi_detail",
            "slash_img_card",
            ImageFallback(hostContext, FallbackIconSize.FALLBACK_26_PX, ImageCorners(DpConverter.dpToPx(12)), null),
        )
        imgRequest.requestOptions = ImageRequestOptions(cardId = cardId ?: "")
        val imgSliderRequest = imgRequest.load(data?.imgUrl ?: "")
        imgSliderRequest.config.scaleType = ImageScaleMode.CENTER_CROP
        // The placeholder is added only when the flag is off. Its size copies the cover's current
        // width and height, which are 0 before the first layout.
        if (!ImageFeatureFlag.isEnabled()) {
            imgSliderRequest.placeholder(
                GradientDrawableBuilder().apply {
                    colorAttr = R.attr.a0p
                    cornerRadius = DpConverter.dpToPx(12)
                    width = coverImage?.width ?: 0
                    height = coverImage?.height ?: 0
                }.build(contentView.context)
            )
        }
        val displayOptions = ImageDisplayOptions().apply {
            cornerRadius = DpConverter.dpToPx(12)
            overlayMode = OverlayMode.BITMAP_ONLY
            backgroundColor = AttrResolver.resolveColor(R.attr.a0p, contentView.context) ?: 0
            borderWidth = DpConverter.dpToPx(0.5)
        }
        imgSliderRequest.config.displayOptions = _0Dq4(displayOptions)
        imgSliderRequest.into(coverImage)
        imgSliderRequest.start()

        val iconName = data?.topRightIcon
        // A null icon name skips this block and leaves the previous icon as it was. A failed
        // lookup, whether it throws or returns null, keeps the old cached data, and the old icon
        // is set again.
        if (topRightIconData?.first != iconName && iconName != null) {
            val pattern = runCatching { IconResolver.getIconPattern(contentView.context, iconName) }.getOrNull()
            if (pattern != null) {
                val topRightIcon = TuxIconParams().apply {
                    iconRes = pattern.resId
                    width = DimenUtils.px(DpConverter.dpToPx(16))
                    height = DimenUtils.px(DpConverter.dpToPx(16))
                    tintColor = pattern.tintColor
                    visible = true
                }
                topRightIconData = iconName to topRightIcon
            }
            topRightIconView?.setTuxIcon(topRightIconData?.second)
        }

        // Visibility follows the cached params rather than the current model, so an icon from an
        // earlier bind stays visible.
        if (topRightIconData?.second != null) {
            topRightIconView?.let { ViewVisibility.show(it) }
        } else {
            topRightIconView?.let { ViewVisibility.hide(it) }
        }

        descText?.text = data?.desc
        if (RtlUtils.isRTL(contentView.context)) {
            descText?.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            descText?.textDirection = View.TEXT_DIRECTION_LOCALE
        }

        // Empty or null text only hides the view, and the old text stays set on it.
        if (StringUtil.isNotEmpty(data?.bottomLeftText)) {
            bottomLeftTextView?.text = data?.bottomLeftText
            bottomLeftTextView?.let { ViewVisibility.show(it) }
        } else {
            bottomLeftTextView?.let { ViewVisibility.hide(it) }
        }
        if (data?.isHot == true) {
            hotIconView?.setImageResource(R.drawable.db7)
            hotIconView?.let { ViewVisibility.show(it) }
        } else {
            hotIconView?.let { ViewVisibility.hide(it) }
        }

        val rankNum = data?.topRank
        // A null, zero or negative rank hides the badge.
        if (rankNum != null && rankNum > 0) {
            topRankLayout?.let { ViewVisibility.show(it) }
            topRankTextView?.text = rankNum.toString()
            // A null layout ends bindData here. Nothing follows this branch, so no later binding
            // is skipped.
            val context = topRankLayout?.context ?: return
            val isRtl = RtlUtils.isRTL(context)
            // Adjusts the width by +2dp in RTL and by -2dp otherwise.
            topRankLayout?.let { ViewUtils.updateLayoutWidth(it, DpConverter.dpToPx(if (isRtl) 2 else -2)) }
            // Ranks 2 and 3 get their own colour and background. Rank 1 and any rank above 3 fall
            // to the default; for example, rank 5 gets o6 and db0.
            val (tintColor, iconResId) = when (rankNum) {
                2 -> R.attr.cb to R.drawable.db1
                3 -> R.attr.fe to R.drawable.db2
                else -> R.attr.o6 to R.drawable.db0
            }
            // The colour is resolved against a context themed with style y5. If it does not
            // resolve, the background and text colour keep whatever the previous bind set.
            val tintColorValue = AttrResolver.resolveColor(tintColor, ThemedContext(context, R.style.y5))
            if (tintColorValue != null) {
                topRankLayout?.setBackgroundResource(iconResId)
                topRankTextView?.setTextColor(tintColorValue)
            }
        } else {
            topRankLayout?.let { ViewVisibility.hide(it) }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        coverImage = contentView.findViewById(R.id.dmz)
        descText = contentView.findViewById(R.id.dmh)
        topRightIconView = contentView.findViewById(R.id.dmx)
        bottomLeftTextView = contentView.findViewById(R.id.cnh)
        // Sets the bottom-left text's minimum size to 10.
        bottomLeftTextView?.setMinTextSize(10F)
        hotIconView = contentView.findViewById(R.id.cni)
        topRankLayout = contentView.findViewById(R.id.tqn)
        topRankTextView = contentView.findViewById(R.id.tqo)
    }

    override fun getEventParams(): Map<String, String> {
        val params = super.getEventParams().toMutableMap()
        params["content_id"] = cellModel?.contentId ?: ""
        // The order is the cell's index as a string, matching the index sent in the show event.
        params["order"] = index.toString()
        return params
    }

    override fun getLayoutId(): Int = R.layout.feu
}
