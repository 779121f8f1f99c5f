package com.bytedance.android.live.effect.playentity

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.ApplyStatus2
import app.ui.ApplyType
import app.ui.BasePlayEntity
import app.ui.BooleanRef
import app.ui.CoHostSession
import app.ui.DisplayRequest
import app.ui.EffectListener
import app.ui.EffectRequest
import app.ui.EmptyListObject
import app.ui.EntityDisplayInfo
import app.ui.FragmentManagerKey
import app.ui.HostToolsHelper
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.ObjectRef
import app.ui.PlayCallback
import app.ui.PlayElement
import app.ui.PlayEntityConfig
import app.ui.PlaybookEntity
import app.ui.PropHelper
import app.ui.ResourceUtils
import app.ui.SelectorArgs
import app.ui.SelectorType
import app.ui.ServiceLocator7
import app.ui.ToastUtils
import app.ui.ViewUtils4
import app.ui.VoiceEffectsEntityObserver
import app.ui.VoiceSelectorController
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.model.VoiceEffectChannel
import com.bytedance.android.livesdk.util.bindLifecycle
import com.bytedance.android.livesdk.util.startPlayEntity
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AwS107S0400000_28_I1
import kotlin.jvm.internal.AwS161S0400000_28_I1
import kotlin.jvm.internal.AwS219S0300000_28_I1
import kotlin.jvm.internal.AwS250S0300000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

class VoiceEffectsEntity : BasePlayEntity() {

    @JvmField
    val config = PlayEntityConfig("voice_effects", 0L, 39000003L, 0, ListUtils.listOfValues("voice_effect_ongoing", "voice_effect_finish_setting", "voice_effect_finished", "never"), null, 20464)
    @JvmField
    val effectNames = HashMap<String, String>()
    @JvmField
    val effectListener = EffectListener(this)
    @JvmField
    val hostToolsCallback: LazyValue<VoiceEffectsEntityObserver> = LazyFactory.create(AwS531S0100000_28_I1(this, 132))

    override fun getEntityConfig(): PlayEntityConfig = config

    override fun isAllowedDefault(user: String): Boolean {
        if (ViewUtils4.isTrue(dataChannel?.Rk0(UserIsAnchorChannel::class.java))) {
            ServiceLocator7.get(IEffectService::class.java).hostToolsUtil
            return HostToolsHelper.canApply(dataChannel)
        }
        return true
    }

    override fun displayMessage(message: String) {
        if (isRunning() && isReady()) {
            isApplying(PropHelper.parse(VoiceEntityConfig::class.java, message, VoiceEntityConfig(null)))
        }
    }

    override fun openSettings(session: CoHostSession, callback: PlayCallback, owner: LifecycleOwner) {
        super.openSettings(session, callback, owner)
        val voiceEntityConfig = PropHelper.parse(VoiceEntityConfig::class.java, session.configJson, VoiceEntityConfig(null))
        try {
            val channel: DataChannel? = dataChannel
            if (channel != null) {
                val manager: FragmentManager? = channel.Rk0(FragmentManagerKey::class.java)
                if (manager != null) {
                    ServiceLocator7.get(IEffectService::class.java).openSingleToolSelectorDialog(manager, SelectorArgs(voiceEntityConfig.resourceId, SelectorType.VOICE_EFFECT, VoiceSelectorController(callback, session, this)))
                    return
                }
            }
        } catch (e: Exception) {
            callback.onFailed(session.entityId, "")
        }
    }

    override fun cleanup() {
        onReset()
        super.cleanup()
    }

    override fun parseUiConfig(config: DisplayRequest, fillRate: Int, remaining: String): EntityDisplayInfo {
        val voiceEntityConfig = PropHelper.parse(VoiceEntityConfig::class.java, config.configJson, VoiceEntityConfig(null))
        val resourceId = voiceEntityConfig.resourceId
        // Request the effect name once; the listener fills effectNames when it arrives.
        if (resourceId != null && effectNames[resourceId] == null) {
            ServiceLocator7.get(IEffectService::class.java).liveEffectDataProvider.requestEffect(voiceEntityConfig.resourceId, WeakReference(effectListener))
        }
        return EntityDisplayInfo(ResourceUtils.getString(2131844182), ResourceUtils.getString(2131844182), R.attr.d5m, R.attr.d5m, getEffectNames(voiceEntityConfig.resourceId), null, fillRate, null, false, null, 3968)
    }

