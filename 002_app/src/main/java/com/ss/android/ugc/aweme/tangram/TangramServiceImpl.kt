/*
 * Registers a converter for each creation model class when the service is built, and starts
 * tangram creation requests. Starting traces each stage with PerformanceTracer2, in the order
 * request, plugin_guard, loading, core_start. It either checks the creative tools plugin or only
 * warms it up, depending on a setting. When the check fails, start() reports the error to onResult
 * on the main thread and returns a no-op task. Otherwise it may attach a loading UI, hands the
 * status callback to a CallbackDispatcher and returns a StartHandle. Companion helpers turn a
 * model and creative info into an Intent for the edit or shoot services.
 */
package com.ss.android.ugc.aweme.tangram

import app.ui.AigcLabelUtil
import app.ui.CallbackDispatcher
import app.ui.CompletionCallback3
import app.ui.CreationConfigModelCompatConverter
import app.ui.CreationConfigModelConverter
import app.ui.CreationSetupFunction
import app.ui.CreativeInfoIntents
import app.CreativeIntentHelper
import app.ui.EditConfigIntentBuilder
import app.ui.EditConfigModelConverter
import app.ui.ErrorCallbackWrapper
import app.ui.IdleTask
import app.ui.ImportItemModelCompatConverter
import app.ui.ImportItemModelConverter
import app.ui.InvokeRunnable
import app.ui.LoadingCallback
import app.ui.LoadingController3
import app.ui.LoadingDoneCallback
import app.ui.MusicModelConverter
import app.ui.MusicResModelConverter
import app.NoopIdleTask
import app.ui.PerformanceTracer2
import app.ui.PhotoModeComposerConverter
import app.ui.RecordConfigIntentBuilder
import app.ServiceLocator
import app.SettingsManager2
import app.ui.SpecialEffectResModelConverter
import app.ui.StartHandle
import app.ui.StickerResModelConverter
import app.TangramContainer
import app.ui.TangramModelRegistry
import app.ui.TangramRequestItem
import app.ui.TraceState
import app.ui.VideoGroupComposerConverter
import app.ViewUtils
import app.ui.BasicModelCompatConverter
import app.ui.BasicModelConverter
import app.ui.CaptionResModelConverter

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcelable

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.router.interceptor.IInterceptor
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.tangram.dsl.basic.BasicModelCompat
import com.ss.android.ugc.aweme.creative.tangram.dsl.edit.ImportItemModelCompat
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.ITangramService
import com.ss.android.ugc.aweme.services.external.ui.EditConfig
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tangram.router.TangramRouter
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.ugc.aweme.CreationConfigModel
import com.ss.ugc.aweme.creation.base.BasicModel
import com.ss.ugc.aweme.creation.base.CaptionResModel
import com.ss.ugc.aweme.creation.base.EditConfigModel
import com.ss.ugc.aweme.creation.base.ImportItemModel
import com.ss.ugc.aweme.creation.base.MusicModel
import com.ss.ugc.aweme.creation.base.MusicResModel
import com.ss.ugc.aweme.creation.base.PhotoModeComposer
import com.ss.ugc.aweme.creation.base.SpecialEffectResModel
import com.ss.ugc.aweme.creation.base.StickerResModel
import com.ss.ugc.aweme.creation.base.VideoGroupComposer

import cutsame.CutsameFlowHelper

import java.util.Collections

import kotlin.jvm.internal.Ref

class TangramServiceImpl : ITangramService {
    /**
     * Registration runs in the instance initializer, so every new TangramServiceImpl registers all
     * fourteen converters again; compat and non-compat model classes each get their own converter.
     */
    init {
        // Reading the field loads AigcLabelUtil.
        AigcLabelUtil.defaultLabel
        TangramModelRegistry.register(
            MusicResModel::class.java,
            MusicResModelConverter()
        )
        TangramModelRegistry.register(
            ImportItemModel::class.java,
            ImportItemModelConverter()
        )
        TangramModelRegistry.register(
            ImportItemModelCompat::class.java,
            ImportItemModelCompatConverter()
        )
        TangramModelRegistry.register(
            EditConfigModel::class.java,
            EditConfigModelConverter()
        )
        TangramModelRegistry.register(
            VideoGroupComposer::class.java,
            VideoGroupComposerConverter()
        )
        TangramModelRegistry.register(
            PhotoModeComposer::class.java,
            PhotoModeComposerConverter()
        )
        TangramModelRegistry.register(
            StickerResModel::class.java,
            StickerResModelConverter()
        )
        TangramModelRegistry.register(
            SpecialEffectResModel::class.java,
            SpecialEffectResModelConverter()
        )
        TangramModelRegistry.register(
            BasicModel::class.java,
            BasicModelConverter()
        )
        TangramModelRegistry.register(
            BasicModelCompat::class.java,
            BasicModelCompatConverter()
        )
        TangramModelRegistry.register(
            CreationConfigModel::class.java,
            CreationConfigModelConverter()
        )
        TangramModelRegistry.register(
            CreationConfigModelCompat::class.java,
            CreationConfigModelCompatConverter()
        )
        TangramModelRegistry.register(
            CaptionResModel::class.java,
            CaptionResModelConverter()
        )
        TangramModelRegistry.register(
            MusicModel::class.java,
            MusicModelConverter()
        )
    }

