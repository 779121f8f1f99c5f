package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

class SearchResultFragmentAssembler(val fragment: SearchResultFragmentNew) : (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        assembler.setup(fragment, AwS567S0100000_33_I1(fragment, 137))
        if (AdLpSearchPraiseFix.flag.value as Boolean) {
            assembler.configure(
                fragment,
                AFwS207S0000000_33_I1.`get$arr$`(178),
            )
        } else {
            assembler.configure(
                fragment,
                AFwS207S0000000_33_I1.`get$arr$`(179),
            )
        }
    }
}
