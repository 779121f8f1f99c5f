/*
 * Base for loading controllers. It holds provider lambdas for the camera, sticker, filter, beauty
 * and record components, and owns a loading dialog plus a handler for queued work. cancelLoading
 * drops all pending handler work and dismisses any dialog. Which handler it uses depends on
 * threadMode, which is read once from FeatureFlags52 at construction.
 */
package app.ui

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import beauty.BeautyPanelHost
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AwS523S0100000_20_I1
import panel.core.StickerApiComponent

abstract class BaseLoadingController(
    val hostActivity: HostActivity,
    val stickerProvider: () -> StickerApiComponent,
    val uiProvider: () -> CameraApiComponent,
    val shortVideoContextProvider: () -> ShortVideoContext,
    val stateProvider: () -> FilterApi,
    val serviceProvider: () -> BeautyPanelHost,
    val callbackProvider: () -> RecordAdapterApi,
    val lifecycleOwner: LifecycleOwner,
    val enabled: Boolean
) : LoadingContract {

    companion object {
        const val defaultFlag = 0
    }

    var handler: SafeHandler? = null

    var loadingDialog: CreativeLoadingDialog? = null

    val threadMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Created only when threadMode is negative, which is exactly the branch where cancelLoading
     * asserts it non-null. For zero or positive modes it stays null.
     */
    val mainHandlerLazy: LazyValue? = if (threadMode < defaultFlag) {
        LazyHelper.create(AwS523S0100000_20_I1(this, 675))
    } else null

    val dialogLazy: LazyValue = LazyHelper.create(AwS523S0100000_20_I1(this, 676))

    val handlerLazy: LazyValue = LazyHelper.create(AwS523S0100000_20_I1(this, 674))

    fun cancelLoading() {
        // A negative mode uses the shared lazy handler; otherwise the handler is created on first use.
        val value: Handler
        if (threadMode < defaultFlag) {
            value = mainHandlerLazy!!.value as Handler
        } else {
            value = handler ?: SafeHandler(lifecycleOwner).also { handler = it }
        }
        // A null token removes every pending callback and message on this handler. The dialog is
        // then dismissed if one was set, but loadingDialog keeps its reference.
        value.removeCallbacksAndMessages(null)
        loadingDialog?.dismiss()
    }
}
