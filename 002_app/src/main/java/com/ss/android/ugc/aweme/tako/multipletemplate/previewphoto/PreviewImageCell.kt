/*
 * Shows one photo in a swipeable preview list and reports when a page is selected. When the item
 * view is created, the cell shows either the zoomable view or the plain drawee view and hides the
 * other, based on a config flag read once per cell. Binding resets the zoom gesture state when
 * zoom is on, then passes the item's media to the static loadImage. loadImage builds a
 * low-resolution request from the thumbnail, or from the full path if there is no thumbnail, plus
 * a full-resolution request, and attaches both as one controller. Page selection reads and sets
 * the shared view model's hasSelectedPage flag before reporting and forwarding the page.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.previewphoto

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.ui.ActivityVMScope
import app.ui.AvatarImageView
import app.ui.DecodeOptionsWrapper
import app.ui.DefaultArgumentsAcceptor
import app.ui.DefaultVMScope
import app.ui.DraweeControllerFactory
import app.ui.FragmentVMScope
import app.ui.MediaPathResolver
import app.ui.ParentVMScope
import app.ui.PhotoChooseState
import app.ui.PipelineRequest
import app.ui.PipelineRequestBuilder
import app.ui.PreviewCellContract
import app.ui.PreviewMediaItem
import app.ui.PreviewZoomConfig
import app.ui.TakoEventReporter
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import app.ui.ZoomableImageView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.UriProtector
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel
import online.lihon.tiktok.R

class PreviewImageCell : PowerCell<PreviewMediaItem>(), PreviewCellContract {

    private val draweeView by lazy { itemView.findViewById<AvatarImageView>(R.id.preview_image) }

    private val zoomableImageView by lazy { itemView.findViewById<ZoomableImageView>(R.id.preview_zoomable_image) }

    /**
     * The view model is resolved lazily through AssemVMLazy, and the branch used depends on the
     * scope value. The key is the view model's class name, and for DefaultVMScope this cell
     * supplies the owner and host lambdas.
     */
    private val takoPhotoChooseViewModel: TakoPhotoChooseViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = TakoPhotoChooseViewModel::class
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            DefaultVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { this },
                { this@PreviewImageCell },
                { this@PreviewImageCell },
                { this@PreviewImageCell },
                { it },
                { this@PreviewImageCell },
                null,
                { this@PreviewImageCell },
            )
            is ParentVMScope -> {
                val ownerProducer = { this@PreviewImageCell }
                val hostProducer = { this@PreviewImageCell }
                val viewModelClassProducer = { viewModelClass }
                // The parent host is resolved once and shared by the producers below.
                val parentHost = lazy { scope.findHost(ownerProducer()) }
                AssemVMLazy(
                    viewModelClassProducer,
                    keyFactory,
                    DefaultArgumentsAcceptor(),
                    { parentHost.value },
                    { parentHost.value },
                    hostProducer,
                    { it },
                    { parentHost.value },
                    { parentHost.value },
                    { parentHost.value },
                )
            }
            FragmentVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { this },
                { this@PreviewImageCell },
                { this@PreviewImageCell },
                { this@PreviewImageCell },
                { it },
                { this@PreviewImageCell },
                null,
                { this@PreviewImageCell },
            )
            ActivityVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { this },
                { this@PreviewImageCell },
                { this@PreviewImageCell },
                { this@PreviewImageCell },
                { it },
                null,
                null,
                { this@PreviewImageCell },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    // Chooses between the zoomable image view and the plain drawee view.
    private val zoomEnabled: Boolean = PreviewZoomConfig.isEnabled()

    override fun getLayoutId(): Int = R.layout.fyq

    override fun onRecycle() {
    }

    /**
     * For a recycled zoomable view, the gesture, display matrix and zoom state are cleared and the
     * view is redrawn before loading. Without this, the zoom and pan from the earlier item would
     * carry over to the new image. Both paths pass parseRawPath = false, so the path goes through
     * MediaPathResolver.
     */
    override fun onBindItemView(item: PreviewMediaItem) {
        if (zoomEnabled) {
            val imageView = zoomableImageView
            val media = item.media
            imageView.resetGesture()
            imageView.displayMatrix.reset()
            imageView.zoomState = 0
            imageView.invalidate()
            loadImage(imageView, media, false)
            return
        }
        loadImage(draweeView, item.media, false)
    }

    /**
     * Only one of the two image views stays visible. VisibilityAnimator gets the zoomable view's
     * old and new visibility so it can react to the change; the drawee view is switched through
     * ViewUtils instead.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        if (zoomEnabled) {
            val imageView: ImageView = zoomableImageView
            val visibility = imageView.visibility
            imageView.visibility = View.VISIBLE
            VisibilityAnimator.onVisibilityChanged(visibility, View.VISIBLE, imageView)
            ViewUtils.setVisibility(draweeView, View.GONE)
            return
        }
        ViewUtils.setVisibility(draweeView, View.VISIBLE)
        val imageView: ImageView = zoomableImageView
        val visibility = imageView.visibility
        imageView.visibility = View.GONE
        VisibilityAnimator.onVisibilityChanged(visibility, View.GONE, imageView)
    }

    /**
     * Reports a "click_image" event and passes the page to the view model, but only once a valid
     * page has been seen. Example: with hasSelectedPage false and state position 2, page 0 returns
     * early and page 2 goes through. After that, every page goes through, because the flag stays
     * set.
     */
    override fun onPageSelected(page: Int) {
        val viewModel = takoPhotoChooseViewModel
        val selectedPosition = (viewModel.getState_2() as PhotoChooseState).currentItem.position
        // Until a page has been selected, only the page matching the state's position counts.
        if (!viewModel.hasSelectedPage && (selectedPosition < 0 || selectedPosition != page)) {
            return
        }
        // The flag is set before reporting, so later selections skip the position check even if
        // the state position changes.
        viewModel.hasSelectedPage = true
        // Missing enter params or mob params become empty strings, but mode is passed on as a
        // nullable value.
        val enterFrom = viewModel.enterParams?.enterFrom ?: ""
        val enterMethod = viewModel.enterParams?.enterMethod ?: ""
        val processId = viewModel.enterParams?.commonMobParams?.get("process_id") ?: ""
        val sessionId = viewModel.enterParams?.commonMobParams?.get("tako_session_id") ?: ""
        val chatId = viewModel.enterParams?.commonMobParams?.get("tako_chat_id") ?: ""
        val pageSource = viewModel.enterParams?.pageSource ?: ""
        val mode = viewModel.enterParams?.mode
        val modeSource = viewModel.enterParams?.modeSource ?: ""
        TakoEventReporter.reportEvent(
            enterFrom,
            enterMethod,
            processId,
            sessionId,
            chatId,
            pageSource,
            "click_image",
            "",
            mode = mode,
            modeSource = modeSource,
            extraParams = viewModel.buildEventParams(true),
        )
        // The view model is told about the page only after the event is reported, and it receives
        // the current state from withState.
        viewModel.withState { viewModel.onPageSelected(it, page) }
    }

    companion object {
        /**
         * Static so it can be called without a cell instance, including from Java. Both requests
         * decode to RGB_565. The controller shows the low-resolution request first and then
         * replaces it with the full image.
         */
        @JvmStatic
        fun loadImage(imageView: AvatarImageView, model: TikTokMediaModel, parseRawPath: Boolean) {
            val config = Bitmap.Config.RGB_565
            val controllerBuilder = DraweeControllerFactory.newControllerBuilder()
            val path = model.getMediaPath()
            // With parseRawPath, a null path or a failed parse becomes Uri.EMPTY. Otherwise, the
            // resolver's result is used and may be null.
            val uri: Uri? = if (parseRawPath) {
                if (path != null) UriProtector.parse(path) ?: Uri.EMPTY else Uri.EMPTY
            } else {
                MediaPathResolver.resolveUri(path)
            }
            // The MIME type must exactly equal "image/heic" for the HEIC settings below to apply.
            val isHeic = model.mimeType == "image/heic"
            val thumbnail = model.thumbnail
            // The thumbnail is the low-resolution placeholder; without one the full image is used.
            var lowResRequest: PipelineRequest? = null
            if (!thumbnail.isNullOrBlank()) {
                val thumbnailUri = MediaPathResolver.resolveUri(thumbnail)
                // A blank thumbnail, or one the resolver cannot turn into a URI, leaves
                // lowResRequest null and leads to the fallback below.
                if (thumbnailUri != null) {
                    val thumbnailRequestBuilder = PipelineRequestBuilder.forUri(thumbnailUri)
                    val thumbnailDecodeOptions = ImageDecodeOptionsBuilder()
                    thumbnailDecodeOptions.setBitmapConfig(Bitmap.Config.RGB_565)
                    thumbnailRequestBuilder.decodeOptions = DecodeOptionsWrapper(thumbnailDecodeOptions)
                    lowResRequest = thumbnailRequestBuilder.build()
                }
            }
            // The fallback low-resolution request uses the same URI as the full request. For HEIC,
            // progressive rendering and local thumbnail previews are turned off only on this
            // fallback request, not on the thumbnail request or the full request.
            if (lowResRequest == null) {
                val fallbackRequestBuilder = PipelineRequestBuilder.forUri(uri)
                val fallbackDecodeOptions = ImageDecodeOptionsBuilder()
                fallbackDecodeOptions.setBitmapConfig(Bitmap.Config.RGB_565)
                fallbackRequestBuilder.decodeOptions = DecodeOptionsWrapper(fallbackDecodeOptions)
                if (isHeic) {
                    fallbackRequestBuilder.progressiveRenderingEnabled = false
                    fallbackRequestBuilder.localThumbnailPreviewsEnabled = false
                }
                lowResRequest = fallbackRequestBuilder.build()
            }
            controllerBuilder.lowResImageRequest = lowResRequest
            // The full-resolution request always uses the main URI, whichever low-resolution
            // source was picked.
            val requestBuilder = PipelineRequestBuilder.forUri(uri)
            val decodeOptions = ImageDecodeOptionsBuilder()
            decodeOptions.setBitmapConfig(config)
            requestBuilder.decodeOptions = DecodeOptionsWrapper(decodeOptions)
            controllerBuilder.imageRequest = requestBuilder.build()
            // Setting a new controller replaces the view's previous one, so a rebound cell loads
            // only the new item's requests.
            imageView.setController(controllerBuilder.build())
        }
    }
}
