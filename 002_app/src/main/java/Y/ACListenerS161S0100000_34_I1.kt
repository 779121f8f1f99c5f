package Y

import app.ui.ActivityTracker3
import common.AiChatMultiImagesCallbacks
import common.AiChatMultiImagesScene
import app.ui.AiImagineLog
import app.ui.AigcPromptView
import app.ui.BackgroundExecutor2
import common.CallbackScene
import app.ui.ClickDebouncer
import app.ui.CommentInputSource
import app.ui.DialogMonitor
import app.ui.DialogUtils
import common.DismissibleDialog
import app.ui.EditTextHost
import app.ui.EventFactory
import common.EventReporter
import app.ui.FakeInputAction
import common.FollowGuideTracker
import app.ui.InputFragment
import common.LocalFile
import app.ui.MediaConflictType
import app.ui.PanelDialog
import common.PipExperiment
import common.PipPlayerManager
import common.PipPlayerProvider
import common.PipState
import app.ui.PopupPosition
import app.ui.PreviewGuideConfig
import common.ResourceHelper
import common.RoomEventParams
import common.SceneCallbacks
import app.ui.SearchDismissHandler
import common.SelectedImage
import app.ui.SessionTimingHolder
import common.StickerTooltipListener
import common.StringBuilderHelper
import app.ui.SurveyOtherInputListener
import app.ui.SurveySecondView
import common.ToastBuilder
import app.ui.TooltipBuilder
import common.ViewUtils
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.ab.PreviewGuideData
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardVM
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelCommentActivity
import com.ss.android.ugc.aweme.ecommerce.pictureinpicture.EcPiPAssem
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideButtonWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowVM
import com.ss.android.ugc.aweme.feed.adapter.widget.guide.PreviewEnterRoomGuideWidget
import com.ss.android.ugc.now.interaction.assem.CommentCell
import com.ss.android.ugc.now.interaction.assem.NowFakeCommentInputAssem
import com.ss.android.ugc.tools.utils.KeyboardUtils

import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.text.v

import online.lihon.tiktok.R

