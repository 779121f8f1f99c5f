/*
 * Holds a flat table of small one-argument callbacks. Each is a static companion function that
 * takes an ActionLambdas instance, which it never reads, and one untyped argument. It casts that
 * argument to the type it expects, then either returns a value or applies a side effect and
 * returns Unit. A wrong argument type fails at the cast with a ClassCastException, so each caller
 * must pass exactly the type its function casts to. The functions share no state; they cover
 * dp-based layout tweaks, derived copies of immutable states via copyWith, pooled-builder
 * diagnostic strings, task setup, event parameters and analytics reporting.
 */
package kotlin.jvm.internal

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.SocialAlbumColorExtractionConfig
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import app.ui.ActionButton
import app.ui.ActivityState
import app.ui.AiCoachState
import app.ui.AnalyticsUtil
import app.ui.ApmMonitor
import app.ui.ChooseMusicPageViewModel
import app.ui.ChooseSegment
import app.ui.ColorResolver
import app.ui.DefaultViewState
import app.ui.DialogBuilder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventParams
import app.ui.EventParamsBuilder
import app.ui.EventTracker
import app.ui.FontReadyState
import app.ui.GuideEventBus
import app.ui.HandlerGroup
import app.ui.LambdaBase
import app.ui.LogTag
import app.ui.LogTag2
import app.ui.Logger
import app.ui.MonitorReporter
import app.ui.MusicServiceHolder
import app.ui.OneShotEvent
import app.ui.SelectedMediaInfo
import app.ui.StringBuilders
import app.ui.StringFormatter
import app.ui.TaskConfig
import app.ui.TemplateRequestResult
import app.ui.TextSlotSnapshot
import app.ui.TextStickerDiagnostics
import app.ui.ValueEvent
import app.ui.ViewUtils
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function1
import org.json.JSONObject

/**
 * The constructor is private, so no other class can create an instance, yet every companion
 * function below still takes one as its first parameter.
 */
public open class ActionLambdas private constructor() : LambdaBase(), Function1<Any?, Any?> {
    companion object {
        @JvmStatic
        public fun formatSignedHexByte(lambda: ActionLambdas, arg: Any?): Any? {
            return StringFormatter.format("%02x", *arrayOf<Any?>((arg as Number).toByte()))
        }

        @JvmStatic
        public fun createSmartImageView(lambda: ActionLambdas, arg: Any?): Any? {
            val context = arg as Context
            return SmartImageView(context)
        }

        @JvmStatic
        public fun applyThemeGradientBackground(lambda: ActionLambdas, arg: Any?): Any? {
            val button = arg as ActionButton
            val color = ColorResolver.getColor(online.lihon.tiktok.R.attr.ags)
            button.background = GradientDrawable().apply { colors = intArrayOf(color, color) }
            return Unit
        }

        @JvmStatic
        public fun hasPlayableVideo(lambda: ActionLambdas, arg: Any?): Any? {
            val aweme = arg as Aweme
            if (aweme.isPhotoMode()) {
                return false
            }
            val video: Video? = aweme.getVideo()
            return video != null && video.getPlayAddr() != null
        }

        @JvmStatic
        public fun setTopSpacing6Dp(lambda: ActionLambdas, arg: Any?): Any? {
            val view = arg as View
            val zero = 0
            ViewUtils.updateMargins(view, zero, DimenUtils.roundToInt(DpConverter.dpToPx(6)), zero, zero)
            return Unit
        }

        @JvmStatic
        public fun describeMediaSelection(lambda: ActionLambdas, arg: Any?): Any? {
            val model = arg as TikTokMediaModel
            return StringBuilders.release(StringBuilders.acquire().append((model as MediaModel).id).append("(sel=")
                .append(model.selectIndex).append(",idx=").append(model.mediaIndex).append(')'))
        }

        @JvmStatic
        public fun setTopSpacing5Point5Dp(lambda: ActionLambdas, arg: Any?): Any? {
            val view = arg as View
            val zero = 0
            ViewUtils.updateMargins(view, zero, DimenUtils.roundToInt(DpConverter.dpToPx(5.5)), zero, zero)
            return Unit
        }

        @JvmStatic
        public fun setDialogText(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as DialogBuilder).setText(2131850192, null)
            return Unit
        }

