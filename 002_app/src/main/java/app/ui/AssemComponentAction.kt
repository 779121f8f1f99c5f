package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.internal.Lambda

/**
 * 组件动作
 *
 * 以给定组件调用 Assembler.o53。
 *
 * @param assembler 宿主 Assembler
 * @param component 目标组件
 */
class AssemComponentAction(
    val assembler: Assembler,
    val component: BasePanelUIComponent
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Called with an empty trailing lambda; this action adds no work of its own.
        assembler.o53(component) { }
    }
}