    /**
     * Shared IdleTask returned when the plugin guard rejects a start, so the caller still receives
     * a task although no work was begun.
     */
    @JvmField
    val noopTask = NoopIdleTask()

    /**
     * statusCallback is used both as the request payload and, when it is a CreationConfigModel, as
     * the model that supplies tracing and loading settings.
     */
    override fun start(
        context: Context,
        statusCallback: Any,
        requestId: String,
        onContainer: Function1<TangramContainer, Unit>,
        onResult: Function2<Boolean?, Throwable?, Unit>
    ): IdleTask {
        // The request list always holds exactly one item, pairing requestId with the raw
        // statusCallback; singletonList is fixed-size, so nothing may add to it.
        val requests: MutableList<TangramRequestItem> =
            Collections.singletonList<TangramRequestItem>(
                TangramRequestItem(
                    requestId,
                    statusCallback
                )
            )
        // Null for any statusCallback that is not a CreationConfigModel; the tracer is then built
        // without a model.
        val modelForPlugin =
            statusCallback as? CreationConfigModel
        val tracer = PerformanceTracer2(requestId, modelForPlugin, requests)
        tracer.record(
            "request",
            TraceState.START,
            0,
            0,
            "",
            "",
            null
        )

        // The setting defaults to true, so the plugin check runs unless it is turned off.
        val pluginGuardEnabled = SettingsManager2.getInstance().getBoolean(
            31744,
            "tangram_vesdk_plugin_ready_guard",
            true,
            true
        )
        if (pluginGuardEnabled) {
            PerformanceTracer2.startStage(tracer, "plugin_guard")
            // Any exception from locating or querying the plugin is traced as a plugin_guard
            // failure and rethrown, so start() ends by throwing and returns no task.
            val pluginReady = try {
                val pluginService = pluggableSpi<CreativeToolsPluginService?>(
                    CreativeToolsPluginService::class.java
                )
                // A missing service counts as not ready, the same as isAvailable returning false.
                pluginService != null && pluginService.isAvailable(
                    context, "tangram", true
                )
            } catch (e: Throwable) {
                PerformanceTracer2.failStage(tracer, "plugin_guard", e, null, 4)
                tracer.reportException("plugin_check_exception", e, false)
                throw e
            }
            if (pluginReady == true) {
                PerformanceTracer2.endStage(tracer, "plugin_guard")
            } else {
                PerformanceTracer2.failStage(tracer, "plugin_guard", null, "reason=plugin_not_ready", 2)
                tracer.reportException("plugin_not_ready", null, false)
                val errorCallback = ErrorCallbackWrapper(onResult)
                // onResult receives the error on the main thread: directly when start() already
                // runs there, otherwise posted to a main-looper handler, in which case it runs
                // after start() has returned the no-op task.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    errorCallback.invoke()
                } else {
                    val handler = BPEAHandler(Looper.getMainLooper())
                    ViewUtils.post(handler, InvokeRunnable(errorCallback))
                }
                return noopTask
            }
        } else {
            // With the guard off, the plugin is only warmed up, never checked; a null service is
            // passed over, and the stage is recorded as skipped with reason guard_disabled.
            try {
                val service = pluggableSpi<CreativeToolsPluginService?>(
                    CreativeToolsPluginService::class.java
                )
                service?.warmUp()
                synchronized(tracer) {
                    tracer.skipStage("plugin_guard", TraceState.SKIP, 0, "", "reason=guard_disabled", null)
                }
            } catch (e: Throwable) {
                PerformanceTracer2.failStage(tracer, "plugin_guard", e, null, 4)
                tracer.reportException("plugin_report_exception", e, false)
                throw e
            }
        }

