package Y

import X.ActionEvent8
import X.CameraRatio
import X.ChooseMusicState
import X.ClickNextTracker
import X.DensityUtils6
import X.DpConverter
import X.EditorTabType
import X.EventLiveData2
import X.ExposureCounter
import X.FlagEvent3
import X.FtcToolbarScene
import X.GestureCallback
import X.ImageStickerComponent
import X.MainThreadExecutor4
import X.MusicStickerHelper
import X.PhotoEditDescriptionPanel
import X.PressableView
import X.RecordModeScene
import X.RetakeScene
import X.ShootToolbarComponent
import X.ShortVideoHelper
import X.SpeedController2
import X.StateHolder
import X.StickerPanelHost
import X.StickerType
import X.ToolbarItemUtils
import X.ValueObserver
import X.ValueTriple
import X.ViewUtils
import X.ViewUtils2
import X.VisibilityAnimator
import android.text.TextUtils
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.creativex.recorder.beauty.BeautyComponent
import com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent
import com.ss.android.ugc.aweme.music.ListConstants
import com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel
import kotlin.Pair
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

open class ChangeObserver : ValueObserver {
    // The object whose state the onChanged handlers update
    @JvmField
    var host: Any? = null

    companion object {
        @JvmStatic
        fun onChanged37(observer: ChangeObserver, value: Any?) {
            value as Boolean

            val statusBarHeight = ExposureCounter.getBottomInset()
            val padding = (observer.host as RetakeScene).cornerRadiusPx
            val additionalMargin = statusBarHeight + padding

            // Update retake view
            val retakeLayoutParams = ((observer.host as RetakeScene).retakeView!!.layoutParams as FrameLayout.LayoutParams)
            retakeLayoutParams.bottomMargin = additionalMargin
            ViewUtils2.prepareLayout((observer.host as RetakeScene).retakeView)
            (observer.host as RetakeScene).retakeView!!.layoutParams = retakeLayoutParams

            // Update trim panel
            val trimPanelLayoutParams = ((observer.host as RetakeScene).trimPanel!!.layoutParams as FrameLayout.LayoutParams)
            trimPanelLayoutParams.bottomMargin = additionalMargin
            ViewUtils.setViewLayoutParams((observer.host as RetakeScene).trimPanel, trimPanelLayoutParams)

            // Update progress text
            val progressTextLayoutParams = ((observer.host as RetakeScene).progressText!!.layoutParams as FrameLayout.LayoutParams)
            progressTextLayoutParams.bottomMargin = additionalMargin + DensityUtils6.dpToPx(100.0) + DensityUtils6.dpToPx(16.0)
            ViewUtils.setTextLayoutParams((observer.host as RetakeScene).progressText, progressTextLayoutParams)
        }

        @JvmStatic
        fun onChanged38(observer: ChangeObserver, value: Any?) {
            val gestureDetector = value as ScaleGestureDetector?
            gestureDetector?.let {
                (observer.host as RetakeScene).retakeView!!.setScaleGestureDetector(it)
            }
        }

        @JvmStatic
        fun onChanged39(observer: ChangeObserver, value: Any?) {
            val callback = value as GestureCallback?
            callback?.let {
                (observer.host as RetakeScene).retakeView!!.setOnGestureListener(it)
            }
        }

        @JvmStatic
        fun onChanged4(observer: ChangeObserver, value: Any?) {
            val isPressed = value as Boolean?
            if (isPressed == null) return

            if (isPressed) {
                //==============  press  ===============
                if (!(observer.host as PressableView).isPressed) {
                    (observer.host as PressableView).lottieView?.setMinAndMaxProgress(0f, 0.32f) // 按下的首尾帧点
                    (observer.host as PressableView).lottieView?.playAnimation()
                    (observer.host as PressableView).vibrator?.vibrate(10L)
                    (observer.host as PressableView).isPressed = true
                }

            } else {
                // =============== release =================
                if ((observer.host as PressableView).isPressed) {
                    (observer.host as PressableView).lottieView?.setMinAndMaxProgress(0.33333334f, 1f) // 松手的首尾帧点
                    (observer.host as PressableView).lottieView?.playAnimation()
                    (observer.host as PressableView).isPressed = false
                }
            }
        }

        @JvmStatic
        fun onChanged40(observer: ChangeObserver, value: Any?) {
            ((observer.host as RetakeScene).timeline!!.layoutParams as ViewGroup.MarginLayoutParams)
                    .apply {
                        topMargin = ScreenUtils.getStatusBarHeight((observer.host as RetakeScene).mActivity) + (observer.host as RetakeScene).resources.getDimensionPixelSize(R.dimen.agi)
                        ViewUtils2.prepareLayout((observer.host as RetakeScene).timeline)
                        (observer.host as RetakeScene).timeline!!.layoutParams = this
                    }
        }

        @JvmStatic
        fun onChanged41(observer: ChangeObserver, value: Any?) {
            (value as Pair<*, *>?)?.let {
                (observer.host as RetakeScene).timeline!!.updateSegments((it.second as Number).toLong(), it.first as List<Nothing>?)
                (observer.host as RetakeScene).updateTimeLabel((it.second as Number).toLong())
            }
        }

        @JvmStatic
        fun onChanged42(observer: ChangeObserver, value: Any?) {
            (value as ValueTriple<*, *, *>?)?.let {
                (observer.host as RetakeScene).timeline!!.apply {
                    speedModel = it.third as TimeSpeedModelExtension?
                    updateSegments((it.second as Number).toLong(), it.first as List<Nothing>?)
                    (observer.host as RetakeScene).updateTimeLabel((it.second as Number).toLong())
                }
            }
        }

        @JvmStatic
        fun onChanged43(observer: ChangeObserver, value: Any?) {
            (observer.host as RetakeScene).timeline!!.setMaxDuration(value as Long?)
        }

        @JvmStatic
        fun onChanged44(observer: ChangeObserver, value: Any?) {
            val context = value as RetakeVideoContext? ?: return

            (observer.host as RetakeScene).timeline!!.setRetakeContext(context)
            (observer.host as RetakeScene).progressText!!.text = "00:00"
        }

        @JvmStatic
        fun onChanged45(observer: ChangeObserver, value: Any?) {
            (value as Pair<*, *>?)?.let {
                (observer.host as RetakeScene).timeline!!.run {
                    segments = it.first as List<Nothing>?
                    duration = (it.second as Number).toLong()
                    invalidate()
                }

                (observer.host as RetakeScene).updateTimeLabel((it.second as Number).toLong())
            }
        }

        @JvmStatic
        fun onChanged46(observer: ChangeObserver, value: Any?) {
            val triple = value as ValueTriple<*, *, *>? ?: return
            (observer.host as RetakeScene).timeline!!
            (triple.second as Number).toLong()
            throw IllegalAccessException("NOT Implement, please tell to JOHNDOE")
        }

        @JvmStatic
        fun onChanged47(observer: ChangeObserver, value: Any?) {
            value as Int?
            if (value == 2) {
                (observer.host as RetakeScene).timeline!!.run {
                    isAnimating = true
                    animator?.start()
                    setInteractive(false)
                }

            } else {
                (observer.host as RetakeScene).timeline!!.setInteractive(value == 0)
            }
        }

        @JvmStatic
        fun onChanged48(observer: ChangeObserver, value: Any?) {
            (value as Boolean).let {
                (observer.host as RetakeScene).timeline!!.let { view ->
                    val targetVisibility = if (it) View.VISIBLE else View.GONE
                    val currentVisibility = view.visibility

                    view.visibility = targetVisibility
                    VisibilityAnimator.onVisibilityChanged(currentVisibility, targetVisibility, view)
                }
            }
        }

        @JvmStatic
        fun onChanged49(observer: ChangeObserver, value: Any?) {
            ((observer.host as FtcToolbarScene).eventData as EventLiveData2).dispatch(value)
        }

        @JvmStatic
        fun onChanged5(observer: ChangeObserver, value: Any?) {
            value as Int?
            when (value) {
                0 -> (observer.host as StateHolder).selectItem(AFwS213S0000000_36_I1.`get$arr$`(29), true)
                1 -> (observer.host as StateHolder).selectItem(AFwS213S0000000_36_I1.`get$arr$`(30), true)
                2 -> (observer.host as StateHolder).selectItem(AFwS213S0000000_36_I1.`get$arr$`(31), true)
                3 -> (observer.host as StateHolder).selectItem(AFwS213S0000000_36_I1.`get$arr$`(32), true)
            }
        }

        @JvmStatic
        fun onChanged50(observer: ChangeObserver, value: Any?) {
            if (value as Boolean) (observer.host as FtcToolbarScene).apiComponent.show((observer.host as FtcToolbarScene).toolbar)
            else (observer.host as FtcToolbarScene).apiComponent.hide((observer.host as FtcToolbarScene).toolbar)
        }

        @JvmStatic
        fun onChanged51(observer: ChangeObserver, value: Any?) {
            ToolbarItemUtils.asToggleItem((observer.host as StickerPanelHost).findToolbarItem(StickerType.DM_GROUP_CHAT))?.setVisible(false)
        }

        @JvmStatic
        fun onChanged52(observer: ChangeObserver, value: Any?) {
            ToolbarItemUtils.asToggleItem((observer.host as StickerPanelHost).findToolbarItem(StickerType.DM_GROUP_CHAT))?.setVisible(true)
        }

        @JvmStatic
        fun onChanged53(observer: ChangeObserver, value: Any?) {
            (value as FlagEvent3?)?.let {
                (observer.host as PhotoEditDescriptionPanel).setPanelVisible(it.visible)
            }
        }

        @JvmStatic
        fun onChanged54(observer: ChangeObserver, value: Any?) {
            (value as Int?)?.let { operation ->
                (observer.host as PhotoEditDescriptionPanel).run {
                    val state = uiState.panelState
                    if (state.enabled && !state.locked) {
                        postAction(AwS570S0100000_36_I1(operation, 125))
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged55(observer: ChangeObserver, value: Any?) {
            val hasWriteText = value as Boolean?
            (observer.host as ImageStickerComponent).stickerManager!!.withStickerApi(AwS570S0100000_36_I1(hasWriteText, 134))
        }

        @JvmStatic
        fun onChanged56(observer: ChangeObserver, value: Any?) {
            (observer.host as InfiniStickerComponent).clearAll()
        }

        @JvmStatic
        fun onChanged57(observer: ChangeObserver, value: Any?) {
            if (value == CameraRatio.RATIO_9_16) {
                (observer.host as InfiniStickerComponent).run {
                    postAction(AwS570S0100000_36_I1(this, 153))
                    stickerEngine?.let { engine ->
                        engine.getStickerContext().run {
                            getMoveHelper().clearTopOffset()
                            getLayoutConfig().fullScreen = true
                        }
                        MainThreadExecutor4.post(AwS539S0100000_36_I1(this, 290))
                    }
                }

            } else {
                (observer.host as InfiniStickerComponent).run {
                    postAction(AwS570S0100000_36_I1(this, 154))
                    stickerEngine?.let { engine ->
                        engine.getStickerContext().run {
                            getMoveHelper().run {
                                resetOffset()
                                setTopOffset(DpConverter.dpToPx(54))
                            }
                            getLayoutConfig().fullScreen = false
                        }
                        MainThreadExecutor4.post(AwS539S0100000_36_I1(this, 291))
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged58(observer: ChangeObserver, value: Any?) {
            if (TextUtils.equals(
                    (value as ActionEvent8).value as CharSequence?,
                    EditorTabType.RECORD_LIGHTENING_TEXT.tag
                )) {
                (observer.host as InfiniStickerComponent).setEnabledState(false)
            }
        }

        @JvmStatic
        fun onChanged59(observer: ChangeObserver, value: Any?) {
            (observer.host as InfiniStickerComponent).postAction(AwS570S0100000_36_I1(value as Boolean?, 155))
        }

        @JvmStatic
        fun onChanged6(observer: ChangeObserver, value: Any?) {
            if (value != false) {
                (observer.host as BeautyComponent).run {
                    restartBeautyIfReady()
                    if (beautyConfig.enabled) {
                        showBeautyEffects()
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged60(observer: ChangeObserver, value: Any?) {
            (observer.host as RecordModeScene).run {
                if (pending) {
                    pending = false
                    handler.removeCallbacks(runnable)
                    ClickNextTracker.track("click_switch_record_mode")
                }
                ChooseMusicState.shootMode = getShortVideoContext().getShootMode()
            }
        }

        @JvmStatic
        fun onChanged61(observer: ChangeObserver, value: Any?) {
            val currentModel = (observer.host as ListConstants).currentStickerModel()
            if (currentModel is MusicStickerModel) {
                val musicStickerModel = currentModel as? MusicStickerModel
                musicStickerModel?.let {
                    val host: SpeedController2 = observer.host as ListConstants
                    val match = MusicStickerHelper.findMusicSticker(host.getShortVideoContext().creativeModel, it.stickerStyle, null)
                    if (match == null) {
                        host.removeMusicSticker()
                        return
                    }

                    if (it.musicId != match.musicId) {
                        ShortVideoHelper.onMusicChanged(host.getShortVideoContext())
                    }

                    val newModel = it.copy(
                        it.baseStickerModel,
                        it.visible,
                        it.editable,
                        it.clickable,
                        match.musicId,
                        match.artistName,
                        match.title,
                        match.cover,
                        match.isPGC,
                        match.stickerStyle,
                        it.musicStickerFrom,
                    )
                    host.replaceMusicSticker(newModel)
                }
            }
        }

        @JvmStatic
        fun onChanged62(observer: ChangeObserver, value: Any?) {
            var aVisibility = View.GONE
            val event = value as ActionEvent8

            // 是否拍摄模式
            if (EditorTabType.Companion.isRecordMode(
                    event.value
                )) {
                val countdownSs = (observer.host as ShootToolbarComponent).getCountdownState()
                if (countdownSs != null) {
                    val countdownEnabled = countdownSs.getCountdownEnabled()
                    if (countdownEnabled != null) {
                        val holder = countdownEnabled.currentValue()
                        if (holder != null) {
                            if (holder.data) {
                                aVisibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            (observer.host as ShootToolbarComponent).setVisible(aVisibility == View.VISIBLE)
        }

        @JvmStatic
        fun onChanged63(observer: ChangeObserver, value: Any?) {
            val enabled = value as Boolean?
            val item = (observer.host as ShootToolbarComponent).itemList.items.find {
                it.type == 0
            }
            if (item != null && item.checked != enabled) {
                item.checked = enabled
                (observer.host as ShootToolbarComponent).itemList.updateItem(item, true)
            }
        }
    }
}
