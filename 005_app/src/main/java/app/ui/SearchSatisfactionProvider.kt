/*
 * Implements the survey module for search satisfaction surveys by reading shared search state
 * rather than holding any of its own. hasPendingSurvey checks the global result store's survey
 * info and the SearchSurveyState flags. shouldShowSatisfactionSurvey checks the feature mode, ad
 * flags, the aweme's search card data and the questionnaire config, in that order. The view model
 * methods return the fragment-scoped SearchSatisfactionSurveyVM, either through a plain
 * ViewModelProvider or through the host-aware factory, so both paths should share the same
 * instance for the same fragment.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.withSearchSurvey
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.satisfactionsurvey.core.viewmodel.SearchSatisfactionSurveyVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

object SearchSatisfactionProvider : SurveyModule {

    /**
     * True only when a non-empty survey key exists, a start step is set and this aweme's id is one
     * of the survey's aweme ids. The survey must also be enabled, not completed and not blocked.
     */
    override fun hasPendingSurvey(aweme: Aweme): Boolean {
        val surveyInfo = (SearchStores.global().resultStore().state() as SearchResultState).surveyInfo
        if (surveyInfo == null || surveyInfo.surveyKey.isEmpty()) return false
        val startStep = SearchSurveyState.startStep
        if (startStep == -1 || SearchSurveyState.completed || SearchSurveyState.blocked) return false
        if (surveyInfo.awemeIds.isEmpty()) return false
        // An aweme that yields no survey id can never have a pending survey.
        val currentKey = AwemeSurveyIds.idOf(aweme) ?: return false
        val containsInSurvey = surveyInfo.awemeIds.contains(currentKey)
        if (!containsInSurvey) return false
        if (!SearchSurveyState.enabled || SearchSurveyState.completed || SearchSurveyState.blocked) return false
        return true
    }

    /**
     * Scoped to the fragment, so repeated calls for the same fragment reuse one view model.
     */
    override fun getSurveyViewModel(fragment: Fragment): SurveyViewModel {
        val viewModelProvider = ViewModelProvider(fragment)
        return viewModelProvider.get(SearchSatisfactionSurveyVM::class.java)
    }

    /**
     * A new list is built on each read.
     */
    override val bridgeClasses: List<Class<out BaseBridgeMethod<*, *>>>
        get() = listOf(
            SurveyCardProvider::class.java,
            SurveyBannerProvider::class.java
        )

    override fun shouldShowSatisfactionSurvey(aweme: Aweme): Boolean {
        // Every other mode value makes the method return false without checking anything else.
        if ((SurveyFeatureFlags.mode.value as Number).toInt() == 2) {
            if (SearchSurveyState.enabled) return false
            if (!AdSurveyFlags.isEnabled() && aweme.isAd()) return false
            val anchorService = ServiceManager.get().getService(IECommerceAnchorService::class.java)
            // An aweme whose commerce anchor is hidden is rejected, unless it is an ad and
            // AdHelper is enabled.
            if (anchorService.shouldHideAnchor(aweme) && (!aweme.isAd() || !AdHelper.isEnabled())) return false
            if (aweme.isAd() && !AdHelper.isEnabled()) return false
            if (!aweme.withSearchSurvey || aweme.isAd()) {
                // Ads and awemes not flagged for the survey need their search card to allow it
                val card = CardLookup.find(
                    (SearchStores.global().feedStore().state() as FeedState).cardList.cards,
                    SatisfactionCardMatcher(aweme)
                ) as SearchCard? ?: return false
                val dataCenter = card.host.dataCenter
                // The card is prepared before its id is read and used as the key into the data
                // center's SearchMixFeed map.
                card.prepare()
                val cardId = card.cardId
                val dataMap = dataCenter.typedMaps[SearchMixFeed::class] as TypedDataMap?
                val feed = dataMap?.items?.get(cardId) as SearchMixFeed? ?: return false
                val searchAwemeInfo = feed.searchAwemeInfo
                if (searchAwemeInfo == null || searchAwemeInfo.withSearchSurvey != true) return false
                if (aweme.isAd()) {
                    if (!AdSurveyFlags.isEnabled()) return false
                    val threshold = (AdRankThreshold.limit.value as Number).toInt()
                    val rank = feed.universalRank
                    // A null or negative rank counts as 0. With a threshold of 5, rank 3 passes
                    // and rank 5 is rejected. A threshold of 0 or less rejects every ad.
                    if (threshold <= (if (rank != null && rank >= 0) rank else 0)) return false
                }
            }
            SurveyConfigHolder.getSurveyModel().let {
                // Check if config/questionnaire is valid
                if (it == null) return false
                val q = it.questionnaire ?: return false
                if (QuestionnaireUtils.questionText(q).isEmpty()) return false

                val primary = QuestionnaireUtils.primaryOptions(q)
                // Primary options are required. Secondary options stand in for them only when the
                // ad survey flag is on.
                if (primary.isNullOrEmpty()) {
                    if (AdSurveyFlags.isEnabled()) {
                        val secondary = QuestionnaireUtils.secondaryOptions(q)
                        if (secondary.isNullOrEmpty()) return false
                    } else {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Same view model type as getSurveyViewModel, but resolved through the host activity's
     * factory.
     */
    override fun attachSurveyViewModel(
        fragment: Fragment,
        host: HostActivity
    ): SurveyViewModel {
        val viewModelProvider = ViewModelFactoryUtil.providerOf(fragment, host)
        return viewModelProvider.get(SearchSatisfactionSurveyVM::class.java)
    }
}
