/*
 * Runs a self-repeating timer on the given looper that keeps starting the fragment's game
 * background service. Each message with code 1001 bumps a tick counter kept on the fragment,
 * starts the service with a force flag on every Nth tick and a plain start otherwise, then posts
 * the next 1001 after the fragment's interval, so one posted message keeps the loop going.
 */
package com.bytedance.android.livesdk.comp.impl.gameanchor.ui

import android.content.Context
import android.os.Looper
import android.os.Message
import app.ui.GameBgServiceHelper
import util.LogHelper
import util.TraceLogger
import com.bytedance.android.livesdk.livesetting.broadcast.GameForceStartMirrorServiceTimsSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class GameBroadcastMainHandler(val fragment: GameBroadcastFragment, looper: Looper) : BPEAHandler(looper) {

    override fun handleMessage(message: Message) {
        TraceLogger.beginSection("GameBroadcastFragment@d504.mainHandler\$2\$1")

        // Messages with any other code do nothing between the trace markers and are not
        // rescheduled.
        if (message.what == 1001) {

            // With the setting at 5, ticks 5 and 10 force the start and ticks 1 to 4 do not.
            fragment.startServiceTickCount = fragment.startServiceTickCount + 1

            val context: Context? = fragment.context
            // Without a context the start is skipped, but the next tick is still scheduled below.
            if (context != null) {
                // Every configured number of ticks the mirror service start is forced
                if (fragment.startServiceTickCount % GameForceStartMirrorServiceTimsSetting.getValue() == 0) {
                    val helper: GameBgServiceHelper? = fragment.gameBgServiceHelper
                    if (helper != null) {
                        LogHelper.info("GameBgServiceHelper", "startService Looper")
                        helper.startService(context, true)
                    }
                } else {
                    val helper: GameBgServiceHelper? = fragment.gameBgServiceHelper
                    if (helper != null) {
                        LogHelper.info("GameBgServiceHelper", "startService Looper")
                        helper.startService(context, false)
                    }
                }
            }

            // Runs whether or not the service was started, so the loop continues until 1001
            // messages stop arriving.
            val newMessage = Message.obtain()
            newMessage.what = 1001
            sendMessageDelayed(newMessage, fragment.startServiceInterval)
        }

        TraceLogger.endSection("GameBroadcastFragment@d504.mainHandler\$2\$1")
    }
}
