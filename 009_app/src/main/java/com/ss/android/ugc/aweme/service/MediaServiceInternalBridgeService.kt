/*
 * Implements the IM chat's media bridge by forwarding each call to a service from
 * ImServiceHolder.instance or to AiGroupShotChecker.instance, often reordering arguments or adding
 * fixed values such as "chat" and nulls. Its only state is the picker-service lookup used by
 * isCameraOpen: `flags`, read once at construction, chooses between a LazyFactory value and a
 * field filled from the plugin SPI. canPreviewMedia is the one method with its own decision logic,
 * filtering messages by type, recall state, permission and template content.
 */
package com.ss.android.ugc.aweme.service

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import app.ui.AiGroupShotChecker
import helpers.CameraState
import helpers.CardContentProvider
import helpers.ChatMessage2
import app.ui.ChatSendParams
import helpers.EventSender
import app.ui.FeatureFlags52
import app.ui.FeatureStatus
import app.ui.GroupShotUtilsKt
import helpers.HostActivity
import app.ui.ImServiceHolder
import helpers.LazyFactory
import helpers.LazyValue
import helpers.MediaPickerCallback
import helpers.MediaPickerServiceFactory
import app.ui.MediaPublishResult
import helpers.MessageCast
import app.ui.MessageUtils
import kotlin.jvm.functions.Function0

class MediaServiceInternalBridgeService : IMMediaServiceInternalBridge {
    @JvmField
    var cachedPickerService: SocMediaPickerService? = null
    /**
     * A negative value makes isCameraOpen use lazyService; otherwise it uses cachedPickerService.
     */
    @JvmField
    val flags: Int = FeatureFlags52.value
    /**
     * Built only when flags is negative, so the `!!` in isCameraOpen is behind the same check.
     */
    @JvmField
    val lazyService: LazyValue<SocMediaPickerService?>? =
        if (flags < 0) LazyFactory.create(MediaPickerServiceFactory()) else null

    /**
     * Tells the creative service to initialise its message send manager; no other method here does
     * this.
     */
    override fun initialize() {
        val manager = ImServiceHolder.instance.getMediaCreativeService()
        manager.initMsgSendManager()
    }

    override fun getPublishResult(
        activity: HostActivity,
        session: SessionInfo,
        path: String
    ): MediaPublishResult? {
        val controller = ImServiceHolder.instance.getFeedHelper()
        return controller.getPublishStatus(activity, session, path)
    }

    override fun reportCameraShow(
        session: SessionInfo,
        type: FeatureStatus,
        creationId: String?,
        enterFrom: String?,
        isAlbum: Boolean?,
        duration: Long?,
        list: String?,
        resultType: String?,
        resultMethod: String?,
        score: Double?,
        hasRemix: Boolean,
        callback: EventSender?
    ) {
        val manager = ImServiceHolder.instance.getEventTracker()
        manager.reportCameraShow(
            session,
            type,
            creationId,
            enterFrom,
            isAlbum,
            duration,
            list,
            resultType,
            resultMethod,
            score,
            hasRemix,
            callback
        )
    }

    override fun isRecordAllowed(
        threshold: Int,
        chatMode: IMUser,
        from: String?
    ): Boolean {
        val checker = AiGroupShotChecker.instance
        return checker.isRecordAllowed(threshold, chatMode, from)
    }

    override fun isSessionSupported(session: SessionInfo): Boolean {
        // Session support is answered by the album launcher service, which onMediaPathChanged also
        // uses.
        val settings = ImServiceHolder.instance.albumLauncher
        return settings.isSessionSupported(session)
    }

    override fun showMediaPicker(
        activity: HostActivity,
        fm: FragmentManager,
        callback: MediaPickerCallback?
    ) {
        val service = ImServiceHolder.instance.getUiService()
        service.showMediaPicker(activity, fm, callback)
    }

    override fun sendStickerMessage(
        session: SessionInfo,
        type: FeatureStatus,
        enterFrom: String?,
        stickerId: String?,
        caption: String?,
        callback: EventSender?
    ) {
        val nav = ImServiceHolder.instance.getEventTracker()
        nav.sendStickerMessage(session, type, enterFrom, stickerId, caption, callback)
    }

    override fun getCameraState(): CameraState {
        val navigator = ImServiceHolder.instance.getNavigator()
        return navigator.getCurrentState()
    }

    override fun reportMediaEvent(
        id: Int?,
        name: String?,
        sender: String?,
        receiver: String?,
        mid: String?
    ) {
        // Reporting goes through the state holder's reporter, not the state holder itself;
        // releaseCamera uses the same reporter.
        val provider = ImServiceHolder.instance.getStateHolder()
        provider.getReporter().reportMediaEvent(id, name, sender, receiver, mid)
    }

    override suspend fun processSelectedMedia(
        context: Context,
        paths: List<String>
    ): Any? {
        // Suspends until the settings service finishes and returns its result as is.
        val provider = ImServiceHolder.instance.getSettings()
        return provider.processSelectedMedia(context, paths)
    }

    override fun sendVideoMessage(
        activity: HostActivity,
        path: String?,
        durationMs: Int,
        conversationId: String?,
        enterMethod: String?,
        action: String?
    ) {
        val manager = ImServiceHolder.instance.getMediaCreativeService()
        // Adds "chat" as the sixth argument, between enterMethod and action, so callers of this
        // bridge cannot choose that value.
        manager.sendVideoMessage(activity, path, durationMs, conversationId, enterMethod, "chat", action)
    }

