/*
 * Binds each component getter of SearchComponentService to a concrete assem class, which the slot
 * classes in SearchComponentCenter resolve through the holder. Most getters return imported
 * classes. The feedback getter returns the nested ConfigurableSearchCardFeedBackAssem, which reads
 * its settings from the host's CardLayoutSpec view model through hostConfig(). Each cached setting
 * takes one of two paths, chosen by FeatureFlags.initMode at construction. A negative value means
 * LazyFactory holders are built up front. Otherwise a nullable field is filled on the first getter
 * call. Feedback type and feedback action are never cached and are read from the host config on
 * every call.
 */
package com.ss.android.ugc.aweme.search.arch.v2.services

import android.view.View
import app.ui.AdInfoHolder
import app.ui.CardCellItem
import app.ui.CardLayoutSpec
import app.ui.FeatureFlags
import app.ui.LazyFactory
import app.ui.SupervisorLazy
import app.ui.ViewModelFactory
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.SearchCardAuthorInfoAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.SearchCardVideoLikeCountAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchAdPhotoPlayerAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardCreateTimeAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardFeedbackAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardLivePlayerAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardPhotoPlayerAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardPlayerSoundIconAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardVideoPlayerAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.entrycard.ui.SearchEntryCardAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.grid.ui.SearchGridAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.ui.SearchHorizontalListAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.ui.SearchMediaAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.title.ui.SearchCardTitleAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.SearchTop1CardToolbarAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.ui.SearchTop1BackgroundAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.ui.SearchTop1InteractionAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.label.ui.SearchTop1CardLabelAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.ui.SearchTopBarAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.SearchCardDarkLayerAssem

class SearchComponentServiceImpl : SearchComponentService {

    override fun getTop1BackgroundAssem() = SearchTop1BackgroundAssem::class

    /**
     * The only getter here that returns a class declared in this file.
     */
    override fun getFeedbackAssem() = ConfigurableSearchCardFeedBackAssem::class

    override fun getDarkLayerAssem() = SearchCardDarkLayerAssem::class

    override fun getAdPhotoPlayerAssem() = SearchAdPhotoPlayerAssem::class

    override fun getVideoPlayerAssem() = SearchCardVideoPlayerAssem::class

    override fun getSoundIconAssem() = SearchCardPlayerSoundIconAssem::class

    override fun getTop1ToolbarAssem() = SearchTop1CardToolbarAssem::class

    override fun getTop1InteractionAssem() = SearchTop1InteractionAssem::class

    override fun getGridAssem() = SearchGridAssem::class

    override fun getAuthorInfoAssem() = SearchCardAuthorInfoAssem::class

    override fun getPhotoPlayerAssem() = SearchCardPhotoPlayerAssem::class

    override fun getLivePlayerAssem() = SearchCardLivePlayerAssem::class

    override fun getTopBarAssem() = SearchTopBarAssem::class

    override fun getCreateTimeAssem() = SearchCardCreateTimeAssem::class

    override fun getTitleAssem() = SearchCardTitleAssem::class

    override fun getHorizontalListAssem() = SearchHorizontalListAssem::class

    override fun getVideoLikeCountAssem() = SearchCardVideoLikeCountAssem::class

    override fun getMediaAssem() = SearchMediaAssem::class

    override fun getEntryCardAssem() = SearchEntryCardAssem::class

    override fun getTop1CardLabelAssem() = SearchTop1CardLabelAssem::class

    /**
     * Every override falls back to a fixed default when hostConfig() is null: position 0, empty id
     * lists, a provider of an empty view list, shouldShow false, and an enabled provider that
     * returns false.
     */
    class ConfigurableSearchCardFeedBackAssem : SearchCardFeedbackAssem<CardCellItem?>() {

        // 为负时各项配置改由懒加载提供, 否则首次读取后缓存
        private val featureFlag = FeatureFlags.initMode

        /**
         * Built during construction, so checkSupervisorPrepared() and the factory arguments are
         * evaluated then. Only hostConfig() reads its value.
         */
        private val hostConfigLazy = SupervisorLazy(checkSupervisorPrepared(), ViewModelFactory(this, CardLayoutSpec::class.java, null))

