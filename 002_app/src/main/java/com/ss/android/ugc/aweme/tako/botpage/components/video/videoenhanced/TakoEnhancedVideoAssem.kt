/*
 * Shows up to four recommended videos from an IndexProvider as cards in a list, with an optional
 * view-more button, and logs click and show analytics. Each onBind checks whether the same aweme
 * ids are already shown and, if not, rebuilds the report parameters, submits new cards and asks
 * TakoInnerDetailVM to fetch awemes and update its id string. The fetched awemes land in
 * awemeList, which gates card-click logging. The fields lastItem, reportParams and viewMoreShown
 * carry state across binds, and onViewCreated must run before onBind so the views exist.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhanced

import app.ui.AbilityLocator
import app.ui.AnalyticsProvider2
import app.ui.AssemArgsProvider
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.ChatContext3
import app.ui.EnhancedCardItem
import app.ui.IndexProvider
import app.ui.PowerListView
import app.ui.RecyclerUtils
import app.ui.SlotItem
import app.ui.TakoDetailStateMapper
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import app.ui.ViewUtils
import app.ui.ViewVisibility4
import app.ui.VmScopeProvider

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

import online.lihon.tiktok.R

class TakoEnhancedVideoAssem:
    ReusedUISlotAssem<TakoEnhancedVideoAssem>(),
    AssemBindable {

    /**
     * Looked up once on first use, and null when no ability is registered; every later use falls
     * back to an empty string.
     */
    private val takoContextAbility by lazy<ITakoContextAbility?> {
        AbilityLocator.find(AbilityLocator.owner(this), ITakoContextAbility::class.java, null)
    }

    /**
     * Cached on first read, so later changes to the load flow are not seen by the report
     * parameters.
     */
    private val reportContext by lazy<ChatContext3?> {
        takoContextAbility?.loadFlow?.current()
    }

    /**
     * Builds the view-model lazy from the assem's owner, host and scope, and attaches it before
     * returning it as the delegate.
     */
    private val takoInnerDetailVM: TakoInnerDetailVM by run {
        val vmClass = TakoInnerDetailVM::class
        val ownerProvider = AssemVMFactory.ownerProviderOf(this, vmClass)
        val lazy = AssemVMLazy(
            ownerProvider,
            { vmClass.java.name },
            ViewModelStoreFactory(),
            AssemVMFactory.hostOf(this),
            AssemVMFactory.scopeOf(this),
            { this },
            TakoDetailStateMapper.INSTANCE,
            AssemArgsProvider(this),
            VmScopeProvider(this),
            ViewModelOwnerFactory(this)
        )
        AssemVMFactory.attach(this, ownerProvider, lazy)
        lazy
    }

    /**
     * Empty until the fetchAwemes callback fills it; while it is empty, card clicks log nothing.
     */
    private val awemeList = mutableListOf<Aweme>()

    override fun onAttach() {
    }

    override fun onEvent(o: Any?) {
    }

    override val layoutId: Int
        get() = R.layout.ft5

    override fun canBind(o: Any?): Boolean {
        return true
    }

    /**
     * Payload updates go through a full bind, where the same-id check may still skip the work.
     */
    override fun onBindPayloads(item: SlotItem, payloads: List<*>) {
        onBind(item)
    }

    override fun onBind(o: Any?) {
        val provider = o as IndexProvider
        val videoList = provider.videoList
        // A null or empty list hides both views and leaves lastItem as it was.
        if (videoList.isNullOrEmpty()) {
            powerListView?.let{
                ViewVisibility4.hide(it)
            }

            viewMore?.let {
                ViewVisibility4.hide(it)
            }
            return
        }
        // Nothing to rebind when the same videos are already shown.
        if (videoList.size == lastItem?.videoList.orEmpty().size) {
            // Compares ids position by position, so [1, 2] against [2, 1] counts as changed and
            // rebinds.
            val isDataEqual = videoList.indices.all { index ->
                videoList[index].awemeId == lastItem?.videoList.orEmpty()[index].awemeId
            }
            if (isDataEqual) {
                return
            }
        }
        lastItem = provider
        // Rebuilt on every rebind, with the message id coming from this provider.
        reportParams = mapOf(
            "enter_from" to (reportContext?.enterFrom ?: ""),
            "enter_method" to (reportContext?.enterMethod ?: ""),
            "message_id" to (provider.msg?.msgId ?: ""),
            "process_id" to (reportContext?.processId ?: ""),
            "tako_session_id" to (reportContext?.takoSessionId ?: ""),
            "tako_chat_id" to (reportContext?.takoChatId ?: ""),
            "situation" to "video_recommend"
        )
        powerListView?.apply {
            ViewVisibility4.show(this)
            // take(4) caps the cards at four, and each card keeps its index for the click handler.
            provider.videoList?.take(4)?.mapIndexed { index, item ->
                EnhancedCardItem(index, item, provider.msg?.uuid) {
                    if (awemeList.isEmpty()) {
                        return@EnhancedCardItem
                    }
                    // Looks up the id through lastItem at click time, so it reflects whichever
                    // provider was bound last.
                    AnalyticsProvider2.instance().logEvent(
                        "tikbot_video_clk",
                        reportParams + ("aweme_id" to lastItem?.videoList?.getOrNull(index)?.awemeId.orEmpty())
                    )
                }
            }?.let {
                state.submitItems(it, null)
            }
        }
        // The identity check drops results that arrive after a newer provider has been bound.
        takoInnerDetailVM.fetchAwemes(null, null) { awemes ->
            if (lastItem === provider) {
                awemeList.clear()
                awemeList.addAll(awemes)
            }
        }

        // Passes the list's string form, so ids 11 and 22 become "[11, 22]".
        takoInnerDetailVM.updateAwemeIds(provider.videoList?.map { it.awemeId }.toString())
        viewMore?.run {
            // This return leaves onBind itself, since it is the last step.
            if (!provider.canShowMore()) {
                ViewVisibility4.hide(this)
                return
            }
            ViewVisibility4.show(this)
            // The listener is bound again on each bind and reads reportParams when clicked, so it
            // logs the current parameters.
            ViewUtils.bindClickListener({
                AnalyticsProvider2.instance().logEvent("tikbot_view_more_click", reportParams)
            }, this)
            // The show event is reported once per assem.
            if (!viewMoreShown) {
                AnalyticsProvider2.instance().logEvent("tikbot_view_more_show", reportParams)
                viewMoreShown = true
            }
        }
    }

    override fun unBind() {
    }

    override fun onViewCreated(view: View) {
        powerListView = view.findViewById(R.id.video_list)
        viewMore = view.findViewById(R.id.view_more)
        powerListView?.run {
            RecyclerUtils.setup(this)
            registerCells(TakoVideoEnhancedItemCell::class.java)
            // Stores the ability owner on the list view so its cells can read it from their
            // parent.
            setTag(R.id.snm, AbilityLocator.owner(this@TakoEnhancedVideoAssem))
        }
    }

    private var powerListView: PowerListView? = null
    private var viewMore: View? = null
    /**
     * The last provider fully bound; used for the same-id check, the click id lookup and the
     * stale-fetch check.
     */
    private var lastItem: IndexProvider? = null
    private var reportParams: Map<String, String> = LinkedHashMap()
    /**
     * Nothing here resets it, so it stays true for the life of the assem.
     */
    private var viewMoreShown: Boolean = false
}
