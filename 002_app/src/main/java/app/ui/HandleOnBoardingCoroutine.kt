/*
 * Sends the bot handler an onboarding request built from the first video item only: its id, first
 * cover URL, first avatar URL and nickname.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem

internal suspend fun MessageViewModel.handleOnBoarding(videoItems: List<TakoVideoItem>?, sourceId: String, serverMessageId: String) {
    // A null or empty list gives a null item, so every argument taken from the item is null;
    // nothing is sent when botHandler is null.
    val item = videoItems?.firstOrNull()
    botHandler?.handleOnBoarding(
        sourceId = sourceId,
        serverMessageId = serverMessageId,
        item = item?.awemeId,
        coverImageUrl = item?.cover?.urlList?.firstOrNull(),
        avatarImageUrl = item?.user?.avatar?.urlList?.firstOrNull(),
        nickName = item?.user?.nickname
    )
}
