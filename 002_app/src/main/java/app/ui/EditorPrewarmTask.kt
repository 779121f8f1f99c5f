package app.ui

import kotlin.jvm.internal.AFwS204S0000000_31_I1

class EditorPrewarmTask : BaseWarmupTask() {

    init {
        taskName = AFwS204S0000000_31_I1.`get$arr$`(238)
    }

    override fun executeDraftSizeTask() {
        EditorWarmup.warmUp()
        EditorWarmup.prepare()
        finishTask()
    }
}
