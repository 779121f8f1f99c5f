/*
 * Binds one media preview in the comment input to a list cell: an attached image, a sticker
 * preview or a sticker, each chosen by the type of the bound item's preview. onBindItemView picks
 * the image source, calls loadImage or builds its own image request, sets the badge icons through
 * updateBadges and installs or clears the touch and click listeners. currentKey, shared by these
 * paths, records which image is showing so a rebind with the same key skips reloading. unBind
 * resets that key, the listeners and the badges, and frees the image view's controller when the
 * last bind was in edit mode.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import app.ui.AimojiEnabledCheck
import app.ui.CommentInputMediaItem
import app.ui.CoverImageView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DraweeControllerBuilder
import app.ui.DraweeControllerFactory
import app.ui.DraweeHierarchy
import app.ui.ImageItem
import app.ui.ImageLoader
import app.ui.ImageRequest2
import app.ui.ImageRequestFactory
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.ListItem2
import app.ui.ListUtils
import app.ui.MediaPathResolver
import app.ui.PreviewItem
import app.ui.RoundIconFactory
import app.ui.StickerData
import app.ui.StickerInfoParser
import app.ui.StickerItem
import app.ui.StickerPreviewItem
import app.ui.StringBuilderUtils
import app.ui.UnknownStateException
import app.ui.ViewSizer
import app.ui.ViewUtils

import app.listener.MediaClickListener
import app.listener.StickerClickListener

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.FrameLayout

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.experiment.CommentStickerConsumptionSpecExp
import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo

import kotlin.jvm.internal.AwS163S1100000_37_I1
import kotlin.jvm.internal.AwS433S0200000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

import online.lihon.tiktok.R

class CommentInputMediaPowerCell : PowerCell() {
    // Key of the media currently shown, used to skip reloading the same image.
    var currentKey: String? = null
    /**
     * Copied from the bound item in onBindItemView so that unBind knows whether the image view
     * holds a controller that has to be released.
     */
    var isEditMode: Boolean = false

    /**
     * Each of these lazy views is created on its first getValue call, so a view untouched by a
     * bind is never built.
     */
    val imageViewLazy: LazyValue<SmartImageView> = LazyFactory.create(LazyMode.NONE, AwS540S0100000_37_I1(this, 325))

    val badgeContainer: LazyValue<FrameLayout> = LazyFactory.create(LazyMode.NONE, AwS540S0100000_37_I1(this, 324))

    val livePhotoIcon: LazyValue<TuxIconView> = LazyFactory.create(LazyMode.NONE, AwS540S0100000_37_I1(this, 322))

    val staticIcon: LazyValue<TuxIconView> = LazyFactory.create(LazyMode.NONE, AwS540S0100000_37_I1(this, 323))

    val touchContainerLazy: LazyValue<FrameLayout> = LazyFactory.create(LazyMode.NONE, AwS540S0100000_37_I1(this, 321))

    fun updateBadges(
        previewMode: String?,
        showBadgeContainer: Boolean
    ) {
        // 0 and 8 are the Android visibility values for visible and gone; the container's
        // visibility does not depend on which icons are shown.
        val visibility = if (showBadgeContainer) 0 else 8
        ViewUtils.setViewVisibility(visibility, this.badgeContainer.getValue())
        // The two icons depend only on the mode string: "LIVE_PHOTO" shows the live icon and
        // "STATIC" shows the static one, while any other string, or null, hides both.
        ViewUtils.setIconVisibility(this.livePhotoIcon.getValue(), if (previewMode == "LIVE_PHOTO") 0 else 8)
        ViewUtils.setIconVisibility(this.staticIcon.getValue(), if (previewMode != "STATIC") 8 else 0)
    }

    fun loadImage(mediaItem: CommentInputMediaItem, coverUrl: String?, fallback: () -> Unit) {
        // The size is set before the key check, so it is applied even when the load is skipped.
        ViewSizer.setDimenSize(R.dimen.ay, getImageView())
        // The "photo:" prefix keeps photo keys apart from the "sticker:" keys built in
        // onBindItemView. For example, a cover "a.jpg" gives the key "photo:a.jpg".
        val mediaKey = if (coverUrl != null) {
            StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("photo:").append(coverUrl))
        } else {
            null
        }
        // When coverUrl is null and currentKey is already null, the two keys match and the method
        // returns without changing the view.
        if (this.currentKey == mediaKey) return

        // The key is stored before either loading path runs, so a repeat call with the same cover
        // also skips the fallback.
        this.currentKey = mediaKey
        if (coverUrl.isNullOrEmpty()) {
            getImageView().setImageDrawable(null)
        } else if (mediaItem.isEditMode) {
            val draweeView: CoverImageView = getImageView()
            (draweeView.hierarchy as DraweeHierarchy).setPlaceholderImage(R.drawable.aga)
            val builder: DraweeControllerBuilder = DraweeControllerFactory.newBuilder()
            builder.oldController = draweeView.controller
            builder.imageRequest = ImageLoader.buildRequest(coverUrl)
            draweeView.controller = builder.build()
        } else {
            fallback()
        }
    }

    fun getTouchContainer(): FrameLayout = this.touchContainerLazy.getValue()

    fun getImageView(): SmartImageView = this.imageViewLazy.getValue()

    override fun getLayoutId(): Int = R.layout.a2u

    override fun onBindItemView(listItem: ListItem2) {
        val event = listItem as CommentInputMediaItem
        // Recorded before any branch, so unBind sees the mode even when the preview type is
        // unknown and an exception follows.
        this.isEditMode = event.isEditMode
        val previewItem: PreviewItem = event.previewItem
        if (previewItem is ImageItem) {
            val imageModel: CommentImageModel = previewItem.imageModel
            val editedImagePath = imageModel.editedImagePath
            // A non-empty edited image path takes priority over the model's URLs and is turned
            // into a URI before loading.
            if (editedImagePath != null && editedImagePath.length != 0) {
                val uri: Uri? = MediaPathResolver.resolveUri(editedImagePath)
                this.loadImage(event, uri?.toString(), AwS433S0200000_37_I1(this, uri, 6))
            } else {
                val urlList: List<String>? = imageModel.urlList
                // Only the first URL is used; a null or empty list gives null, which makes
                // loadImage clear the image.
                val firstUrl: String? = if (urlList != null) ListUtils.getOrNull(0, urlList) as String? else null
                this.loadImage(event, firstUrl, AwS163S1100000_37_I1(this, firstUrl, 4))
            }

            // The badge container is shown whenever live photo info exists. For example, info with
            // mode "STATIC" shows the container and the static icon and hides the live icon.
            val hasLivePhoto = imageModel.livePhotoInfo != null
            val livePhotoInfo: LivePhotoInfo? = imageModel.livePhotoInfo
            this.updateBadges(livePhotoInfo?.livePhotoPreviewModeStr, hasLivePhoto)
            // Image items are the only ones that get both a touch listener and an item click
            // listener; these two listeners differ only in the numeric argument.
            ViewUtils.setViewVisibility(0, this.getTouchContainer())
            ViewUtils.setTouchListener(this.getTouchContainer(), MediaClickListener(this, event, 18))
            val itemView: View = this.itemView
            ViewUtils.bindClickListener(MediaClickListener(this, event, 19), itemView)
            return
        }
        if (previewItem is StickerPreviewItem) {
            val stickerData: StickerData = previewItem.stickerData
            this.loadImage(event, stickerData.coverUrl, AwS433S0200000_37_I1(this, stickerData, 7))
            // The container follows the sticker's editable flag, while the icons still follow its
            // preview mode.
            val showBadgeContainer = stickerData.editable
            this.updateBadges(stickerData.previewMode, showBadgeContainer)
            // Sticker previews hide the touch container and clear both listeners, so the cell does
            // not react to touches.
            ViewUtils.setViewVisibility(8, this.getTouchContainer())
            ViewUtils.setTouchListener(this.getTouchContainer(), null)
            ViewUtils.bindClickListener(null, this.itemView)
            return
        }
        if (previewItem is StickerItem) {
            val stickerItem: StickerItem = previewItem

            // Stickers never show badges, so all three badge views are hidden here instead of
            // going through updateBadges.
            ViewUtils.setViewVisibility(8, this.badgeContainer.getValue())

            ViewUtils.setIconVisibility(this.livePhotoIcon.getValue(), 8)

            ViewUtils.setIconVisibility(this.staticIcon.getValue(), 8)
            ViewUtils.setViewVisibility(0, this.getTouchContainer())
            val stickerUrl = StickerInfoParser.getStickerName(stickerItem.stickerInfo)
            if (stickerUrl != null && stickerUrl.length != 0) {
                val mediaKey = StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("sticker:").append(stickerUrl))
                // The same sticker is already shown in edit mode: only rebind the listener.
                if (event.isEditMode && this.currentKey == mediaKey) {
                    ViewUtils.setTouchListener(this.getTouchContainer(), StickerClickListener(event, 32))
                    ViewUtils.bindClickListener(null, this.itemView)
                    return
                }

                // Outside edit mode the key is cleared, so a non-edit sticker is requested again
                // on every bind.
                this.currentKey = if (!event.isEditMode) null else mediaKey
                // The image view size depends on whether CommentStickerConsumptionSpecExp is
                // enabled.
                ViewSizer.setDimenSize(
                    if (CommentStickerConsumptionSpecExp.isEnabled()) R.dimen.ld else R.dimen.b6, this.getImageView()
                )
                val request: ImageRequest2 = ImageRequestFactory.fromUrl(stickerUrl.toString())
                request.into(this.getImageView())
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                request.autoRotate = true
                if (event.isEditMode) {
                    // In edit mode the decoded image is resized to 60 dp square, converted to
                    // pixels.
                    val resizeWidth = DimenUtils.px(DpConverter.dp(60))
                    val resizeHeight = DimenUtils.px(DpConverter.dp(60))
                    request.resizeWidth = resizeWidth
                    request.resizeHeight = resizeHeight
                }

                // A round camera icon becomes the placeholder in edit mode, or when
                // AimojiEnabledCheck is enabled; it is built from 24 dp and 60 dp pixel sizes.
                if (event.isEditMode || AimojiEnabledCheck.isEnabled()) {
                    request.setPlaceHolder(
                        RoundIconFactory.createCameraIcon(
                            getImageView().context,
                            DimenUtils.px(DpConverter.dp(24)),
                            DimenUtils.px(DpConverter.dp(60)),
                            null,
                            null,
                            R.raw.icon_camera_sticker_round_fill
                        )
                    )
                }

                // Every option above is set on the request before this call.
                request.submit()
                ViewUtils.setTouchListener(this.getTouchContainer(), StickerClickListener(event, 33))
                ViewUtils.bindClickListener(null, this.itemView)
                return
            }

            // With no sticker name the key and the image are cleared, yet the touch listener is
            // still installed with a different argument.
            this.currentKey = null
            getImageView().setImageDrawable(null)
            ViewUtils.setTouchListener(this.getTouchContainer(), StickerClickListener(event, 31))
            ViewUtils.bindClickListener(null, this.itemView)
            return
        }

        // Any preview type other than the three handled above ends the bind with this exception.
        throw UnknownStateException()
    }

    override fun unBind() {
        // Clearing the key makes the next bind load its image even when the key is the same.
        this.currentKey = null
        ViewUtils.setTouchListener(this.getTouchContainer(), null)
        ViewUtils.bindClickListener(null, this.itemView)

        ViewUtils.setViewVisibility(8, this.badgeContainer.getValue())

        ViewUtils.setIconVisibility(this.livePhotoIcon.getValue(), 8)

        ViewUtils.setIconVisibility(this.staticIcon.getValue(), 8)
        // Only edit-mode binds install a controller, through loadImage or a sticker request, so
        // the controller and the drawable are released only then.
        if (this.isEditMode) {
            val view: SmartImageView = this.getImageView()
            view.LJII()
            view.controller = null
            view.setImageDrawable(null)
        }
        // Reset last, because the edit-mode check above needs the value from the last bind.
        this.isEditMode = false
    }
}
