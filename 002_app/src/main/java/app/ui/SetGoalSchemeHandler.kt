package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.gift.model.LiveStreamSubGoal
import com.bytedance.android.livesdk.goal.model.CommitPinParams
import com.bytedance.android.livesdk.goal.model.CommitV2RequestParams
import java.util.Collections
import kotlin.jvm.internal.AFwS172S0000000_12_I1

class SetGoalSchemeHandler : ActionRouter<LiveRouteRequest>() {

    override fun canHandle(uri: Uri): Boolean {
        return ListUtils2.contains(uri.host, supportedHosts())
    }

    override fun supportedHosts(): List<String> {
        return Collections.singletonList("webcast_set_live_goal")
    }

    override fun handle(context: Context, request: LiveRouteRequest, params: Map<String, String>): Boolean {
        val activity = ActivityResolver.getActivity(context)
        val dataChannel = ChannelHelper.getChannelProvider(activity)
        val dataChannelIsNotNull = dataChannel?.provideDataChannel() ?: return false
        val uri = request.LIZ
        val giftId = uri?.let { UrlParamReader.getQueryParameter(it, "gift_id") }?.toLongOrNull() ?: 0L
        val giftCount = uri?.let { UrlParamReader.getQueryParameter(it, "gift_count") }?.toLongOrNull() ?: 0L

        if (giftId <= 0 || giftCount <= 0) {
            Logger7.e("SetGoalSchemaHandler", "Invalid set_live_goal params: gift_id=$giftId, gift_count=$giftCount")
            return false
        }

        val roomId = dataChannelIsNotNull.Rk0(OwnerIdKey::class.java) ?: return false
        if (roomId == 0L) return false

        val isAnchor = dataChannelIsNotNull.Rk0(UserIsAnchorChannel::class.java) ?: false
        if (!isAnchor) return false

        val isPin = uri?.let { UrlParamReader.getQueryParameter(it, "need_pin") }?.toBoolean() ?: false
        val toastMsg = uri?.let { UrlParamReader.getQueryParameter(it, "tip_or_tag_id") } ?: ""

        // 构建目标
        val subGoal = LiveStreamSubGoal().apply {
            type = 1
            target = giftCount.toLong()
            id = giftId.toLong()
            idStr = giftId.toString()
        }

        val goalParams = CommitV2RequestParams.CommitV2GoalParams().apply {
            type = 1
            subgoals = Collections.singletonList(subGoal)
            status = GoalStatus.ONGOING.code
        }

        val commitParams = CommitV2RequestParams().apply {
            this.roomId = roomId
            this.roomIdStr = roomId.toString()
            this.goals = Collections.singletonList(goalParams)
            this.commitSource = 2
            this.tabStatus = MapFactory.mapOf(
                kotlin.Pair(1L, 2),
                kotlin.Pair(2L, 0),
                kotlin.Pair(3L, 0)
            )
            if (isPin) {
                this.pinParams = CommitPinParams().apply {
                    this.needPin = true
                    this.type = 1
                    this.subGoalId = giftId.toLong()
                }
            }
        }

        GiftService.LLJILLL.commitV2Goal(
            commitParams,
            GoalCommitCallback(this, dataChannelIsNotNull, toastMsg, isPin, giftId, context),
            AFwS172S0000000_12_I1.`get$arr$`(51)
        )
        return true
    }
}
