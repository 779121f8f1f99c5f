/*
 * Forwards every activity result to the held sticker handler, along with a callback object built
 * from that same handler, and returns the handler's Boolean result unchanged.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.DiyPropVideoStickerHandler
import kotlin.jvm.internal.AwS574S0100000_40_I1

class DiyPropResultListener(private val handler: DiyPropVideoStickerHandler) : ActivityResultListener {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return handler.handleActivityResult(requestCode, resultCode, data, AwS574S0100000_40_I1(handler, 7))
    }
}
