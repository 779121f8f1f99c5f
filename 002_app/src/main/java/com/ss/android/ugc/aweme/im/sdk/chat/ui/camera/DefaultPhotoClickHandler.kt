/*
 * Handles taps on photo messages in a chat list and decides where each tap goes. For messages
 * whose scene is "canvas_ai_image", onPhotoClick first tries to pass the image to the AI canvas
 * service inside a lifecycle coroutine. It falls back to handlePhotoClick when no scope exists or
 * forwarding returns false. handlePhotoClick either sends a photo-swap mask card click to
 * registered event listeners or calls openPhoto, which gates on device availability, reports the
 * click and opens the media viewer. sessionInfo supplies the conversation id and relation tag
 * throughout.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.camera

import X.AiCanvasServiceHolder
import X.AppCoroutineScope
import X.AwemeCardType
import X.AwemeOpenHelper2
import X.BagIdResolver
import X.CameraFeedbackReporterHolder
import X.CameraLogger
import X.CanvasEntrance
import X.CanvasSceneRef
import X.ChatMessage
import X.ComposerConfig
import X.ContextUtils
import X.CoverFactory
import X.DeviceInfoHolder
import X.DimenUtils
import X.Dispatchers2
import X.HostActivity
import X.IIMEventListener
import X.IMEventListenerCenter
import X.IMMediaCardReporter
import X.LongParser
import X.MaskConstants
import X.MediaMessageChecker
import X.MediaType
import X.OpenMode
import X.PhotoSwapMaskResolver
import X.StringUtils4
import X.TemplateReportUtils
import X.TemplateTaskUtils
import X.ToastBuilder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListPhotoClickAbility
import com.ss.android.ugc.aweme.im.saas.host.api.feature.route.AwemeOpenFeature
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.mountGeneratingCapsule
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Default photo click handler.
 * AI canvas forwarding, photo swap mask cards, then opens the photo.
 */
