/*
 * Gives the group avatar slot factory: it returns null for a missing session, a non-group session,
 * or a setting value of 0, and otherwise returns a lambda that builds a new story-avatar slot on
 * each call.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot

import X.GroupAvatarSlotSetting
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem
import com.ss.android.ugc.aweme.im.service.legacy.IMBaseLegacyBridge

class IMBaseLegacyBridgeService : IMBaseLegacyBridge {
    override fun getGroupAvatarSlotFactory(info: SessionInfo?): (() -> ReusedSkeletonUISlotAssem<*, *>)? {
        if (info == null || !info.isGroupChat() || GroupAvatarSlotSetting.lazyValue.value == 0) {
            return null
        }
        // Group chats use the avatar slot that also shows stories.
        return { GroupWithStoryAvatarReusedSkeletonUIContent() }
    }
}
