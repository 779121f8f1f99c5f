package app.ui

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.ai.canvas.lui.messagelist.DmCanvasUnsupportedCell
import kotlin.jvm.internal.AFwS201S0000000_29_I1

class UnsupportedCellSpec : CellConfig<MessageInterceptOrder, UnsupportedItem> {

    override val withCell: Class<out PowerCell<UnsupportedItem>> = DmCanvasUnsupportedCell::class.java

    override val msgHandlerCheck = MessageFilter3(AFwS201S0000000_29_I1.`get$arr$`(55))

    override val interceptOrdering = MessageInterceptOrder.UNSUPPORTED

    override val cellFactory = UnsupportedDataSource
}
