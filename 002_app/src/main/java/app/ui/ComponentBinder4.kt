package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import kotlin.jvm.internal.AFwS194S0000000_25_I1

class ComponentBinder4(
    val component: BaseCellContentComponent<out ChatContentType>
) : (Assembler) -> Unit {

    override fun invoke(assembler: Assembler) {
        assembler.configure(component, AFwS194S0000000_25_I1.`get$arr$`(44))
    }
}
