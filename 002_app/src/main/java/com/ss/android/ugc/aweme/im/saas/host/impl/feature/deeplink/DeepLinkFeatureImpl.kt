/*
 * Maps link names to action link handlers, and passes action link components to an
 * ActionLinkDispatcher that is built with a null argument on each call.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.deeplink

import android.content.Context
import app.ActionLinkDispatcher
import app.ui.ActionLinkHandler
import app.NowInviteActionLink
import app.PointOfInterestActionLink
import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkComponent
import com.ss.android.ugc.aweme.im.saas.host.api.feature.deeplink.DeepLinkFeature

/**
 * 跳转功能实现类，提供 deep linking 功能。
 */
class DeepLinkFeatureImpl : DeepLinkFeature {

    override fun createDeepLinkAction(linkName: String?): ActionLinkHandler? {
        // A null or empty name returns null before the match. Only "now_invite" and
        // "point_of_interest" give a handler, and each call creates a new instance.
        if (linkName.isNullOrEmpty()) return null
        return when (linkName) {
            "now_invite" -> NowInviteActionLink()
            "point_of_interest" -> PointOfInterestActionLink()
            else -> null
        }
    }

    override fun handleActionLink(context: Context, actionLinkComponent: ActionLinkComponent): Boolean {
        return ActionLinkDispatcher(null).dispatch(context, actionLinkComponent)
    }
}
