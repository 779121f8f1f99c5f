/*
 * Posts a fetched video cover bitmap to the main thread for the drafts fragment. Unlike its
 * siblings it lets posting exceptions propagate, and failures do nothing.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.services.effect.IEffectService
import kotlin.jvm.internal.AwS430S0200000_34_I1

class VideoCoverCallbackThree(@JvmField val fragment: AddDraftsFragment) : IEffectService.OnVideoCoverCallback {

    override fun onGetVideoCoverSuccess(bitmap: Bitmap?) {
        MainThreadExecutor.runOnMain(AwS430S0200000_34_I1(fragment, bitmap, 53))
    }

    override fun onGetVideoCoverFailed(reason: Int) {
    }
}
