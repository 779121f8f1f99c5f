package app.ui

import kotlin.jvm.internal.AFwS140S0000000_19_I1

object CanvasTaskRegistry {
    val uploadTasks: LazyValue<UploadTask> = LazyFactory.create(AFwS140S0000000_19_I1.`get$arr$`(94))
}
