package Y

import X.BottomWidgetVisibilityBlock
import X.BottomWidgetVisibilityState
import X.Consumer2
import X.Disposable2
import X.ElementRef
import X.TraceLogger
import kotlin.jvm.internal.AFwS170S0000000_11_I1
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.profile.platform.business.header.business.bio.business.signature.base.BioTranslationViewModel
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselBottomComponent
import X.CoroutineLauncher

// Consumer that runs one of several callbacks, selected by switchIndex, on the captured values.
open class MultiTaskConsumer(
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?,
    @JvmField val switchIndex: Int,
) : Consumer2 {

    private fun onVisibilityChanged(value: Any?) {
        TraceLogger.beginSection("FullWidthCarouselBottomComponent@d6b5.observeBottomWidgetVisibility$2")
        var visible = value as Boolean?
        CoroutineLauncher.launch((captured0 as FullWidthCarouselBottomComponent).lifecycleScope, null, null, BottomWidgetVisibilityBlock(captured1 as BottomWidgetVisibilityState, visible, null), 3)
        TraceLogger.endSection("FullWidthCarouselBottomComponent@d6b5.observeBottomWidgetVisibility$2")
    }

    private fun onRequestError(value: Any?) {
        TraceLogger.beginSection("PlaylistManageRepo@fa57.getPlaylistDetail$2")
        val throwable = value as Throwable
        val failureBlock = captured0 as ((Exception) -> Any?)?
        if (failureBlock != null) {
            failureBlock(Exception(throwable))
        }

        val disposableRef = captured1 as ElementRef<Disposable2?>
        val disposable = disposableRef.element
        if (disposable != null) {
            disposable.dispose()
        }
        TraceLogger.endSection("PlaylistManageRepo@fa57.getPlaylistDetail$2")
    }

    private fun onTranslationToggled(value: Any?) {
        TraceLogger.beginSection("BioTranslationViewModel@f1b4.toggleTranslation$2")
        val callback = captured0 as (Any?) -> Any?
        callback(value)
        (captured1 as BioTranslationViewModel).setState(AFwS170S0000000_11_I1.`get$arr$`(84))
        TraceLogger.endSection("BioTranslationViewModel@f1b4.toggleTranslation$2")
    }

    private fun onDelayReturnCheck(value: Any?) {
        TraceLogger.beginSection("WeakNetOptUtilsKt@9a83.delayReturnWhenError$2")
        val predicate = captured0 as (Any?) -> Any?
        val shouldReturn = predicate(value)
        if (shouldReturn as Boolean) {
            (captured1 as () -> Any?).invoke()
        }
        TraceLogger.endSection("WeakNetOptUtilsKt@9a83.delayReturnWhenError$2")
    }

    final override fun accept(value: Any?) {
        when (switchIndex) {
            0 -> onVisibilityChanged(value)
            1 -> onRequestError(value)
            2 -> onTranslationToggled(value)
            3 -> onDelayReturnCheck(value)
        }
    }
}
