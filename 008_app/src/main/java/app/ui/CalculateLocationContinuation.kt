/*
 * Passes the rects to the current location provider, if one exists, for calculation between trace
 * enter and exit calls.
 */
package app.ui

import android.graphics.Rect

internal suspend fun calculateLocationContinuation(rects: Map<Int, Rect>) {
    TraceLogger.enter("TTCreatorStickerFragment@eb94.calculateAndSendLocation\$1\$1")
    LocationProvider2.get()?.calculate(LocationRequest2(rects, "sticker_list"))
    TraceLogger.exit("TTCreatorStickerFragment@eb94.calculateAndSendLocation\$1\$1")
}
