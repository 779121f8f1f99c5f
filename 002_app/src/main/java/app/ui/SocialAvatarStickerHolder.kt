/*
 * Binds a social avatar sticker by loading its mid-resolution URLs into the sticker image view
 * with animation turned off. The URLs are wrapped in a UrlModel and decoded at the view's current
 * size when both sides are positive. A controller is then installed that uses the first request
 * able to load. If there are no URLs or no requests, the view keeps its previous controller.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct
import kotlin.jvm.internal.AwS615S0100000_20_I1

class SocialAvatarStickerHolder(
    view: View,
    binder: StickerImageLayout,
    callback: AwS615S0100000_20_I1,
) : BaseEffectViewHolder<SocialAvatarStickerStruct>(view, binder, callback) {
    override fun bind(item: SocialAvatarStickerStruct) {
        val sticImageView = binder.imageView
        sticImageView.setEnableAnimation(false)
        val sticUrlModel = UrlModel()
        sticUrlModel.setUrlList(item.getMidResolutionUrl())
        // Both are 0 before layout; then no resize options are made and the image is decoded at
        // full size.
        val avatarWidth = sticImageView.width
        val avatarHeight = sticImageView.height
        val urlList = sticUrlModel.getUrlList()
        if (urlList != null && !urlList.isEmpty()) {
            var resizeOptions: ImageResizeOptions? = null
            if (avatarWidth > 0 && avatarHeight > 0) {
                resizeOptions = ImageResizeOptions(avatarWidth, avatarHeight)
            }
            val context = sticImageView.context
            if (context != null) {
                ViewUtils.initialize(context)
            }
            // Decoded in ARGB_8888, which keeps the alpha channel.
            val request = ImageLoader9.buildImageRequests(
                sticUrlModel,
                resizeOptions,
                GestureSink.MEDIUM,
                Bitmap.Config.ARGB_8888,
            )
            if (request != null && request.size != 0) {
                val builder = DraweeControllerFactory.newBuilder()
                // Passing the old controller lets the builder reuse it instead of starting over.
                builder.oldController = sticImageView.controller
                builder.setFirstAvailableRequests(request, true)
                builder.controllerListener = sticImageView.debugMatcherView
                // Matches setEnableAnimation(false) above, so animated avatars stay still.
                builder.autoPlayAnimations = false
                sticImageView.controller = builder.build()
            }
        }
    }
}
