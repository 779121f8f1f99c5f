/*
 * Cell configuration that claims cells whose cellType is "cell_creation_eoy". On binding, it calls
 * overrideLayoutConfig with a null assembler root and an empty block.
 */
package com.ss.android.ugc.aweme.creationeoycard

import app.ui.ActualReceiver
import app.ui.AssemUtils
import app.ui.BannerContext
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class CreationEoyCardConfig :
    CreationEoyCellConfigurationProtocol {

    override fun bindContent(
        component: BaseCellContentComponent<out ActualReceiver>,
        vm: BannerContext
    ) {
        with(AssemUtils) {
            with(component) {
                overrideLayoutConfig(assemblerRoot = null) {

                }
            }
        }
    }

    override fun matchesCell(viewModel: BannerContext): Boolean {
        // The comparison is exact and case-sensitive, and a null cellType simply does not match.
        return viewModel.cellType() == "cell_creation_eoy"
    }

}
