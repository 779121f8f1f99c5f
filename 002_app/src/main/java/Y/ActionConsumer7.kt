package Y

import X.BackgroundEvent
import X.Consumer2
import X.EventTracker2
import X.ParamBuilder
import X.PushOffDialogPrefs
import X.SearchAdLiveModule
import X.SearchAdLiveState
import X.SearchAdLogConfig
import X.StringBuilderUtils
import X.ToastBuilder
import X.TraceLogger
import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.DynamicAdExplainDialog
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct
import com.ss.android.ugc.aweme.preview.WebPreviewActivity
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.compose.unlogin.PushSettingsUnLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.model.FetchPushOffReasonsResp
import com.ss.android.ugc.aweme.setting.serverpush.model.NotificationSettings
import com.ss.android.ugc.aweme.setting.serverpush.model.ShouldShowEdmPopup
import com.ss.android.ugc.aweme.setting.serverpush.model.ShouldShowEdmPopupResp
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

open class ActionConsumer7(target: Any?, tag: Int) : Consumer2<Any?> {
    @JvmField
    val tag: Int = tag

    @JvmField
    var target: Any? = target

    // Dispatches by tag to the matching handler.
    final override fun accept(o: Any?) {
        when (tag) {
            0 -> {
                onAppBackgroundChanged(this, o)
                return
            }
            1 -> {
                onVerifyAccountError(this, o)
                return
            }
            2 -> {
                onUnLoginSettingsLoaded(this, o)
                return
            }
            3 -> {
                onTakoAppBackground(this, o)
                return
            }
            4 -> {
                onAdExplainAppBackground(this, o)
                return
            }
            5 -> {
                onPushOffReasonsError(this, o)
                return
            }
            6 -> {
                onShouldShowEdmPopupLoaded(this, o)
                return
            }
            7 -> {
                onUpdatePushSettingError(this, o)
                return
            }
            8 -> {
                onPushOffReasonsLoaded(this, o)
                return
            }
            9 -> {
                onLiveStatusLoaded(this, o)
                return
            }
            10 -> {
                onLiveStatusError(this, o)
                return
            }
            11 -> {
                onUnLoginSettingsError(this, o)
                return
            }
            12 -> {
                onAdEventReceived(this, o)
                return
            }
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun onAppBackgroundChanged(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("EcTakePhotoActivity@354a.initAppBackgroundListener\$1")
            val event = o as BackgroundEvent
            val activity = consumer.target as EcTakePhotoActivity
            val record = activity.stayTimeRecord
            if (record != null) {
                if (event.isBackground) {
                    val startTime = record.startTime
                    if (startTime > 0L) {
                        // Adds the time elapsed since the last start to the stored duration.
                        val duration = record.duration + System.currentTimeMillis() - startTime
                        val activity1 = consumer.target as EcTakePhotoActivity
                        val record1 = activity1.stayTimeRecord
                        activity1.stayTimeRecord = record1?.copy(startTime = System.currentTimeMillis(), duration = duration)
                    }
                } else {
                    activity.stayTimeRecord = record.copy(startTime = System.currentTimeMillis())
                }
            }
            TraceLogger.end("EcTakePhotoActivity@354a.initAppBackgroundListener\$1")
        }

        @JvmStatic
        fun onVerifyAccountError(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("WebPreviewActivity@803a.verifyAccount\$2")
            val toast = ToastBuilder(consumer.target as WebPreviewActivity)
            toast.setErrorStyle(true)
            toast.setMessage((consumer.target as WebPreviewActivity).resources.getText(2131860997))
            toast.show()
            (consumer.target as WebPreviewActivity).finish()
            TraceLogger.end("WebPreviewActivity@803a.verifyAccount\$2")
        }

        @JvmStatic
        fun onUnLoginSettingsLoaded(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("PushSettingsUnLoginVM@2a0b.requestUnLoginPushSettings\$2")
            val settings = o as NotificationSettings?
            (consumer.target as PushSettingsUnLoginVM).setState(AwS567S0100000_33_I1(settings, 569))
            PushSettingsUnLoginVM.cachedSettings = settings
            TraceLogger.end("PushSettingsUnLoginVM@2a0b.requestUnLoginPushSettings\$2")
        }

        @JvmStatic
        fun onTakoAppBackground(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("TakoAnswerBaseAssem@27d.registerMessageContentExposureHostObserverIfNeeded\$2")
            if (o as Boolean) {
                (consumer.target as TakoAnswerBaseAssem).endMessageExposure("appBackground")
                (consumer.target as TakoAnswerBaseAssem).endContentExposure("appBackground")
                (consumer.target as TakoAnswerBaseAssem).endCardExposure("appBackground")
                (consumer.target as TakoAnswerBaseAssem).resetExposure()
            }
            TraceLogger.end("TakoAnswerBaseAssem@27d.registerMessageContentExposureHostObserverIfNeeded\$2")
        }

        @JvmStatic
        fun onAdExplainAppBackground(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("DynamicAdExplainDialog@d378.monitorAppBackground\$1")
            if (o as Boolean) {
                (consumer.target as DynamicAdExplainDialog).onAppBackground()
            }
            TraceLogger.end("DynamicAdExplainDialog@d378.monitorAppBackground\$1")
        }

        @JvmStatic
        fun onPushOffReasonsError(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("PushSettingsLoginVM@db7f.requestPushOffReasons\$3")
            (consumer.target as PushSettingsLoginVM).setState(AFwS207S0000000_33_I1.`get$arr$`(518))
            TraceLogger.end("PushSettingsLoginVM@db7f.requestPushOffReasons\$3")
        }

        @JvmStatic
        fun onShouldShowEdmPopupLoaded(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("PushSettingsLoginVM@db7f.requestShouldShowEdmPopup\$4")
            val resp = o as ShouldShowEdmPopupResp?
            val data: ShouldShowEdmPopup?
            if (resp != null) {
                data = resp.data
            } else {
                data = null
            }
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("onGetShouldShowSuccess(").append(data).append(')'))
            (consumer.target as PushSettingsLoginVM).setState(AwS567S0100000_33_I1(data, 518))
            TraceLogger.end("PushSettingsLoginVM@db7f.requestShouldShowEdmPopup\$4")
        }

        @JvmStatic
        fun onUpdatePushSettingError(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("PushSettingsLoginVM@db7f.requestUpdatePushSetting\$3")
            (consumer.target as PushSettingsLoginVM).setState(AFwS207S0000000_33_I1.`get$arr$`(524))
            TraceLogger.end("PushSettingsLoginVM@db7f.requestUpdatePushSetting\$3")
        }

        @JvmStatic
        fun onPushOffReasonsLoaded(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("PushSettingsLoginVM@db7f.requestPushOffReasons\$2")
            val response = o as BaseResponse?
            if (response is FetchPushOffReasonsResp) {
                val data = response.data
                if (data != null) {
                    val viewModel = consumer.target as PushSettingsLoginVM
                    val prefs: PushOffDialogPrefs
                    if (viewModel.lazyMode < 0) {
                        prefs = viewModel.prefsLazy.value as PushOffDialogPrefs
                    } else {
                        var cached = viewModel.prefsCache
                        if (cached == null) {
                            cached = PushOffDialogPrefs()
                            viewModel.prefsCache = cached
                        }
                        prefs = cached
                    }
                    val delay = data.interval * 1000L
                    prefs.store.storeLong("key_next_push_off_dialog_showtime", System.currentTimeMillis() + delay)
                    val label = (consumer.target as PushSettingsLoginVM).feedbackLabel
                    val builder = ParamBuilder()
                    builder.appendParam("enter_from", "push_setting_page")
                    builder.appendParam("label", label)
                    EventTracker2.logEvent("push_feedback_pop_up_show", builder.params)
                    val viewModel1 = consumer.target as PushSettingsLoginVM
                    viewModel1.setState(AwS398S0200000_33_I1(viewModel1, data, 148))
                }
            }
            TraceLogger.end("PushSettingsLoginVM@db7f.requestPushOffReasons\$2")
        }

        @JvmStatic
        fun onLiveStatusLoaded(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("SearchAdModuleExtKt@1f4b.initLiveStatus\$1")
            val liveStatus: Int
            if ((o as NewLiveRoomStruct).id == 0L) {
                liveStatus = 2
            } else {
                liveStatus = 1
            }
            val module = consumer.target as SearchAdLiveModule
            module.updateState((module.getState().value as SearchAdLiveState).copy(liveStatus = liveStatus))
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("initLiveStatus = ").append(liveStatus))
            val logLevel = SearchAdLogConfig.level
            TraceLogger.end("SearchAdModuleExtKt@1f4b.initLiveStatus\$1")
        }

