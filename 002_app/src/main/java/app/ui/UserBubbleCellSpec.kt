package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.ai.canvas.lui.messagelist.DmCanvasUserBubbleCell
import kotlin.jvm.internal.AFwS201S0000000_29_I1

class UserBubbleCellSpec : CellConfig<MessageInterceptOrder, UserBubbleItem> {

    override val withCell: Class<out PowerCell<UserBubbleItem>> = DmCanvasUserBubbleCell::class.java

    override val msgHandlerCheck = MessageFilter3(AFwS201S0000000_29_I1.`get$arr$`(56))

    override val interceptOrdering = MessageInterceptOrder.USER_BUBBLE

    override val cellFactory = UserBubbleDataSource
}
