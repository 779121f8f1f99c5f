/*
 * Shows the results of a chat history search and reports them to analytics. onViewCreated adds a
 * scroll listener to the recycler view and a touch listener to the touch view, adds resultObserver
 * to resultVM's observer list, and subscribes to the keyword and result state. The result
 * subscriber gets the shimmer frame and the title view found in the content view. onDestroy takes
 * the observer and the scroll listener back off. The keyword ability comes either from a lazy or
 * from an AbilityLocator lookup cached in keyWordAbility, depending on abilityMode.
 */
package com.ss.android.ugc.aweme.im.ui.assem

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.lambda.ObjectFactoryLambda
import Y.ScrollLambda
import app.lambda.TouchListenerLambda
import app.ui.AbilityLocator
import app.ui.AccountService2
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.ContentViewState
import app.ui.FeatureFlags52
import app.ui.KeywordSelector
import app.ui.ResultObserver
import app.ui.ResultSelector
import app.ui.ResultVMSelector
import app.ui.SubscribeHelper
import app.ui.VMStoreStrategies
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ability.HistorySearchKeyWordAbility
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatHistorySearchAnalytics
import com.ss.android.ugc.aweme.im.viewmodel.HistorySearchResultVM
import kotlin.jvm.internal.AwS447S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

class HistorySearchAssem : UIContentAssem() {
    // 聚合依赖的能力
    val abilityMode = FeatureFlags52.ABILITY_MODE
    @JvmField
    var keyWordAbility: HistorySearchKeyWordAbility? = null
    /**
     * Built only when abilityMode is negative; otherwise null, and getKeyWordAbility then never
     * reads it.
     */
    val lazyKeyWordAbility = if (abilityMode < 0) {
        lazy(AwS524S0100000_21_I1(this, 512))
    } else null

    fun getKeyWordAbility(): HistorySearchKeyWordAbility? {
        return when {
            abilityMode < 0 -> lazyKeyWordAbility!!.value as HistorySearchKeyWordAbility?
            else -> {
                // If the lookup returns null, also stores null, so the next call looks up again; a
                // found ability is cached and reused.
                keyWordAbility ?: AbilityLocator.findAbility(AbilityLocator.scopeOf(this), HistorySearchKeyWordAbility::class.java, null).also {
                    keyWordAbility = it
                }
            }
        }
    }

    // 聚合依赖的组件
    val recyclerViewLazy = lazy(AwS524S0100000_21_I1(this, 513))
    /**
     * Both views are resolved on first use of value, which happens in onViewCreated.
     */
    val touchViewLazy = lazy(AwS524S0100000_21_I1(this, 511))
    val scrollListener = ScrollLambda(this, 0)
    val touchListener = TouchListenerLambda(this, 1)
    val resultObserver = ResultObserver(this)
    // 生命周期钩子
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // 懒加载
        (recyclerViewLazy.value as RecyclerView).addOnScrollListener(scrollListener)
        (resultVM.resultObservers as ArrayList<Any>).add(resultObserver)
        (touchViewLazy.value as View).setOnTouchListener(touchListener)
        SubscribeHelper.selectSubscribeDefault(this, resultVM, KeywordSelector, null, AwS586S0100000_21_I1(this, 107), 6)
        // tvTitle and viewShimmer are null when the content view is not a ViewGroup; the result
        // subscriber gets them as they are.
        val tvTitle = getContentView().run {
            when (this) {
                is ViewGroup -> findViewById<TuxTextView>(R.id.vh8)
                else -> null
            }
        }
        val viewShimmer = getContentView().run {
            when (this) {
                is ViewGroup -> findViewById<FrameLayout>(R.id.vfx)
                else -> null
            }
        }
        SubscribeHelper.selectSubscribeDefault(this, resultVM, ResultSelector, null, AwS447S0200000_21_I1(viewShimmer, tvTitle, 14), 6)
    }

    /**
     * Removes the observer and scroll listener added in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        (resultVM.resultObservers as ArrayList<Any>).remove(resultObserver)
        (recyclerViewLazy.value as RecyclerView).removeOnScrollListener(scrollListener)
    }
    // region View Model
    val resultVM: HistorySearchResultVM by AssemVMFactory.assemViewModel(
        this,
        AssemVMFactory.assemKeyFactory(this, HistorySearchResultVM::class),
        AssemVMScope,
        VMStoreStrategies.DEFAULT,
        ObjectFactoryLambda(HistorySearchResultVM::class, 339),
        ResultVMSelector,
        null,
        true
    )
    var focused = false

    /**
     * Keyword of the last logged result; it is set only once a report gets past every check.
     */
    var lastKeyword: String? = null

    /**
     * Logs at most once per run of equal keywords: after "cat" is logged, a later state with
     * keyword "cat" but a different contentState returns at the keyword check. While lastKeyword
     * is null, a null keyword returns there too.
     */
    fun reportSearchResult(result: ContentViewState) {
        val source = result.source
        val keyword = result.keyword
        val status = result.contentState

        if (lastKeyword == keyword) return

        // Without the analytics service, returns before lastKeyword changes, so the same keyword
        // can be tried again.
        val chatPageAnalytics =
            pluggableSpi(IIMChatHistorySearchAnalytics::class.java) ?: return

        // A null search result skips logging and leaves lastKeyword unchanged.
        resultVM.getSearchResult()?.let {
            // This return leaves reportSearchResult itself, not only the let block, because let is
            // inline.
            if (source == null || keyword == null) return
            lastKeyword = keyword
            // hasMatchedItems is read when the report is built, not when the state was emitted.
            val params = chatPageAnalytics.buildParams(
                it.conversationId,
                source,
                keyword,
                status.value,
                it.enterFrom,
                it.chatType,
                it.enterMethod,
                resultVM.hasMatchedItems
            )

            // The event is tagged with the current user id from AccountService2.
            chatPageAnalytics.logEvent(
                "ttsocial_chat_search_result_page_enter",
                params,
                AccountService2.getCurrentUserId()
            )
        }
    }
}
