/*
 * Holds one guest slot's player info, the user resolved for it, and observable enabled, fan-ticket
 * and speaking values. It starts the slot as preparing for the current user and as linked for
 * anyone else.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.userservice.UserService
import kotlin.jvm.internal.AwS521S0100000_18_I1

class GuestSlotState(@JvmField val info: LinkPlayerInfo) {

    @JvmField
    var user: User? = null

    @JvmField
    val slotMode: Int = SlotModeConfig.mode

    @JvmField
    var slotIndex: Int = -1

    // Only used when the slot mode is negative
    @JvmField
    val lazyUser: LazyValue? = if (slotMode < 0) LazyFactory.create(AwS521S0100000_18_I1(this, 1231)) else null

    @JvmField
    var state: GuestSlotStatus = GuestSlotStatus.STATE_IDLE

    @JvmField
    val enabledState: ValueSubject<Boolean> = ValueSubject.withDefault(false)

    @JvmField
    val fanTicketCount: ValueSubject<Long> = ValueSubject.withDefault(info.mFanTicket)

    @JvmField
    val speakingState: ValueSubject<Boolean> = ValueSubject.withDefault(false)

    @JvmField
    var pendingIndex: Int = -1

    /**
     * This block must come after slotMode and lazyUser, since isCurrentUser reads both through
     * resolveUser.
     */
    init {
        state = if (isCurrentUser()) GuestSlotStatus.STATE_PREPARING else GuestSlotStatus.STATE_LINKED
    }

    fun resolveUser(): User? {
        if (slotMode < 0) {
            return lazyUser!!.getValue() as User?
        }
        val user2 = user
        // In a non-negative mode, the first call copies info.mUser into user, and later calls
        // return that stored user.
        val user3: User? = user2 ?: info.mUser
        user = user3
        return user3
    }

    fun isCurrentUser(): Boolean {
        // Requires a resolved user; if resolveUser returns null, the !! throws a
        // NullPointerException.
        return resolveUser()!!.getId() == UserService.getInstance().user().getCurrentUserId()
    }

}
