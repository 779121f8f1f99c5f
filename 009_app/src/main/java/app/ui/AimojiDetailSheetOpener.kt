/*
 * Builds the prefill and configuration for the mix studio launcher from an AI emoji detail sheet's
 * source and the chat session, then launches it from the host activity. Text, emoji, image, meme
 * and sticker prefills are each derived on their own, and null means that element is not
 * prefilled. Friend ids are fetched from the launcher first, then fed both to the launch call and
 * to the id list. All values meet in a single launch call at the end.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioElementTypeComponent
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.FriendsIDInfo
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.DefaultElementConfig
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.DefaultIdConfig
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.GenerationConfiguration
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.IdAndElementConfiguration
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.ImageWithPromptPrefill
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.MemePrefill
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.PrefillInfo
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.PushInfo
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.StickerPrefill

object AimojiDetailSheetOpener {
    suspend fun openDetailSheet(
        view: View,
        detailSheetSource: AimojiDetailSheetSource,
        info: SessionInfo
    ) {
        // Without a host activity the method returns before any friend info is fetched or anything
        // is launched.
        val activity = view.context.hostActivity() ?: return
        val emoji = detailSheetSource.mixStudioInfo?.emojiElement?.let {
            Emoji(it)
        }
        val expression = detailSheetSource.expression
        // A non-empty expression wins and is converted to text with the view's context; otherwise
        // the mix studio text element is used, which may be null.
        val text = if (StringUtils4.isNotEmpty(expression)) {
            ExpressionTextConverter.convert(view.context, expression)
        } else {
            detailSheetSource.mixStudioInfo?.textElement
        }
        val isImage = detailSheetSource.mixStudioInfo?.elementType == MixStudioElementTypeComponent.IMAGE
        // An empty prompt is treated like a missing one, so a prompt of "" never reaches the first
        // image branch below.
        val promptText = if (detailSheetSource.mixStudioInfo?.promptText?.isEmpty() == true) {
            null
        } else {
            detailSheetSource.mixStudioInfo?.promptText
        }
        val pageName = "AiMojiDetailSheet"
        // There are three cases. An image with a prompt gets a prefill built from the first URL.
        // An image without a prompt gets a prefill carrying only the source uri and first URL, but
        // only when the image prefill switch is on and the mix studio switch is off. Anything else
        // gets no prefill.
        val imageWithPromptPrefill: ImageWithPromptPrefill? = if (isImage && promptText != null) {
            val url = detailSheetSource.urlList.firstOrNull()
            if (url != null) {
                // a failed image preparation only drops this prefill
                try {
                    val pair: Pair<String, String> = StringEmptyChecker.resolveImage(view.context, pageName, url)
                    ImageWithPromptPrefill(pair.first, pair.second, promptText)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        } else if (isImage && ImagePrefillSwitch.isEnabled() && !MixStudioSwitch.isEnabled()) {
            ImageWithPromptPrefill("", "", "", detailSheetSource.uri, detailSheetSource.urlList.firstOrNull())
        } else {
            null
        }
        // A meme prefill needs all of uri, url and id; if any is null the meme is simply not
        // prefilled.
        val memePrefill = if (detailSheetSource.mixStudioInfo?.elementType == MixStudioElementTypeComponent.MEME) {
            val elementUri = detailSheetSource.mixStudioInfo?.elementUri
            val elementUrl = detailSheetSource.mixStudioInfo?.elementUrl
            val elementId = detailSheetSource.mixStudioInfo?.elementId
            if (elementUri != null && elementUrl != null && elementId != null) {
                MemePrefill(elementUri, elementUrl, elementId)
            } else {
                null
            }
        } else {
            null
        }
        // For an image with the mix studio switch on, the prefill uses the source's own uri and
        // first URL rather than the element's. A sticker element uses the element fields instead.
        // In both cases a missing sticker type becomes 0, and a missing uri, url or id gives no
        // prefill.
        val stickerPrefill = if (isImage && MixStudioSwitch.isEnabled()) {
            val uri = detailSheetSource.uri
            val url = detailSheetSource.urlList.firstOrNull()
            val elementId = detailSheetSource.mixStudioInfo?.elementId
            if (uri != null && url != null && elementId != null) {
                StickerPrefill(uri, url, elementId, detailSheetSource.mixStudioInfo?.materialStickerType ?: 0)
            } else {
                null
            }
        } else if (detailSheetSource.mixStudioInfo?.elementType == MixStudioElementTypeComponent.STICKER) {
            val elementUri2 = detailSheetSource.mixStudioInfo?.elementUri
            val elementUrl2 = detailSheetSource.mixStudioInfo?.elementUrl
            val elementId2 = detailSheetSource.mixStudioInfo?.elementId
            val materialStickerType = detailSheetSource.mixStudioInfo?.materialStickerType ?: 0
            if (elementUri2 != null && elementUrl2 != null && elementId2 != null) {
                StickerPrefill(elementUri2, elementUrl2, elementId2, materialStickerType)
            } else {
                null
            }
        } else {
            null
        }
        // If the launcher service is absent here, friendUidList stays null. The launch below does
        // its own lookup and is skipped by the safe call when that lookup returns null. Animated
        // generation is requested only when the feature gate is on and the source is animated, and
        // that same value feeds both the launch options and the generation configuration.
        val mixStudioLauncher = pluggableSpi(
            MixStudioLauncher::class.java
        ) as MixStudioLauncher?
        val friendUidList = mixStudioLauncher?.fetchFriendsIdInfo(
            EnterFromSource2.STICKER_DETAIL_PAGE,
            info.conversationId,
            detailSheetSource.senderUid
        ) as FriendsIDInfo?
        (pluggableSpi(MixStudioLauncher::class.java) as MixStudioLauncher?)?.launch(
            activity,
            info.conversationId,
            EnterFromSource2.STICKER_DETAIL_PAGE,
            LaunchOptions(
                PrefillInfo(
                    text,
                    emoji,
                    imageWithPromptPrefill
                ),
                FeatureGate27.isEnabled() && detailSheetSource.isAnimated,
                PushInfo(
                    null,
                    info.singleChatFromUserId,
                    if (info.isGroupChat) {
                        // Only group chats pass the conversation id; single chats send null next
                        // to the single-chat user id.
                        info.conversationId
                    } else {
                        null
                    }
                )
            ),
            LandingPage.DEFAULT,
            friendUidList,
            null,
            null,
            "chat",
            IdAndElementConfiguration(
                IdAndElementConfiguration.createIdList(CurrentUserProvider.getCurrentUid(), friendUidList?.friendUidList),
                DefaultIdConfig(detailSheetSource.senderUid, 0, 1, 8),
                DefaultElementConfig(text, emoji, memePrefill, imageWithPromptPrefill, stickerPrefill)
            ),
            GenerationConfiguration(
                FeatureGate27.isEnabled() && detailSheetSource.isAnimated,
                true
            )
        )
    }
}