open class ACListenerS161S0100000_34_I1(@JvmField var target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    companion object {
        @JvmStatic
        fun onClick0(listener: ACListenerS161S0100000_34_I1, view: View) {
            val widget = listener.target as LivePreviewFollowGuideButtonWidget
            if (widget.isFinished) return
            FollowGuideTracker.logFollowClick(widget.getRoom())
            (widget.followVm.value as LivePreviewFollowVM?)?.followClicked?.value = true
            widget.isFinished = true
            widget.getFollowButton().text = ResourceHelper.getString(2131857572)
            widget.getFollowButton().buttonVariant = 2
            if (widget.fadeAnimator == null) {
                ViewUtils.setAlpha(widget.getGuideButton(), 0f)
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 200L
                animator.addUpdateListener(AUListenerS258S0100000_26_I1(widget, 4))
                animator.addListener(ALAdapterS21S0100000_34_I1(widget, 0))
                animator.start()
                widget.fadeAnimator = animator
            }
            widget.cancelPendingCallbacks()
            val newRunnable = ARunnableS122S0100000_26_I1(widget, 2)
            widget.hideRunnable = newRunnable
            ViewUtils.postDelayed(1000L, BackgroundExecutor2.DEFAULT, newRunnable)
        }

        @JvmStatic
        fun onClick1(listener: ACListenerS161S0100000_34_I1, view: View) {
            val widget = listener.target as LivePreviewFollowGuideButtonWidget
            widget.isClosed = true
            widget.view?.let { rootView ->
                ToastBuilder(rootView).apply {
                    setTextRes(2131857574)
                    show()
                }
            }
            widget.cancelPendingCallbacks()
            val newRunnable = ARunnableS122S0100000_26_I1(widget, 3)
            widget.hideRunnable = newRunnable
            ViewUtils.postDelayed(1000L, BackgroundExecutor2.DEFAULT, newRunnable)
            FollowGuideTracker.logCloseClick()
            widget.getRoom()?.let { room ->
                EventFactory.create("livesdk_preview_follow_btn_close").let { event ->
                    event.appendParams(RoomEventParams.build(room))
                    event.send()
                }
            }
            val dataChannel = widget.feedViewHolderVm.value as FeedLiveViewHolderVM?
            if (dataChannel != null) {
                dataChannel.messageHandler.removeMessages(103)
                ViewUtils.sendEmptyMessageDelayed(100, 1000L, dataChannel.messageHandler)
            }
        }

        @JvmStatic
        fun onClick10(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as EditTextHost).interactStickerContainerCommonParam?.clickConfig?.clickListener?.onClick((listener.target as EditTextHost).struct)
            val host = listener.target as EditTextHost
            TooltipBuilder(host.context).let { builder ->
                builder.config.position = PopupPosition.TOP
                builder.setAnchorPoint(host.lastDownPoint.x.toInt(), host.lastDownPoint.y.toInt())
                builder.setAction(AwS568S0100000_34_I1(host, 14))
                builder.setButtonClickListener(ACListenerS161S0100000_34_I1(host, 9), true)
                host.tuxActionTooltip = builder.build()
                host.tuxActionTooltip?.addTooltipListener(StickerTooltipListener(host))
                ActivityTracker3.register(host.context.hashCode(), host)
                host.tuxActionTooltip?.show()
            }
        }

        @JvmStatic
        fun onClick100(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as AigcPromptView).run {
                inputField.requestFocus()
                sceneContext?.let { KeyboardUtils.showKeyboard(inputField, it) }
            }
        }

        @JvmStatic
        fun onClick101(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as SurveySecondView).dismissSurvey()
        }

        @JvmStatic
        fun onClick102(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as SurveySecondView).dismissSurvey()
        }

        @JvmStatic
        fun onClick103(listener: ACListenerS161S0100000_34_I1, view: View) {
            PanelDialog(
                (listener.target as SurveySecondView).context,
                SurveyOtherInputListener(listener.target as SurveySecondView),
                (listener.target as SurveySecondView).featureEnabledCache?.aiLivePhotoApi
            ).also { it.show() }
                .also { DialogUtils.afterShow(it) }
                .also { PopupMonitorServiceImpl.monitorPopup(it) }
                .also { DialogMonitor.record(it) }
        }

        @JvmStatic
        fun onClick104(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as SurveySecondView).featureEnabledCache?.aiLivePhotoApi = ""
            ViewUtils.setVisibility((listener.target as SurveySecondView).surveySecondOtherInputClear, 8)
            (listener.target as SurveySecondView).surveySecondOtherInputText.setText("")
        }

        @JvmStatic
        fun onClick105(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as PreviewEnterRoomGuideWidget)
                .getFeedViewHolderVM()?.enterLiveRoom(false, (listener.target as PreviewEnterRoomGuideWidget).context, "live_head", false, false, false, 10, null, false, 0)
            (listener.target as PreviewEnterRoomGuideWidget).getGuideEnterVM()?.logClick("live_head")
        }

        @JvmStatic
        fun onClick106(listener: ACListenerS161S0100000_34_I1, view: View) {
            val vm = (listener.target as PreviewEnterRoomGuideWidget).getGuideEnterVM()
            vm?.let {
                val widget = listener.target as PreviewEnterRoomGuideWidget
                val action = "back"
                it.guideVisible.value = false
                if (widget.isShowing()) {
                    it.logDismiss(action)
                }
            }
            (listener.target as PreviewEnterRoomGuideWidget).hide()
            (listener.target as PreviewEnterRoomGuideWidget).getGuideEnterVM()?.logClick("back")
        }

        @JvmStatic
        fun onClick107(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as PreviewEnterRoomGuideWidget)
                .getFeedViewHolderVM()?.enterLiveRoom(false, (listener.target as PreviewEnterRoomGuideWidget).context, "enter", false, false, false, 11, null, false, 0)
            (listener.target as PreviewEnterRoomGuideWidget).getGuideEnterVM()?.logClick("enter")
        }

        @JvmStatic
        fun onClick108(listener: ACListenerS161S0100000_34_I1, view: View) {
            if ((PreviewGuideConfig.guideData.value as PreviewGuideData).enableCTA) {
                (listener.target as PreviewEnterRoomGuideWidget)
                    .getFeedViewHolderVM()?.enterLiveRoom(false, (listener.target as PreviewEnterRoomGuideWidget).context, "others", false, false, false, 12, null, false, 0)
                (listener.target as PreviewEnterRoomGuideWidget).getGuideEnterVM()?.logClick("others")
            }
        }

        @JvmStatic
        fun onClick109(listener: ACListenerS161S0100000_34_I1, view: View) {
            when (view.id) {
                R.id.khu -> {
                    (listener.target as InputFragment).run {
                        closeAction = "click"
                        dismiss()
                        DialogUtils.afterDismiss(this)
                    }
                }
                R.id.cwa -> {
                    (listener.target as InputFragment).run {
                        closeAction = "done"
                        doneCallback?.onDone(currentText)
                        dismiss()
                        DialogUtils.afterDismiss(this)
                    }
                }
            }
        }

        @JvmStatic
        fun onClick11(listener: ACListenerS161S0100000_34_I1, view: View) {
            if (ClickDebouncer.isFastClick(view)) return
            val toast = ToastBuilder(listener.target as EditTextHost)
            toast.setText("clickListener test")
            toast.show()
        }

        @JvmStatic
        fun onClick110(listener: ACListenerS161S0100000_34_I1, view: View) {
            val hostFragment = listener.target as AiChatMultiImagesScene
            AiImagineLog.info(
                "AiChatMultiImagesScene",
                StringBuilderHelper.build(
                    StringBuilderHelper.obtain().append("showSelectedImage: currentSelectedPosition=").append(hostFragment.currentSelectedPosition)
                        .append(", size=").append(hostFragment.images.size)
                )
            )
            if (hostFragment.currentSelectedPosition >= hostFragment.images.size) return
            val position = hostFragment.currentSelectedPosition
            if (position < 0) return
            val selectedItem: SelectedImage = ListProtector.get(hostFragment.images, position)
            val url = selectedItem.url
            val filePath = selectedItem.localPath
            if (!filePath.isNullOrEmpty() && LocalFile(filePath).exists()) {
                hostFragment.closeScene()
                (hostFragment.getImageCallbacks() as AiChatMultiImagesCallbacks).onShowImage.invoke(filePath)
            } else {
                if (hostFragment.currentSelectedPosition == 0 || !v.LJJIIZI(url, "http", false)) {
                    hostFragment.closeScene()
                    (hostFragment.getImageCallbacks() as AiChatMultiImagesCallbacks).onShowImage.invoke(url)
                    return
                }
                // Non-first remote image: fall back to the first image
                if (hostFragment.images.isNotEmpty()) {
                    val firstUrl = ListProtector.get(hostFragment.images, 0).url
                    val toast = ToastBuilder(hostFragment.anchorView.value as View)
                    toast.setText(hostFragment.getString(2131838182))
                    toast.show()
                    hostFragment.closeScene()
                    (hostFragment.getImageCallbacks() as AiChatMultiImagesCallbacks).onShowImage.invoke(firstUrl)
                    return
                }
            }
        }

        @JvmStatic
        fun onClick111(listener: ACListenerS161S0100000_34_I1, view: View) {
            if (((listener.target as EcPiPAssem).getViewModel().state_2 as PipState).isPlaying) {
                (listener.target as EcPiPAssem).tracker?.let { tracker ->
                    val now = System.currentTimeMillis()
                    tracker.pauseTime = now
                    val startTime = tracker.playStartTime
                    if (startTime > 0L) {
                        tracker.playDuration += now - startTime
                    }
                    val params = LinkedHashMap<String, Any>()
                    tracker.fillCommonParams(params)
                    EventReporter.report("tiktokec_mini_window_pause", params)
                }
                (listener.target as EcPiPAssem).tracker?.logClick("pause")
            } else {
                (listener.target as EcPiPAssem).tracker?.onResume(true)
                (listener.target as EcPiPAssem).tracker?.logClick("play")
            }
            val model = (listener.target as EcPiPAssem).getViewModel()
            val reference = PipPlayerManager.currentRef
            val player = PipPlayerProvider.current()
            if (player != null) {
                if (player.isPlaying()) {
                    model.pause(true)
                } else {
                    if (PipExperiment.isEnabled()) {
                        model.manuallyPaused = false
                    }
                    PipPlayerProvider.current()?.play()
                }
            }
        }

        @JvmStatic
        fun onClick112(listener: ACListenerS161S0100000_34_I1, view: View) {
            val tracker = (listener.target as EcPiPAssem).tracker
            if (tracker != null) {
                val mute = !((listener.target as EcPiPAssem).getViewModel().state_2 as PipState).isMuted
                val params: HashMap<String, Any> = LinkedHashMap()
                tracker.fillCommonParams(params)
                params["action_type"] = if (mute) "mute" else "unmute"
                EventReporter.report("tiktokec_mini_window_mute", params)
            }
            (listener.target as EcPiPAssem).tracker?.logClick("mute")
            val model = (listener.target as EcPiPAssem).getViewModel()
            val reference = PipPlayerManager.currentRef
            val player = PipPlayerProvider.current()
            if (player != null) {
                if (player.isMute()) {
                    player.unmute()
                } else {
                    player.mute()
                }
                model.setState(AFwS209S0000000_34_I1.`get$arr$`(224))
            }
            model.onMuteToggled()
        }

        @JvmStatic
        fun onClick113(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as EcPiPAssem).closeWindow(MediaConflictType.MANUAL, true)
            (listener.target as EcPiPAssem).tracker?.logClick("dismiss")
        }

        @JvmStatic
        fun onClick114(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as EcPiPAssem).tracker?.let { tracker ->
                val params: HashMap<String, Any> = LinkedHashMap()
                tracker.fillCommonParams(params)
                params["return_type"] = "back_to_video"
                EventReporter.report("tiktokec_mini_window_return_full", params)
            }
            val assembler = (listener.target as EcPiPAssem).onBackToVideo
            assembler?.invoke()
            (listener.target as EcPiPAssem).tracker?.logClick("back_to_video")
        }

        @JvmStatic
        fun onClick115(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as EcPiPAssem).tracker?.let { tracker ->
                val params = LinkedHashMap<String, Any>()
                tracker.fillCommonParams(params)
                EventReporter.report("tiktokec_mini_window_tap", params)
            }
            (listener.target as EcPiPAssem).getViewModel().onWindowTap(true)
        }

        @JvmStatic
        fun onClick116(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as EcAnchorPanelCommentActivity).finish()
        }

        @JvmStatic
        fun onClick117(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as DismissibleDialog).run {
                closedByUser = true
                dismiss()
                DialogUtils.afterDismiss(this)
            }
        }

        @JvmStatic
        fun onClick118(listener: ACListenerS161S0100000_34_I1, view: View) {
            ((listener.target as CallbackScene).getSceneCallbacks() as SceneCallbacks).onClose.invoke()
        }

        @JvmStatic
        fun onClick119(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as CommentCell).run {
                (keyboardVm.value as NowKeyboardVM).openKeyboard(comment, "click_text")
                SessionTimingHolder.record(System.currentTimeMillis(), "click_text")
            }
        }

        @JvmStatic
        fun onClick12(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as SearchDismissHandler).dismiss(false, true)
        }

        @JvmStatic
        fun onClick120(listener: ACListenerS161S0100000_34_I1, view: View) {
            SessionTimingHolder.record(System.currentTimeMillis(), "click_at")
            (listener.target as NowFakeCommentInputAssem).run {
                showKeyboardFragment(FakeInputAction(CommentInputSource.MENTION, true, 21))
            }
        }

        @JvmStatic
        fun onClick121(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as NowFakeCommentInputAssem).run {
                showKeyboardFragment(FakeInputAction(null, null, 31))
            }
        }

        @JvmStatic
        fun onClick122(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as CommentCell).run {
                (keyboardVm.value as NowKeyboardVM).openKeyboard(comment, "click_text")
                SessionTimingHolder.record(System.currentTimeMillis(), "click_text")
            }
        }

        @JvmStatic
        fun onClick123(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as CommentCell).run {
                (keyboardVm.value as NowKeyboardVM).openKeyboard(comment, "click_reply_button")
                SessionTimingHolder.record(System.currentTimeMillis(), "click_text")
            }
        }
    }
}