        try {
            // startLoading is read from basic of a CreationConfigModel; for any other
            // statusCallback it is null and no loading UI is attached.
            val initialLoadingConfig =
                (statusCallback as? CreationConfigModel)?.basic?.startLoading
            val controller = LoadingController3(context, initialLoadingConfig)
            // The ref is handed to LoadingDoneCallback before the StartHandle exists and is only
            // filled after dispatch, so it holds null until then.
            val handle = Ref.ObjectRef<StartHandle?>()
            PerformanceTracer2.startStage(tracer, "loading")
            val done = LoadingDoneCallback(handle)

            // showLoading must be exactly true; a null config or null flag skips the attach. The
            // loading stage ends right after this, so it times only setup, not how long the
            // loading UI stays shown.
            if (initialLoadingConfig?.showLoading == true) {
                controller.attach(
                    LoadingCallback(
                        controller,
                        done
                    )
                )
            }
            PerformanceTracer2.endStage(tracer, "loading")

            PerformanceTracer2.startStage(tracer, "core_start")

            // The setup function carries onContainer, the context and this service; the completion
            // callback holds the loading controller, the tracer and onResult, so one tracer
            // follows the request from start to result.
            val dispatcher = CallbackDispatcher()
            dispatcher.dispatch(
                statusCallback,
                CreationSetupFunction(
                    tracer,
                    onContainer,
                    statusCallback,
                    context,
                    this
                ),
                CompletionCallback3(controller, tracer, onResult),
                tracer
            )
            // The StartHandle wraps the dispatcher and tracer and is the IdleTask the caller keeps
            // for this request.
            val startHandle =
                StartHandle(
                    dispatcher,
                    tracer
                )
            handle.element = startHandle
            PerformanceTracer2.endStage(tracer, "core_start")
            return startHandle
        } catch (e: Throwable) {
            PerformanceTracer2.failStage(tracer, "core_start", e, null, 4)
            tracer.reportException("start_exception", e, false)
            throw e
        }
    }

    /**
     * Each call returns a new TangramRouter instance.
     */
    override fun tangramRouter(): IInterceptor {
        return TangramRouter()
    }

    companion object {
        @JvmStatic
        fun buildEditModel(
            model: CreationConfigModel,
            info: CreativeInfo,
            editConfig: EditConfig?
        ): VideoPublishEditModel? {
            // Without an EditConfig the intent is built from default extras, the creative info and
            // a shoot way; with one, EditConfigIntentBuilder builds it and model and info are not
            // used.
            val intent: Intent?
            if (editConfig == null) {
                intent = Intent()
                CreativeIntentHelper.putIntentExtras(
                    intent,
                    CreativeIntentHelper.defaultIntentExtras()
                )
                CreativeInfoIntents.writeCreativeInfoToIntent(
                    intent,
                    info
                )
                // Falls back at every null step: a null basic, track or shootWay each give
                // "tangram".
                val shootWay = model.basic?.track?.shootWay ?: "tangram"
                intent.putExtra("shoot_way", shootWay)
            } else {
                intent = EditConfigIntentBuilder.build(editConfig, true, null)
            }
            // The edit service may return null, which is passed straight to the caller.
            return ServiceLocator.getInstance().getEditService().createVideoPublishEditModel(intent)
        }

        @JvmStatic
        fun buildShortVideoContext(
            model: CreationConfigModel,
            info: CreativeInfo,
            recordConfig: RecordConfig?
        ): ShortVideoContext? {
            // Unlike the edit path, no default extras are written here; the record flow config is
            // added when the model has one.
            val intent: Intent?
            if (recordConfig == null) {
                intent = Intent()
                CreativeInfoIntents.writeCreativeInfoToIntent(
                    intent, info
                )
                val shootWay = model.basic?.track?.shootWay ?: "tangram"
                intent.putExtra("shoot_way", shootWay)
                val flowConfigModel = model.record?.flowConfig
                if (flowConfigModel != null) {
                    // flowConfig must be Parcelable; the cast throws otherwise.
                    intent.putExtra("extra_record_flow_config", flowConfigModel as Parcelable)
                }
            } else {
                // The also block only constructs a CutsameFlowHelper; recordConfig itself reaches
                // the builder unchanged.
                intent =
                    RecordConfigIntentBuilder.build(recordConfig.also { CutsameFlowHelper() })
            }
            return ServiceLocator.getInstance().getShortVideoService()
                .createShortVideoContext(intent)
        }
    }
}
