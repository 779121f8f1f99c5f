/*
 * Shows a reusable list of interaction bubbles, made of like items and comment or reaction cells,
 * for one feed item, with an optional caption bubble placed as a list header. onViewCreated
 * configures the RecyclerWrapper, hands its list state to the screen's view model, builds the
 * caption bubble once, and subscribes to the view model and to an activity-level sync view model.
 * onBind resets the list for the new item, decides whether the caption header is shown, then
 * starts a refresh or load-more according to loadState. Refresh results, like changes and reaction
 * syncs all go through removeDuplicateLikes, which keeps one LikeItem per user uid.
 */
package com.ss.android.ugc.now.interaction.assem

import app.ui.ActivityOwnerProvider
import app.ui.AnalyticsLogger
import app.ui.AssemActivityHook
import app.ui.AssemBindable
import app.ui.AssemFragmentHook
import app.ui.AssemHostHook
import app.ui.AssemScopeConfig
import app.ui.AssemUtils
import app.ui.AuthorMapper
import app.ui.BubbleGlobalLayoutListener
import app.ui.BubbleItem
import app.ui.BubbleItemBinder
import app.ui.BubbleLoadState
import app.ui.BubbleShowListener
import app.ui.BubbleTypeResolver
import app.ui.BubbleViewHolder
import app.ui.BubbleViewModelFactory
import app.ui.DefaultViewModelFactory
import app.ui.DensityUtils
import app.ui.DpConverter
import app.ui.GlobalAssemVMLazy
import app.ui.GradientDrawableBuilder
import app.ui.InteractionBubbleListState
import app.ui.ItemModel
import app.ui.ListConfig
import app.ui.ListStateUtils
import app.ui.NameFormatter
import app.ui.RecyclerWrapper
import app.ui.SubscribeConfig
import app.ui.SupervisorLazy
import app.ui.SupervisorValueProvider
import app.ui.TextBuilder
import app.ui.ViewInflater
import app.ui.ViewUtils
import app.ui.assemVMKeyFactory
import app.ui.assemVMOwnerProvider
import app.ui.assemVMStoreProvider
import app.ui.registerAssemVMLazy
import app.ui.selectSubscribe
import app.ui.withState

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.comment.commentpage.model.PaginationCursor
import com.ss.android.ugc.aweme.comment.model.InteractionBubbleCacheState
import com.ss.android.ugc.aweme.feed.model.interactionBubbles
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import online.lihon.tiktok.R

/**
 * Reused list slot: one instance is bound to many items, so onBind clears and rebuilds its content
 * each time.
 */
