/*
 * Shows one comment from the search video detail in a slot of a feed cell, hides it when there is
 * none, and opens the full comment list on click. The comment comes from searchDetailCommentVM.
 * onSlotAttached and refreshComments ask it to load the comment for the cell's video. The
 * subscription set up in onViewCreated then writes the result into the bubble text view that
 * subclasses locate. Video changes, a legacy shared event and a profile-tab EventBus event each
 * trigger a reload, while the VideoTopSelector subscription only sets pendingRefresh, which onBind
 * and onBeforeResume read. EventBus registration starts in onViewCreated and ends in
 * onBeforeDestroy.
 */
package com.ss.android.ugc.aweme.search.detail.comment.ui

import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityScope
import app.ui.ActualReceiver
import app.ui.AssemVMFactory
import app.ui.CacheDeferredImpl
import app.ui.ClickStatus
import app.ui.CommentAbility
import app.ui.CommentCidHolder
import app.ui.CommentSelector
import app.ui.CommentStateHolder
import app.ui.ContentSlot
import app.ui.DiggStatusSelector
import app.ui.DispatcherProvider
import app.ui.EventInit
import app.ui.FragmentFinder
import app.ui.Job
import app.ui.LazyInitConfig
import app.ui.LegacyEventHelper
import app.ui.MainThreadPoster
import app.ui.ProfileTabEvent
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScrollConfig
import app.ui.SearchDetailCommentState
import app.ui.SearchDetailCommentStateFactory
import app.ui.Subscribe
import app.ui.SubscribeHelper
import app.ui.VideoEventDispatchVMFactory
import app.ui.VideoEventSelector
import app.ui.VideoSelector
import app.ui.VideoTopSelector
import app.ui.VideoVMFactory
import app.ui.ViewClickHelper
import app.ui.ViewModelArgs
import app.ui.ViewModelKeys
import app.ui.ViewModelScope
import app.ui.ViewVisibility
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.search.detail.comment.ability.SearchDetailCommentScope
import com.ss.android.ugc.aweme.search.detail.comment.viewmodel.SearchDetailCommentVM
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import org.greenrobot.eventbus.EventBus

abstract class BaseSearchVideoDetailCommentAssem<out CommentVMInterface : ActualReceiver> : BaseCellSlotComponent(), ScopeProvider {
    private var awemeId: String? = null
    private var contentSlot: ContentSlot? = null
    /**
     * Set by the VideoTopSelector subscription and cleared by onBeforeResume and
     * onScrolledToProfileTab; while it is set, onBind can skip hiding the view for the same video.
     */
    private var pendingRefresh: Boolean = false
    private var commentStateHolder: CommentStateHolder? = null
    private var cacheDeferred: CacheDeferredImpl? = null
    private var job: Job? = null
    private var hasBound: Boolean = false
    @Volatile
    private var commentAbilityCache: CommentAbility? = null
    private var abilityHost: AbilityHost? = null
    private var abilityScope: AbilityScope? = null

    // a negative mode serves lazily initialized values through the lazies below
    private val lazyMode: Int = LazyInitConfig.mode
    /**
     * Non-null exactly when lazyMode is negative, which the !! in getAwemeId relies on; the mode
     * is read once per instance.
     */
    private val awemeIdLazy: Lazy<String?>? = if (lazyMode < 0) lazy {
        hierarchyData.findFeedParamHolder()?.feedParam?.aid
    } else null

    /**
     * Keyed to this component and the view-model class; its state carries the shown comment and
     * its digg status, as onCommentDiggChangeEventNew reads and updates them.
     */
    val searchDetailCommentVM: SearchDetailCommentVM by run {
        val vmClass = SearchDetailCommentVM::class
        AssemVMFactory.assemViewModel(
            this,
            ViewModelKeys.keyOf(this, vmClass),
            ViewModelScope.DEFAULT,
            ViewModelArgs.DEFAULT,
            { vmClass.java.name },
            null,
            SearchDetailCommentStateFactory
        )
    }

    private val videoEventDispatchViewModel = AssemVMFactory.lazyViewModel(this, VideoEventDispatchViewModel::class, VideoEventDispatchVMFactory)
    private val videoViewModel = AssemVMFactory.lazyViewModel(this, VideoViewModel::class, VideoVMFactory)
    private val cacheDeferredLazy: Lazy<CacheDeferredImpl>? = if (lazyMode < 0) lazy { CacheDeferredImpl() } else null
    private val bubbleTextViewLazy = lazy { findBubbleTextView(getView()) }

    /**
     * Returns a new list holding only SearchDetailCommentScope, the same scope that
     * checkParentScope verifies and getAbility searches for its CommentAbility.
     */
    final override fun getParentScopes(): List<Class<*>> {
        val scopes = arrayListOf<Class<*>>()
        scopes.add(SearchDetailCommentScope::class.java)
        return scopes
    }

    final override fun eventInit(event: EventInit?) {
        LegacyEventHelper.listenLegacySharedEvent(this, "event_legacy_internal_video_event") {
            refreshComments()
        }
    }

