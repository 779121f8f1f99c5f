/*
 * Binds a card cell that shows either one corner image over a background or a stacked pair of
 * images with a count badge, plus a description. The first bind that carries a size config sizes
 * the image container. bindData then picks the single or multiple layout from the image count and
 * drives loadBackground and loadImage. Each ImageLoadCallback gets the bindVersion captured when
 * its request was built. The stored contentWidth and contentHeight become the first choice for the
 * background resize target, and onViewCreated must run before any bind so the view fields are set.
 */
package com.ss.android.ugc.aweme.slash.cell.card

import android.view.View
import app.ui.BackgroundBitmapCallback
import app.ui.ExposeEvent
import app.ui.ImageFallback
import app.ui.ImageLoadCallback
import app.ui.ImageLoadRequest
import app.ui.ImageRequestOptions
import app.ui.ImageRoundingConfig
import app.ui.PlaceholderConfig
import app.ui.RoundOutlineProvider
import app.ui.ScaleType
import app.ui.applyOffset
import app.ui.dpToPx
import app.ui.findSlashHost
import app.ui.formatCount
import app.ui.hide
import app.ui.isRtl
import app.ui.pxToInt
import app.ui.resolveAttrColor
import app.ui.screenHeight
import app.ui.screenWidth
import app.ui.setViewSize
import app.ui.show
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCell
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel
import online.lihon.tiktok.R

class SlashMultipleImgCardCell : SlashCell<SlashMultipleImgCardCellModel>() {

    var imageContainer: View? = null
    var bgImage: SmartImageView? = null
    var bgMask: View? = null
    var bgRadiusLayout: RadiusLayout? = null
    var cornerImage: SmartImageView? = null
    var frameView: View? = null
    var countMask: View? = null
    var leftDecor: View? = null
    var rightDecor: View? = null
    var firstImage: SmartImageView? = null
    var secondImage: SmartImageView? = null
    var imageMask: View? = null
    var countText: TuxTextView? = null
    var descText: TuxTextView? = null
    /**
     * Set once a size config has been applied; later binds keep the first computed size even if a
     * new model carries a different config.
     */
    var sizeConfigApplied = false
    /**
     * Width left after subtracting the left and right padding; it stays zero until a size config
     * is applied, and loadBackground then falls back to view or screen sizes.
     */
    var contentWidth = 0
    var contentHeight = 0
    /**
     * URL of the last requested background; together with a visible bgMask it lets loadBackground
     * skip reloading the same image.
     */
    var currentBgUrl: String? = null

    // Incremented on every bind and handed to image load callbacks
    var bindVersion = 0

    /**
     * Dispatches one expose event carrying this cell's position to the host footer state, but only
     * while hasExposed() reports false after the base handling.
     */
    override fun onExpose(view: View) {
        super.onExpose(view)
        if (!hasExposed()) {
            findSlashHost(this)?.getFooterState()?.dispatch(
                ExposeEvent(cellId.orEmpty(), mapOf("index" to position))
            )
        }
    }

