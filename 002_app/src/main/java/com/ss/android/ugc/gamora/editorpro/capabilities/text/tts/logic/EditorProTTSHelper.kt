package com.ss.android.ugc.gamora.editorpro.capabilities.text.tts.logic

import app.ui.ConsentDialog
import app.ui.CoroutineLauncher
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.CreativeInfoReader
import app.ui.DialogShower2
import app.ui.DialogUtils
import app.ui.EditorHost3
import app.ui.FeatureFlags52
import app.ui.HostActivity
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleDispatcher
import app.ui.LoadingCancelCallback
import app.ui.LoadingVisibility
import app.ui.MainHandler
import app.ui.SpeakTextBlock
import app.ui.ToastHelper10
import app.ui.TtsSession
import app.ui.TtsSpeakExceptionHandler
import app.ui.TtsTextUtils
import app.ui.ViewUtils

import android.app.Dialog
import android.text.TextUtils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.audio.ITTSService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.VoiceCloneReadTextEffectBean
import com.ss.android.ugc.gamora.editorpro.capabilities.text.tts.EditRepeatMusicPlayer

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS115S1200000_21_I1

import kotlinx.coroutines.CoroutineExceptionHandler

import online.lihon.tiktok.R

import org.json.JSONException
import org.json.JSONObject

