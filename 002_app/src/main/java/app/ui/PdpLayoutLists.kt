package app.ui

import java.util.Collections
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import online.lihon.tiktok.R

/**
 * PDP 预加载布局列表常量。
 */
object PdpLayoutLists {
    val defaultLayouts = ListFactory.listOf(
        BillPageStateFactory.createPageState(R.layout.ax0, 1),
        BillPageStateFactory.createPageState(R.layout.ax2, 1),
        BillPageStateFactory.createPageState(R.layout.ay5, 1),
        BillPageStateFactory.createPageState(R.layout.ax6, 1),
        BillPageStateFactory.createPageState(R.layout.ax1, 1),
        BillPageStateFactory.createPageState(R.layout.atk, 1),
        BillPageStateFactory.createPageState(R.layout.ast, 1),
        BillPageStateFactory.createPageState(R.layout.axc, 1),
        BillPageStateFactory.createPageState(R.layout.atl, 1),
        BillPageStateFactory.createPageState(R.layout.atm, 1),
        BillPageStateFactory.createPageState(R.layout.axo, 1),
        BillPageStateFactory.createPageState(R.layout.ayg, 1),
        BillPageStateFactory.createPageState(R.layout.ayw, 1),
        BillPageStateFactory.createPageState(R.layout.aud, 1),
        BillPageStateFactory.createPageState(R.layout.ao9, 1),
        BillPageStateFactory.createPageState(R.layout.aw_, 1),
        BillPageStateFactory.createPageState(R.layout.awr, 1),
        BillPageStateFactory.createPageState(R.layout.awv, 1),
        BillPageStateFactory.createPageState(R.layout.awu, 1),
        BillPageStateFactory.createPageState(R.layout.awy, 1),
        BillPageStateFactory.createPageState(R.layout.awt, 1),
        BillPageStateFactory.createPageState(R.layout.axg, 1)
    )

    /** 与 [defaultLayouts] 相同。 */
    val layoutsPlain: List<BillPageState> = defaultLayouts

    /** 与 [layoutsPlain] 相同，用于带主题的预加载。 */
    val layoutsStyled: List<BillPageState> = layoutsPlain

    /** 在 [layoutsStyled] 前加上 awq 布局。 */
    val layoutsStyledCompact: List<BillPageState> = ListUtils3.concat(
        Collections.singletonList(BillPageStateFactory.createPageState(R.layout.awq, 1)),
        layoutsStyled
    )

    val popupManagerLazy = lazyValue(AFwS137S0000000_16_I1.`get$arr$`(492))
}