    override fun bindData(model: SlashCellModel) {
        // Data comes from cellModel rather than the parameter, and the bind stops early when it is
        // null.
        val data = cellModel ?: return
        val sizeConfig = data.imgSizeConfig
        if (sizeConfig != null && !sizeConfigApplied) {
            sizeConfigApplied = true
            val resolvedWidth = sizeConfig.resolveWidth(contentView.context)
            // Example: a resolved width of 360 px with 16 dp padding on each side at density 2
            // gives 360 - 32 - 32 = 296 px, which also feeds resolveHeight.
            val horizontalPadding = resolvedWidth -
                (padding?.let { pxToInt(dpToPx(it.left)) } ?: 0) -
                (padding?.let { pxToInt(dpToPx(it.right)) } ?: 0)
            val resolvedHeight = sizeConfig.resolveHeight(contentView.context, horizontalPadding)
            contentWidth = horizontalPadding
            contentHeight = resolvedHeight
            imageContainer?.let { setViewSize(horizontalPadding, resolvedHeight, it) }
            applyContentWidth(horizontalPadding)
        }
        // Bumped before any load starts, so callbacks created in this bind carry the new value.
        bindVersion++

        val urls = data.imgUrls.orEmpty()
        // A positive imgCount wins over the URL list length; imgCount 5 with two URLs takes the
        // multiple branch.
        val count = if (data.imgCount > 0) data.imgCount else urls.size
        if (count <= 1) {
            val bgUrl = data.bgImgUrl
            // With no image URLs, the corner image falls back to the background URL.
            val cornerUrl = urls.firstOrNull() ?: data.bgImgUrl
            imageMask?.hide()
            countMask?.hide()
            countText?.hide()
            bgImage?.show()
            bgRadiusLayout?.show()
            // The border starts in the not-loaded style and switches only when the corner load
            // reports success.
            updateBorderStyle(false)
            loadBackground(bgUrl)
            loadImage(cornerImage, cornerUrl) { loaded -> updateBorderStyle(loaded) }
        } else {
            val bgUrl = data.bgImgUrl
            bgRadiusLayout?.hide()
            bgImage?.show()
            countMask?.show()
            // Mirrors the decor offsets in right-to-left layouts, so -7 and 8 become 7 and -8.
            val sign = if (contentView.context.isRtl()) -1f else 1f
            leftDecor?.applyOffset(-7f * sign)
            rightDecor?.applyOffset(sign * 8f)
            loadBackground(bgUrl)
            loadImage(firstImage, urls.getOrNull(0), null)
            // imageMask is hidden before the second load and is shown only after that load
            // succeeds.
            imageMask?.hide()
            loadImage(
                view = secondImage,
                url = urls.getOrNull(1) ?: urls.getOrNull(0)
            ) { loaded -> if (loaded) imageMask?.show() }
        }

        countText?.apply {
            // Two images are visible, so the badge shows the rest: imgCount 7 gives "+" followed
            // by formatCount(1, 5).
            if (data.imgCount > 2) {
                text = "+${formatCount(1, data.imgCount - 2)}"
                show()
            } else {
                hide()
            }
        }
        descText?.text = data.desc
        if (contentView.context.isRtl()) {
            descText?.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            descText?.textDirection = View.TEXT_DIRECTION_LOCALE
        }
    }

    /**
     * A null or empty URL hides the background and its mask and clears currentBgUrl, so a later
     * valid URL always reloads.
     */
    fun loadBackground(url: String?) {
        if (url.isNullOrEmpty()) {
            bgImage?.hide()
            bgMask?.hide()
            setFrameVisible(false)
            currentBgUrl = null
            return
        }
        // Skips the reload only when the same URL is already shown with its mask visible.
        if (currentBgUrl == url && bgMask?.visibility == View.VISIBLE) {
            return
        }
        currentBgUrl = url
        bgMask?.hide()
        setFrameVisible(false)
        val imageView = bgImage ?: return
        // Clears the previous bitmap so the old background is not shown during the new request.
        imageView.setImageDrawable(null)
        val request = ImageLoadRequest(
            "poi_detail",
            "slash_multiple_img_card_bg",
            PlaceholderConfig(pageContext, ImageFallback.FALLBACK_26_PX, ImageRoundingConfig(dpToPx(12)), null)
        )
        request.requestOptions = ImageRequestOptions(requestTag = requestTag.orEmpty())
        val builder = request.withUrl(url)
        builder.params.bindContext(pageContext)
        builder.params.scaleType = ScaleType.CENTER_CROP
        // The first positive candidate wins: with contentWidth 0 and a MATCH_PARENT (-1) container
        // width, the measured view width is used, and otherwise the screen width.
        val targetWidth = firstPositive(
            contentWidth,
            imageContainer?.layoutParams?.width,
            imageView.width,
            imageView.layoutParams?.width,
            screenWidth(contentView.context)
        )
        val targetHeight = firstPositive(
            contentHeight,
            imageContainer?.layoutParams?.height,
            imageView.height,
            imageView.layoutParams?.height,
            screenHeight(contentView.context)
        )
        // Resize is skipped only when every candidate, including the screen size, is non-positive.
        if (targetWidth > 0 && targetHeight > 0) {
            builder.resize(targetWidth, targetHeight)
        }
        builder.params.setBitmapCallback(BackgroundBitmapCallback(this, url, imageView))
    }

