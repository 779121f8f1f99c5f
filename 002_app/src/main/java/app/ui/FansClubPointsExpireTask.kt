/*
 * Waits until a given expiry time, then zeroes three values of the model's fans club info, stores
 * the result, posts an event with the old and new info and clears a global entry. The expiry time
 * is saved on the model before any waiting.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.FansClubViewModel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlinx.coroutines.delay

suspend fun FansClubPointsExpireTask(model: FansClubViewModel, expireTime: Long) {
    TraceLogger.beginSection("FansClubViewModel@394b.startPointsExpireTask\$1")
    model.pointsExpireTime = expireTime
    val now = Clock2.now()
    // The difference is scaled by 1000 for delay's milliseconds, so both times are in seconds:
    // expiry 1,000 and now 990 give 10,000 ms.
    val delayTime = (expireTime - now) * 1000L
    // An expiry at or before now ends the task without touching the info, but pointsExpireTime
    // stays set.
    if (delayTime <= 0L) {
        TraceLogger.endSection("FansClubViewModel@394b.startPointsExpireTask\$1")
        return
    }
    // the section is closed while suspended and reopened on resume
    TraceLogger.endSection("FansClubViewModel@394b.startPointsExpireTask\$1")
    delay(delayTime)
    TraceLogger.beginSection("FansClubViewModel@394b.startPointsExpireTask\$1")
    // With no info in the channel, a default FansClubInfo is used, so the model update still
    // happens.
    val fansClubInfo = model.dataChannel?.get(FansClubChannel::class.java) ?: FansClubInfo(0L, 0L, null, 0, "", 0L)
    // zero the 9th, 11th and 12th values, keep all others
    val newFansClubInfo = fansClubInfo.copy(
        fansClubInfo.component1(),
        fansClubInfo.component2(),
        fansClubInfo.component3(),
        fansClubInfo.component4(),
        fansClubInfo.component5(),
        fansClubInfo.component6(),
        fansClubInfo.component7(),
        fansClubInfo.component8(),
        0L,
        fansClubInfo.component10(),
        0L,
        0L
    )
    model.updateFansClubInfo(newFansClubInfo)
    model.dataChannel?.post(FansClubEvent::class.java, FansClubEventHandler(fansClubInfo, newFansClubInfo))
    DataChannelGlobal.instance.put(SmbStateHolder::class.java, null)
    TraceLogger.endSection("FansClubViewModel@394b.startPointsExpireTask\$1")
}
