/*
 * Holds one target object and a set of static callbacks, each of which casts that target and an
 * incoming value to fixed UI types and applies one update. The updates cover a media-chooser state
 * copy, a latch countdown, rank sticker measuring and rendering, camera flash icons, mic panels
 * and banners, promote-card display timing, pinch-zoom tips, and forwarding to a rank sticker
 * widget. Every callback receives the dispatcher and the value, reads target afresh at each use,
 * and returns either Unit or a new state object. The caller must store a target of the type the
 * chosen callback expects, or the first cast throws ClassCastException.
 */
package kotlin.jvm.internal

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import app.ui.AutoPickPresenter
import app.ui.CameraController
import app.ui.CountTextFormatter
import app.ui.CountdownModel
import app.ui.DailyRankStickerStateChannel
import app.ui.DailyRankStickerView
import app.ui.DataModel2
import app.ui.EffectEventLogger
import app.ui.FlashMode
import app.ui.GsonHolder3
import app.ui.LambdaBase
import app.ui.Logger13
import app.ui.LottieHolder3
import app.ui.MicIconPanel
import app.ui.MicStatusBannerController
import app.ui.MusicState
import app.ui.NoOpCallback5
import app.ui.ParamsBuilder
import app.ui.ProcessState2
import app.ui.ProgressPanel
import app.ui.RankStickerWidget2
import app.ui.ResourceUtils
import app.ui.Result2
import app.ui.ResultFailure
import app.ui.SlotUtils
import app.ui.StringBuilderUtils
import app.ui.TextDirectionRule
import app.ui.TextWrapBuilder
import app.ui.TimeSelectViewModel
import app.ui.ValueHolder2
import app.ui.ViewUtils
import app.ui.ViewVisibility3
import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra
import com.bytedance.android.live.rank.impl.sticker.dialog.RankStickerPreviewFragment
import com.bytedance.android.live.rank.impl.sticker.dialog.TabRankStickerDialog
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromote3PhotoWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteParentWidget
import com.bytedance.android.livesdk.chatroom.widget.PinchTimesWidget
import com.bytedance.android.livesdk.dataChannel.PromoteCardDisplayTimeChannel
import com.bytedance.android.livesdk.dataChannel.PromoteCardShowingStartTimeChannel
import com.bytedance.android.livesdk.livesetting.watchlive.LivePinchZoomConfigSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveVariantCardDisplayCalibrationSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel.ChooseMediaState
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlin.Pair
import kotlin.jvm.functions.Function1

/**
 * Implements Function1 and carries its receiver in target. The companion functions take the
 * dispatcher as an explicit first argument, so one class shape can serve many unrelated callbacks.
 */
