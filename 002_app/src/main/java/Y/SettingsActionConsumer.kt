/*
 * Dispatches settings-related callback values by caseIndex to four handlers. Each handler casts
 * target to its own owner type and uses flag as the requested on/off or mode value. Each is
 * wrapped in a TraceLogger begin/end pair with its own tag.
 */
package Y

import X.AccountError
import X.AccountHandler
import X.AiDubbingAction
import X.Consumer2
import X.TraceLogger
import X.ListenerRegistry3
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneBindSheetFragment
import com.ss.android.ugc.aweme.creatortools.videogift.VideoGiftSettingActivity
import com.ss.android.ugc.aweme.share.improve.action.aidubbing.AiDubbingToggleResponse
import kotlin.jvm.internal.AwS28S0010000_30_I1

/**
 * Handles passkey errors, video gift toggle errors, AI dubbing toggle and phone bind send-code results;
 * [caseIndex] selects the handler.
 */
class SettingsActionConsumer(var target: Any?, var flag: Boolean, val caseIndex: Int) : Consumer2 {
    fun handleAccountError(o: Any?) {
        TraceLogger.begin("CredentialManagerService@16d5.createPasskey$1$1$3")
        val err = o as Throwable?
        if (err is AccountError) { if (err != null) { (target as AccountHandler).handle(err, true, flag) } }
        TraceLogger.end("CredentialManagerService@16d5.createPasskey$1$1$3")
    }
    fun handleGiftToggle(o: Any?) {
        TraceLogger.begin("VideoGiftSettingActivity@73be.onSwitchGiftToggle\$disposable$2")
        val err = o as Throwable
        val act = target as VideoGiftSettingActivity
        val v = flag
        val registry: ListenerRegistry3? = act.registry
        // The registry receives flag before the gift state is applied. true calls applyGiftOn(0),
        // and false calls applyGiftOff(0).
        registry!!.dispatch(AwS28S0010000_30_I1(v, 4))
        if (v) { act.applyGiftOn(0) } else { act.applyGiftOff(0) }
        err.message
        TraceLogger.end("VideoGiftSettingActivity@73be.onSwitchGiftToggle\$disposable$2")
    }
    fun handleAiDubbing(o: Any?) {
        TraceLogger.begin("AIDubbingAction@a83d.makeAiDubbingToggleApiCall$1")
        val statusData = o as AiDubbingToggleResponse
        // The flag is stored only for a non-null status code equal to 0. Otherwise
        // aiDubbingEnabled keeps its old value.
        if (statusData.statusCode != null && statusData.statusCode!!.toInt() == 0) { (target as AiDubbingAction).aiDubbingEnabled = flag }
        TraceLogger.end("AIDubbingAction@a83d.makeAiDubbingToggleApiCall$1")
    }
    /**
     * The incoming value is not read; any result triggers sendCode with true and flag.
     */
    fun handlePhoneBind(o: Any?) {
        TraceLogger.begin("PhoneBindSheetFragment@3512.startSendCode$1")
        (target as PhoneBindSheetFragment).sendCode(true, flag)
        TraceLogger.end("PhoneBindSheetFragment@3512.startSendCode$1")
    }
    override fun accept(value: Any) {
        when (caseIndex) { 0 -> handleAccountError(value); 1 -> handleGiftToggle(value); 2 -> handleAiDubbing(value); 3 -> handlePhoneBind(value); }
    }
}
