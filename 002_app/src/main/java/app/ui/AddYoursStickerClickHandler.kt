/*
 * Handles taps on an add-yours interactive sticker. A plain tap opens the topic detail route with
 * entry, author and sticker data and reports the tap as handled, while the tap-with-point overload
 * never handles it. A record request either goes through a login step carrying struct, entry and
 * aweme, or starts recording through IAddYoursStickerRecordService and shows what that returns.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import android.os.Parcelable
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.addyours.model.AddYourRecordParam
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getFromGroupId
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.IAddYoursStickerRecordService
import kotlin.jvm.internal.AwS217S0300000_26_I1

class AddYoursStickerClickHandler(
    val context: Context,
    val lifecycleRef: HostActivity,
    val aweme: Aweme?,
    val entry: AddYoursMeta?,
    val isRecordEnabled: Boolean
) : InteractStickerListener {

    override fun onClick(struct: InteractStickerStruct): Boolean {
        val route = SmartRouter.buildRoute(context, "//addyours/topic_detail")
        // Missing values get fallbacks, such as 0 for follow_status and an empty array for
        // user_avatars, so these params are always set.
        route.withParam("enter_from", entry?.enterFromInfo?.enterFrom ?: "")
        route.withParam("follow_status", aweme?.author?.followStatus ?: 0)
        val userAvatars: Array<out Parcelable> =
            struct.addYoursStickerStruct?.userAvatars?.toTypedArray() ?: emptyArray<Parcelable>()
        route.withParam("user_avatars", userAvatars)
        route.withParam("topic", AddYoursTopicHelper.toTopic(struct.addYoursStickerStruct))
        route.withParam("add_yours_enter_from_before_detail_page", entry?.beforeDetailInfo?.enterFrom)
        // viewed_user_id is added only for entries from others_homepage, and from_aweme only when
        // an aweme exists. The from_aweme and topic keys match the ones
        // AddYoursDetailAwemeViewHolder.bindData reads from its payloads.
        if (entry?.enterFromInfo?.enterFrom == "others_homepage") {
            route.withParam("viewed_user_id", aweme?.author?.uid ?: "")
        }
        if (aweme != null) {
            route.withParam("from_aweme", aweme)
        }
        route.open()
        return true
    }

    override fun onClick(struct: InteractStickerStruct, point: PointF) = false

    override fun onRecordRequested(struct: InteractStickerStruct) {
        // The login path is taken only when ExperimentFlags24 is off and recording is enabled, and
        // it returns without reaching the record service.
        if (!ExperimentFlags24.isEnabled() && isRecordEnabled) {
            AddYoursLoginHelper.requireLogin(
                context,
                AddYoursLoginHelper.loginParams(),
                AwS217S0300000_26_I1(struct, entry, aweme, 17)
            )
            return
        }

        val service = ServiceManager.get().getService(
            IAddYoursStickerRecordService::class.java
        )

        // -1: unknown author, 2 and 1: own follow status, 3: author follows back only, 0: none
        val author = aweme?.author
        val followStatus = author?.followStatus
        val followerStatus = author?.followerStatus
        // followStatus is tested first, so followerStatus only counts when followStatus is
        // non-null and neither 1 nor 2. For example, followStatus 0 with followerStatus 1 gives 3,
        // which is passed on as the string "3".
        val relation = when {
            followStatus == null -> -1
            followStatus == 2 -> 2
            followStatus == 1 -> 1
            followerStatus == 1 -> 3
            else -> 0
        }

        val s = service.startRecord(
            lifecycleRef, aweme,
            AddYourRecordParam(
                struct.addYoursStickerStruct,
                false, false,
                entry?.enterFromInfo?.enterFrom,
                "add_yours",
                "add_yours_card",
                relation.toString(),
                true,
                false,
                aweme?.getFromGroupId(),
                null, null, 0, null, null, null, null, null,
                false,
                false,
                null,
                aweme?.addYoursInfoStruct?.videoSource,
                null, null, null,
                true,
                false
            )
        )
        s.show()
    }
}
