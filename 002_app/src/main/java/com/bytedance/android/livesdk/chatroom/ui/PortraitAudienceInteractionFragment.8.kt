/*
 * Loads the interaction widgets for a portrait audience room and refreshes the Q&A service. On a
 * host that reports isPad, `loadInteractionWidgets` first copies the current draw-guess round id
 * and start time from data channels into `pictionaryFullInfo` and republishes it. It then places
 * the link and banner widgets, either at once or by deferring each until a draw-guess start
 * message arrives. `refreshQaService` refreshes Q&A only for video or voice rooms that `RoomUtils`
 * supports.
 */
package com.bytedance.android.livesdk.chatroom.ui

import support.DelayedWidgetLoadCallback
import app.ui.DrawGuessCountdownManager
import support.MessageType
import app.ui.RoomFunctionFirstSupplier
import app.ui.RoomFunctionSecondSupplier
import app.ui.RoomUtils
import support.ServiceLocator
import app.ui.WidgetClassFilter
import app.ui.WidgetLoadCallback
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundIdChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundStartNtpTimeChannel
import com.bytedance.android.live.qa.IQAService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.widget.LiveSubscribeMaskWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import java.util.HashMap

import online.lihon.tiktok.R

open class PortraitAudienceInteractionFragment : AbsAudienceInteractionFragment() {

    @JvmField
    var subscribeMaskWidget: LiveSubscribeMaskWidget? = null

    final override fun loadInteractionWidgets() {
        val linkWidget: LiveRecyclableWidget? = recyclableWidgetManager.getRecyclableWidgetFromCacheOrNew(
            ServiceLocator.get(IRoomFunctionService::class.java).getLinkWidgetClass(), null, RoomFunctionFirstSupplier()
        )
        val bannerWidget: LiveRecyclableWidget? = recyclableWidgetManager.getRecyclableWidgetFromCacheOrNew(
            ServiceLocator.get(IRoomFunctionService::class.java).getBannerWidgetClass(), null, RoomFunctionSecondSupplier()
        )
        // True whenever draw-guess info is present; such rooms always load both widgets at once
        // rather than deferring them.
        val drawGuessType = (creationVmLazy?.pictionaryFullInfo != null)
        // Example: the channel holds round 7 and the stored id is 5, so the id becomes 7. If the
        // time map has 7 → 1000, then startTime is 1000 and endTime is 1120. A channel id of 0 or
        // the same id changes nothing.
        if (ServiceLocator.get(IHostPad::class.java).isPad && buildFlag != null) {
            // Sync the current draw-guess round id and its start time from the data channel into the room.
            if (creationVmLazy?.pictionaryFullInfo != null &&
                (buildFlag.getData(DrawGuessRoundIdChannel::class.java) as Long) != 0L
                &&
                (buildFlag.getData(DrawGuessRoundIdChannel::class.java) as Long) != creationVmLazy?.pictionaryFullInfo!!.pictionaryInfo.id
            ) {
                val currentRoundId = buildFlag.getData(DrawGuessRoundIdChannel::class.java) as Long
                creationVmLazy?.pictionaryFullInfo!!.pictionaryInfo.id = currentRoundId
                val roundMap =
                    buildFlag.getData(DrawGuessRoundStartNtpTimeChannel::class.java) as HashMap<Long, Long>?
                if (roundMap != null && roundMap[currentRoundId] != null) {
                    val time = roundMap[currentRoundId] as Long
                    creationVmLazy?.pictionaryFullInfo!!.pictionaryInfo.startTime = time
                    creationVmLazy?.pictionaryFullInfo!!.pictionaryInfo.endTime =
                        time + 120L
                }
                // Republishes the updated object so readers of `RoomChannel` see the new round.
                buildFlag.putData(RoomChannel::class.java, creationVmLazy)
            }
        }
        // The widget is deferred only if it exists, passes the class-name filter and no draw-guess
        // info is present. Every other case, a null widget included, takes the immediate-load
        // branch.
        if (linkWidget != null && WidgetClassFilter.accepts(linkWidget.javaClass.simpleName) && !drawGuessType
        ) {
            // The callback keeps the widget, the loader and the target container, and places the
            // widget once the draw-guess start message is delivered.
            val listener: WidgetLoadCallback = DelayedWidgetLoadCallback(linkWidget, widgetLoader, R.id.gma)
            FLAG_BITS.addMessageListener(
                MessageType.DRAW_GUESS_START_MESSAGE.intType,
                listener::invoke
            )
        } else {
            widgetLoader.widgetManager.load(R.id.gma, linkWidget)
        }
        // Uses the same deferral rule as the link widget, targeting `R.id.gm8`.
        if (bannerWidget != null && WidgetClassFilter.accepts(bannerWidget.javaClass.simpleName) && !drawGuessType
        ) {
            val listener: WidgetLoadCallback = DelayedWidgetLoadCallback(bannerWidget, widgetLoader, R.id.gm8)
            FLAG_BITS.addMessageListener(
                MessageType.DRAW_GUESS_START_MESSAGE.intType,
                listener::invoke
            )
        } else {
            widgetLoader.widgetManager.load(R.id.gm8, bannerWidget)
        }
        // Runs after both widgets are handled, on every path.
        DrawGuessCountdownManager.INSTANCE.bindChannel(buildFlag)
    }

    /**
     * In any other mode, or when `isSupported` is false, the Q&A service is left untouched.
     */
    final override fun refreshQaService() {
        if ((
                (
                    apiComponent == LiveMode.VIDEO || apiComponent == LiveMode.LIVE_VOICE
                    ) &&
                    RoomUtils.isSupported(
                        buildFlag
                    )
                )
        ) {
            ServiceLocator.get(IQAService::class.java).refresh()
        }
    }
}
