package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.moderator.LiveShowModeratorWidget
import kotlin.jvm.internal.AFwS139S0000000_18_I1

class ShowErrorCallback (val widget: LiveShowModeratorWidget) : ErrorCallback5 {
    override fun onError(throwable: Throwable?) {
        ErrorReporter16.handleError(widget.context, throwable)
    }

    override fun onComplete() {
        CrashReporter.logLazy(AFwS139S0000000_18_I1.`get$arr$`(87))
    }
}