        @JvmStatic
        public fun fillVideoCanvasStoryParams(lambda: ActionLambdas, arg: Any?): Any? {
            val segment = arg as ChooseSegment
            segment.chooseUrl = "dm_video_canvas_story"
            segment.dmChooseType = "dm_forward"
            segment.choosePageEventName = "dm_video_canvas"
            return Unit
        }

        @JvmStatic
        public fun fillPhotoCanvasStoryParams(lambda: ActionLambdas, arg: Any?): Any? {
            val segment = arg as ChooseSegment
            segment.chooseUrl = "dm_photo_canvas_story"
            segment.dmChooseType = "dm_forward"
            segment.choosePageEventName = "dm_photo_canvas"
            return Unit
        }

        @JvmStatic
        public fun resetMusicList(lambda: ActionLambdas, arg: Any?): Any? {
            val viewModel = arg as ChooseMusicPageViewModel
            // A new empty list is made on each call, so no two copies ever share the same list.
            val list = ArrayList<Any?>()
            // the last argument marks which parameters keep their defaults
            return ChooseMusicPageViewModel.copyWith(viewModel, null, ValueEvent(true), list, null, null, 25)
        }

        @JvmStatic
        public fun emitMusicUnitEvent(lambda: ActionLambdas, arg: Any?): Any? {
            return ChooseMusicPageViewModel.copyWith(arg as ChooseMusicPageViewModel, null, null, null, ValueEvent(Unit), null, 23)
        }

        @JvmStatic
        public fun formatUnsignedHexByte(lambda: ActionLambdas, arg: Any?): Any? {
            return StringFormatter.format("%02x", *arrayOf<Any?>((arg as Number).toByte().toInt() and 0xff))
        }

        @JvmStatic
        public fun switchToStandbyMuted(lambda: ActionLambdas, arg: Any?): Any? {
            return AiCoachState.copyWith(arg as AiCoachState, false, false, false, false, false, null, null, null, true,
                ActivityState.STANDBY_MUTED, null, 0L, 3327)
        }

        @JvmStatic
        public fun switchToListening(lambda: ActionLambdas, arg: Any?): Any? {
            return AiCoachState.copyWith(arg as AiCoachState, false, false, false, false, false, null, null, null, false,
                ActivityState.LISTENING, null, 0L, 3327)
        }

        @JvmStatic
        public fun selectIsMuted(lambda: ActionLambdas, arg: Any?): Any? {
            return (arg as AiCoachState).isMuted
        }

        @JvmStatic
        public fun noOp(lambda: ActionLambdas, arg: Any?): Any? {
            return Unit
        }

        @JvmStatic
        public fun selectSessionInfo(lambda: ActionLambdas, arg: Any?): Any? {
            return (arg as AiCoachState).sessionInfo
        }

        @JvmStatic
        public fun selectMessage(lambda: ActionLambdas, arg: Any?): Any? {
            return (arg as AiCoachState).message
        }

        @JvmStatic
        public fun selectHint(lambda: ActionLambdas, arg: Any?): Any? {
            return (arg as AiCoachState).hint
        }

        @JvmStatic
        public fun selectError(lambda: ActionLambdas, arg: Any?): Any? {
            return (arg as AiCoachState).error
        }

        @JvmStatic
        public fun selectActivityState(lambda: ActionLambdas, arg: Any?): Any? {
            return (arg as AiCoachState).activityState
        }

        @JvmStatic
        public fun markGuideEvent(lambda: ActionLambdas, arg: Any?): Any? {
            return GuideEventBus.copyWith(arg as GuideEventBus, null, OneShotEvent(true), null, null, null, null, null, null, null, 509)
        }