        @JvmStatic
        fun onLiveStatusError(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("SearchAdModuleExtKt@1f4b.initLiveStatus\$2")
            val module = consumer.target as SearchAdLiveModule
            module.updateState((module.getState().value as SearchAdLiveState).copy(liveStatus = 2))
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("initLiveStatus = ").append(2))
            val logLevel = SearchAdLogConfig.level
            TraceLogger.end("SearchAdModuleExtKt@1f4b.initLiveStatus\$2")
        }

        @JvmStatic
        fun onUnLoginSettingsError(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("PushSettingsUnLoginVM@2a0b.requestUnLoginPushSettings\$3")
            (consumer.target as PushSettingsUnLoginVM).setState(AFwS207S0000000_33_I1.`get$arr$`(561))
            TraceLogger.end("PushSettingsUnLoginVM@2a0b.requestUnLoginPushSettings\$3")
        }

        @JvmStatic
        fun onAdEventReceived(consumer: ActionConsumer7, o: Any?) {
            TraceLogger.begin("AdCIPServiceImpl@9327.addEventListener\$1\$disposable\$1")
            @Suppress("UNCHECKED_CAST")
            (consumer.target as (Any?) -> Any?).invoke(o)
            TraceLogger.end("AdCIPServiceImpl@9327.addEventListener\$1\$disposable\$1")
        }
    }
}