    /**
     * The cast throws for data that is not VideoItemParams. Example: with the scroll option at 0,
     * pendingRefresh set and the cached aweme id equal to params.aweme?.aid, the view is left as
     * it is; with the option at 1, or with a different id, it is hidden. Two null ids count as
     * equal.
     */
    final override fun onBind(data: Any) {
        val params = data as VideoItemParams
        if (ScrollConfig.refactorPageScrollOptEnable() == 0L && pendingRefresh) {
            if (getAwemeId() == params.aweme?.aid) {
                return
            }
        }
        ViewVisibility.hide(getView())
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val model = searchDetailCommentVM
        // The digg status is selected so the callback also fires when it changes; a null comment
        // hides the view, and any other comment sets the bubble text.
        selectSubscribe(model, CommentSelector, DiggStatusSelector, DispatcherProvider.mainDispatcher(model.usedInReusedScene), null) { comment, _ ->
            if (comment == null) {
                ViewVisibility.hide(getView())
            } else {
                findBubbleTextView(view).text = comment.text
            }
        }
        setComponentClickStatusExperimental(view, ClickStatus.POSITIVE)
        // Nothing happens on click when no CommentAbility could be found.
        ViewClickHelper.setOnClickListener(View.OnClickListener {
            getAbility()?.openCommentList(this, view)
        }, view)

        SubscribeHelper.selectSubscribe(this, videoEventDispatchViewModel.value, VideoEventSelector, subscriber = {
            refreshComments()
        })
        SubscribeHelper.selectSubscribe(this, videoViewModel.value, VideoSelector, subscriber = {
            refreshComments()
        })
        SubscribeHelper.selectSubscribe(this, videoViewModel.value, VideoTopSelector, subscriber = {
            pendingRefresh = true
        })

        // Registered last, so the @Subscribe handlers only run once the subscriptions above exist;
        // onBeforeDestroy unregisters.
        EventBus.getDefault().register(this)
    }

    /**
     * Loads the same way as refreshComments but does not hide the view first. cellData must hold
     * VideoItemParams, or the non-null cast throws.
     */
    final override fun onSlotAttached() {
        job?.cancel(null)
        searchDetailCommentVM.loadComment(
            (cellData?.data as VideoItemParams).aweme,
            System.currentTimeMillis(),
            FragmentFinder.find(this),
            cellData?.data as VideoItemParams?
        )
    }

    final override fun onBeforeResume() {
        // The flag is consumed even when the view is not visible, so that refresh is dropped; a
        // visible view gets the refresh queued on the main thread instead of run inline.
        if (pendingRefresh) {
            pendingRefresh = false
            if (getView().visibility == View.VISIBLE) {
                MainThreadPoster.postDelayed(0L) {
                    refreshComments()
                }
            }
        }
    }

    final override fun onBeforeDestroy() {
        EventBus.getDefault().unregister(this)
    }

    final override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(SearchDetailCommentScope::class.java))
    }

    open fun onContentHidden() { }

    abstract fun bindLeadingContent(slot: ContentSlot, index: Int)

    abstract fun bindTrailingContent(slot: ContentSlot, index: Int)

    abstract fun isBubbleEnabled(): Boolean

    abstract fun findBubbleTextView(view: View): TuxTextView

    /**
     * refresh comment
     * */
    fun refreshComments() {
        // The view is hidden before the new load, so the old comment does not stay on screen.
        ViewVisibility.hide(getView())
        job?.cancel(null)
        searchDetailCommentVM.loadComment(
            (cellData?.data as VideoItemParams).aweme,
            System.currentTimeMillis(),
            FragmentFinder.find(this),
            cellData?.data as VideoItemParams?
        )
    }

    /**
     * Syncs the digg status of the shown comment.
     */
    @Subscribe
    fun onCommentDiggChangeEventNew(event: CommentCidHolder) {
        val cid = event.cid
        val comment = (searchDetailCommentVM.getState_2() as SearchDetailCommentState).comment
        // Events for another comment are ignored; with no comment shown, only an event whose cid
        // is null gets through.
        if (cid != comment?.cid) {
            return
        }
        val vm = searchDetailCommentVM
        val diggStatus = event.diggStatus
        // Only the digg status changes; the comment itself stays the same.
        vm.setState {
            copy(diggStatus = diggStatus)
        }
    }

    @Subscribe
    fun onScrolledToProfileTab(event: ProfileTabEvent) {
        // Clearing the flag keeps onBeforeResume from refreshing a second time after this direct
        // refresh.
        pendingRefresh = false
        refreshComments()
    }

    fun getAwemeId(): String? {
        // In lazy mode the lookup runs once. Otherwise a found id is cached in awemeId, and a null
        // result is looked up again on the next call.
        if (lazyMode < 0) {
            return awemeIdLazy!!.value
        }
        var id = awemeId
        if (id == null) {
            id = hierarchyData.findFeedParamHolder()?.feedParam?.aid
            awemeId = id
        }
        return id
    }

    fun getAbility(): CommentAbility? {
        // Uses double-checked locking on the volatile cache, so the fast path skips the lock once
        // an ability is cached. A null ability leaves the cache empty, so later calls lock again
        // but reuse the stored host and scope.
        val cached = commentAbilityCache
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val current = commentAbilityCache
            if (current != null) {
                return current
            }
            var scope = abilityScope
            val ability: CommentAbility?
            if (scope == null) {
                var host = abilityHost
                if (host == null) {
                    host = ScopeChecker.getAbilityHost(this)
                    abilityHost = host
                }
                scope = ScopeChecker.findScope(host, arrayOf<Class<*>>(SearchDetailCommentScope::class.java))
                abilityScope = scope
                ability = scope?.getAbility(CommentAbility::class.java) as CommentAbility?
            } else {
                ability = scope.getAbility(CommentAbility::class.java) as CommentAbility?
            }
            commentAbilityCache = ability
            return ability
        }
    }
}
