package app.ui

import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse
import kotlin.jvm.internal.AFwS160S0000000_35_I1

/**
 * 发起 sug 请求。
 */
object SugRequestSender {

    val bridge = lazy(AFwS160S0000000_35_I1.`get$arr$`(758))
    val remote = lazy(AFwS160S0000000_35_I1.`get$arr$`(757))

    fun requestSug(params: SugRequestParams): ListenableFuture<EcSearchSugResponse> {
        val useHalfSug = params.useHalfSug
        return (bridge.value as SugApi).getSug(
            params.keyword,
            params.enterMethod,
            params.clientEnterMethod,
            params.productSearchKewordWords,
            params.rqId,
            params.roomId,
            params.isFullScreen,
            useHalfSug,
            params.enterFrom,
            0,
            params.middleHotEnterMethod,
            params.middleHotFrom,
            params.middleHotTotalPlayTime,
            params.middleHotBackFromSearch,
            SearchExtraParamBuilder.build(SearchSessionProvider.get(), SugWordsFormatter.format(params.middleHotLastSuggestWords)),
            params.middleHotLastSearchSource,
            ConsentCastUtil.toConsentStatus(null, ConsentType.TT_DSA_SEARCH_CONSENT),
            ConsentCastUtil.toConsentStatus(null, ConsentType.TT_DMA_CONSENT),
            params.middleHotLastGroupId,
            params.isPersonaliseAd,
            params.feedVisionSource
        )
    }
}