class EditorProTTSHelper(
    @JvmField val activity: HostActivity,
    @JvmField val lifecycle: Lifecycle,
    @JvmField val editModel: VideoPublishEditModel,
    @JvmField val host: EditorHost3
) : DefaultLifecycleObserver, GenericLifecycleObserver {
    companion object {
        // defaultMask marks the parameters that take their default values
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun startSpeak(
            helper: EditorProTTSHelper,
            isTtsOn: Boolean,
            text: String,
            musicSegment: NLETrackSlot,
            owner: String,
            audioInfo: String,
            is_voice_clone: Boolean,
            onResult: Function1<Boolean, Unit>?,
            effectExData: VoiceCloneReadTextEffectBean?,
            isInitAudioHandler: Boolean,
            showLoading: Boolean,
            defaultMask: Int
        ) {
            var onResult1 = onResult
            var effectExData1 = effectExData
            var isInitAudioHandler1 = isInitAudioHandler
            if ((defaultMask and 0x40) != 0) {
                onResult1 = AFwS187S0000000_21_I1.`get$arr$`(6) as Function1<Boolean, Unit>
            }
            if ((defaultMask and 0x80) != 0) {
                effectExData1 = null
            }
            if ((defaultMask and 0x100) != 0) {
                isInitAudioHandler1 = true
            }
            if ((defaultMask and 0x200) != 0 || showLoading) {
                ViewUtils.showDialog(helper.showLoadingDialog(onResult1))
            }
            if (!CreativeInfoReader.isTextSupported(text)) {
                helper.activity?.let {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(2131830271)
                    ToastHelper10.show(it, 1019, builder)
                }
                helper.loadingDialog?.let {
                    it.dismiss()
                    DialogUtils.afterDismiss(it)
                }
                return
            }

            if (TtsTextUtils.getAudioSource(audioInfo) == 1) {
                helper.getTtsService()?.initAudioSDKHandler(helper.editModel.creativeInfo)
                helper.getTtsService()?.stopStreamReading()
            }

            val key = CoroutineExceptionHandler.Key
            val exceptionHandler = TtsSpeakExceptionHandler(key, helper, onResult1)
            CoroutineLauncher.launch(
                helper.coroutineScope,
                exceptionHandler,
                null,
                SpeakTextBlock(
                    helper,
                    owner,
                    audioInfo,
                    text,
                    is_voice_clone,
                    onResult1,
                    musicSegment,
                    effectExData1,
                    isInitAudioHandler1,
                    isTtsOn,
                    null
                ),
                2
            )
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun speakText(
            helper: EditorProTTSHelper,
            isTtsOn: Boolean,
            speakText: String?,
            musicSegment: NLETrackSlot,
            owner: String,
            onResult: Function1<Boolean, Unit>?,
            defaultMask: Int
        ) {
            var isTtsOn1 = isTtsOn
            var onResult1 = onResult
            if ((defaultMask and 1) != 0) {
                isTtsOn1 = true
            }
            if ((defaultMask and 0x10) != 0) {
                onResult1 = AFwS187S0000000_21_I1.`get$arr$`(7) as Function1<Boolean, Unit>
            }
            val showLoading = (defaultMask and 0x20) != 0
            val isInitAudioHandler = (defaultMask and 0x40) != 0
            if (TextUtils.isEmpty(speakText)) {
                onResult1!!.invoke(false)
                return
            }
            val speakText1 = speakText ?: ""
            var is_voice_clone = false
            if (musicSegment.hasExtra("tts_effect_extra")) {
                val extraInfo = musicSegment.getExtra("tts_effect_extra")
                try {
                    val jsonObject = JSONObject(extraInfo)
                    is_voice_clone = jsonObject.optBoolean("is_voice_clone")
                } catch (e: JSONException) {
                    is_voice_clone = false
                }
            }

            val audioInfo: String =
                TtsTextUtils.getAudioInfo(owner)
            startSpeak(
                helper,
                isTtsOn1,
                speakText1,
                musicSegment,
                owner,
                audioInfo,
                is_voice_clone,
                onResult1,
                null,
                isInitAudioHandler,
                showLoading,
                128
            )
        }

        @JvmStatic
        fun runDelayed(helper: EditorProTTSHelper, action: Function1<Boolean, Unit>?) {
            MainHandler.postDelayed(0L, AwS115S1200000_21_I1(helper, action, "", 0))
        }
    }

    @JvmField
    var ttsSession: TtsSession? = null
    @JvmField
    var ttsService: ITTSService? = null
    @JvmField
    var loadingDialog: ConsentDialog? = null
    @JvmField
    var destroyed = false
    @JvmField
    var musicPlayer: EditRepeatMusicPlayer? = null
    @JvmField
    val ttsLazyLoadMode: Int = FeatureFlags52.ttsLazyLoadMode
    @JvmField
    val scopeLazy: LazyValue?
    @JvmField
    val coroutineScope: CoroutineScope2
    @JvmField
    val ttsServiceLazy: LazyValue?

    init {
        lifecycle.addObserver(this)
        scopeLazy = if (ttsLazyLoadMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(487)) else null
        coroutineScope = CoroutineScopeFactory.createScope()
        ttsServiceLazy = if (ttsLazyLoadMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(473)) else null
    }

    fun showLoadingDialog(onResult: Function1<Boolean, Unit>?): ConsentDialog {
        val dialog: Dialog? = loadingDialog
        dialog?.cancel()
        loadingDialog = DialogShower2.show(activity, LoadingVisibility.VISIBLE, LoadingCancelCallback(onResult, this))
        loadingDialog!!.setMessage(activity.getString(R.string.v4f))
        return loadingDialog!!
    }

    fun getTtsService(): ITTSService? {
        if (ttsLazyLoadMode < 0) {
            return ttsServiceLazy!!.getValue() as ITTSService?
        }
        var service = ttsService
        if (service == null) {
            service = ServiceManager.get().getService(
                IExternalService::class.java
            ).ttsService()
            ttsService = service
        }
        return service
    }

    override fun onCreate(owner: LifecycleOwner) {
        LifecycleDispatcher.onCreate(this, owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroyed = true
        CoroutineScopeFactory.cancel(coroutineScope, null)
        musicPlayer?.release()
        musicPlayer = null
        lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        destroyed = true
        CoroutineScopeFactory.cancel(coroutineScope, null)
        musicPlayer?.release()
        musicPlayer = null
    }

    override fun onResume(owner: LifecycleOwner) {
        LifecycleDispatcher.onResume(this, owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        LifecycleDispatcher.onStart(this, owner)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onStop(owner: LifecycleOwner) {
        LifecycleDispatcher.onStop(this, owner)
    }
}
