/*
 * Passes a fetched video cover bitmap to the main thread along with the drafts fragment. A
 * RuntimeException thrown while posting is swallowed, and failed fetches do nothing.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.services.effect.IEffectService
import kotlin.jvm.internal.AwS430S0200000_34_I1

class VideoCoverCallbackOne(@JvmField val fragment: AddDraftsFragment) : IEffectService.OnVideoCoverCallback {

    override fun onGetVideoCoverSuccess(bitmap: Bitmap?) {
        try {
            MainThreadExecutor.runOnMain(AwS430S0200000_34_I1(fragment, bitmap, 51))
        } catch (ignored: RuntimeException) {
        }
    }

    override fun onGetVideoCoverFailed(reason: Int) {
    }
}
