/*
 * Builds the contributor list URL for a catch-beans match from its own page setting and opens it
 * in a hybrid container. The parameters match the take-the-stage list, except that no team colors
 * are sent and battle_type is CATCH_BEANS. Both the base URL and the final schema are logged. The
 * returned SparkContext carries a CatchBeansContributeCallback bound to the given channel.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.hybrid.LiveCatchBeansContributeListLynxUrlSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

fun buildCatchBeansContributeSchema(
  context: Context?,
  targetUid: Long?,
  anchorIdStr: String,
  channel: DataChannel?
  ): SparkContext {
    val url = LiveCatchBeansContributeListLynxUrlSetting.value
  Logger13.info(
      "CatchBeansContributorListHelper",
    StringBuilderUtils.release(StringBuilderUtils.obtain().append("url = ").append(url))
  )
  val userId = UserService.getInstance().user().currentUserId
  var intent = UriProtector.parse(url).buildUpon()
    // channel_id comes only from the link-mic service.
    intent = intent.appendQueryParameter("channel_id", (ServiceLocator18.linkMicService().channelId).toString())
  val roomId = if (channel != null) ViewUtils4.getRoom(channel) else null
  val anchorId = roomId?.ownerUserId ?: 0L
    // anchor_id is targetUid when given, else the room owner id, or 0 when no channel is passed.
    intent = intent.appendQueryParameter(
      "anchor_id",
      targetUid?.toString() ?: anchorId.toString()
    )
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
    // target_uid is left out rather than sent empty when there is no target.
    if (targetUid != null) {
        intent = intent.appendQueryParameter("target_uid", targetUid.toString())
    }
    // battle_id falls back to 0 without match info. is_multi is 1 only for more than two online
    // guests, so 3 gives 1 and 2 gives 0.
    intent = intent.appendQueryParameter(
        "battle_id",
      (ServiceLocator18.battleService().currentMatchInfo(false)?.battleId ?: 0L).toString()
    )
      .appendQueryParameter(
        "is_multi", ( if (ServiceLocator18.linkMicService().onlineGuests(true)
          .size > 2) 1 else 0
          ).toString()
        )
    intent = intent.appendQueryParameter(
        "team_member_cnts", ServiceLocator18.linkMicService().onlineGuests(true).size.toString()
    ).appendQueryParameter("battle_type", (CompetitionType.CATCH_BEANS.type).toString())
      .appendQueryParameter("sub_match_type", BattleTracker.currentSubMatchType( false))
  // The guest list is read again here. Its size becomes current_connection_cnts, and its user ids,
  // joined with commas, become uid_list.
  val uids = ServiceLocator18.linkMicService().onlineGuests(true)
  intent = intent.appendQueryParameter(
    "current_connection_cnts",
    uids.size.toString()
  ).appendQueryParameter("uid_list", ListUtils3.joinToString(uids, ",", null, null, 0, null, { guest -> guest.userId.toString() }, 30))
  // Only the 8 dp corner radius is set; unlike the battle list, no width or height is given.
  val sparkSchema = UrlBuilderFactory.create(intent.toString()).apply { setRadius(8, SizeUnit.DP) }.build().toString()
  Logger13.info(
      "CatchBeansContributorListHelper",
    StringBuilderUtils.release(StringBuilderUtils.obtain().append("sparkSchema = ").append(sparkSchema))
  )
  // A null context falls back to the application context.
  return ServiceLocator7.getService(IHybridContainerService::class.java).createSparkContext(
      context ?: ResourceUtils.appContext(),
      sparkSchema,
      null
  ).apply { this.addCallback(CatchBeansContributeCallback(channel)) }
}