class DefaultPhotoClickHandler(
    val sessionInfo: SessionInfo
) : MessageListPhotoClickAbility {

    override fun onPhotoClick(view: View, message: ChatMessage, aweme: Aweme?, template: BaseTemplate?, fromMask: Boolean) {
        if (message.scene == "canvas_ai_image") {
            // The fragment's scope is tried first, then the host activity's; if neither exists the
            // photo opens at once and the method returns without launching a coroutine.
            val lifecycleScope = findFragmentOrNull(view)?.lifecycleScope
                ?: ((ContextUtils.findActivity(view.context) as? HostActivity)?.lifecycleScope)
                ?: run { handlePhotoClick(view, message, aweme, template, fromMask); return }
            // forwardToAiCanvas suspends, so it runs in the scope, and the normal open path runs
            // only when it returns false, so a successful canvas open replaces the photo viewer.
            lifecycleScope.launch {
                if (!forwardToAiCanvas(view, message)) {
                    handlePhotoClick(view, message, aweme, template, fromMask)
                }
            }
            // Returning here stops the photo from also opening synchronously while forwarding is
            // still pending.
            return
        }
        handlePhotoClick(view, message, aweme, template, fromMask)
    }

    override fun onPictureCardClick(view: View, message: ChatMessage, content: PictureCardTemplate, aweme: Aweme?) {
        // Picture cards bypass the AI canvas and mask-card checks and always open with the
        // reveal-button mode.
        openPhoto(view, aweme, message, content, isS2SDefaultImage = false, mode = OpenMode.PHOTO_SWAP_REVEAL_BUTTON)
    }

    fun handlePhotoClick(view: View, message: ChatMessage, aweme: Aweme?, template: BaseTemplate?, fromMask: Boolean) {
        val coverUrl = CoverFactory.getCoverUrl(template)
        // All three conditions must hold: a mask-swap message, the initiate mask, and a non-null
        // cover URL, which is then parsed as the card's message id.
        if (CoverFactory.isMaskSwapMessage(message)
            && PhotoSwapMaskResolver.resolveMask(message) == MaskConstants.PHOTO_SWAP_INITIATE_MASK
            && coverUrl != null
        ) {
            val cardMsgId = LongParser.parseLong(coverUrl)
            // When the cover URL does not parse to a Long, control falls through to the ordinary
            // openPhoto call below.
            if (cardMsgId != null) {
                // Listeners are notified on an app-wide scope rather than the view's lifecycle, so
                // the callback is not cancelled if the screen goes away.
                AppCoroutineScope.scope.launch(Dispatchers2.dispatcher) {
                    val context = view.context
                    IMEventListenerCenter.get().forEachEvent(IIMEventListener::class.java) { listener ->
                        listener.onPhotoSwapMaskCardClickFromList(context, cardMsgId, sessionInfo.getConversationId(), sessionInfo.getRelationTag())
                    }
                }
                return
            }
        }
        // fromMask is passed as useSingleMedia, so taps coming from a mask request the
        // single-media viewer.
        openPhoto(view, aweme, message, template, isS2SDefaultImage = false, useSingleMedia = fromMask)
    }

    fun findFragmentOrNull(view: View): Fragment? =
        runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()

    /**
     * Returns false without opening anything when there is no canvas service, the canvas is
     * disabled for this conversation, or the context has no HostActivity; otherwise returns
     * openCanvas's result.
     */
    suspend fun forwardToAiCanvas(view: View, message: ChatMessage): Boolean {
        val service = AiCanvasServiceHolder.getCanvasService() ?: return false
        if (!service.isCanvasEnabled(sessionInfo.getConversationId())) return false
        val activity = ContextUtils.findActivity(view.context) as? HostActivity ?: return false
        val fragment = findFragmentOrNull(view)
        var smartImageView: ImageView? = null
        // The view may carry its image view under this tag, and that view, when present, is used
        // for both the screen rect and the snapshot.
        val viewTag = view.getTag(R.id.kwj)
        if (viewTag is SmartImageView) smartImageView = viewTag

        val composerConfig = if (fragment != null) {
            ComposerConfig().mountGeneratingCapsule(fragment)
        } else {
            ComposerConfig()
        }

        val sceneRef = CanvasSceneRef(sessionInfo.getConversationId())
        val targetView = (smartImageView ?: view) as View
        // The rect is in screen coordinates and is null for a view that has not been laid out yet
        // (zero width or height).
        val viewRect = if (targetView.width > 0 && targetView.height > 0) {
            val loc = IntArray(2)
            targetView.getLocationOnScreen(loc)
            Rect(loc[0], loc[1], loc[0] + targetView.width, loc[1] + targetView.height)
        } else null

        // Snapshot the shown image into a bitmap whose longer side is at most 512px.
        var resultBitmap: Bitmap? = null
        if (smartImageView != null && smartImageView.width > 0 && smartImageView.height > 0) {
            val drawable = smartImageView.drawable
            if (drawable != null) {
                val maxSize = 512
                // The scale never exceeds 1: a 1024x768 view gives 0.5, about 512x384, while a
                // 300x200 view keeps scale 1 and is not enlarged.
                val scale = minOf(1f, maxSize.toFloat() / maxOf(smartImageView.width, smartImageView.height))
                val bmpW = DimenUtils.roundToPx(smartImageView.width * scale).coerceAtLeast(1)
                val bmpH = DimenUtils.roundToPx(smartImageView.height * scale).coerceAtLeast(1)
                // If allocation fails, the snapshot stays null and the canvas still opens without
                // it.
                runCatching { Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888) }.getOrNull()?.also { bmp ->
                    val bounds = Rect(drawable.bounds)
                    try {
                        drawable.setBounds(0, 0, bmpW, bmpH)
                        drawable.draw(Canvas(bmp))
                        resultBitmap = bmp
                    } catch (t: Throwable) {
                        // When drawing fails the bitmap is recycled and recorded, and resultBitmap
                        // stays null.
                        bmp.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(bmp)
                    } finally {
                        drawable.setBounds(bounds)
                    }
                }
            }
        }

        return service.openCanvas(activity, sceneRef, CanvasEntrance.REMIX, message, composerConfig, viewRect, resultBitmap)
    }

    fun openPhoto(
        view: View,
        aweme: Aweme?,
        message: ChatMessage,
        content: BaseTemplate?,
        isS2SDefaultImage: Boolean,
        mode: OpenMode = OpenMode.NORMAL,
        useSingleMedia: Boolean = true
    ) {
        // When the im df is unavailable, the tap is logged and reported as "receive_df_blocked"
        // with the message's creation time and uuid, and nothing opens.
        if (!DeviceInfoHolder.isImDfAvailable(true, true)) {
            CameraLogger.log("open private photo skipped: im df unavailable, msgId=${message.msgId}")
            CameraFeedbackReporterHolder.getReporter()?.report(message.createdAt, "receive_df_blocked", MediaType.PHOTO.type, message.uuid, null)
            return
        }
        // Reporting comes before the S2S check, so taps on default images are counted as well.
        reportPrivateImageClick(message, content, isS2SDefaultImage)
        // An S2S default image shows a toast instead of opening the viewer.
        if (isS2SDefaultImage) {
            ToastBuilder(view).setTextRes(R.string.dwc).show()
            return
        }
        // The multi-media flag passed to the viewer is true only when useSingleMedia is set and
        // the message is not itself single media.
        AwemeOpenHelper2.open(
            AwemeOpenFeature.Companion, view.context, view, mode, aweme,
            AwemeCardType.MEDIA_PHOTO, aweme?.aid, message, sessionInfo, null,
            useSingleMedia && !MediaMessageChecker.isSingleMedia(message), "click"
        )
        // The camera config is told that the photo detail screen was entered; this step is skipped
        // when the bridge or its config is null.
        IMMediaServiceInternalBridge.get()?.getCameraConfig()?.let { config ->
            message.msgId.toString()
            config.onMediaDetailEnter(MediaType.PHOTO)
        }
    }

    /**
     * showGotTile receives isS2SDefaultImage from openPhoto; the mask-blocking flag comes from the
     * bag id resolved with the session's masking setting, and a null task id is passed through
     * orEmpty.
     */
    fun reportPrivateImageClick(message: ChatMessage, content: BaseTemplate?, showGotTile: Boolean) {
        IMMediaCardReporter.reportMediaCard(
            message.sender,
            null,
            message.conversationId,
            "private_image",
            "private_image",
            content?.let { TemplateReportUtils.getReportContent(it) },
            CoverFactory.getPhotoFormat(message),
            CoverFactory.getPhotoSource(message),
            PhotoSwapMaskResolver.isMaskBlocking(BagIdResolver.resolve(message, sessionInfo.isMediaMsgMasking())),
            showGotTile,
            StringUtils4.orEmpty(content?.let { TemplateTaskUtils.getTaskId(it) })
        )
    }
}
