/*
 * Connects message-list effect cards to the prop-reuse service and the chat router. The service is
 * looked up again on every call, and if it is absent the share calls do nothing. Chat opening goes
 * straight to the router.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.messagelist

import android.app.Activity
import android.content.Context

import app.ui.ChatRouteOpener
import app.ui.ListUtils

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist.ShareEffectCardFeature
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.aweme.tools.detail.IPropReuseService

class ShareEffectCardFeatureImpl : ShareEffectCardFeature {
    /**
     * Reports false when the prop-reuse service cannot be found.
     */
    override fun canShareEffect(activity: Activity): Boolean =
        pluggableSpi(IPropReuseService::class.java)?.canShare(activity) ?: false

    override fun shareEffectCard(activity: Activity, mcId: String?, eventParams: Map<*, *>?) {
        // Wraps the single effect id in a one-element sticker list; a null mcId becomes an empty
        // id.
        val propsList = ListUtils.listOf(
            arrayOf(NewFaceStickerBean().apply { this.id = mcId ?: "" })
        )
        pluggableSpi(IPropReuseService::class.java)?.shareToDm(
            activity, propsList, null,
            "share_to_dm", null, 0, null, eventParams
        )
    }

    override fun openEffectChat(context: Context, uid: String) {
        // The uid is passed both to route building and as the explicit "id" parameter, and both
        // are set before open.
        val route = ChatRouteOpener.buildRoute(context, uid, "chat")
        route.withParam("id", uid)
        route.open()
    }
}
