package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSwipeHintAssem
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AFwS196S0000000_26_I1

class SwipeHintHideCallback(
    private val assem: PhotoSwipeHintAssem,
    private val hintType: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        if (value is CancellationException) {
            assem.scroller?.abortAnimation()

            val hintView = assem.hintView
            if (hintView != null) {
                HandlerHook.viewPostDelay(hintView, HintResetRunnable(hintType, assem, 17), 100L)
            }
        }

        assem.photoViewModel().setState(
            AFwS196S0000000_26_I1.`get$arr$`(496)
        )
        assem.scroller?.state = SwipeHintStatus.IDLE
    }
}
