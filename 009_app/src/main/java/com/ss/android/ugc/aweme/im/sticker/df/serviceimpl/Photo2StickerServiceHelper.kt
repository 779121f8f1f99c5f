/*
 * Opens sticker creation tools from a chat message: the photo-to-sticker flow, the sticker
 * creation activity and video trimming for a sticker. The IIMPhoto2StickerService is created
 * lazily, once per helper, and cached in a volatile field. openPhoto2Sticker checks its
 * preconditions on the calling thread and shows the chat room ability. It then runs
 * openPhoto2StickerFlow on the IO dispatcher and passes this helper in.
 */
package com.ss.android.ugc.aweme.im.sticker.df.serviceimpl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui.AbilityHost
import app.ui.AiMojiSyncFactory
import app.ui.ChatMessage
import app.ui.ChatRoomAbility
import app.ui.ImServiceHolder
import app.ui.MessageExtUtils
import app.ui.ScopeChecker
import app.ui.StickerEntrance
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.aweme.viewmodel.IPhoto2StickerServiceHelper
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMPhoto2StickerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Photo2StickerServiceHelper : IPhoto2StickerServiceHelper {

    @Volatile
    @JvmField
    var imPhoto2StickerService: IIMPhoto2StickerService? = null

    fun getImPhoto2StickerService(): IIMPhoto2StickerService {
        return imPhoto2StickerService ?: synchronized(this) {
            imPhoto2StickerService ?: (AiMojiSyncFactory.aiMojiService() as IIMPhoto2StickerService).also {
                imPhoto2StickerService = it
            }
        }
    }

    fun openPhoto2Sticker(
        lifecycleScope: LifecycleCoroutineScope,
        ti: AbilityHost,
        context: Context,
        activityProvider: () -> Activity?,
        viewModel: Photo2StickerViewModel,
        chatMessage: ChatMessage
    ) {
        // Each precondition exits silently, and nothing is shown. The checks are: a ChatRoomScope
        // on the host, a ChatRoomAbility in that scope, an available plugin service and a ready
        // plugin.
        val hostScope = ScopeChecker.findScope(ti, ChatRoomScope::class.java) ?: return
        val chatRoomAbility = hostScope.getAbility(ChatRoomAbility::class.java) as? ChatRoomAbility ?: return

        val pluginService = pluggableSpi(CreativeToolsPluginService::class.java) ?: return
        if (!pluginService.isPluginReady(context, "dm_photo_sticker", true)) return

        // This runs on the caller's thread, before the coroutine starts, and only after every
        // check has passed.
        chatRoomAbility.show()

        // Because the flow is launched in lifecycleScope, it is cancelled when that lifecycle
        // ends.
        lifecycleScope.launch(Dispatchers.IO) {
            openPhoto2StickerFlow(
                viewModel = viewModel,
                context = context,
                chatMessage = chatMessage,
                photo2StickerServiceHelper = this@Photo2StickerServiceHelper,
                chatRoomAbility = chatRoomAbility,
                activityProvider = activityProvider
            )
        }
    }

    fun openStickerCreation(context: Context, chatMessage: ChatMessage) {
        getImPhoto2StickerService().openStickerCreationActivity(
            context,
            null,
            chatMessage.conversationId,
            chatMessage.conversationType,
            StickerEntrance.DM_INLINE,
            Bundle()
        )
    }

    fun openVideoTrimForSticker(
        activityProvider: () -> Activity?,
        chatMessage: ChatMessage
    ) {
        val content = MessageExtUtils.getContentJson(chatMessage)
        // The message's content JSON string is used directly as the file path. A blank or invalid
        // path ends the call before any Activity is requested.
        if (content.isNullOrBlank() || !ImServiceHolder.imService().isValidPath(content)) return
        // A null Activity, or any null service along the chain, makes this call do nothing.
        activityProvider()?.let { act ->
            pluggableSpi(IExternalService::class.java)?.abilityService()?.video2StickerService()?.openVideoTrimForSticker(
                act,
                content,
                0L,
                StickerEntrance.DM_INLINE.etString
            )
        }
    }

}