        private val feedbackPositionLazy = if (featureFlag < 0) LazyFactory.create { hostConfig()?.feedbackPosition ?: 0 } else null
        /**
         * Null means the value has not been read yet. Example: if hostConfig() is null on the
         * first call, 0 is stored, and later calls keep returning 0 even after the host config
         * becomes available.
         */
        private var feedbackPosition: Int? = null

        private val reasonIdsLazy = if (featureFlag < 0) LazyFactory.create { hostConfig()?.reasonIds ?: emptyList() } else null
        private var reasonIds: List<Int>? = null

        private val dislikeIdsLazy = if (featureFlag < 0) LazyFactory.create { hostConfig()?.dislikeIds ?: emptyList() } else null
        private var dislikeIds: List<Int>? = null

        /**
         * Backs getExtraViewsProvider; its default is a function returning an empty list of views.
         */
        private val anchorViewsLazy = if (featureFlag < 0) LazyFactory.create { hostConfig()?.extraViewsProvider ?: { emptyList<View>() } } else null
        private var extraViewsProvider: (() -> List<View>)? = null

        private val shouldShowLazy = if (featureFlag < 0) LazyFactory.create { hostConfig()?.shouldShow ?: false } else null
        /**
         * Nullable Boolean, so a cached false can be told apart from a value that has not been
         * read.
         */
        private var shouldShow: Boolean? = null

        private val enabledConditionLazy = if (featureFlag < 0) LazyFactory.create { hostConfig()?.enabledProvider ?: { false } } else null
        private var enabledCondition: (() -> Boolean)? = null

        override fun getEnabledProvider(): (() -> Boolean) {
            // Only the provider function is cached, not its result, so each call of the returned
            // function still evaluates the host's condition.
            return if (featureFlag < 0) enabledConditionLazy!!.value else (enabledCondition ?: (hostConfig()?.enabledProvider ?: { false }).also { enabledCondition = it })
        }

        /**
         * Every getter goes through this, and a null result sends each one to its default.
         */
        fun hostConfig(): CardLayoutSpec? = hostConfigLazy.value

        override fun getFeedbackPosition(): Int {
            return if (featureFlag < 0) feedbackPositionLazy!!.value else (feedbackPosition ?: (hostConfig()?.feedbackPosition ?: 0).also { feedbackPosition = it })
        }

        override fun getFeedbackType(): String? {
            // Invokes the host's provider on every call; returns null if the host config or its
            // provider is null.
            return hostConfig()?.feedbackTypeProvider?.invoke()
        }

        override fun onFeedbackAction(adInfoHolder: AdInfoHolder) {
            // Does nothing when the host config or its callback is null.
            hostConfig()?.onFeedbackAction?.invoke(adInfoHolder)
        }

        override fun getReasonIds(): List<Int> {
            // The first list read is kept for the life of this assem: an empty default cached
            // early is never replaced.
            return if (featureFlag < 0) reasonIdsLazy!!.value else (reasonIds ?: (hostConfig()?.reasonIds ?: emptyList()).also { reasonIds = it })
        }

        override fun getDislikeIds(): List<Int> {
            return if (featureFlag < 0) dislikeIdsLazy!!.value else (dislikeIds ?: (hostConfig()?.dislikeIds ?: emptyList()).also { dislikeIds = it })
        }

        override fun getExtraViewsProvider(): (() -> List<View>) {
            // Same caching as the other getters. A null host config at first read stores the
            // empty-list provider permanently.
            return if (featureFlag < 0) anchorViewsLazy!!.value else (extraViewsProvider ?: (hostConfig()?.extraViewsProvider ?: { emptyList() }).also { extraViewsProvider = it })
        }

        override fun shouldShowFeedback(): Boolean {
            return if (featureFlag < 0) shouldShowLazy!!.value else (shouldShow ?: (hostConfig()?.shouldShow ?: false).also { shouldShow = it })
        }
    }

}
