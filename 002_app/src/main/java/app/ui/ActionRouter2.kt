/*
 * Builds the contributor list URL for a take-the-stage match and opens it in a hybrid container.
 * It uses the same page setting as the battle list, but it reads the battle id and team colors
 * from the battle service's match info. It fixes battle_type to TAKE_THE_STAGE and sets only an 8
 * dp corner radius. The returned SparkContext carries a TakeTheStageContributeCallback bound to
 * the given channel.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.hybrid.LiveBattleContributeListLynxUrlSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

fun buildTakeTheStageContributeSchema(
  context: Context?, targetUid: Long?, anchorIdStr: String, channel: DataChannel?
) :SparkContext {
    var intent = UriProtector.parse(LiveBattleContributeListLynxUrlSetting.value).buildUpon()
    val userId=  UserService.getInstance().user().currentUserId
    // channel_id is the link-mic channel id alone, with no battle fallback.
    intent = intent.appendQueryParameter("channel_id", ServiceLocator18.linkMicService().channelId.toString())
    val roomId = if (channel != null) ViewUtils4.getRoom(channel) else null
  val anchorId = roomId?.ownerUserId ?: 0L
  // anchor_id is targetUid when given, else the room owner, or 0 when there is no channel.
  val mAnchorId = targetUid?.toString() ?: anchorId.toString()
    intent = intent.appendQueryParameter("anchor_id", mAnchorId)
        .appendQueryParameter("anchor_id_str", anchorIdStr)
        .appendQueryParameter(
            "audience_ranking_switch",
          ((DataChannelGlobal.instance.get(AudienceRankingSwitchKey::class.java)
            as Long?)?.toInt() ?: -1).toString()
        )
        .appendQueryParameter(
            "is_anchor",
            if (ViewUtils4.isAnchor(channel)) 1.toString() else 0.toString()
        ).appendQueryParameter("user_id", userId.toString())
    // Unlike the battle list, this URL leaves target_uid out entirely when there is no target.
    if (targetUid != null) {
        intent = intent.appendQueryParameter("target_uid", targetUid.toString())
    }
    intent = intent.appendQueryParameter(
        "battle_id",
      (ServiceLocator18.battleService().currentMatchInfo(false)?.battleId ?: 0L).toString()
    )
  // is_multi is 1 when more than two guests are online: three guests give 1, two give 0.
  if (ServiceLocator18.linkMicService().onlineGuests(true).size > 2) {
        intent = intent.appendQueryParameter(
            "is_multi", 1.toString()
        )
    } else {
        intent = intent.appendQueryParameter(
            "is_multi", 0.toString()
        )
    }
  val matchInfo = ServiceLocator18.battleService().currentMatchInfo(false)
  val teamInfo = matchInfo?.teamColorInfo
  // color_name is sent only when both the match team colors and a target exist. The target's color
  // index is converted to Int and mapped to a name by RankFormatter.
  if (teamInfo != null && targetUid != null) {
        val memberNum = teamInfo.colorIndexOf(targetUid).toInt()
        intent = intent.appendQueryParameter(
            "color_name", RankFormatter.colorName(
            memberNum
            )
        )
    }
    // team_member_cnts and current_connection_cnts both carry the online guest count.
    intent = intent.appendQueryParameter(
        "team_member_cnts",
      ServiceLocator18.linkMicService().onlineGuests(true).size.toString()
    )
        .appendQueryParameter(
            "battle_type",
            CompetitionType.TAKE_THE_STAGE.type.toString()
        )
        .appendQueryParameter(
            "sub_match_type",
          BattleTracker.currentSubMatchType(false)
        )
  val uids = ServiceLocator18.linkMicService().onlineGuests(true)
  intent = intent.appendQueryParameter(
    "current_connection_cnts",
    uids.size.toString()
  )
    .appendQueryParameter("uid_list", ListUtils3.joinToString(uids, ",", null, null, 0, null, { guest -> guest.userId.toString() }, 30))
  return ServiceLocator7.getService(IHybridContainerService::class.java).createSparkContext(
      context ?: ResourceUtils.appContext(),
    UrlBuilderFactory.create(intent.toString()).apply { setRadius(8, SizeUnit.DP) }.build().toString(),
      null
  ).apply { this.addCallback(TakeTheStageContributeCallback(channel)) }
}
