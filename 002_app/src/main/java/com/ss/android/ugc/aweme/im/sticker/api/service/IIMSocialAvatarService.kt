/*
 * Declares the contract that chat and sticker screens use to reach the social avatar sticker
 * feature: settings, avatar status and generation, sticker lookup and filtering, guide state, and
 * the panels shown over a chat. The nested Stub implements every member without side effects and
 * without reading shared state. Its Unit methods do nothing. Its Boolean queries return false,
 * except isAvatarStickerType. Its other queries return null, empty lists, -1 or fixed default
 * objects, so code holding a Stub sees the feature as off and uninitialised.
 */
package com.ss.android.ugc.aweme.im.sticker.api.service

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import X.ActionBarModel
import X.AiCheckResult
import X.AiUnknown
import X.AssemClass
import X.AssemHost
import X.AvatarScene
import X.AvatarState
import X.AvatarStateDefault
import X.AvatarStyle2
import X.ChatMessage2
import X.DownloadTask2
import X.IdleAvatarStatus
import X.LaunchTask
import X.ReactionPanelData
import X.StateFlowFactory
import X.StickerMeta
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerVariant
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioComponent
import com.ss.android.ugc.aweme.im.sticker.api.model.IMSocialAvatarStatus
import com.ss.android.ugc.aweme.im.sticker.api.socialavatar.SocialAvatarSettingsConfig
import java.util.concurrent.TimeUnit

/**
 * None of the members has a default body, so every implementer, Stub included, must override each
 * one, and any member added here must also be added to Stub.
 */
interface IIMSocialAvatarService {

    fun isEnabled(): Boolean

    fun getLastUpdateTime(): Long
    /**
     * Being a suspend function, it can only be called from a coroutine or another suspend
     * function; the result is untyped, so callers must cast it themselves.
     */
    suspend fun fetchResult(type: Int, compTime: Long): Any?

    fun getSettingsConfig(): SocialAvatarSettingsConfig

    fun openStickerInfo(id: String)

    fun closeStickerInfo(id: String)

    fun updateStickerUrl(id: String, url: String)

    /**
     * Returns a DownloadTask2 of IMSocialAvatarStatus rather than a plain status, so callers
     * observe the status through that task instead of reading it once.
     */
    fun getAvatarStatus(templateId: String, trigger: Boolean): DownloadTask2<IMSocialAvatarStatus>

    fun updateMode(mode: Int)

    fun findSticker(sessionInfo: SessionInfo, message: String): StickerItem?

    fun getAvatarStyle(): AvatarStyle2

    fun updateStickerInfo(id: String)

    fun updateStyle(style: Int)

    /**
     * The mode argument carries the StickerVariant annotation, and the Stub override repeats it so
     * the annotation is kept on the implementation.
     */
    fun onStickerVariantUsed(@StickerVariant mode: Int, time: Long)

    fun release()

    fun getStickerIds(type: String): List<String>

    fun clearCache()

    fun openInvite(context: Context, inviteType: Long?, sessionId: String)
    fun hasPendingTask(): Boolean

    fun resetState()
    fun hasTemplate(templateId: String): Boolean

    fun refresh()
    fun buildActionBarModel(
        actionName: String,
        templateId: String,
        sticker: StickerItem,
        userInfo: StickerMeta,
        extra: Map<*, *>
    ): ActionBarModel?

    fun getAssemClass(): AssemClass<out AssemHost>?

    fun getIconDrawable(context: Context): Drawable?

    fun isReactionEnabled(): Boolean

    fun shouldShowGuide(): Boolean

    fun buildMessageText(assem: ChatMessage2): Spannable?

    fun getLiveDataStatus(reportScene: AvatarScene, userId: String): LiveData<AiCheckResult>

    fun getEntranceText(): String

    fun isGenerating(): Boolean

    fun recordUsage(num: Long, userId: String)

    fun getRemainingCount(): Int

    /**
     * Takes a completion callback instead of returning a value, so callers cannot assume
     * initialisation has finished when this returns.
     */
    fun initialize(onInitialized: () -> Unit)

    fun clearGuide()

    fun onStickerSent(stickerItem: StickerItem, isFromDefaultGallery: Boolean)

    fun filterStickers(
        stickerList: List<StickerItem>,
        avatarScene: AvatarScene
    ): List<StickerItem>

    fun getAvatarState(): AvatarState

    fun cancelGeneration()

    fun getGuideCount(): Int

    fun isPanelVisible(): Boolean

    fun setRepositoryInactive(hasNotActiveRepositoryListeners: Boolean)

    fun onChatExit()

