package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.ai.canvas.lui.messagelist.DmCanvasTaskCardCell
import kotlin.jvm.internal.AFwS201S0000000_29_I1

class TaskCardCellSpec : CellConfig<MessageInterceptOrder, TaskCardItem> {

    override val withCell: Class<out PowerCell<TaskCardItem>> = DmCanvasTaskCardCell::class.java

    override val msgHandlerCheck = MessageFilter3(AFwS201S0000000_29_I1.`get$arr$`(53))

    override val interceptOrdering = MessageInterceptOrder.TASK_CARD

    override val cellFactory = TaskCardDataSource
}