class InteractionBubbleListAssem : ReusedUISlotAssem<InteractionBubbleListAssem>(),
    AssemBindable {

    /**
     * Created at most once in onViewCreated and reused on every bind; holds the caption bubble's
     * avatar, name, caption and root views.
     */
    var bubbleHolder: BubbleViewHolder? = null

    /**
     * Root of the inflated caption bubble; onBind attaches it as content and, in the caption case,
     * also as a header.
     */
    var bubbleView: View? = null

    /**
     * The view model lazy is keyed by the class, registered with the assem through
     * registerAssemVMLazy, and then used as the delegate.
     */
    val vm: InteractionBubbleListVM by run {
        val vmClass = InteractionBubbleListVM::class
        val keyFactory = assemVMKeyFactory(vmClass)
        val vmLazy = AssemVMLazy(
            keyFactory,
            { vmClass.java.name },
            DefaultViewModelFactory(),
            assemVMOwnerProvider(),
            assemVMStoreProvider(),
            { this },
            { this },
            AssemHostHook(this),
            AssemFragmentHook(this),
            AssemActivityHook(this)
        )
        registerAssemVMLazy(keyFactory, vmLazy)
        vmLazy
    }

    /**
     * The content view must be a RecyclerWrapper; the cast fails on first access otherwise.
     */
    private val listViewLazy = lazy { getContentView() as RecyclerWrapper }

    val listView: RecyclerWrapper
        get() = listViewLazy.value

    private val hierarchyDataLazy = SupervisorLazy(
        checkSupervisorPrepared(),
        SupervisorValueProvider(this, NowFeedMobHierarchyData::class.java, null)
    )

    val hierarchyData: NowFeedMobHierarchyData
        get() = hierarchyDataLazy.value

    /**
     * Sync view model reached through the activity owner; its likeSync, commentSync and
     * reactionSync fields drive the like update, manual refresh and dedup wired up in
     * onViewCreated.
     */
    private val syncViewModelLazy = GlobalAssemVMLazy(
        InteractionSyncVM::class,
        null,
        DefaultViewModelFactory(),
        assemVMOwnerProvider(),
        ActivityOwnerProvider.of(this),
        { this },
        { this@InteractionBubbleListAssem },
        AssemScopeConfig(this, true, true),
        AssemActivityHook(this)
    )

    /**
     * Chooses which request onBind starts; onBind sets it to NONE before binding.
     */
    var loadState = BubbleLoadState.NONE

    /**
     * Added to the content view's tree observer in onViewCreated and removed from the same
     * observer in onBeforeDestroy.
     */
    private val layoutChangeListener = BubbleGlobalLayoutListener(this)

    // Position right after the last visible item, capped at the item count.
    fun getInsertPosition(): Int {
        // An empty list or a hidden content view always gives position 0.
        if (listView.state.itemCount == 0 || !getContentView().isShown) {
            return 0
        }
        val layoutManager = listView.layoutManager ?: return 0
        return if (layoutManager is LinearLayoutManager) {
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            if (lastVisiblePosition < 0) {
                0
            } else {
                // Headers are subtracted so the position counts only list items: last visible 7
                // with 2 headers gives 6, and with 4 items the result is capped to 4.
                val insertPosition = lastVisiblePosition - listView.headerCount + 1
                "insert pos = $insertPosition"
                if (listView.state.itemCount < insertPosition) {
                    listView.state.itemCount
                } else {
                    insertPosition
                }
            }
        } else {
            0
        }
    }

    override fun getLayoutResId(): Int = R.layout.cy9

    override fun onViewCreated(view: View) {
        // Pages of 5 with load-more turned off.
        val listConfig = ListConfig()
        listConfig.pageSize = 5
        listConfig.enableLoadMore = false
        listView.setListConfig(listConfig)
        val viewModel = vm
        // The view model gets listView.state; removeDuplicateLikes later reads the list from the
        // view model's state but removes from listView.state.
        viewModel.setListState(listView.state)
        listView.setFooter(BubbleViewModelFactory(viewModel).get())
        listView.registerCells(BubbleCommentCell::class.java, BubbleReactionCell::class.java)

        val mobData = hierarchyData
        // Copies the hierarchy data into view-model state for later reads.
        vm.setState { copy(hierarchyData = mobData) }

        // Only the first call builds a holder; later calls reuse it and only inflate a new bubble
        // view into it.
        if (bubbleHolder == null) {
            hierarchyData.nowFeedType
            bubbleHolder = BubbleViewHolder()
        }
        val holder = bubbleHolder
        var createdView: View? = null
        if (holder != null) {
            val list = listView
            AssemUtils.requireContext(this)
            val inflated = ViewInflater.inflate(R.layout.cy7, list.context, null, list)
            holder.avatarView = inflated.findViewById(R.id.blo)
            holder.nameView = inflated.findViewById(R.id.pqr)
            holder.captionView = inflated.findViewById(R.id.fya)
            val background = GradientDrawableBuilder()
            background.solidColor = ColorProtector.parseColor("#9903BAF3")
            // Corner radius is 24 dp converted to pixels.
            background.cornerRadius = DensityUtils.toPixel(DpConverter.dp(24)).toFloat()
            inflated.background = background.build(list.context)
            holder.rootView = inflated
            createdView = inflated
        }
        bubbleView = createdView

        // A refresh reports true to handleLoadResult on error and false while loading; success
        // removes duplicate likes.
        vm.asyncSubscribe(
            InteractionBubbleListState::refreshRequest,
            onError = { _ -> listView.handleLoadResult(true) },
            onLoading = { listView.handleLoadResult(false) },
            onSuccess = { _ -> removeDuplicateLikes() }
        )
        // Load-more ignores its loading phase and only reports errors or deduplicates on success.
        vm.asyncSubscribe(
            InteractionBubbleListState::loadMoreRequest,
            onError = { _ -> listView.handleLoadResult(true) },
            onLoading = { },
            onSuccess = { _ -> removeDuplicateLikes() }
        )
        // Any change to likeItems triggers dedup; count, caption and empty-state changes only
        // request a new layout.
        selectSubscribe(vm, InteractionBubbleListState::likeItems) { _ -> removeDuplicateLikes() }
        selectSubscribe(vm, InteractionBubbleListState::commentCount) { _ -> listView.requestLayout() }
        selectSubscribe(vm, InteractionBubbleListState::captionVisible) { _ -> listView.requestLayout() }
        selectSubscribe(vm, InteractionBubbleListState::emptyState) { _ -> listView.requestLayout() }
        // likeInfoChanged is always passed as true here, so updateLikeState refreshes exactly when
        // the synced value is true.
        selectSubscribe(syncViewModelLazy.value, InteractionSyncState::likeSync, SubscribeConfig.unique()) { synced ->
            updateLikeState(synced, true)
        }
        // A comment sync re-fetches the whole list.
        selectSubscribe(syncViewModelLazy.value, InteractionSyncState::commentSync) { _ -> vm.manualListRefresh() }
        selectSubscribe(syncViewModelLazy.value, InteractionSyncState::reactionSync) { _ -> removeDuplicateLikes() }

        ViewUtils.addGlobalLayoutListener(getContentView().viewTreeObserver, layoutChangeListener)
    }

    override fun onBeforeDestroy() {
        ViewUtils.removeGlobalLayoutListener(getContentView().viewTreeObserver, layoutChangeListener)
    }

    override fun onBind(data: Any) {
        // The cast throws if the bound data is not a BubbleItem, even though canBind accepts
        // anything.
        val item = data as BubbleItem
        "bind item ${item.aweme.aid}"

        // Clears content left by the previous item before the reused slot shows the new one.
        listView.clearContent()
        loadState = BubbleLoadState.NONE
        val aweme = item.aweme
        vm.setState { copy(aweme = aweme) }
        listView.attachContent(bubbleView)
        // Caption type 0 or an empty description hides the caption; an unsupported feed type
        // combined with caption type 2 hides it too; every other case shows the caption header and
        // sets the flag to 1.
        when {
            BubbleTypeResolver.currentType() == 0 || (contentHolder?.item as BubbleItem).aweme.desc.isNullOrEmpty() -> {
                listView.setCaptionFlag(0)
            }
            !BubbleTypeResolver.isSupported(hierarchyData.nowFeedType ?: 0) && BubbleTypeResolver.currentType() == 2 -> {
                listView.setCaptionFlag(0)
            }
            else -> {
                // The header index is at most 1: a header count of 0 gives 0, 1 gives 1, and 3
                // gives 1.
                listView.attachHeader(if (listView.headerCount > 1) 1 else listView.headerCount, bubbleView)
                val captionObj = bubbleHolder
                if (captionObj != null) {
                    // The item is read again from contentHolder; this is the same cast as above,
                    // so it is a BubbleItem here.
                    val itemInfo = (contentHolder?.item as BubbleItem).aweme
                    val mobData = hierarchyData
                    val binder = BubbleItemBinder(itemInfo, mobData)
                    val user = itemInfo?.author
                    val avatar = AuthorMapper.map(user)
                    if (avatar != null) {
                        captionObj.avatarView?.setImage(avatar, animated = false)
                    }
                    captionObj.captionView?.let {
                        ViewUtils.setTextClickListener(it, View.OnClickListener { binder.onCaptionClick() })
                    }
                    captionObj.nameView?.let {
                        ViewUtils.setTextClickListener(it, View.OnClickListener { binder.onUserClick() })
                    }
                    captionObj.avatarView?.let {
                        ViewUtils.setAvatarClickListener(it, View.OnClickListener { binder.onAvatarClick() })
                    }
                    captionObj.rootView?.let {
                        ViewUtils.setViewClickListener(View.OnClickListener { binder.onRootViewClick() }, it)
                    }
                    // With no author the name text is cleared to null.
                    captionObj.nameView?.text = if (user != null) {
                        NameFormatter.formatName(user, mobData.enterFrom, true, true)
                    } else {
                        null
                    }

                    // The name gets the caption's max width, or 0 when there is no caption view.
                    captionObj.nameView?.maxWidth = captionObj.captionView?.maxWidth ?: 0

                    captionObj.captionView?.let {
                        val textBuilder = TextBuilder()
                        textBuilder.builder.append(itemInfo?.desc ?: "")
                        it.text = textBuilder.builder
                    }
                    // A new show listener is added on every bind with the current binder.
                    captionObj.rootView?.addOnAttachStateChangeListener(BubbleShowListener(captionObj, binder))
                }
                listView.setCaptionFlag(1)
            }
        }

        AnalyticsLogger.log("interactionBubble", "startRequest() $loadState")
        // NONE refreshes from scratch; COMMENT loads more from a zero cursor; any other state
        // keeps the current list and only deduplicates. Both non-NONE branches scroll to the top
        // for homepage_hot.
        when (loadState) {
            BubbleLoadState.NONE -> {
                vm.manualListRefresh()
            }
            BubbleLoadState.COMMENT -> {
                vm.manualListLoadMore(PaginationCursor(0L, 0L))
                if (hierarchyData.enterFrom == "homepage_hot") {
                    listView.scrollToPosition(0)
                }
            }
            else -> {
                if (hierarchyData.enterFrom == "homepage_hot") {
                    listView.scrollToPosition(0)
                }
                removeDuplicateLikes()
            }
        }
    }

    /**
     * Accepts any data; onBind does the type check by casting.
     */
    override fun canBind(data: Any?): Boolean = true

    /**
     * Payloads are ignored and the item is fully rebound.
     */
    override fun onBindWithPayloads(item: ItemModel, payloads: List<Any>) {
        onBind(item)
    }

    override fun onDetachedFromList() {
    }

    override fun onSelectionChanged(data: Any?) {

    }

    override fun unBind() {

    }

    /**
     * Removes the current user's LikeItem once the item is no longer liked, and refreshes the list
     * when the sync reports a change.
     */
    fun updateLikeState(likeInfoSynced: Boolean?, likeInfoChanged: Boolean) {
        // Items without a cache or with only a comment cache are left alone.
        if ((contentHolder?.item as BubbleItem?)?.aweme?.interactionBubbles?.cacheState == InteractionBubbleCacheState.NO_CACHE ||
            (contentHolder?.item as BubbleItem?)?.aweme?.interactionBubbles?.cacheState == InteractionBubbleCacheState.COMMENT_CACHE
        ) {
            return
        }
        val isLiked = (contentHolder?.item as BubbleItem?)?.aweme?.isLike == true
        val user = getUser()
        vm.withState { state ->
            val ownLike = state.listState.list?.firstOrNull { it is LikeItem && it.user.uid == user.uid }
            if (!isLiked && ownLike != null) {
                ListStateUtils.removeItem(state.listState, ownLike)
            }
        }
        withState(vm) { _ ->
            if (likeInfoChanged && likeInfoSynced == true) {
                vm.manualListRefresh()
            }
        }
    }

    // Removes every LikeItem whose user already appears earlier in the list.
    fun removeDuplicateLikes() {
        val findRemoves = LinkedHashSet<LikeItem>()
        val state = vm.vmDispatcher.state
        val seenUids = LinkedHashSet<String>()
        // Uids A, B, A, C mark only the second A for removal; likes with a null uid are never
        // removed or tracked.
        state.listState.list?.forEach { item ->
            if (item is LikeItem) {
                if (item.user.uid != null) {
                    if (seenUids.contains(item.user.uid)) {
                        findRemoves.add(item)
                        return@forEach
                    }
                    seenUids.add(item.user.uid)
                }
            }
        }
        // Removal runs after the scan, so the list is not changed while it is being iterated.
        findRemoves.forEach {
            ListStateUtils.removeItem(listView.state, it)
        }
        withState(vm) { _ -> listView.requestLayout() }
    }

    /**
     * Reads the signed-in user from the user service looked up through ServiceManager.
     */
    fun getUser(): User {
        return ServiceManager.get().getService(IUserService::class.java).currentUser
    }

}
