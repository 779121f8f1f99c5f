package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder

import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AFwS221S0000000_41_I1

class SearchVideoConfigurer(val item: SearchVideoHolder) : Function1<BottomSheetConfig, Unit> {
    override fun invoke(it: BottomSheetConfig) {
        it.position(item.adapterPosition)
        it.cancelable()
        it.dismissible()
        it.title(AFwS221S0000000_41_I1.`get$arr$`(75))
        it.content(AFwS215S0000000_37_I1.`get$arr$`(390))
    }
}