    /**
     * actionTimeStamp, callBackReceivedTimeStamp, avatarUrl and the two component arguments are
     * nullable, so callers may pass null for them; currentTime, stickerId and all others must be
     * supplied.
     */
    fun showStickerPanel(
        sticker: SessionInfo,
        anchorView: View,
        stickerId: Long,
        avatarUrl: UrlModel?,
        currentTime: Long,
        isAt: Boolean,
        imageUri: String,
        actionTimeStamp: Long?,
        callBackReceivedTimeStamp: Long?,
        entryPoint: String,
        currentPosition: Int,
        mixStudioComponent: MixStudioComponent?,
        duoInfoComponent: AvatarDuoInfoComponent?,
        bizContext: String,
        fragmentManager: FragmentManager
    )

    fun onPanelShown()

    fun onPanelHidden()

    fun getLaunchTask(): LaunchTask?

    fun isSocialAvatarReady(): Boolean

    fun getGuideText(): String

    fun isAvatarStickerType(templateType: String): Boolean

    fun getCurrentSessionId(): String?
    fun updateCount(number: Int)
    /**
     * Needs a FragmentManager along with the anchor view, like the sticker and reaction panel
     * methods below it.
     */
    fun showTemplatePanel(
        sticker: SessionInfo,
        anchorView: View,
        stickerTemplate: StickerTemplate,
        type: String,
        fragmentManager: FragmentManager,

    )
    fun isChatRoomGuideEnabled(): Boolean
    fun isChatRoomEntryEnabled(): Boolean

    fun getPanelStickers(panelName: String, sessionId: String): List<StickerItem>

    fun getAiCheckResult(
        scene: AvatarScene,
        userId: String
    ): AiCheckResult

    fun preloadStickers()

    fun isInitialized(): Boolean

    fun reportError(errorCode: Int, errorMsg: String)

    fun markStickerSeen(id: String)

    fun onUserChanged(userId: Long)

    fun showReactionPanel(
        sessionInfo: SessionInfo,
        anchorView: View,
        data: ReactionPanelData,
        fragmentManager: FragmentManager,
        targetUid: Long
    )

    /**
     * Stub keeps no fields, and the only override that reads an argument is isAvatarStickerType;
     * every other result is the same whatever is passed in.
     */
    class Stub : IIMSocialAvatarService {
        companion object {
            /**
             * JvmField exposes DEFAULT as a static field, so Java callers can write Stub.DEFAULT
             * without going through Companion; since Stub holds no state, one shared instance is
             * enough.
             */
            @JvmField
            val DEFAULT = Stub()
        }

        override fun isEnabled() = false

        override fun showTemplatePanel(
            sticker: SessionInfo,
            anchorView: View,
            stickerTemplate: StickerTemplate,
            type: String,
            fragmentManager: FragmentManager
        ) { }

        override fun reportError(errorCode: Int, errorMsg: String) = Unit

        override fun getEntranceText(): String = ""

        override fun onPanelShown() = Unit

        // Returns AvatarStyle2.NONE rather than null, so callers get a non-null style even when
        // the feature is off.
        override fun getAvatarStyle(): AvatarStyle2 = AvatarStyle2.NONE

        // Returns null for any session and message, so callers must handle a missing sticker.
        override fun findSticker(sessionInfo: SessionInfo, message: String): StickerItem? = null

        // Compares with exact, case-sensitive equality: "avatar_sticker" and "aimoji_sticker" give
        // true, while "Avatar_Sticker" or "avatar_sticker " with a trailing space give false.
        override fun isAvatarStickerType(templateType: String) = templateType == "avatar_sticker" ||
            templateType == "aimoji_sticker"

        override fun getCurrentSessionId(): String? = null

        override fun updateStyle(style: Int) = Unit

        override fun updateStickerInfo(id: String) = Unit

        override fun openStickerInfo(id: String) = Unit
        override fun closeStickerInfo(id: String) = Unit

        override fun updateStickerUrl(id: String, url: String) = Unit

        override fun updateMode(mode: Int) = Unit

        // Ignores templateId and trigger and passes IdleAvatarStatus to StateFlowFactory.create on
        // each call, so the returned task starts in the idle status.
        override fun getAvatarStatus(templateId: String, trigger: Boolean): DownloadTask2<IMSocialAvatarStatus> = StateFlowFactory.create(IdleAvatarStatus)

        override fun updateCount(number: Int) = Unit

        override fun onStickerVariantUsed(@StickerVariant mode: Int, time: Long) = Unit

        override fun isChatRoomEntryEnabled(): Boolean = false

        override fun release() = Unit

        override fun getStickerIds(type: String) = emptyList<String>()

        override fun clearCache() = Unit

        override fun openInvite(context: Context, inviteType: Long?, sessionId: String) = Unit

        // Returns an anonymous LiveData on which no value is ever set, so observers are never
        // dispatched to and value stays null.
        override fun getLiveDataStatus(reportScene: AvatarScene, userId: String): LiveData<AiCheckResult> =
            object : LiveData<AiCheckResult>() {}

