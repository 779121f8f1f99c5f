package app.ui

import android.view.View
import com.bytedance.hybrid.spark.page.SparkPopup
import kotlin.jvm.internal.AFwS166S0000000_40_I1

class PopupCreateViewRunnable(val popup: SparkPopup) : Runnable {
    override fun run() {
        TraceLogger.log("SparkPopup@5023.onCreateView\$5\$2")
        try {
            ViewUtils.setVisibility(View.VISIBLE, popup.popupContainer)
            popup.gestureHandler!!.animateToHeight(
                popup.sparkContext?.findService(PopupAnimator::class.java),
                popup.contentLayout!!.height,
                AFwS166S0000000_40_I1.`get$arr$`(47)
            )
        } catch (ignore: Throwable) {
            if (!ExceptionFilter.check(ignore)) {
                throw ignore
            }
        }
        TraceLogger.logEnd("SparkPopup@5023.onCreateView\$5\$2")
    }
}
