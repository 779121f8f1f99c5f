/*
 * Static helpers for multi-guest interaction. They compare two lists in order, read the guest
 * showdown config from a room's data channel, and look up a seated guest by uid. The lookup uses
 * the user manager that matches the current user's role, anchor or guest. The two lookups return
 * null instead of failing when the channel value, manager or seat is missing.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.model.GuestShowdownConfigChannel
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector

object LiveInteractUtils {
    
    const val DEFAULT_INDEX = 0
    
    /**
     * Compares the lists element by element with equals, so order matters: [1,2] against [2,1]
     * gives false. Two null lists are equal; a single null list is not.
     */
    @JvmStatic
    fun <T> areListsEqual(list1: List<T>?, list2: List<T>?): Boolean {
        // 处理null情况
        if (list1 == null && list2 == null) return true
        if (list1 == null || list2 == null) return false
        
        // 检查集合大小是否相同
        if (list1.size != list2.size) return false
        
        // 检查每个元素是否对应相等
        val size = list1.size
        for (i in 0 until size) {
            val element1 = ListProtector.get(list1, i)
            val element2 = ListProtector.get(list2, i)
            
            // 如果元素不相等，返回false
            if (element1 != element2) return false
        }
        
        return true
    }
    
    @JvmStatic
    fun getGuestShowdownConfig(room: DataChannel?): PlaybookEntity? {
        // A config whose status is "unknown" is treated as absent and yields null.
        return (room?.Rk0(GuestShowdownConfigChannel::class.java)
            as PlaybookEntity?)?.takeIf {
            it.status != "unknown"
        }
    }

    @JvmStatic
    fun getLinkUser(uid: Long): LinkListUser? {
        // The anchor side looks up a LinkPlayerInfo and converts it to a LinkListUser. The guest
        // side already holds LinkListUser entries. Either side returns null if the injected object
        // is not of the expected manager type.
        return if (currentUserIsAnchor()) {
            when (val obj = ScopedLinkInjector.instance.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")) {
                is AnchorUserManager -> (obj.getUserList()?.findSeatGuest(uid) as LinkPlayerInfo?)?.let {
                    RoomIdProvider.toLinkListUser(it)
                }

                else -> null
            }

        } else {
            when (val obj = ScopedLinkInjector.instance.get("MULTI_GUEST_V3_GUEST_USER_MANAGER")) {
                is LinkRoomProvider -> obj.getUserList()?.findSeatGuest(uid) as LinkListUser?
                else -> null
            }
        }
    }
}
