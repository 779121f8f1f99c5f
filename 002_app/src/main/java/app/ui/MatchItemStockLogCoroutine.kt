/*
 * Suspend block that waits 6 seconds and then logs the match-item stock for the given types, once
 * per battle. It proceeds only while the battle state is MATCH_START and the parsed pk id differs
 * from the tracker's lastPkId. It then stores that id, so repeated launches within one battle send
 * one event. For each type, the stock counts are written into JSON under the type's name, then
 * sent as "match_item_stock". The trace begun first is ended on both early returns and after
 * sending.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject
import webcast.data.BagItem

internal class MatchItemStockLogCoroutine(private val bizViewModel31: EventTracker31,
                                          private val types: IntArray):
        suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("MatchItemAppLogKt@d4e7.logMatchItemStock$1")
        // The battle state is checked after this delay, not at launch, so a battle that ends
        // within 6 seconds is not logged.
        delay(6000L)
        // Without battle info this string is "null", which makes parseLong throw and skips the
        // duplicate check.
        val pkId = ServiceLocator18.battleService().getBattleInfo(false)?.getBattleId().toString()
        try {
            if (ServiceLocator18.battleService().getBattleState(false) != BattleState.MATCH_START) {
                TraceLogger.end("MatchItemAppLogKt@d4e7.logMatchItemStock$1")
                return
            }
            // A pk id equal to the last logged one ends the block without logging.
            if (bizViewModel31.lastPkId == CastLongProtector.parseLong(pkId)) {
                TraceLogger.end("MatchItemAppLogKt@d4e7.logMatchItemStock$1")
                return
            }
            bizViewModel31.lastPkId = CastLongProtector.parseLong(pkId)
        } catch (e: NumberFormatException) {
            // a non-numeric pk id is still logged
        }
        val param = mutableMapOf<String, String>()
        // A pk id of "0" is replaced by the id from getBattleInfo(true); a "null" string is kept
        // as it is.
        param["pk_id"] = pkId.takeIf { it != "0" } ?: ServiceLocator18.battleService().getBattleInfo(true)?.getBattleId().toString()
        // Left as an empty string when the user or the id is unavailable.
        param["user_id"] = UserService.getInstance().user()?.getCurrentUserId()?.toString() ?: ""
        (DataChannelGlobal.LLJJIJI.Rk0(RoomChannel::class.java) as Room?)?.let { room ->
            param["anchor_id"] = room.getOwnerUserId().toString()
            param["room_id"] = room.getIdStr()
        }
        val itemStockJson = JSONObject()
        val itemStockDistinctJson = JSONObject()
        types.forEach { type ->
            val itemName = BattleItemTypes.fromValue(type).toString()
            // Sums the counts of every bag item of this type. For example, two items of type 3
            // with counts 2 and 5 give 7. A missing channel list gives 0.
            val stockCountNum = (DataChannelGlobal.LLJJIJI.Rk0(MatchItemStockChannel::class.java) as List<BagItem>?)?.fold(0L) { total, item -> total + if (item.itemType == type) item.count else 0L }
            itemStockJson.put(itemName, stockCountNum ?: 0L)
            // Distinct stock takes the count of the first matching item only, or 0 when none
            // matches.
            itemStockDistinctJson.put(itemName, (DataChannelGlobal.LLJJIJI.Rk0(MatchItemDistinctStockChannel::class.java) as List<BagItem>?)?.find { it.itemType == type }?.count ?: 0L)
        }
        val logJson = JSONObject()
        logJson.put("stock_value", itemStockJson)
        logJson.put("distinct_stock_value", itemStockDistinctJson)
        // Both JSON objects are nested and then sent as one serialized string in the "match_item"
        // parameter.
        param["match_item"] = ViewUtils.toJsonString(logJson)
        val event = EventFactory.obtain("match_item_stock")
        event.putParams(param)
        event.send()

        TraceLogger.end("MatchItemAppLogKt@d4e7.logMatchItemStock$1")
    }
}
