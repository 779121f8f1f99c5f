/*
 * Handles share clicks on the AI moji detail sheet through a DebouncedClickListener built with
 * 300L. When the sheet's source can open Mix Studio, it builds a sticker item and launches the
 * studio through the pluggable launcher; otherwise it shows the regular share panel. In both cases
 * it then logs a share action with the aimoji id, the source's log params and the chat kind.
 */
package app.ui

import android.content.Context
import android.view.View

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.emoji.analytics.IMEmojiAnalytics
import com.ss.android.ugc.aweme.im.sticker.df.aimoji.sheet.AiMojiDetailSheetFragment
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher

class AiMojiShareClickListener(
    val aiMojiDetailSheetFragment: AiMojiDetailSheetFragment,
    val context: Context
) : DebouncedClickListener(300L) {

    override fun onShareClick(view: View?) {
        // A null view returns before anything is launched or logged.
        if (view == null) return
        if (aiMojiDetailSheetFragment.detailSource().canOpenMixStudio()) {
            val itemModel = AiMojiDetailSheetFragment.buildStickerItem(aiMojiDetailSheetFragment.detailSource(), aiMojiDetailSheetFragment.sessionInfo())
            val mixStudioLauncher = pluggableSpi(MixStudioLauncher::class.java)
            // If no launcher is available nothing opens, but the share is still logged below.
            if (mixStudioLauncher != null) {
                mixStudioLauncher.launch(context, aiMojiDetailSheetFragment.childFragmentManager, itemModel, EnterFromSource2.STICKER_DETAIL_PAGE, PopupSharePanelInfo("chat", "sticker_popup_share_panel"))
            }
        } else {
            AiMojiDetailSheetFragment.showSharePanel(context, aiMojiDetailSheetFragment.sessionInfo(), aiMojiDetailSheetFragment.detailSource())
        }
        val aimojiId = aiMojiDetailSheetFragment.detailSource().aimojiId.toString()
        val extraInfo = aiMojiDetailSheetFragment.detailSource().logParams()
        // Single chats are logged as private and every other session as group.
        val conservation = if (aiMojiDetailSheetFragment.sessionInfo().isSingleChat()) "private" else "group"
        IMEmojiAnalytics.logStickerAction(null, aimojiId, "social_avatar", "share", conservation, extraInfo)
    }
}
