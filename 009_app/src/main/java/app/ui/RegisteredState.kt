/*
 * Immutable snapshot of a registered call, with derived session-id and incoming-not-yet-active
 * properties. Its toString lists every constructor field in declaration order.
 */
package app.ui

import android.graphics.Bitmap
import android.os.ParcelUuid
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitParams

data class RegisteredState(
    val params: CallkitParams,
    val icon: Bitmap?,
    val id: ParcelUuid,
    val callAttributes: CallkitAttributes,
    val activeTimeMs: Long?,
    val isOnHold: Boolean,
    val isMuted: Boolean,
    val errorCode: Int?
) : CallState() {
    /**
     * Read through params.sessionInfo on each access, not stored.
     */
    val sessionId: String
        get() = params.sessionInfo.clientSessionId

    /**
     * True only for incoming calls whose activeTimeMs is still null; an incoming call with
     * activeTimeMs 0 gives false.
     */
    val isIncomingWithoutActiveTime: Boolean
        get() = params.isIncoming && activeTimeMs == null

    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("Registered(params=")
                .append(params)
                .append(", icon=")
                .append(icon)
                .append(", id=")
                .append(id)
                .append(", callAttributes=")
                .append(callAttributes)
                .append(", activeTimeMs=")
                .append(activeTimeMs)
                .append(", isOnHold=")
                .append(isOnHold)
                .append(", isMuted=")
                .append(isMuted)
                .append(", errorCode=")
                .append(errorCode)
                .append(')')
        )
    }
}
