/*
 * Routes call-room pushes from the websocket channel to the matching active call. A push is
 * handled only when its service is 5 and its method is 2. Its body is parsed into a
 * CallRoomPushPayload and matched by room id against CallComponentsRegistry. Its signal type then
 * picks a method on that call's coordinator or facade. Pushes are dropped when the user is not
 * logged in or CallRoomSwitches reports a forced disable. Adding and removing components is
 * serialized on the object's own lock, and CallRoomScope is declared as the parent scope for
 * binding.
 */
package app.ui

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo
import com.ss.android.ugc.aweme.im.callroom.call.CallComponents
import com.ss.android.ugc.aweme.im.callroom.call.CallComponentsImpl
import com.ss.android.ugc.aweme.im.callroom.platform.CallRoomPushPayload
import com.ss.android.ugc.aweme.im.callroom.ui.CallRoomScope

import kotlin.text.Charsets

object CallRoomPushHandler : WsMessageListener, AbilityBinder {
    /**
     * Callers change this list through addComponent and removeComponent, which both lock this
     * object, so concurrent changes do not interleave.
     */
    @JvmField
    val components: MutableList<CallComponents> = ArrayList()

    /**
     * Volatile makes a write on one thread visible to readers on other threads without taking a
     * lock.
     */
    @Volatile
    @JvmField
    var voiceCallDisabled: Boolean = false

    @Synchronized
    fun addComponent(component: CallComponentsImpl) {
        components += component
    }

    @Synchronized
    fun removeComponent(component: CallComponents) {
        components -= component
    }

    override fun checkParentScope() {
        AbilityBinder2.check(this, CallRoomScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(CallRoomScope::class.java)
    }

    override fun handlePushMessage(msg: WsChannelMsg) {
        // Any other service and method pair is not a call-room push and is ignored without
        // logging.
        if (msg.service != 5 || msg.method != 2) {
            return
        }
        val iAccountUserService = pluggableSpi(IAccountUserService::class.java)
        // A null account service also counts as logged out, because null != true.
        if (iAccountUserService?.isLogin() != true) {
            return
        }
        if (CallRoomSwitches.isForceDisabled()) {
            Logger44.warn("CallRoomPush", "Force disable voice call")
            return
        }
        val bytes = msg.LIZ()
        // The raw text is kept in str because signal 1 records it unparsed rather than the parsed
        // payload.
        val str = String(bytes, Charsets.UTF_8)
        var payload: CallRoomPushPayload? = null
        var error: Throwable? = null
        // A parse failure is captured instead of thrown so that it reaches the single error log
        // below; payload then stays null and the method returns at the null check.
        try {
            payload = JsonUtils4.fromJson(CallRoomPushPayload::class.java, str)
        } catch (th: Throwable) {
            error = th
        }
        // The log line calls payload's toString. A failure there is caught and logged, and
        // processing continues because payload is still non-null.
        try {
            if (error == null) {
                Logger44.info("CallRoomPush", "onReceivedMsg: signalType=${payload?.signalType}, payload=$payload")
            }
        } catch (th2: Throwable) {
            error = th2
        }
        error?.let {
            Logger44.error("CallRoomPush", "error:$it")
        }
        if (payload == null) {
            Logger44.error("CallRoomPush", "onReceivedMsg payload null")
            return
        }
        val parseRoomId = payload.roomInfo.roomId
        // Find the call whose current room matches the pushed room.
        val callComponents = synchronized(CallComponentsRegistry) {
            // The registry lock keeps its map from changing during the scan, and the first match
            // wins. With no match, coordinator and facade are both null, so every call-directed
            // branch below does nothing.
            CallComponentsRegistry.components.values.firstOrNull {
                it.store.currentState.callInfo?.roomInfo?.roomId == parseRoomId
            }
        }
        val callCoordinator = callComponents?.coordinator
        val callFacade = callComponents?.facade
        when (payload.signalType) {
            1 -> {
                CallLogNavigator.instance.record(str)
                return
            }

            2 -> {
                // A missing rtcInfo is replaced by RtcInfo.empty(), so onCallConnected always
                // receives a non-null value.
                callCoordinator?.onCallConnected(payload.roomInfo, payload.rtcInfo ?: RtcInfo.empty())
                return
            }

            5 -> {
                // Signals 5, 6 and 7 differ only in the reason string passed to finishCall.
                callFacade?.finishCall(payload.roomInfo, RtcInfo.empty(), "call_end")
                return
            }

            6 -> {
                callFacade?.finishCall(payload.roomInfo, RtcInfo.empty(), "call_declined")
                return
            }

            7 -> {
                callFacade?.finishCall(payload.roomInfo, RtcInfo.empty(), "call_cancelled")
                return
            }

            15, 12 -> {
                callCoordinator?.onRoomEnded(payload.roomInfo, RtcInfo.empty(), false)
                return
            }

            // Signals 9 and 8 both end the session with reason auto_drop and no message.
            9 -> {
                callCoordinator?.endSession("auto_drop", null, false)
                return
            }

            8 -> {
                callCoordinator?.endSession("auto_drop", null, false)
                return
            }

            11 -> {
                // Only signals 11 and 13 pass a user-visible message, read from the app's string
                // resources by id; the other endSession calls pass null.
                val message = AppContextHolder6.instance.applicationContext.getString(2131833073)
                callCoordinator?.endSession("setup_failed", message, false)
                return
            }

            13 -> {
                val message = AppContextHolder6.instance.applicationContext.getString(2131833010)
                callCoordinator?.endSession("handled_elsewhere", message, false)
                return
            }

            14 -> {
                callCoordinator?.endSession("handled_elsewhere", null, false)
                return
            }

            else -> {
                // A signal type not listed above is logged and otherwise has no effect.
                Logger44.error("CallRoomPush", "Unknown signal: ${payload.signalType}")
                return
            }
        }
    }

    override fun onEventReceived(connectionState: WsConnectionState) = Unit
}
