package app.ui

import android.content.Context
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlin.jvm.internal.AFwS134S0000000_14_I1

class ScopedLauncher {
    @JvmField
    var scope: TaskScope? = null

    @JvmField
    var dialog: CreativeDialogWrapper? = null

    @JvmField
    val featureFlag: Int = FeatureFlags.current

    // Only created when the flag is negative
    @JvmField
    val lazyValue: LazyRef? = if (featureFlag >= 0) {
        null
    } else {
        LazyFactory.create(AFwS134S0000000_14_I1.`get$arr$`(294))
    }

    @JvmField
    val coroutineScope: TaskScope = CoroutineScopeFactory.create()

    fun launchContext(context: Context?) {
        CoroutineLauncher.launch(
            coroutineScope,
            DispatcherHolder.dispatcher,
            null,
            ContextTaskBlock(context, this, null),
            2
        )
    }

    companion object {
        @JvmField
        val TAG: String = "TTS_IN_TT_" + "TTSProgressHelper "

        @JvmStatic
        fun launchTask(launcher: ScopedLauncher) {
            CoroutineLauncher.launch(
                launcher.coroutineScope,
                DispatcherHolder.dispatcher,
                null,
                TaskBlock(launcher, null, null),
                2
            )
        }
    }
}