    /**
     * For an empty URL the view is hidden and onResult is never called, so updates that depend on
     * the result, such as showing imageMask, do not happen.
     */
    fun loadImage(
        view: SmartImageView?,
        url: String?,
        onResult: ((Boolean) -> Unit)?
    ) {
        val corner = dpToPx(10)
        val imageView = view ?: return
        if (url.isNullOrEmpty()) {
            imageView.hide()
            return
        }
        imageView.show()
        // Captures the version now so ImageLoadCallback receives the value from the bind that
        // started this request.
        val version = bindVersion
        val request = ImageLoadRequest(
            "poi_detail",
            "slash_multiple_img_card",
            PlaceholderConfig(pageContext, ImageFallback.FALLBACK_26_PX, ImageRoundingConfig(corner), null)
        )
        request.requestOptions = ImageRequestOptions(requestTag = requestTag.orEmpty())
        val builder = request.withUrl(url)
        builder.params.scaleType = ScaleType.CENTER_CROP
        builder.into(imageView)
        // Requests with a result handler start through startWithCallback; the others use a plain
        // start.
        if (onResult != null) {
            builder.startWithCallback(ImageLoadCallback(this, version, onResult))
            return
        }
        builder.start()
    }

    fun setFrameVisible(visible: Boolean) {
        // A resource id of 0 removes the background, and false applies the drawable.
        frameView?.setBackgroundResource(
            if (visible) {
                0
            } else {
                R.drawable.db5
            }
        )
    }

    fun updateBorderStyle(useSecondaryBorder: Boolean) {
        // Chooses one of two theme attributes by load state; if the attribute does not resolve,
        // the border is left unchanged.
        val borderColor = resolveAttrColor(
            if (useSecondaryBorder) {
                R.attr.a0q
            } else {
                R.attr.a00
            },
            contentView.context
        ) ?: return
        bgRadiusLayout?.LIZIZ(borderColor, pxToInt(dpToPx(4)), 0, 0)
    }

    /**
     * Must run before bindData: every view field starts null, and the bind logic silently skips
     * null views.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        imageContainer = contentView.findViewById(R.id.dni)
        bgImage = contentView.findViewById(R.id.dm5)
        bgMask = contentView.findViewById(R.id.dm8)
        bgRadiusLayout = contentView.findViewById(R.id.dob)
        cornerImage = contentView.findViewById(R.id.doa)
        frameView = contentView.findViewById(R.id.dn3)
        countMask = contentView.findViewById(R.id.dnl)
        leftDecor = contentView.findViewById(R.id.dn2)
        rightDecor = contentView.findViewById(R.id.dn6)
        firstImage = contentView.findViewById(R.id.dn1)
        secondImage = contentView.findViewById(R.id.dn5)
        imageMask = contentView.findViewById(R.id.dn7)
        countText = contentView.findViewById(R.id.dn4)
        descText = contentView.findViewById(R.id.dmh)
        countText?.setMinTextSize(10f)
        imageContainer?.apply {
            // Clips the container to a rounded outline of radius 24 so child images are cut at the
            // corners.
            outlineProvider = RoundOutlineProvider(24)
            clipToOutline = true
        }
    }

    companion object {
        @JvmStatic
        fun firstPositive(vararg values: Int?): Int {
            for (value in values) {
                if (value != null && value > 0) {
                    return value
                }
            }
            return 0
        }
    }

    override val layoutId: Int
        get() = R.layout.fey
}
