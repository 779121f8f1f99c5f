/*
 * Opens the mix studio from the sticker panel through the pluggable launcher service, and does
 * nothing where that service resolves to null. Friend id info is queried first and fed into the
 * launch, both as an argument and as the friend part of the id list. Push info gets a sender id
 * only for a single chat target and a conversation id only for a group chat target.
 */
package app.ui

import X._02J7
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.FriendsIDInfo
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher

internal suspend fun mixStudioEntranceLaunchJob(
    inviteContent: _02J7,
    initData: SocialAvatarMixStudioEntranceCell,
    targetNew: LoadState
) {
    val friendsIdInfo: FriendsIDInfo? =
        pluggableSpi(MixStudioLauncher::class.java)?.queryFriendsIdInfo(
            MixStudioEnterFrom.SOCIAL_AVATAR_STICKER_PANEL,
            initData.featureEnabledCache,
            null
        )
    // The entry point is FAIL_STATE_STICKER_PANEL when the load state is ERROR, and
    // SOCIAL_AVATAR_STICKER_PANEL for any other state.
    pluggableSpi(MixStudioLauncher::class.java)?.launch(
        inviteContent,
        initData.featureEnabledCache,
        targetNew.takeIf { it == LoadState.ERROR }?.let { MixStudioEnterFrom.FAIL_STATE_STICKER_PANEL }
            ?: MixStudioEnterFrom.SOCIAL_AVATAR_STICKER_PANEL,
        LaunchOptions(
            pushInfo = MixStudioLauncher.PushInfo(
                senderId = (initData.chatTarget as? SingleChatTarget)?.targetUserId,
                conversationId = (initData.chatTarget as? GroupChatTarget)?.conversationId
            )
        ),
        MixStudioLaunchMode.DEFAULT,
        friendsIdInfo,
        null,
        null,
        "chat",
        MixStudioLauncher.IdAndElementConfiguration(
            MixStudioLauncher.IdAndElementConfiguration.buildIdList(
                ChatSessionType.currentUserId(),
                friendsIdInfo?.friendUidList
            ),
            MixStudioLauncher.DefaultIdConfig(
                uidInput = 0,
                userId = 0
            ),
            null
        ),
        MixStudioLauncher.GenerationConfiguration(false, false)
    )
}
