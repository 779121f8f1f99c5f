/*
 * Handles image-load results for one media item shown by the header adapter. A failure logs the
 * error, may report it, and puts a placeholder icon into the image view. A success marks the
 * matching request in the product state as loaded, logs the result and sets the size-guide
 * background. It may then report and notifies the page-change listener. The image view and final
 * image come through ObjectRef holders, so their element is read when each callback runs.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import online.lihon.tiktok.R

class ImageLoadListener5(val owner: PdpHeaderAdapter,
    private val finalUrl: ObjectRef<Image>,
    private val imageLogger: ImageLogger,
    private val imageView1: ObjectRef<SmartImageView>,
    private val bitmapUrl: String,
    private val useReport: Boolean,
    private val item: MediaItem,
    private val index: Int
) : ImageLoadListener {
    override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
        imageLogger.logError(throwable)
        // useReport decides whether a report is sent, on both failure and success.
        if (useReport) {
            owner.mediaController?.report(finalUrl.element, success = false, imageType = false)
        }
        val imageView = imageView1.element
        val iconBuilder = TuxIconBuilder()
        iconBuilder.width = NumberUtils.roundToInt(DensityUtils.dpToPx(36))
        iconBuilder.height = NumberUtils.roundToInt(DensityUtils.dpToPx(36))
        iconBuilder.iconRes = R.raw.icon_image_slash_fill
        iconBuilder.tintColorAttr = R.attr.a0p
        val drawable: TuxIconDrawable = iconBuilder.build(imageView1.element.context)
        val shapeBuilder = ShapeDrawableBuilder()
        // A transparent shape of the view's current width and height wraps the 36dp icon, so the
        // placeholder fills the view's size.
        shapeBuilder.width = imageView1.element.width
        shapeBuilder.height = imageView1.element.height
        shapeBuilder.color = Color.TRANSPARENT
        imageView.setImageDrawable(drawable.wrap(shapeBuilder.build(imageView1.element.context)))
    }

    /**
     * Submit, intermediate and release events are ignored.
     */
    override fun onSubmit(uri: Uri?, view: View?) = Unit

    override fun onFinalImageSet(
        id: Uri?,
        view: View?,
        imageInfo: ImageInfo3?,
        animatable: Animatable?
    ) {
        // If no request in the map matches the uri, nothing is marked as loaded.
        owner.viewModel?.productState()?.let { state ->
            finalUrl.element.uri?.let { uri ->
                LookupUtils.find(uri, state.requestMap)?.loaded = true
            }
        }
        imageLogger.logSuccess(imageInfo)
        owner.setSizeGuideBackground(imageView1.element, bitmapUrl)
        if (useReport) {
            owner.mediaController?.report(finalUrl.element, success = true, imageType = false)
        }
        // A dataType of 0 is passed as "preview", and any other value as "image".
        owner.pageChangeListener?.invoke(if (item.dataType == 0) "preview" else "image", index, finalUrl.element.uri)
    }

    override fun onIntermediateImageSet(id: Uri?, imageInfo: ImageInfo3?) {
    }

    override fun onRelease(id: Uri?) {
    }

    override fun onIntermediateImageFailed(id: Uri?, throwable: Throwable?) = Unit

}
