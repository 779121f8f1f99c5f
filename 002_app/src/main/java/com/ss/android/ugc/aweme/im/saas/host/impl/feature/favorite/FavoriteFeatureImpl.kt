/*
 * Supplies favorite features to the IM host. A rules check decides whether favorites are on, the
 * pluggable favorite service provides the collaboration UI component and handles user clicks, and
 * incoming messages are scanned for collaborative shares.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.favorite

import app.AccountService
import app.AssemComponent
import app.AssemHost
import app.AssemVMLazyFactory
import app.ChatMessage
import app.FavoriteRules
import app.HostActivity
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.favorites.business.collaboration.CollaborativeUserInfo
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.favorite.FavoriteFeature

/**
 *  收藏功能 Feature 实现类
 */
class FavoriteFeatureImpl : FavoriteFeature {

    override fun isFavoriteEnabled(): Boolean = FavoriteRules.isEnabled()

    /**
     * The service result is cast to an assem component of UISlotAssem; a missing service yields
     * null.
     */
    override fun getCollaborationAssem(): AssemComponent<out UISlotAssem>? =
        pluggableSpi(IFavoriteService::class.java)?.getCollaborationAssem() as AssemComponent<out UISlotAssem>?

    override fun onCollaborativeUserClick(
        context: HostActivity,
        userInfo: CollaborativeUserInfo?,
        roomId: String
    ) {
        pluggableSpi(IFavoriteService::class.java)?.onCollaborativeUserClick(context, userInfo, roomId)
    }

    override fun notifyCollaborativeShare(
        context: AssemHost,
        data: List<ChatMessage>
    ) {
        // Messages are checked in order, and the loop stops at the first one with type 2000, scene
        // "ci_share_collaborative_collection" and a sender other than the current user. For that
        // message the chat notice view model created from the host is paused, and any exception
        // from this is swallowed.
        val currentUserId = AccountService.getInstance().curUserId
        for (message in data) {
            if (message.msgType != 2000 ||
                message.scene != "ci_share_collaborative_collection" ||
                message.sender.toString() == currentUserId
            ) {
                continue
            }

            try {
                (AssemVMLazyFactory.create(context).value as ICommonChatNoticeViewModel).onPause()
            } catch (ignored: Exception) {
            }
            break
        }
    }
}