    fun getEffectNames(resourceId: String?): List<String> {
        val effectName = effectNames[resourceId]
        return if (effectName.isNullOrEmpty()) EmptyListObject.INSTANCE else ListUtils.listOf(effectName)
    }

    override fun onReset() {
        ServiceLocator7.get(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.VOICE_EFFECTS, hostToolsCallback.value)
    }

    override fun onPlaybookEntry(session: CoHostSession, element: PlayElement, owner: LifecycleOwner?, arg2: String, arg3: Long?, arg4: String, arg5: String) {
        ServiceLocator7.get(IEffectService::class.java).hostToolsUtil
        if (ViewUtils4.isFalse(HostToolsHelper.isToolEnabled(dataChannel))) return
        val usingVoiceEffect = ServiceLocator7.get(IEffectService::class.java).usingVoiceEffect()
        if (usingVoiceEffect) {
            ToastUtils.show(2131856170)
        }
        val currentElement = ObjectRef<PlayElement>()
        currentElement.element = element
        if (owner != null) {
            bindLifecycle(owner, AwS531S0100000_28_I1(currentElement, 133))
        }
        startPlayEntity(this, session, currentElement.element, owner)
        val voiceEntityConfig = PropHelper.parse(VoiceEntityConfig::class.java, session.configJson, VoiceEntityConfig(null))
        val startPlaying = BooleanRef()
        startPlaying.element = true
        dataChannel?.k00(VoiceEffectChannel::class.java, PlaybookEntity(EffectRequest(voiceEntityConfig.resourceId, null), arg5,
            AwS161S0400000_28_I1(this, session, currentElement, startPlaying, 3), null,
            AwS531S0100000_28_I1(this, 134), AwS219S0300000_28_I1(this, session, currentElement, 12), null,
            AwS219S0300000_28_I1(this, session, currentElement, 13), false, requestSource,
            AwS250S0300000_28_I1(this, session, currentElement, 3), null, 9880))
        // An effect already in use opens the panel without preselecting the configured one.
        ServiceLocator7.get(IEffectService::class.java).openVoiceEffectDialog(dataChannel, if (usingVoiceEffect) "" else voiceEntityConfig.resourceId)
    }

    override fun onReturnToSetting(session: CoHostSession) {
        if (!isApplying(PropHelper.parse(VoiceEntityConfig::class.java, session.configJson, VoiceEntityConfig(null)))) {
            hostToolsCallback.value.playEntity = session
            ServiceLocator7.get(IBroadcastService::class.java).addHostToolsCallback(ApplyType.VOICE_EFFECTS, hostToolsCallback.value)
        }
    }

    override fun shouldPlay(session: CoHostSession, element: PlayElement, fast: Boolean): Boolean {
        val currentFast = BooleanRef()
        ServiceLocator7.get(IBroadcastService::class.java).disableFunctionAccordingLevel(dataChannel, AFwS200S0000000_28_I1.`get$arr$`(17),
            AwS107S0400000_28_I1(this, session, element, currentFast, 2), AFwS200S0000000_28_I1.`get$arr$`(18),
            ResourceUtils.getString(2131844182), false, null, fast)
        return currentFast.element
    }

    fun isApplying(config: VoiceEntityConfig?): Boolean {
        val service = ServiceLocator7.get(IBroadcastService::class.java)
        val type = ApplyType.VOICE_EFFECTS
        val status = service.getHostToolsCurrentStatus(type).status
        val target = service.getHostToolsCurrentStatus(type).target
        return if (config?.resourceId != null) {
            if (status == ApplyStatus2.APPLYING && config.resourceId == target) {
                stop()
                true
            } else {
                false
            }
        } else {
            if (status == ApplyStatus2.APPLYING) {
                stop()
                true
            } else {
                false
            }
        }
    }

    override fun destroy() {
        onReset()
        super.destroy()
    }
}
