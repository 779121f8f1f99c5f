package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.moderator.LiveShowModeratorWidget
import kotlin.jvm.internal.AFwS139S0000000_18_I1

class ShowDismissCallback (val widget: LiveShowModeratorWidget) : DismissCallback5 {
    override fun onDismiss() {
        CrashReporter.logLazy(AFwS139S0000000_18_I1.`get$arr$`(85))
        widget.closeShow()
    }

    override fun onCancel() {}
}
