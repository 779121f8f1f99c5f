package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.SearchHelpPostCardViewModel
import com.ss.android.ugc.aweme.texttoimage.ISearchPreGenerationListener
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS10S1001000_37_I1
import kotlin.jvm.internal.AwS37S0001000_37_I1

internal class PreGenerationListener(
    private val viewModel: SearchHelpPostCardViewModel
) : ISearchPreGenerationListener {
    override fun onProgress(cacheKey: String, progress: Int) {
        viewModel.setState(AwS37S0001000_37_I1(progress, 12))
    }

    override fun onReady(cacheKey: String, filePath: String, dominantColor: Int) {
        viewModel.setState(AwS10S1001000_37_I1(filePath, dominantColor, 3))
    }

    override fun onError(cacheKey: String) {
        viewModel.setState(AFwS215S0000000_37_I1.`get$arr$`(324))
    }
}