    override fun isMediaAllowed(durationMs: Int, sessionId: String?, from: Boolean): Boolean {
        val checker = AiGroupShotChecker.instance
        return checker.isMediaAllowed(durationMs, sessionId, from)
    }

    override fun checkRecordPermission(
        path: String,
        durationMs: Int,
        user: IMUser?,
        flag: Boolean
    ): Boolean {
        val checker = AiGroupShotChecker.instance
        return checker.checkRecordPermission(path, durationMs, user, flag)
    }

    override fun openCameraPage(
        session: SessionInfo,
        type: FeatureStatus,
        callback: EventSender?
    ) {
        val nav = ImServiceHolder.instance.getEventTracker()
        // The third argument is always null here.
        nav.openCameraPage(session, type, null, callback)
    }

    override fun releaseCamera() {
        val provider = ImServiceHolder.instance.getStateHolder()
        // Always passes "chat" as the argument.
        provider.getReporter().releaseCamera("chat")
    }

    override fun launchEffectCamera(
        activity: Activity,
        conversationId: String?,
        durationMs: Int,
        mediaPath: String?,
        enterFrom: String?,
        effect: Effect?,
        duration: Long?,
        businessFrom: String?,
        filterEffect: DMCreativeStickerFontData?,
        cardContent: CardContentProvider?,
        isAlbum: Boolean,
        list: String?,
        payload: Map<String, Any>?,
        metadata: Map<String, Any>?,
        score: Int?,
        resultType: String?,
        resultMethod: String?,
        hasRemix: Boolean?,
        allowCross: Boolean,
        allowStory: Boolean,
        quoteId: Boolean,
        isPrivate: Boolean,
        allowEffect: QuoteMode
    ) {
        val manager = ImServiceHolder.instance.getMediaCreativeService()
        // Arguments are not passed in the order received: "chat" is inserted after enterFrom,
        // allowCross moves to follow score, and two trailing nulls are added. Keep this mapping
        // aligned when either signature changes, because several neighbouring parameters share a
        // type and a swap would still compile.
        manager.launchEffectCamera(
            activity,
            conversationId,
            durationMs,
            mediaPath,
            enterFrom,
            "chat",
            effect,
            duration,
            businessFrom,
            filterEffect,
            cardContent,
            isAlbum,
            list,
            payload,
            metadata,
            score,
            allowCross,
            resultType,
            resultMethod,
            hasRemix,
            allowStory,
            quoteId,
            isPrivate,
            allowEffect,
            null,
            null
        )
    }

    /**
     * Returns true when a SocMediaPickerService can be obtained. With negative flags it checks
     * whether the lazy value exists. Otherwise a cached service answers true at once, and a
     * missing one is looked up through pluggableSpi and stored, so a null result leads to a new
     * lookup on the next call.
     */
    override fun isCameraOpen(): Boolean {
        val hasInstance = if (flags < 0) {
            lazyService!!.getValue()
        } else {
            if (cachedPickerService != null) {
                true
            } else {
                val service: SocMediaPickerService? = pluggableSpi(SocMediaPickerService::class.java)
                cachedPickerService = service
                service
            }
        }
        return hasInstance != null
    }

    override fun onMediaPathChanged(path: String) {
        val tracker = ImServiceHolder.instance.albumLauncher
        // Builds a task for the new path from the album launcher and runs it at once.
        tracker.createTask(path).execute()
    }

    override fun sendSharedMedia(
        activity: HostActivity,
        conversationId: String,
        itemId: String?,
        chatMode: Int,
        mediaList: Map<String, Any>?,
        metadata: Map<String, Any>?,
        businessFrom: String?,
        entityId: String?,
        allowReply: QuoteMode,
        callback: Function0<Unit>?,
        confirmCallback: ChatSendParams
    ) {
        val manager = ImServiceHolder.instance.getMediaCreativeService()
        // The callee's order differs from this method's: chatMode comes first, confirmCallback
        // third, then two nulls before allowReply. Edits must keep these positions matched.
        manager.sendSharedMedia(
            chatMode,
            activity,
            confirmCallback,
            null,
            null,
            allowReply,
            conversationId,
            itemId,
            businessFrom,
            entityId,
            mediaList,
            metadata,
            callback
        )
    }

    override fun openAlbum(
        session: SessionInfo,
        type: FeatureStatus,
        callback: EventSender?
    ) {
        val nav = ImServiceHolder.instance.getEventTracker()
        nav.openAlbum(session, type, callback)
    }

    override fun canPreviewMedia(bag: ChatMessage2, sessionId: Int): Boolean {
        // Only message types 1809 and 1802 can qualify; every other type returns false without
        // further checks.
        if (bag.msgType == 1809 ||
            bag.msgType == 1802) {
            // The checks run in order: recalled, then permission, then the template cast, then the
            // task id. The cast and task lookup therefore run only for messages that are not
            // recalled and that pass the permission check.
            if (MessageUtils.isRecalled(bag)) return false
            // The Int sessionId goes into isMediaAllowed's first parameter and the conversation id
            // into its second, with true as the third.
            if (!AiGroupShotChecker.instance.isMediaAllowed(sessionId, bag.conversationId, true)) {
                return false
            }
            // A message that does not cast to BaseTemplate gives false, and otherwise the result
            // is whether a task id exists.
            val template = MessageCast.cast(bag, BaseTemplate::class.java) ?: return false
            val taskId = GroupShotUtilsKt.getTaskId(template)
            return taskId != null
        }
        return false
    }
}
