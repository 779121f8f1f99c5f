/*
 * Static entry points for actions on a user card: blocking and matched-user tasks started with the
 * caller's callback, a user report, opening a chat, following from a card and sharing matched
 * friends. Each copies fields from the user and the tracking params into the request object its
 * target expects and hands it to a service or task; none of them keeps state between calls.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.relation.usercard.ability.IUserCardListAbility
import com.ss.android.ugc.aweme.relation.usercard.ability.RecUserCellTrackAbility

object UserCardActions {
    @JvmStatic
    fun runBlockAction(callback: ActionCallback, event: EventParams10) {
        // The callback and the event's action scene are set before blockUser runs.
        val action = UserActionTask().apply {
            onCallback = callback
            enterFrom = event.actionScene
        }
        action.blockUser()
    }

    @JvmStatic
    fun reportUser(user: AwemeRef, lifecycleOwner: LifecycleOwner) {
        // Owner and reported object are both the user's uid, with report_type user; e.g. uid 42
        // gives owner_id=42&object_id=42&report_type=user.
        val builder = Uri.Builder()
            .appendQueryParameter("owner_id", user.uid)
            .appendQueryParameter("object_id", user.uid)
            .appendQueryParameter("report_type", "user")
        ComplianceServiceProvider
            .getService()
            .openReport(lifecycleOwner.fragmentFinder(), builder)
    }

    @JvmStatic
    fun openChat(context: Context, user: AwemeRef, event: EventParams10?) {
        // A null event leaves all three tracking fields null rather than skipping the chat.
        IMProxy.get().imChatService.enterChatRoom(EnterChatParams(context, IMUser.fromUser(user)).apply {
            enterFromForMob = event?.enterFrom
            enterMethodForMob = event?.enterMethod
            previousPage = event?.previousPage
        })
    }

    @JvmStatic
    fun runMatchedAction(callback: ActionCallback2, event: EventParams10, reason: Int?) {
        // All fields are set before start, so the task sees the callback, event fields and the
        // optional reason when it runs.
        val action = UserActionTask2().apply {
            onCallback = callback
            enterFrom = event.actionScene
            pageType = event.enterFrom
            enterMethod = event.subPage
            recType = event.enterMethod
            relationReason = reason
        }
        action.start()
    }

    fun trackUserCardImpression(
        context: Context,
        user: AwemeRef,
        event: RecUserCellTrackAbility,
        providedEvent: EventParams10?
    ) {
        // The explicitly provided params win; otherwise the ability's provider is invoked for
        // fresh ones.
        val featureEvent = providedEvent ?: event.paramsProvider.invoke()
        val follow = EventParams17(
            enterFrom = featureEvent.enterFrom,
            cardUser = user,
            enterMethod = featureEvent.enterMethodDetail ?: featureEvent.enterMethod,
            previousPage = featureEvent.previousPage,
            extraInfo = featureEvent.extraInfo,
            imprOrder = user.imprOrder,
            cardType = CardStyleType.CARD.type,
            subPage = featureEvent.subPage,
            cardIndex = featureEvent.cardIndex,
            pageType = featureEvent.pageType,
            pageSubType = featureEvent.pageSubType,
            extraParams = mapOf(
                "source_page" to featureEvent.sourcePage,
                "light_interaction_enter_method" to featureEvent.lightInteractionEnterMethod,
                "light_interaction_position" to featureEvent.lightInteractionPosition
            ),
            sourcePage = featureEvent.sourcePage
        )
        val builder = CardParamBuilder()
        builder.setUid(user.uid)
        builder.setSecUid(user.secUid)
        builder.params.followStatus = user.followStatus
        builder.params.followerStatus = user.followerStatus
        builder.params.isPrivateAccount = user.isAccuratePrivateAccount
        // The target status toggles: a user at UNFOLLOW targets FOLLOWED, and any other status
        // targets UNFOLLOW.
        builder.params.targetFollowStatus = if (user.followStatus == FollowStatus2.UNFOLLOW.value) {
            FollowStatus2.FOLLOWED.value
        } else {
            FollowStatus2.UNFOLLOW.value
        }
        builder.params.recSource = follow.recSource
        // Precedence: a click_rec_label click gives 26 even for a friend; otherwise a friend gives
        // 20; else the type is resolved from recSource.
        builder.params.recType = if ("click_rec_label" == follow.clickType) {
            26
        } else if (UserRelationHelper.isFriend(user)) {
            20
        } else {
            RecTypeResolver.resolve(follow.recSource)
        }
        // A secondary rec type is only reported when it differs from the primary one.
        val relationUser = follow.user
        // A friend relation user forces 0; otherwise a click_rec_label click reports the primary
        // source's type, and a non-empty secondary source counts only when it resolves to a
        // different type.
        builder.params.secondRecType = if (relationUser == null || !UserRelationHelper.isFriend(relationUser)) {
            if ("click_rec_label" == follow.clickType) {
                RecTypeResolver.resolve(follow.recSource)
            } else if (StringChecks.notEmpty(follow.secondaryRecSource) &&
                RecTypeResolver.resolve(follow.secondaryRecSource) != RecTypeResolver.resolve(follow.recSource)
            ) {
                RecTypeResolver.resolve(follow.secondaryRecSource)
            } else {
                0
            }
        } else {
            0
        }
        builder.params.isCustomReason = true
        builder.params.user = user
        builder.params.accurateRecType = user.accurateRecType
        // The id comes from this singleton's hashCode, so it does not vary with the user or
        // request.
        builder.params.algoRequestId = hashCode().toString()
        val request = builder.build()

        val activity = ContextUtils.findActivity(context)
        // Without an activity, or with no relation handler registered for it, the follow is
        // dropped silently.
        if (activity != null) {
            ActivityRelationHost.get().findHandler(activity)?.performFollow(request, follow, null)
        }
    }

    @JvmStatic
    fun shareMatchedFriends(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        user: AwemeRef,
        provider: IUserCardListAbility,
        event: RecUserCellTrackAbility,
        eventParams: EventParams10
    ) {
        val handler = WeakHandler(
            ActionCallback3(
                context = context,
                lifecycleOwner = lifecycleOwner,
                user = user,
                provider = provider,
                event = event,
                eventParams = eventParams
            )
        )
        val fragmentFinder = lifecycleOwner.fragmentFinder()
        val awemeList = user.matchedFriendStruct.awemeList
        // A null alias permission is sent as 0.
        val aliasPermission = user.aliasPermission ?: 0
        // Without share info nothing is shared, even though the handler was already built.
        if (user.shareInfo != null) {
            AwemeResolver.share(
                handler,
                fragmentFinder,
                user,
                awemeList,
                "",
                "maf_list",
                aliasPermission
            )
        }
    }
}
