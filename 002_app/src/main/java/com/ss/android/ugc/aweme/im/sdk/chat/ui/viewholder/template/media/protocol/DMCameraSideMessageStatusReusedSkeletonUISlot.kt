/*
 * Adds camera-message behaviour to the side status slot of a chat message cell: a share-to-story
 * accessory beside forwardable messages and a small progress indicator while a camera message
 * loads. bindView sets the size and layout resource of two view stubs, so the lazy properties can
 * inflate them on first use. bindLeftIcon branches on the left-icon state. The forward/reply state
 * shows the accessory, logs a show event once per slot instance and may show a popup gated by a
 * stored count. The loading state feeds progress into onProgress. Both unBind and onBeforeDestroy
 * pass the current message uuid to the camera feature through hideStoryTooltip.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol

import X.ViewUtils
import X.AccountService2
import X.DpConverter
import X.DimenUtils
import X.PopupDialog
import X.ChatMessage2
import X.AiChatbotChecker
import X.CoverFactory
import X.ProgressBarView
import X.FeatureFlags52
import X.MediaInfo2
import X.UploadImageResult
import X.UploadError
import X.FaceProcessResult
import X.PopupActionHandler2
import X.MessageConverter2
import X.MediaStateListener
import X.ArrayConstantHolder
import X.MessageWrapper4

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.lifecycle.lifecycleScope

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ForwardOrReply
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LoadingIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot

import kotlin.Pair

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class DMCameraSideMessageStatusReusedSkeletonUISlot :
    SideMessageStatusReusedSkeletonUISlot(), MediaStateListener<UploadImageResult> {
    /**
     * Cached repo, used only when sharedRepoFlag is zero or positive; getKeva fills it on the
     * first call.
     */
    private var keva: Keva? = null
    /**
     * Makes the stored-count check and popup run at most once per slot instance.
     */
    private var hasLoggedTooltip = false
    private var hasSentShowEvent = false
    /**
     * Highest progress shown so far; onProgress never lowers it.
     */
    private var progressValue = 0
    private val sharedRepoFlag = FeatureFlags52.kevaRepoMode
    /**
     * Inflating a ViewStub replaces it in the hierarchy, so the lazy block makes inflate run once;
     * bindView must already have set the stub's layoutResource.
     */
    private val tooltipView: View by lazy {
        contentView.findViewById<ViewStub>(R.id.izl).inflate()
    }
    /**
     * Created only for a negative flag; getKeva dereferences it with !! only in that branch, so
     * null in the other case is never read.
     */
    private val fallbackKevaLazy: Lazy<Keva>? =
        if (sharedRepoFlag < 0) lazy { Keva.getRepo("add_to_story_dm_side_tooltip_keva") } else null
    private val progressBar: ProgressBarView by lazy {
        contentView.findViewById<ViewStub>(R.id.ocv).inflate() as ProgressBarView
    }

    override fun onMediaEvent(result: FaceProcessResult) {
    }

    fun getTooltipView(): View {
        return tooltipView
    }

    override fun onTextEvent(text: String) {
    }

    /**
     * Both paths open the same repo; the negative-flag path uses the lazy holder, while the other
     * caches the repo in the keva field on first use.
     */
    fun getKeva(): Keva {
        if (sharedRepoFlag < 0) {
            return fallbackKevaLazy!!.value
        }
        var repo = keva
        if (repo == null) {
            repo = Keva.getRepo("add_to_story_dm_side_tooltip_keva")
            keva = repo
        }
        return repo
    }

    fun hideStoryTooltip() {
        val uuid = MessageConverter2.unwrap(contentHolder?.data as MessageWrapper4?).uuid
        DMCameraFeature.prepareCamera()?.sendMessage(this, uuid)
    }

    override fun onBeforeDestroy() {
        hideStoryTooltip()
    }

    override fun onRetryEvent(mediaInfo: MediaInfo2) {
    }

    override fun onUploadError(error: UploadError) {
    }

    override fun bindView(view: View) {
        super.bindView(view)

        // Wrap-content sizing lets the inflated tooltip keep its own measured size.
        val sendView = view.findViewById<ViewStub>(R.id.izl)
        val sendParams = sendView.layoutParams as ViewGroup.LayoutParams
        sendParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        sendParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        ViewUtils.setLayoutParams(sendView, sendParams)
        sendView.layoutResource = R.layout.cjw

        val progressView = view.findViewById<ViewStub>(R.id.ocv)
        val progressParams = progressView.layoutParams as ViewGroup.LayoutParams
        // A 16dp square, converted to pixels and rounded for both sides.
        progressParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(16))
        progressParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(16))
        ViewUtils.setLayoutParams(progressView, progressParams)
        progressView.layoutResource = R.layout.cil
    }

    override fun onLoadEvent(result: UploadImageResult) {
    }

    /**
     * Negative values are ignored. For example, after 60 has been shown, a later 40 (39.6 before
     * rounding) leaves the bar at 60, and any input of 100 or more gives 99.
     */
    override fun onProgress(progress: Int) {
        if (progress >= 0) {
            if (AiChatbotChecker.isCameraMessage(MessageConverter2.unwrap(contentHolder?.data as MessageWrapper4?))) {
                // Progress is capped at 99 until the message has been sent
                progressValue = minOf(99, maxOf(progressValue, DimenUtils.roundToInt(progress * 0.99f)))
                progressBar.setProgress(progressValue, false)
            }
        }
    }

    override fun bindLeftIcon(bag: ChatMessage2, state: MessageLeftIconState) {
        super.bindLeftIcon(bag, state)
        if (state == ForwardOrReply) {
            // The accessory appears only when the setting value is non-zero and the message is
            // neither share-restricted nor unsupported.
            if ((ArrayConstantHolder.settingValue.value as Number).toInt() != 0 &&
                !CoverFactory.isShareRestricted(bag) && !CoverFactory.isUnsupported(bag)
            ) {
                val view = getTooltipView()
                ViewUtils.setOnClickListener(View.OnClickListener {
                    DMCameraFeature.prepareCamera()?.shareToStory(this, bag)
                }, view)

                ViewUtils.setVisibility(View.VISIBLE, getTooltipView())

                if (!hasSentShowEvent) {
                    hasSentShowEvent = true
                    AccountService2.getInstance().sendEvent(
                        "share_to_story_show",
                        mapOf(Pair("enter_from", "chat"), Pair("enter_method", "dm_cell_accessory"))
                    )
                }

                if (!hasLoggedTooltip) {
                    hasLoggedTooltip = true

                    // A missing count reads as 0, so the popup shows at stored counts 0 and 1;
                    // each show stores count + 1, so after two shows the check fails.
                    val recordCount = getKeva().getInt("show_count", 0)

                    if (recordCount <= 1) {
                        // The handler's callback captures this variable, so it can dismiss the
                        // popup once show has returned it.
                        var dialog: PopupDialog? = null
                        val popupHandler = PopupActionHandler2(getTooltipView()) {
                            dialog?.dismiss()
                        }
                        // Runs on the main dispatcher in the lifecycle scope; the count is written
                        // only after show returns.
                        lifecycleScope.launch(Dispatchers.Main) {
                            dialog = popupHandler.show()
                            getKeva().storeInt("show_count", recordCount + 1)
                        }
                    }
                }
            }
        } else if (state == LoadingIcon) {
            val currentMessage = MessageConverter2.unwrap(contentHolder?.data as MessageWrapper4?)

            if (AiChatbotChecker.isCameraMessage(currentMessage)) {
                DMCameraFeature.prepareCamera()?.updateMessage(this, currentMessage.uuid)
            }

            // Status 0 passes the camera feature's source-type value for the uuid as progress,
            // defaulting to 0; status 1 pins the bar at 99.
            if (bag.msgStatus == 0) {
                onProgress(DMCameraFeature.prepareCamera()?.getSourceType(bag.uuid) ?: 0)
            } else if (bag.msgStatus == 1) {
                onProgress(99)
            }
        }
    }

    /**
     * Runs after the base unbind, so the uuid comes from whatever data the holder still has.
     */
    override fun unBind() {
        super.unBind()
        hideStoryTooltip()
    }
}