class AwS572S0100000_38_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Must be set before a companion function runs. Each function casts it to its own concrete
     * type, such as a latch, a Uri, a widget or a CharSequence, so the stored type decides which
     * functions may be used with this instance.
     */
    @JvmField
    var target: Any? = null

    companion object {
        
        @JvmStatic
        fun invoke394(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val state = value as ChooseMediaState
            val model = dispatcher.target as TikTokMediaModel
            // Builds the result through copy, passing every field of the old state through in
            // order except the second one, which becomes the target media model. The new state is
            // returned to the caller.
            return state.copy(state.previewMediaState, model, state.mediaListState, state.photoMediaList, state.previewDockerDelMediaState, state.previewDockerAddMediaState)
        }
        
        @JvmStatic
        fun invoke395(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            value!!.javaClass
            throw NullPointerException()
        }
        
        @JvmStatic
        fun invoke396(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            value!!.javaClass
            throw NullPointerException()
        }
        
        @JvmStatic
        fun invoke397(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            value!!.javaClass
            throw NullPointerException()
        }
        
        @JvmStatic
        fun invoke398(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (dispatcher.target as CountDownLatch).countDown()
            return Unit
        }
        
        @JvmStatic
        fun invoke399(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val model = value as CountdownModel
            val view = dispatcher.target as DailyRankStickerView
            // Re-measures header, secondary and footer only when the loader reports that this
            // countdown model needs an update. The rendering step below runs either way.
            if (view.rankLoader.shouldUpdate(model)) {
                val sameView = dispatcher.target as DailyRankStickerView
                sameView.headerMeasurer.measure(model)
                sameView.secondaryMeasurer.measure(model)
                sameView.footerMeasurer.measure(model)
            }
            val current = dispatcher.target as DailyRankStickerView
            // Parses the sticker's extra JSON into RankStickerExtra, publishes it on the data
            // channel and then shows it. Any throwable from parsing, sending or showing is caught
            // and wrapped as a failure result, so it does not leave this callback. That wrapped
            // result is not returned; the function returns Unit in both cases.
            try {
                val extra = GsonHolder3.gson.fromJson(current.getSticker().extra, RankStickerExtra::class.java) as RankStickerExtra
                current.getDataChannel().sendValue(DailyRankStickerStateChannel::class.java, extra)
                current.showRank(extra)
                Result2.constructor_impl(Unit)
            } catch (e: Throwable) {
                Result2.constructor_impl(ResultFailure(e))
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke4(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Reports the event first and only then refreshes the presenter, so the refresh
            // happens after the report call has returned.
            EffectEventLogger.report(value as EffectEventLogger)
            (dispatcher.target as AutoPickPresenter).refresh()
            return Unit
        }
        
        @JvmStatic
        fun invoke40(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val s1 = value as String
            (dispatcher.target as LivePromote3PhotoWidget).updatePhoto(s1)
            return Unit
        }
        
        @JvmStatic
        fun invoke400(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val model = value as CountdownModel
            val view = dispatcher.target as DailyRankStickerView
            // Measures all three sections unconditionally, unlike the loader-gated path that also
            // renders the sticker; the same body appears in the next function.
            view.headerMeasurer.measure(model)
            view.secondaryMeasurer.measure(model)
            view.footerMeasurer.measure(model)
            return Unit
        }
        
        @JvmStatic
        fun invoke401(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val model = value as CountdownModel
            val view = dispatcher.target as DailyRankStickerView
            view.headerMeasurer.measure(model)
            view.secondaryMeasurer.measure(model)
            view.footerMeasurer.measure(model)
            return Unit
        }
        
        @JvmStatic
        fun invoke402(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val m = value as FlashMode
            val fragment = dispatcher.target as com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraFragment
            var map: HashMap<*, *>?
            if (fragment.settingCacheMode < 0) {
                map = fragment.FLAG_BITS.value as HashMap<*, *>
            } else {
                map = fragment.flashIconMap
                if (map == null) {
                    map = fragment.createFlashIconMap()
                    fragment.flashIconMap = map
                }
            }
            // Looks up the icon resource for the requested mode. When the map has no entry,
            // neither the icon nor the camera's flash mode is changed.
            val integer = map.get(m) as Int?
            if (integer != null) {
                val intValue = integer
                val icon = fragment.flashIconView.value as TuxIconView?
                icon?.setIconRes(intValue)
                // The controller receives the new mode only after the icon has been set, and only
                // when an icon entry existed; a null controller is skipped.
                val controller = fragment.cameraController as CameraController?
                controller?.setFlashMode(m)
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke403(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val booleanValue = value as Boolean
            val fragment = dispatcher.target as com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraFragment
            var map: HashMap<*, *>?
            if (fragment.settingCacheMode < 0) {
                map = fragment.FLAG_BITS.value as HashMap<*, *>
            } else {
                map = fragment.flashIconMap
                if (map == null) {
                    map = fragment.createFlashIconMap()
                    fragment.flashIconMap = map
                }
            }
            // Always looks up the OFF icon, whatever the boolean is. The boolean only decides
            // whether the flash tip view is shown or hidden, and the tip is left untouched when
            // OFF has no map entry.
            val integer = map.get(FlashMode.OFF) as Int?
            if (integer != null) {
                val intValue = integer
                val icon = (dispatcher.target as com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraFragment).flashIconView.value as TuxIconView?
                icon?.setIconRes(intValue)
                if (booleanValue) {
                    val view = (dispatcher.target as com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraFragment).flashTipView.value as View?
                    if (view != null) {
                        ViewVisibility3.show(view)
                    }
                } else {
                    val view = (dispatcher.target as com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraFragment).flashTipView.value as View?
                    if (view != null) {
                        ViewVisibility3.hide(view)
                    }
                }
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke404(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // True restores the icon container to full opacity. False dims it to 0.4 and then
            // calls updateMicIcon(true); that call runs even when the container is null.
            if (value as Boolean) {
                val group: ViewGroup? = (dispatcher.target as MicIconPanel).iconContainer
                if (group != null) {
                    ViewUtils.setAlpha(1.0F, group)
                }
            } else {
                val group: ViewGroup? = (dispatcher.target as MicIconPanel).iconContainer
                if (group != null) {
                    ViewUtils.setAlpha(0.4F, group)
                }
                (dispatcher.target as MicIconPanel).updateMicIcon(true)
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke405(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val booleanValue = value as Boolean
            val group: ViewGroup? = (dispatcher.target as MicIconPanel).iconContainer
            if (group != null) {
                // 0 and 8 are the Android View.VISIBLE and View.GONE values, so false removes the
                // container from layout rather than only hiding it.
                ViewUtils.setVisibility(if (booleanValue) 0 else 8, group)
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke406(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val booleanValue = value as Boolean
            val widget = dispatcher.target as MicStatusBannerController
            // Acts only while the current music state is enabled; otherwise the new mic value is
            // dropped without updating the banner or the mic state.
            if ((widget.viewModel.musicState.value as MusicState).enabled) {
                widget.updateBanner(booleanValue)
                (dispatcher.target as MicStatusBannerController).setMicState(booleanValue)
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke407(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val booleanValue = value as Boolean
            // Mirrors the mic panel handling with the banner's container view, but setMicState is
            // called only on the false path, after dimming.
            if (booleanValue) {
                val group: ViewGroup? = (dispatcher.target as MicStatusBannerController).containerView
                if (group != null) {
                    ViewUtils.setAlpha(1.0F, group)
                }
            } else {
                val group: ViewGroup? = (dispatcher.target as MicStatusBannerController).containerView
                if (group != null) {
                    ViewUtils.setAlpha(0.4F, group)
                }
                (dispatcher.target as MicStatusBannerController).setMicState(booleanValue)
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke408(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val booleanValue = value as Boolean
            val group: ViewGroup? = (dispatcher.target as MicStatusBannerController).containerView
            if (group != null) {
                ViewUtils.setVisibility(if (booleanValue) 0 else 8, group)
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke409(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // The drawable is applied to apiComponent only when that view exists; the success line
            // is logged in both cases.
            val drawable = value as Drawable?
            val view = (dispatcher.target as LottieHolder3).apiComponent
            view?.setImageDrawable(drawable)
            Logger13.info((dispatcher.target as LottieHolder3).getTag_2(), "loadAvatar success")
            return Unit
        }
        
        @JvmStatic
        fun invoke41(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val booleanValue = value as Boolean
            val widget = dispatcher.target as LivePromoteParentWidget
            // Logs the new showing flag with the widget's current first-shown, audio and video
            // fields before any branch runs. Every branch below ends with onCardShowingChanged
            // receiving the same flag.
            Logger13.debug("LivePromoteParentWidget ", StringBuilderUtils.release(StringBuilderUtils.obtain().append("GoLiveCardShowing == ").append(booleanValue).append(", isFirstShown = ").append(widget.darkCardColors).append(", audio=").append(widget.debugMatcherView).append(", video=").append(widget.debugMatchByView)))
            // With calibration enabled, a show records wall-clock start time, publishes an
            // elapsedRealtime start to the channel and calls onCardShown. A hide accumulates
            // duration and resets the published start time to 0. With calibration disabled, only
            // the shown or hidden hook runs.
            if (LiveVariantCardDisplayCalibrationSetting.INSTANCE.enable()) {
                if (booleanValue) {
                    (dispatcher.target as LivePromoteParentWidget).cardShowStartTime = System.currentTimeMillis()
                    (dispatcher.target as LivePromoteParentWidget).dataChannel.putValue(PromoteCardShowingStartTimeChannel::class.java, SystemClock.elapsedRealtime())
                    (dispatcher.target as LivePromoteParentWidget).onCardShown()
                } else {
                    // Duration is added only when a start time was recorded, and the start time is
                    // zeroed afterwards, so a hide with no show since the last hide adds nothing.
                    // Example: start 10000, hide at 12500 gives l = 2500, and a total of 1000
                    // becomes 3500.
                    if ((dispatcher.target as LivePromoteParentWidget).cardShowStartTime > 0L) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val parent = dispatcher.target as LivePromoteParentWidget
                        val l = currentTimeMillis - parent.cardShowStartTime
                        parent.FLAG_BITS += l
                        Logger13.debug("LivePromoteParentWidget", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Card showing duration: ").append(l).append(" ms, total: ").append((dispatcher.target as LivePromoteParentWidget).FLAG_BITS).append(" ms")))
                        val parent01 = dispatcher.target as LivePromoteParentWidget
                        // Publishes the running total, not the single interval, so consumers see
                        // the cumulative display time.
                        parent01.dataChannel.putValue(PromoteCardDisplayTimeChannel::class.java, parent01.FLAG_BITS)
                        (dispatcher.target as LivePromoteParentWidget).cardShowStartTime = 0L
                    }
                    (dispatcher.target as LivePromoteParentWidget).dataChannel.putValue(PromoteCardShowingStartTimeChannel::class.java, 0L)
                    (dispatcher.target as LivePromoteParentWidget).onCardHidden()
                }
            } else if (booleanValue) {
                (dispatcher.target as LivePromoteParentWidget).onCardShown()
            } else {
                (dispatcher.target as LivePromoteParentWidget).onCardHidden()
            }
            (dispatcher.target as LivePromoteParentWidget).onCardShowingChanged(booleanValue)
            return Unit
        }
        
        @JvmStatic
        fun invoke410(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val s1 = value as String
            // Logs the failure message under the holder's tag and changes no view.
            Logger13.info((dispatcher.target as LottieHolder3).getTag_2(), StringBuilderUtils.release(StringBuilderUtils.obtain().append("loadAvatar failed:").append(s1)))
            return Unit
        }
        
        @JvmStatic
        fun invoke411(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val drawable = value as Drawable?
            val view = (dispatcher.target as LottieHolder3).buildFlag
            view?.setImageDrawable(drawable)
            Logger13.info((dispatcher.target as LottieHolder3).getTag_2(), "loadAvatar success")
            return Unit
        }
        
        @JvmStatic
        fun invoke412(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val s1 = value as String
            Logger13.info((dispatcher.target as LottieHolder3).getTag_2(), StringBuilderUtils.release(StringBuilderUtils.obtain().append("loadAvatar failed:").append(s1)))
            return Unit
        }
        
        @JvmStatic
        fun invoke413(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val longValue = (value as Number).toLong()
            val holder = dispatcher.target as TimeSelectViewModel
            // Updates the delegated time with the no-op callback first, then posts the slot
            // derived from the same time into isRefine, so observers of isRefine see a value that
            // matches the update.
            holder.delegatedProperties.update(longValue, NoOpCallback5.INSTANCE, true, true)
            holder.isRefine.setValue(ValueHolder2(SlotUtils.fromTime(longValue)))
            return Unit
        }
        
        @JvmStatic
        fun invoke414(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val floatValue = (value as Number).toFloat()
            // Negative progress is ignored. Because the test is negated, 0 passes, and so does
            // NaN, since NaN < 0 is false.
            if (!(floatValue < 0.0F)) {
                val callback = (dispatcher.target as ProgressPanel).emptyCallbacks
                if (callback != null) {
                    callback.setProgress(floatValue)
                }
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke415(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val params = value as ParamsBuilder
            // The url entry is always added from the target Uri; host and path are added only when
            // the Uri has them, so relative or opaque URIs add fewer keys.
            params.put("url", (dispatcher.target as Uri).toString())
            val uri = dispatcher.target as Uri
            val host = uri.host
            if (host != null) {
                params.put("host", host)
            }
            val path = uri.path
            if (path != null) {
                params.put("path", path)
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke416(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Unchecks every preview fragment whose stickerId differs from the value, leaving the
            // matching fragment as it is. A null value skips every fragment and changes nothing,
            // and a null list is a no-op.
            val list: List<RankStickerPreviewFragment>? = (dispatcher.target as TabRankStickerDialog).darkCardColors
            if (list != null) {
                for (fragment in list as ArrayList<RankStickerPreviewFragment>) {
                    if (value == null) {
                        fragment.javaClass
                        continue
                    }
                    if (value != fragment.stickerId) {
                        val checkView = fragment.findCheckView()
                        checkView?.setChecked(false)
                    }
                }
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke417(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val intValue = (value as Number).toInt()
            (dispatcher.target as RankStickerWidget2).onProgress(intValue)
            return Unit
        }
        
        @JvmStatic
        fun invoke418(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val sequence = value as CharSequence
            (dispatcher.target as RankStickerWidget2).onMessage(sequence)
            return Unit
        }
        
        @JvmStatic
        fun invoke419(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val booleanValue = value as Boolean
            (dispatcher.target as RankStickerWidget2).onBusyChanged(booleanValue)
            return Unit
        }
        
        @JvmStatic
        fun invoke42(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val pair = value as Pair<*, *>
            val widget = dispatcher.target as PinchTimesWidget
            // first carries the new scale and second an integer mode. Nothing runs when the scale
            // equals currentScale, so repeated identical updates neither change the tip nor touch
            // the exit timer.
            if (widget.currentScale != (pair.first as Number).toFloat()) {
                widget.currentScale = (pair.first as Number).toFloat()
                // A real scale, meaning not -1, with mode 1 shows a fixed resource string instead
                // of the numeric scale.
                if ((pair.first as Number).toFloat() != -1.0F && (pair.second as Number).toInt() == 1) {
                    (dispatcher.target as PinchTimesWidget).setTipText(ResourceUtils.getString(2131844395), null, false)
                    (dispatcher.target as PinchTimesWidget).show()
                } else {
                    val floatValue = (pair.first as Number).toFloat()
                    val pinch = dispatcher.target as PinchTimesWidget
                    val floatValue1: Float
                    // The minimum pinch scale is cached the same way as the flash icon map: read
                    // from a lazy value when settingCacheMode is negative, otherwise loaded once
                    // from the setting and stored on the widget.
                    if (pinch.settingCacheMode < 0) {
                        floatValue1 = pinch.minPinchScaleLazy.value as Float
                    } else {
                        var f = pinch.minPinchScale
                        if (f == null) {
                            f = LivePinchZoomConfigSetting.getMinPinchScale(false)
                            pinch.minPinchScale = f
                        }
                        floatValue1 = f
                    }
                    // Scales from the minimum up to, but not including, 1.1 hide the tip. With a
                    // minimum of 1.0, a scale of 1.05 hides it and 1.2 falls through to the
                    // numeric tip.
                    if (floatValue >= floatValue1 && (pair.first as Number).toFloat() < 1.1F) {
                        (dispatcher.target as PinchTimesWidget).hide()
                    } else if ((pair.first as Number).toFloat() >= 0.1F) {
                        // Formats currentScale, already updated above, with one decimal digit
                        // followed by x in the US English locale so the decimal separator stays a
                        // dot. The text is wrapped before it is shown.
                        val s1 = ViewUtils.format(Locale("en", "US"), "%.1fx", Arrays.copyOf(arrayOf<Any>((dispatcher.target as PinchTimesWidget).currentScale), 1))
                        val textDirection: TextDirectionRule = CountTextFormatter.DEFAULT_DIRECTION
                        val s2 = TextWrapBuilder(false).build().wrap(s1)
                        (dispatcher.target as PinchTimesWidget).setTipText(s2, null, false)
                        (dispatcher.target as PinchTimesWidget).show()
                    } else if ((pair.first as Number).toFloat() == -1.0F) {
                        // A scale of -1 picks the tip text by mode, 0 or 1. Any other mode keeps
                        // the previous text but still shows the tip.
                        if ((pair.second as Number).toInt() == 0) {
                            (dispatcher.target as PinchTimesWidget).setTipText(ResourceUtils.getString(2131844396), null, false)
                        } else if ((pair.second as Number).toInt() == 1) {
                            (dispatcher.target as PinchTimesWidget).setTipText(ResourceUtils.getString(2131844395), null, false)
                        }
                        (dispatcher.target as PinchTimesWidget).show()
                    }
                }
                // For -1, the pending exit runnable is removed and reposted with a 1000 ms delay,
                // so only one copy is queued and the exit runs one second after the latest -1
                // update. Any other scale just cancels a pending exit.
                if ((pair.first as Number).toFloat() == -1.0F) {
                    val pinch = dispatcher.target as PinchTimesWidget
                    val view = pinch.view
                    if (view != null) {
                        HandlerHook.viewRemoveCallbacks(view, pinch.editExitApi.value as Runnable)
                    }
                    val view1 = pinch.view
                    if (view1 != null) {
                        HandlerHook.viewPostDelay(view1, pinch.editExitApi.value as Runnable, 1000L)
                    }
                } else {
                    val view = (dispatcher.target as PinchTimesWidget).view
                    if (view != null) {
                        HandlerHook.viewRemoveCallbacks(view, (dispatcher.target as PinchTimesWidget).editExitApi.value as Runnable)
                    }
                }
            }
            return Unit
        }
        
        @JvmStatic
        fun invoke420(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val booleanValue = value as Boolean
            (dispatcher.target as RankStickerWidget2).onEnabledChanged(booleanValue)
            return Unit
        }
        
        @JvmStatic
        fun invoke421(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (value as Number).toInt()
            (dispatcher.target as RankStickerWidget2).javaClass
            return Unit
        }
        
        @JvmStatic
        fun invoke422(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (value as Boolean)
            (dispatcher.target as RankStickerWidget2).javaClass
            return Unit
        }
        
        @JvmStatic
        fun invoke423(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (value as Boolean)
            (dispatcher.target as RankStickerWidget2).reset()
            return Unit
        }
        
        @JvmStatic
        fun invoke424(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (value as Boolean)
            (dispatcher.target as RankStickerWidget2).updateStatusText()
            // Refreshes the status text before recomputing visibility, so the visibility callback
            // sees the updated text state.
            val widget = dispatcher.target as RankStickerWidget2
            widget.onVisibilityChanged(widget.computeVisibility())
            return Unit
        }
        
        @JvmStatic
        fun invoke425(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val state = value as ProcessState2
            (dispatcher.target as RankStickerWidget2).updateStatusText()
            // Runs the same text and visibility refresh as above. onFinishedChanged then receives
            // true only for PENDING, and the raw state is forwarded last.
            val widget = dispatcher.target as RankStickerWidget2
            widget.onVisibilityChanged(widget.computeVisibility())
            (dispatcher.target as RankStickerWidget2).onFinishedChanged(state == ProcessState2.PENDING)
            (dispatcher.target as RankStickerWidget2).onStateChanged(state)
            return Unit
        }
        
        @JvmStatic
        fun invoke426(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Returns a new model copied from the incoming one, with the target CharSequence as
            // its text argument and every other argument passed as the constants shown.
            return DataModel2.copyDefault(value as DataModel2, false, dispatcher.target as CharSequence, false, 0, null, false, false, false, 253)
        }
    }
}