        // Returns -1 rather than 0.
        override fun getRemainingCount(): Int = -1

        // Returns an empty list whatever stickerList holds; the input list is not passed through.
        override fun filterStickers(
            stickerList: List<StickerItem>,
            avatarScene: AvatarScene
        ): List<StickerItem> = emptyList()

        override fun recordUsage(num: Long, userId: String) = Unit

        override fun buildActionBarModel(
            actionName: String,
            templateId: String,
            sticker: StickerItem,
            userInfo: StickerMeta,
            extra: Map<*, *>
        ): ActionBarModel? = null

        override fun getAssemClass(): AssemClass<out AssemHost>? = null

        override fun getGuideText(): String = ""

        override fun onStickerSent(
            stickerItem: StickerItem,
            isFromDefaultGallery: Boolean
        ) = Unit

        // Returns -1 like getRemainingCount and getLastUpdateTime, not 0.
        override fun getGuideCount(): Int = -1

        override fun showStickerPanel(
            sticker: SessionInfo,
            anchorView: View,
            stickerId: Long,
            avatarUrl: UrlModel?,
            currentTime: Long,
            isAt: Boolean,
            imageUri: String,
            actionTimeStamp: Long?,
            callBackReceivedTimeStamp: Long?,
            entryPoint: String,
            currentPosition: Int,
            mixStudioComponent: MixStudioComponent?,
            duoInfoComponent: AvatarDuoInfoComponent?,
            bizContext: String,
            fragmentManager: FragmentManager
        ) = Unit

        // Returns the shared AiUnknown.INSTANCE instead of null, so callers always get a non-null
        // result.
        override fun getAiCheckResult(
            scene: AvatarScene,
            userId: String
        ): AiCheckResult = AiUnknown.INSTANCE

        override fun isSocialAvatarReady() = false

        override fun isInitialized(): Boolean = false

        override fun preloadStickers() {}

        override fun markStickerSeen(id: String) {}

        override fun refresh() {}

        override fun getPanelStickers(panelName: String, sessionId: String): List<StickerItem> = emptyList()

        override fun getIconDrawable(context: Context): Drawable? = null

        // Arguments are positional, so their order sets which field gets which value; moving one
        // moves its value into another field. The first three are milliseconds from TimeUnit:
        // HOURS.toMillis(1) gives 3,600,000, SECONDS.toMillis(1) gives 1,000, and
        // HOURS.toMillis(24) gives 86,400,000. The remaining arguments are fixed strings, so this
        // config never changes between calls.
        override fun getSettingsConfig(): SocialAvatarSettingsConfig = SocialAvatarSettingsConfig(
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.SECONDS.toMillis(1),
            TimeUnit.HOURS.toMillis(24),
            "https://cdn.example/obj/im-resource/social-avatar-bighero.png",
            "https://cdn.example/obj/im-resource/soclai-avatar-small-light.png",
            "https://cdn.example/obj/im-resource/soclai-avatar-small-dark.png",
            "https://cdn.example/obj/im-resource/social-avatar-story-3.png",
            "hi",
            "lol",
            "shocked",
            "https://cdn.example/obj/im-resource/social-avatar-icon.png",
            "https://cdn.example/obj/im-resource/sa_hero_image.png"
        )

        override fun showReactionPanel(
            sessionInfo: SessionInfo,
            anchorView: View,
            data: ReactionPanelData,
            fragmentManager: FragmentManager,
            targetUid: Long
        ) = Unit

        override fun onUserChanged(userId: Long) = Unit

        override fun getLastUpdateTime(): Long = -1

        override fun shouldShowGuide() = false

        // Returns null at once without suspending, whatever type and compTime are.
        override suspend fun fetchResult(
            type: Int,
            compTime: Long
        ): Any? = null

        // Returns the shared AvatarStateDefault.INSTANCE rather than a new object.
        override fun getAvatarState(): AvatarState = AvatarStateDefault.INSTANCE

        override fun isChatRoomGuideEnabled(): Boolean = false

        // Does not invoke onInitialized, so any work a caller puts in that callback never runs
        // while the Stub is in use, and isInitialized stays false.
        override fun initialize(onInitialized: () -> Unit) = Unit

        override fun isGenerating() = false

        override fun hasTemplate(templateId: String) = false

        override fun getLaunchTask(): LaunchTask? = null

        override fun isPanelVisible() = false

        override fun buildMessageText(assem: ChatMessage2): Spannable? = null

        override fun resetState() = Unit

        override fun hasPendingTask() = false

        override fun isReactionEnabled() = false

        override fun setRepositoryInactive(hasNotActiveRepositoryListeners: Boolean) = Unit

        override fun cancelGeneration() = Unit

        override fun onPanelHidden() = Unit

        override fun onChatExit() = Unit

        override fun clearGuide() = Unit
    }
}