        @JvmStatic
        public fun setTopMargin8Dp(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as ViewGroup.MarginLayoutParams).topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(8))
            return Unit
        }

        @JvmStatic
        public fun setTopMargin16Dp(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as ViewGroup.MarginLayoutParams).topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(16))
            return Unit
        }

        @JvmStatic
        public fun setTopMarginSmall(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as ViewGroup.MarginLayoutParams).topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(8))
            return Unit
        }

        @JvmStatic
        public fun setTopMarginCompact(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as ViewGroup.MarginLayoutParams).topMargin = DimenUtils.roundToInt(DpConverter.dpToPx(8))
            return Unit
        }

        @JvmStatic
        public fun noOpCallback(lambda: ActionLambdas, arg: Any?): Any? {
            return Unit
        }

        @JvmStatic
        public fun setHorizontalMargins16Dp(lambda: ActionLambdas, arg: Any?): Any? {
            val params = arg as ViewGroup.MarginLayoutParams
            val margin = 16
            params.leftMargin = DimenUtils.roundToInt(DpConverter.dpToPx(margin))
            params.rightMargin = DimenUtils.roundToInt(DpConverter.dpToPx(margin))
            return Unit
        }

        @JvmStatic
        public fun setHeight72Dp(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as ViewGroup.LayoutParams).height = DimenUtils.roundToInt(DpConverter.dpToPx(72))
            return Unit
        }

        @JvmStatic
        public fun setHeight54Dp(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as ViewGroup.LayoutParams).height = DimenUtils.roundToInt(DpConverter.dpToPx(54))
            return Unit
        }

        @JvmStatic
        public fun toMusicBuzModel(lambda: ActionLambdas, arg: Any?): Any? {
            val musicModel = arg as MusicModel
            val musicBuzModel = MusicBuzModel(false, null, null, null, 1.0f, false, null, null, false, null, null, 0,
                MusicModel.FromSection.OTHER.ordinal, false, false, 0L, 0, null, null, null, 0, 0, false, null, null,
                0, 0, null, null, null, false, null, null, false, false, null, null, null, false, null, false, false,
                false, false, false, null, 0, null, 0, 0, 0, null, null, null, false, false, 0, 0, 0,
                false, 0, 0, null, "", null, false, null, null, null, 0L, false, false, "", null, null, false,
                0.0f, "", 0, null, null, null, null, null, null, 0, false, false, null, null, null, null, null, null,
                null, 0, false, false, false, null, null, true, false, 0, 0, 0, 0, MusicBuzCompatModel(null, null))
            musicBuzModel.updateAVMusic(MusicServiceHolder.instance.getMusicService().transformMusicModel(musicModel))
            return musicBuzModel
        }

        @JvmStatic
        public fun selectMediaPath(lambda: ActionLambdas, arg: Any?): Any? {
            return (arg as MediaModel).getFilePath()
        }

        @JvmStatic
        public fun selectMediaFilePath(lambda: ActionLambdas, arg: Any?): Any? {
            return (arg as MediaModel).getFilePath()
        }

        @JvmStatic
        public fun describeSelectedMedia(lambda: ActionLambdas, arg: Any?): Any? {
            val media = arg as SelectedMediaInfo
            return StringBuilders.release(StringBuilders.acquire().append("isVideoType = ").append(media.isVideoType)
                .append(", path = ").append(media.path))
        }

        @JvmStatic
        public fun configPreDownloadMusicTask(lambda: ActionLambdas, arg: Any?): Any? {
            val task = arg as TaskConfig
            task.name = "ChoosePreDownloadMusicTask"; task.inBackground = true
            return Unit
        }

        @JvmStatic
        public fun configPreFetchMusicTask(lambda: ActionLambdas, arg: Any?): Any? {
            val task = arg as TaskConfig
            task.name = "ChoosePreFetchMusicTask"; task.inBackground = true
            return Unit
        }

        @JvmStatic
        public fun configChoosePreDownloadMusicTask(lambda: ActionLambdas, arg: Any?): Any? {
            val task = arg as TaskConfig
            task.name = "ChoosePreDownloadMusicTask"; task.inBackground = true
            return Unit
        }

        @JvmStatic
        public fun registerHandlers(lambda: ActionLambdas, arg: Any?): Any? {
            val handlers = arg as HandlerGroup
            handlers.add(SharedLambdas.ofIndex(55))
            handlers.add(CommonLambdas.ofIndex(71))
            return Unit
        }

        @JvmStatic
        public fun configStickerFontPreloadTask(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as TaskConfig).name = "EditStickerFontPreLoadTask"
            return Unit
        }

        @JvmStatic
        public fun logInterruptCancel(lambda: ActionLambdas, arg: Any?): Any? {
            AnalyticsUtil.logEvent("click", "interrupte", "cancel", 1)
            return Unit
        }

        @JvmStatic
        public fun logGuideReplaceCancel(lambda: ActionLambdas, arg: Any?): Any? {
            AnalyticsUtil.logEvent("click", "guide_replace", "cancel", 1)
            return Unit
        }

        @JvmStatic
        public fun noOpListener(lambda: ActionLambdas, arg: Any?): Any? {
            return Unit
        }

        @JvmStatic
        public fun toPaddedHex(lambda: ActionLambdas, arg: Any?): Any? {
            val byteValue = (arg as Number).toByte()
            return byteValue.toString(16).padStart(2, '0')
        }

        @JvmStatic
        public fun describeTextSlot(lambda: ActionLambdas, arg: Any?): Any? {
            val snapshot = arg as TextSlotSnapshot
            val slotUuid = snapshot.slot.getUUID()
            val uuid = snapshot.slot.getUUID() ?: ""
            // the first 8 hex digits of the uuid, or its hash when they don't parse
            val derivedId = uuid.take(8).toIntOrNull(16) ?: uuid.hashCode()
            return "uuid=${slotUuid ?: ""},derivedId=${derivedId},trackLayer=${snapshot.track.getLayer()},slotLayer=${snapshot.slot.getLayer()},z=${snapshot.slot.getTransformZ()},time=${snapshot.slot.getStartTime()}-${snapshot.slot.getEndTime()},trackTextType=${snapshot.track.getExtra("StickerTrackType") ?: ""},slotTextType=${snapshot.slot.getExtra("text_slot_type") ?: ""},fromTemplate=${snapshot.track.getExtra("is_from_template") ?: ""}/${snapshot.slot.getExtra("is_from_template") ?: ""},rich=${snapshot.text.getIsRichtext()},richLen=${(snapshot.text.getRichContent() ?: "").length},contentLen=${(snapshot.text.getContent() ?: "").length},contentHash=${TextStickerDiagnostics.jsonHash(snapshot.text.getContent())}"
        }

        @JvmStatic
        public fun describeTextSticker(lambda: ActionLambdas, arg: Any?): Any? {
            val model = arg as TextStickerModel
            val builder = StringBuilders.acquire().append("id=").append(model.getId()).append(",uuid=")
            val uuid = model.getUuid()
            val details = builder.append(uuid ?: "").append(",mae=")
                .append(model.getCompatModel().isFromMaeTemplate()).append(",z=")
                .append(model.getBaseStickerModel().getZIndex()).append(",time=")
                .append(model.getBaseStickerModel().getStartTime()).append('-')
                .append(model.getBaseStickerModel().getEndTime()).append(",textHash=")
            val textStr = model.getTextStr()
            return StringBuilders.release(details.append(TextStickerDiagnostics.jsonHash(textStr)).append(",textLen=")
                .append(model.getTextStr().length))
        }

        @JvmStatic
        public fun noOpAction(lambda: ActionLambdas, arg: Any?): Any? {
            return Unit
        }

        @JvmStatic
        public fun onTextFontDownloaded(lambda: ActionLambdas, arg: Any?): Any? {
            val code = (arg as Number).toInt()
            Logger.info(LogTag.tag,
                StringBuilders.release(StringBuilders.acquire().append("[textfont] downloadFonts finished with code=").append(code)))
            if (code == 0) {
                FontReadyState.instance.setValue(true)
            }
            return Unit
        }

        @JvmStatic
        public fun onFallbackFontDownloaded(lambda: ActionLambdas, arg: Any?): Any? {
            val code = (arg as Number).toInt()
            Logger.info(LogTag.tag,
                StringBuilders.release(StringBuilders.acquire().append("[fallback] downloadFonts finished with code=").append(code)))
            FontReadyState.instance.setValue(true)
            return Unit
        }

        @JvmStatic
        public fun isThirdPartyHighlight(lambda: ActionLambdas, arg: Any?): Any? {
            val struct = arg as TextExtraStruct
            return struct.getType() == 0 && struct.isThirdPartyHighlight()
        }

        @JvmStatic
        public fun setGuideEventFlag(lambda: ActionLambdas, arg: Any?): Any? {
            return GuideEventBus.copyWith(arg as GuideEventBus, null, OneShotEvent(true), null, null, null, null, null, null, null, 509)
        }

        @JvmStatic
        public fun isLightnessRange(lambda: ActionLambdas, arg: Any?): Any? {
            return (arg as SocialAlbumColorExtractionConfig.Range).mode == "lightness"
        }

        @JvmStatic
        public fun setWidth260Dp(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as ViewGroup.LayoutParams).width = DimenUtils.roundToInt(DpConverter.dpToPx(260))
            return Unit
        }

        @JvmStatic
        public fun setWidth220Dp(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as ViewGroup.LayoutParams).width = DimenUtils.roundToInt(DpConverter.dpToPx(220))
            return Unit
        }

        @JvmStatic
        public fun noOpHandler(lambda: ActionLambdas, arg: Any?): Any? {
            return Unit
        }

        @JvmStatic
        public fun putPhotoNotAllowedStatus(lambda: ActionLambdas, arg: Any?): Any? {
            val params = arg as EventParams
            params.put("status", "0")
            params.put("photo_status", "not_allowed")
            return Unit
        }

        @JvmStatic
        public fun putStatusOne(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as EventParams).put("status", "1")
            return Unit
        }

        @JvmStatic
        public fun putStatusZero(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as EventParams).put("status", "0")
            return Unit
        }

        @JvmStatic
        public fun reportTemplateUrlRequest(lambda: ActionLambdas, arg: Any?): Any? {
            val result = arg as TemplateRequestResult
            val success = if (result.isSuccess) 1 else 0
            val code = result.code
            val msg = result.message
            val logId = result.logId
            // Elapsed time is elapsedRealtime minus startTime, so startTime must come from the
            // same clock. The clock is read separately for each map, so the two cost_time values
            // can differ by a few milliseconds.
            val requestStart = result.startTime
            Logger.info(LogTag2.tag,
                StringBuilders.release(StringBuilders.acquire().append("TemplateApiMonitor template_url_request_event, isSuccess")
                    .append(success != 0).append(", code:").append(code).append(", msg:").append(msg)))
            val params = EventParams()
            // 0 on success, 1 on failure
            val status = success xor 1
            // putInt takes the value first and the key second, which is the reverse of put.
            params.putInt(status, "status")
            params.putInt(code, "error_code")
            params.put("error_msg", msg ?: "")
            params.put("log_id", logId ?: "")
            params.put("cost_time", (SystemClock.elapsedRealtime() - requestStart).toString())
            EventTracker.onEvent("template_url_request_event", params.params)
            val builder = EventParamsBuilder()
            builder.map.put("error_code", code)
            builder.map.put("error_msg", msg ?: "")
            builder.map.put("log_id", logId ?: "")
            builder.map.put("cost_time", (SystemClock.elapsedRealtime() - requestStart).toString())
            val json: JSONObject = builder.toJson()
            val pendingTasks: CopyOnWriteArrayList<Runnable> = MonitorReporter.pendingTasks
            ApmMonitor.monitorStatus("template_url_request_event", status, json)
            return Unit
        }

        @JvmStatic
        public fun alwaysZero(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as Number).toInt()
            return 0
        }

        @JvmStatic
        public fun createEnabledViewState(lambda: ActionLambdas, arg: Any?): Any? {
            val event = OneShotEvent(true)
            return DefaultViewState(event)
        }

        @JvmStatic
        public fun registerHandler(lambda: ActionLambdas, arg: Any?): Any? {
            (arg as HandlerGroup).add(ExtraLambdas.ofIndex(110))
            return Unit
        }
    }
}
