/*
 * Attaches a feedback gesture handler to a reused search card's content view, and offers hooks
 * that subclasses override for choice selection, dismissal, extra views and enabling. The created
 * view is stored as the content view from a posted runnable. Each bind posts another runnable that
 * wraps that view in a touch listener whose gesture callbacks and tap action lead back into this
 * class. The search context ability comes either from a lazy holder or from a cached lookup,
 * chosen by the configured mode.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components

import android.view.View
import app.ui.AbilityLocator
import app.ui.AbilityModeConfig
import app.ui.AdInfoHolder
import app.ui.AssemBindable
import app.ui.CardCellItem
import app.ui.CardViewHolder
import app.ui.FeedbackCallbacks
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.SearchCardFeedbackBinder
import app.ui.SearchCardFeedbackTouchListener
import app.ui.TouchActionListener
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.discover.model.FeedbackMultipleChoice
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

abstract class SearchCardFeedbackAssem<T: CardCellItem> : ReusedUIContentAssem<SearchCardFeedbackAssem<T>>(), AssemBindable, FeedbackCallbacks {

    open fun getExtraViewsProvider(): () -> List<View> = { emptyList() }

    open fun shouldShowFeedback(): Boolean = true

    // A negative mode resolves the search context lazily; otherwise it is looked up on first use and cached.
    @JvmField
    val abilityMode: Int = AbilityModeConfig.value

    @JvmField
    val searchContextLazy: LazyValue<ISearchContextAbility?>? = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.locate(AbilityLocator.contextOf(this), ISearchContextAbility::class.java, null)
        }
    } else {
        null
    }

    @JvmField
    var searchContextAbility: ISearchContextAbility? = null

    /**
     * In non-negative mode a null lookup result is stored but not treated as cached, so the lookup
     * repeats on every call until it returns an ability.
     */
    fun getSearchContextAbility(): ISearchContextAbility? {
        if (abilityMode < 0) {
            return searchContextLazy!!.value
        } else {
            searchContextAbility?.let { return it }
            return AbilityLocator.locate(AbilityLocator.contextOf(this), ISearchContextAbility::class.java, null)
                .also { this.searchContextAbility = it }
        }
    }

    open fun onBind(eg: T) {
        // Posted, so the content view is read only when the runnable runs; if it is still null
        // then, bindTouchListener returns without installing anything.
        HandlerHook.viewPost(getContainerView(), Runnable {
            bindTouchListener(getContentView())
        })
    }

    final override fun canBind(item: Any?): Boolean {
        return true
    }

    /**
     * Payloads are ignored, so every partial update goes through the full bind path.
     */
    final override fun onBindWithPayloads(holder: CardViewHolder, payloads: List<Any?>) {
        (this as AssemBindable).onBind(holder)
    }

    override fun onViewCreated(view: View) {
        HandlerHook.viewPost(view, Runnable {
            setContentView(view)
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBind(item: Any?) {
        onBind(item as T)
    }

    final override fun unBind() {}

    final override fun onItemAttached(item: Any?) {}

    final override fun onItemDetached() {}

    @JvmField
    var contentView: View? = null

    open fun setContentView(view: View?) {
        contentView = view
    }

    open fun getContentView(): View? = contentView

    open fun getEnabledProvider(): () -> Boolean = { true }

    open fun onChoiceSelected(eg: AdInfoHolder, choice: FeedbackMultipleChoice) {}

    open fun onFeedbackDismiss() {}

    /**
     * setOnTouchListener replaces any earlier listener, so rebinding leaves only one listener on
     * the view. A tap is forwarded to performClick so the view's own click handling still runs.
     */
    fun bindTouchListener(view: View?) {
        view ?: return
        SearchCardFeedbackTouchListener(this, view, view.context).apply {
            gestureCallbacks = SearchCardFeedbackBinder(this@SearchCardFeedbackAssem, view)
            touchActionListener = TouchActionListener { view.performClick() }
            view.setOnTouchListener(this)
        }
    }
}
