/*
 * Runs the following-users list inside a PowerListView. onViewCreated adds a following-users
 * chunk, may insert an auth suggestion card chunk above it, builds a maf chunk holder and puts a
 * sort header into the following chunk. It then copies user ids into the view-model state and
 * subscribes to view-model events. List updates call loadMafChunk, which adds or re-lays the maf
 * chunk, and sort, unfollow and follow events recompute the header. LazyFieldConfig.mode decides
 * whether the chunk, the logger and the sort-entry flag come from lazy delegates or from cached
 * nullable fields.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.assem

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AccountServices
import app.ui.AssemAbilityLazy
import app.ui.AssemAbilityProvider
import app.ui.AssemHostUtils
import app.ui.AssemVMFactory
import app.ui.AuthCardChunk
import app.ui.AuthCellPolicy
import app.ui.BleLogModule
import app.ui.BleLogger
import app.ui.ChunkDataObserver
import app.ui.ChunkItemAnimator
import app.ui.CurrentUserHolder
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExposeStats
import app.ui.ExposeType
import app.ui.FFPAggregateEntranceExperiment
import app.ui.FollowHintHelper
import app.ui.FollowStateEvent
import app.ui.FollowingCallbackConfig
import app.ui.FollowingCallbackHandler
import app.ui.FollowingCallbacks
import app.ui.FollowingChunk
import app.ui.FollowingState
import app.ui.LazyFieldConfig
import app.ui.ListConfig
import app.ui.ListScrollHelper
import app.ui.ListUpdateEvent
import app.ui.LoadErrorEvent
import app.ui.MafChunkHolder
import app.ui.MafListChunk
import app.ui.PowerListView
import app.ui.ProfileFlags
import app.ui.RecyclerHelper
import app.ui.RefreshEvent
import app.ui.RelationMode
import app.ui.RtlUtils
import app.ui.SearchInRelationHolder
import app.ui.SortEvent
import app.ui.SortHeaderView
import app.ui.StatusView
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.SuggestCellPresets
import app.ui.UnfollowEvent
import app.ui.UserService
import app.ui.VMStateFactories
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.ies.powerlist.PowerAdapter
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import com.ss.android.ugc.profile.business.ur.following.ui.viewholder.assem.FollowItemFooterCell
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationInfoViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel
import com.ss.android.ugc.ur.experiment.ManageBatchUnfollowAbilityExp
import kotlin.jvm.functions.Function0
import kotlin.math.abs
import online.lihon.tiktok.R

/**
 * 关注列表
 *
 */
class FollowingListAssem : UIListContentAssem<FollowingListViewModel>(), FollowingCallbacks,
    IFollowingListAbility {
    // below zero the chunk, the logger and the sort entry flag come from lazy delegates instead of cached fields
    private val lazyInitMode: Int = LazyFieldConfig.mode
    /**
     * Non-null only when lazyInitMode is negative. getLogger applies !! to it in exactly that
     * case, so this condition and the one in getLogger must stay the same.
     */
    private val loggerLazy: Lazy<BleLogger>? =
        if (lazyInitMode < 0) lazy { BleLogger.create(BleLogModule.RELATION_LISTS) } else null
    /**
     * Evaluated once, on the first hasSortEntry call. It reads the loaded state and the
     * relation-page check at that moment, so the result does not change if they change later.
     */
    private val sortEntryLazy: Lazy<Boolean>? = if (lazyInitMode < 0) lazy {
        SearchInRelationHolder.isEnabled(isFollowingLoaded(), getUser()?.followingCount) && !isFollowingRelationPage()
    } else null
    /**
     * Paired with the lazyInitMode check in getFollowingChunk, the same way loggerLazy is paired
     * with getLogger.
     */
    private val followingChunkLazy: Lazy<FollowingChunk>? =
        if (lazyInitMode < 0) lazy { FollowingChunk() } else null

    /**
     * Built through AssemVMFactory with a store owner for this assem and the view-model class.
     * followRelationInfoViewModel below is created the same way with its own class.
     */
    override val vm: FollowingListViewModel by run {
        val vmClass = FollowingListViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.storeOwner(this, vmClass),
            DefaultVMScope,
            VMStateFactories.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }
    private val followRelationInfoViewModel: FollowRelationInfoViewModel by run {
        val vmClass = FollowRelationInfoViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.storeOwner(this, vmClass),
            DefaultVMScope,
            VMStateFactories.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * Calls listHeaderView() only on first read and keeps the result, which may be null.
     * hideSortHeader is the only reader.
     */
    val listHeader: StatusView? by lazy {
        listHeaderView()
    }

    /**
     * followingState re-reads this holder's value on every access. Titles, the user, the loaded
     * and loading flags and the header config all come from it.
     */
    private val followingStateHolder = AssemAbilityLazy<FollowingState>(
        checkSupervisorPrepared(),
        AssemAbilityProvider(this, FollowingState::class.java, null)
    )
    /**
     * Kept as a single instance so onDestroy can pass the same object to
     * HandlerHook.viewRemoveCallbacks.
     */
    private val sortHeaderRunnable = Runnable { updateSortHeader() }

    /**
     * These three caches are used only when lazyInitMode is zero or above. A null _sortEntry means
     * the value has not been computed yet.
     */
    private var followingChunkInstance: FollowingChunk? = null
    private var loggerInstance: BleLogger? = null
    private var _sortEntry: Boolean? = null

    /**
     * Set before the maf chunk is added. Any later loadMafChunk call therefore re-lays the
     * existing chunk and never adds a second one.
     */
    private var mafChunkAdded = false
    private var authCardChunk: AuthCardChunk? = null
    private var mafChunk: MafChunkHolder? = null
    private var sortHeaderView: SortHeaderView? = null

    // 防止重复加载的标志
    private var loadingInProgress = false

    /**
     * On the following-relation page this is a constant true function. Otherwise it is the state's
     * own function, so callers must invoke it to get the current answer.
     */
    val followEnabledFlag: Function0<Boolean>
        get() {
            if (isFollowingRelationPage()) {
                return { true }
            }
            return followingState.followEnabled
        }

    val titleProvider: Function0<String?>
        get() = followingState.titleProvider
    val subtitleProvider: Function0<String?>
        get() = followingState.subtitleProvider
    val followingState: FollowingState
        get() = followingStateHolder.value

    /**
     * Pairs the list view with a handler that wraps this assem.
     */
    override fun createCallbackConfig(): FollowingCallbackConfig {
        return FollowingCallbackConfig(vr(), FollowingCallbackHandler(this))
    }

    /**
     * Called after each list update and on RefreshEvent. The first call adds the header chunk,
     * then the maf chunk, then refreshes it. Later calls rebuild the layout of the maf chunk. When
     * following is disabled, the list is hidden instead.
     */
    fun loadMafChunk() {
        if (shouldShowSortHeader()) {
            updateSortHeader()
        }

        if (followEnabledFlag.invoke()) {
            if (mafChunkAdded) {
                mafChunk?.let {
                    val newChunk = it.build()
                    if (newChunk != null) {
                        val config = newChunk.layout()
                        // Skips the re-layout when the built chunk has no layout. The cast below
                        // assumes build() returns a MafListChunk.
                        if (config != null) {
                            getLogger().debug("following_assem", "set maf chunk loading: config: $config")
                            vr().chunkHost.applyLayout(config, newChunk, newChunk.itemsHolder)
                            (newChunk as MafListChunk).setRefreshing(false)
                        }
                    }
                }
            } else {
                mafChunkAdded = true
                followingState.headerConfig?.let {
                    vr().addChunk(it.createChunk())
                }
                // Counted after the header chunk is added, so it is the position the maf chunk
                // takes. For example, a following chunk, an auth card and a header chunk give 3.
                // It is used only in the log.
                val addIndex = vr().allChunks.size
                mafChunk?.let {
                    val newChunk = it.build()
                    getLogger().debug("following_assem", "add maf list chunk, config ${newChunk.layout()}")
                    if (FFPAggregateEntranceExperiment.shouldShowEntrance()) {
                        val exposeType = ExposeType.FOLLOWING_LIST
                        // Marks the FOLLOWING_LIST exposure once, only while the entrance
                        // experiment is on.
                        if (!ExposeStats.isExposed(exposeType)) {
                            ExposeStats.markExposed(exposeType)
                        }
                    }
                    vr().addChunk(newChunk)
                    // Replaces the ChunkItemAnimator set in onViewCreated with the maf chunk's own
                    // animator.
                    vr().itemAnimator = (newChunk as MafListChunk).itemAnimator
                    it.refresh {
                        getLogger().debug("following_assem", "maf chunk refreshed, index=$addIndex")
                    }
                }
            }
        } else {
            hideSortHeader()
        }
    }

    /**
     * Checked in this order: not loaded means empty. If the relation mode already has a result,
     * the list is empty exactly when that data is null. Otherwise it is empty when totalCount is
     * 0. The answer is copied out of the withState block through the local variable.
     */
    fun isFollowingEmpty(): Boolean {
        var isEmpty = false
        withState(vm) {
            isEmpty = when {
                !followingState.loaded -> true
                it.relationModeResult.isAlreadyHadResult() -> it.relationModeResult.data == null
                it.totalCount == 0 -> true
                else -> false
            }
        }
        return isEmpty
    }

    fun isFollowingLoaded(): Boolean {
        return followingState.loaded
    }

    /**
     * Returns early while the state is loading or a ListUpdateEvent is in its loading phase. This
     * keeps a second load from running on top of the first.
     */
    fun loadAndRefresh() {
        if (followingState.loading) return
        if (loadingInProgress) return
        // Builds a trace of up to six frames in the form Class.method:line, joined with " <- ". It
        // is used only for the log line.
        val caller = Throwable().stackTrace.take(6).joinToString(" <- ") {
            "${it.className.substringAfterLast('.')}.${it.methodName}:${it.lineNumber}"
        }
        getLogger().info(
            "following_assem",
            "[FDUP] loadAndRefresh: config=${vm.config}, chunkItemsBefore=${getFollowingChunk().items.size}, thread=${Thread.currentThread().name}, stack=$caller"
        )
        logChunkSnapshot("before loadAndRefresh list.load")
        vr().load(vm.config, getFollowingChunk())
        logChunkSnapshot("after loadAndRefresh list.load")

        // Clears a pending loading flag on the maf holder and refreshes it with no callback, so
        // that chunk reloads together with the list.
        mafChunk?.let {
            if (it.loading) {
                it.loading = false
                it.refresh(null)
            }
        }

        vm.refresh()
    }

    /**
     * Requires bit value 4 in ProfileFlags.flags, a loaded state and a pageType of exactly
     * "following_relation". All three must hold.
     */
    fun isFollowingRelationPage(): Boolean =
        (ProfileFlags.flags and 4) != 0 && isFollowingLoaded() &&
            followRelationInfoViewModel.getState().pageType == "following_relation"

    /**
     * The sort header appears only on a loaded following page that is not the relation page.
     */
    fun shouldShowSortHeader(): Boolean = isFollowingLoaded() && !isFollowingRelationPage()

    /**
     * Hides the sort header where one can exist, shows and resets listHeader, and hides the list
     * view itself.
     */
    fun hideSortHeader() {
        if (shouldShowSortHeader()) ViewUtils.setVisibility(View.GONE, sortHeaderView)
        listHeader?.let { listHeader?.visibility = View.VISIBLE }
        listHeader?.reset()
        vr()?.visibility = View.GONE
    }

    fun getUser(): User? {
        return followingState.user
    }

    /**
     * Gives the same result in both lazy modes: sort entry is enabled for the loaded state and
     * following count, and this is not the relation page. The first answer is kept.
     */
    fun hasSortEntry(): Boolean {
        if (lazyInitMode < 0) {
            return sortEntryLazy!!.value
        }
        return _sortEntry ?: run {
            val user = getUser()
            val followingCount = user?.followingCount
            (SearchInRelationHolder.isEnabled(isFollowingLoaded(), followingCount) && !isFollowingRelationPage()).also {
                _sortEntry = it
            }
        }
    }

    /**
     * The header is visible only when it may be shown and the following chunk holds at least one
     * CurrentUserHolder. Under the batch-unfollow experiment the style is always "left". Otherwise
     * it is "right" when any other chunk has items (for example a filled auth card or maf chunk)
     * and "left" when only following users are listed.
     */
    fun updateSortHeader() {
        val hasFollowingItems = getFollowingChunk().itemsHolder.allItems()
            .any { it is CurrentUserHolder }

        // Builds an eight-frame stack string on every call. This method runs on many events.
        getLogger().info(
            "following_assem",
            "[FDUP] updateSortHeader: headerCount=${getFollowingChunk().itemCount}, chunkItems=${getFollowingChunk().items.size}, hasFollowingItems=$hasFollowingItems, isFollowingEmpty=${isFollowingEmpty()}, isComputingLayout=${vr().isComputingLayout}, stack=${Throwable().stackTrace.take(8).joinToString(" <- ") { "${it.className.substringAfterLast('.')}.${it.methodName}" }}"
        )

        if (shouldShowSortHeader() && hasFollowingItems) {
            ViewUtils.setVisibility(View.VISIBLE, sortHeaderView)
            if (ManageBatchUnfollowAbilityExp.enabled) {
                sortHeaderView?.style = "left"
                return
            }

            val hasOtherChunkItems = vr().allChunks.any {
                it !is FollowingChunk && it.itemsHolder.allItems().isNotEmpty()
            }

            sortHeaderView?.style = if (hasOtherChunkItems) {
                "right"
            } else {
                "left"
            }
        } else {
            ViewUtils.setVisibility(View.GONE, sortHeaderView)
        }
    }

    /**
     * Registers as IFollowingListAbility in the host's scope. Nothing is registered when no host
     * is found.
     */
    override fun onCreate() {
        super.onCreate()
        AssemHostUtils.findHost(this)?.let {
            AbilityLocator.register(AbilityScopes.of(it, null), this, IFollowingListAbility::class.java, null, null)
        }
    }

    /**
     * Removes any pending sortHeaderRunnable from the view returned by LJJIZ(). It then
     * unregisters the ability from the same host scope it was registered in.
     */
    override fun onDestroy() {
        super.onDestroy()
        HandlerHook.viewRemoveCallbacks(LJJIZ(), sortHeaderRunnable)
        AssemHostUtils.findHost(this)?.let {
            AbilityLocator.unregister(AbilityScopes.of(it, null), IFollowingListAbility::class.java, null)
        }
    }

    /**
     * Looks up the list by R.id.uzs on every call instead of caching it.
     */
    override fun vr(): PowerListView {
        return LJJIZ().findViewById(R.id.uzs) as PowerListView
    }

    /**
     * Turns paging off for this list and uses FollowItemFooterCell as the footer cell. Loading
     * more is driven by ListScrollHelper instead.
     */
    override fun wr(): ListConfig {
        return ListConfig().apply {
            enablePaging = false
            cellClass = FollowItemFooterCell::class.java
        }
    }

    /**
     * For each chunk it logs index, type, item count, user count, up to five duplicated uids and
     * counts per item class. It then logs up to ten uids that appear more than once across all
     * list items. For example, uids [a, b, a] report a as a duplicate.
     */
    fun logChunkSnapshot(stage: String) {
        val allChunks = vr().allChunks
        val chunkSummaries = allChunks.mapIndexed { index, chunk ->
            val items = chunk.items
            val uids = items.mapNotNull { (it as? CurrentUserHolder)?.user?.uid }
            val dupUids = uids.groupingBy { it }.eachCount().filter { it.value > 1 }.keys
            val types = items.groupingBy { it.javaClass.simpleName }.eachCount()
            "$index:${chunk.javaClass.simpleName}(count=${items.size}, users=${uids.size}, dup=${dupUids.take(5)}, types=$types)"
        }
        val relationUids = vr().listItems.mapNotNull { (it as? CurrentUserHolder)?.user?.uid }
        val globalDupUids = relationUids.groupingBy { it }.eachCount().filter { it.value > 1 }.keys
        getLogger().info(
            "following_assem",
            "[FDUP] chunkSnapshot[$stage]: allChunks=${vr().allChunks.size}, listItems=${vr().listItems.size}, relationUsers=${relationUids.size}, headerVisibility=${sortHeaderView?.visibility} globalDupUids=${globalDupUids.take(10)}, chunks=${chunkSummaries.joinToString(" || ")}"
        )
    }

    /**
     * Tells the view model first, then sets followStatus to 0 in place on every matching user in
     * the following chunk.
     */
    override fun markUidsUnfollowed(uids: List<String>) {
        vm.updateFollowStatus(followingState.userId, uids)
        // 遍历所有子项，将受影响的 uids 的 user 的 followStatus 置为 0
        getFollowingChunk().itemsHolder.allItems().forEachIndexed { _, listItem2 ->
            if (listItem2 is CurrentUserHolder) {
                val item = listItem2
                if (uids.contains(item.user.uid)) {
                    item.user.followStatus = 0
                }
            }
        }
    }

    /**
     * Order matters here. The list and the following chunk must exist before the auth card is
     * inserted at index 0, before the sort header is added to that chunk, and before the
     * subscriptions that call loadMafChunk.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Calls vm.loadMore whenever the scroll helper triggers on this list.
        ListScrollHelper(vr()) {
            vm.loadMore()
        }
        val layoutManager = WrapLinearLayoutManager(getContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        vr()?.apply {
            this.layoutManager = layoutManager
            itemAnimator = ChunkItemAnimator()
            RecyclerHelper.configure(this, 8)
            (adapter as PowerAdapter).LLLJIL(this@FollowingListAssem, FollowingListAssem::class.java)
            lifecycleOwner = this@FollowingListAssem
            // add 关注列表 chunk
            getLogger().debug("following_assem", "add following users chunk")
            // Gets the view model before it is added to the list.
            val chunk = getFollowingChunk()
            chunk.viewModel = vm
            addChunk(chunk)
        }

        // Creates the card at most once. The card's result callback runs loadAndRefresh, which is
        // the initial load held back at the end of this method.
        if (followEnabledFlag.invoke() && authCardChunk == null) {
            val onAuthCardResult: (Boolean) -> Unit = {
                loadAndRefresh()
            }
            val curUser = (AccountServices.get() as UserService).curUser
            // A missing user counts as 0 follows, so no card is shown.
            val followingCount = curUser?.followingCount ?: 0
            authCardChunk = run {
                if (followingCount != 0 && FollowHintHelper.hintExp.enabled) {
                    // Decides showHint again only when the signed-in user id differs from the last
                    // one seen. For the same user, the stored decision is reused.
                    if (FollowHintHelper.lastUserId != (AccountServices.get() as UserService).curUserId) {
                        FollowHintHelper.lastUserId = (AccountServices.get() as UserService).curUserId
                        // The stored value -1 means the card was never hidden, so it may show.
                        val hiddenAt = FollowHintHelper.storage().getLong("following_h_ff_t", -1L)
                        val showAgain = if (hiddenAt != -1L) {
                            // With no day limit set, a hidden card may show again right away.
                            val dayLimit = FollowHintHelper.settings.unTopListSuggestCardDay
                            if (dayLimit != null) {
                                // the hidden card comes back once the configured number of days has passed
                                if (abs((System.currentTimeMillis() - hiddenAt) / 86400000L) >= dayLimit) {
                                    FollowHintHelper.storage().storeLong("following_h_ff_t", -1L)
                                    FollowHintHelper.storage().storeInt("following_exp_ff_c", 0)
                                    true
                                } else {
                                    false
                                }
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                        FollowHintHelper.showHint = showAgain
                        if (showAgain) {
                            val currentUser = (AccountServices.get() as UserService).curUser
                            // Even when allowed, the hint shows only if there is no current user
                            // or the user has 5 friends or fewer.
                            FollowHintHelper.showHint = currentUser == null || currentUser.friendCount <= 5
                        }
                    }
                    if (FollowHintHelper.showHint) {
                        // Keeps only cells whose permission is not yet granted. The card is
                        // created only if the policy accepts at least one of them.
                        val pendingCells = SuggestCellPresets.cells().filter { !it.permission.isGrant() }
                        if (pendingCells.any { AuthCellPolicy.shouldShow(it) }) {
                            return@run AuthCardChunk(SuggestCellPresets, onAuthCardResult).apply {
                                // Falls back to a new, unattached Fragment when no host fragment
                                // is found.
                                hostFragment = AssemHostUtils.findFragment(this@FollowingListAssem) ?: Fragment()
                                subtitle = subtitleProvider.invoke()
                                build()
                            }.also {
                                getLogger().debug("following_assem", "add auth card chunk")
                                // Inserted at index 0, above the following-users chunk.
                                vr().chunkHost.insertChunk(0, it.build())
                            }
                        }
                    }
                }
                // Every other path leaves authCardChunk null, so the load at the end of this
                // method runs immediately.
                null
            }
        }

        if (followEnabledFlag.invoke() && mafChunk == null) {
            // The holder is told whether an auth card is present. It is built, reset and attached
            // to itself and its header config here. loadMafChunk adds it to the list later.
            val newChunk = MafChunkHolder(authCardChunk == null, followingState.headerConfig).apply {
                hostFragment = AssemHostUtils.findFragment(this@FollowingListAssem) ?: Fragment()
                subtitle = subtitleProvider.invoke()
            }
            val built = newChunk.build() as MafListChunk
            built.resetState(null)
            built.attach(newChunk)
            newChunk.headerConfig?.let {
                built.attach(it)
            }
            mafChunk = newChunk
        }

        // Needs a context. Without one the header stays null and all header calls do nothing.
        if (isFollowingLoaded() && !isFollowingRelationPage()) {
            getContext()?.let { hostContext ->
                sortHeaderView = SortHeaderView(hostContext).apply {
                    // Adds relative padding, 16dp at start and end and 4dp at top and bottom, only
                    // when a sort entry exists.
                    if (hasSortEntry()) {
                        RtlUtils.setPaddingRelative(
                            this,
                            DimenUtils.roundToPx(DpConverter.dp2px(16)),
                            DimenUtils.roundToPx(DpConverter.dp2px(4)),
                            DimenUtils.roundToPx(DpConverter.dp2px(16)),
                            DimenUtils.roundToPx(DpConverter.dp2px(4))
                        )
                    }
                    sortChangeCallback = { sortType ->
                        vm.changeSort(hostContext, sortType)
                    }
                    onManageFollowTextListener = {
                        vm.openManageFollow()
                    }
                    // Both view models start in the DEFAULT relation mode.
                    val relationMode = RelationMode.DEFAULT
                    val relationType = relationMode.value
                    vm.setState {
                        copy(relationType = relationType)
                    }
                    followRelationInfoViewModel.setRelationType(relationMode.value)
                    // The header is placed inside the following chunk and starts hidden.
                    // updateSortHeader shows it once user items exist.
                    getFollowingChunk().addHeaderView(this)
                    // 初始是不可见的，数据加载完成后再显示
                    ViewUtils.setVisibility(View.GONE, this)
                    // The adapter observer is registered with this assem, so list data changes
                    // reach it.
                    vr().adapter?.registerAdapterDataObserver(ChunkDataObserver(this@FollowingListAssem))
                    updateSortHeader()
                }
            }
        }
        vm.titleText = titleProvider.invoke()
        // Missing ids fall back to empty strings. canLoadList below mirrors the loaded state.
        val userId = followingState.userId ?: ""
        val secUid = getUser()?.secUid ?: ""
        val loaded = isFollowingLoaded()
        val user = getUser()
        val enterMethod = subtitleProvider.invoke()
        vm.setState {
            copyState(
                user = user,
                userId = userId,
                secUid = secUid,
                enterMethod = enterMethod,
                canLoadList = loaded
            )
        }
        // The loading phase sets loadingInProgress, which blocks loadAndRefresh. Success and error
        // both clear it and then call loadMafChunk.
        vm.asyncSubscribe(ListUpdateEvent, this,
            onError = {
                loadingInProgress = false
                loadMafChunk()
            },
            onLoading = {
                loadingInProgress = true
            },
            onSuccess = {
                loadingInProgress = false
                loadMafChunk()
            }
        )
        // Success and error both lead to updateSortHeader.
        vm.asyncSubscribe(LoadErrorEvent, this,
            onError = {
                updateSortHeader()
            },
            onSuccess = {
                updateSortHeader()
            }
        )
        // Uses the sticky config, so a RefreshEvent sent before this point still reaches
        // loadMafChunk.
        SubscribeHelper.subscribe(this, vm, RefreshEvent, SubscribeConfigs.stickyConfig()) {
            loadMafChunk()
        }
        // A sort change logs a snapshot, then reloads the following chunk and refreshes the view
        // model.
        SubscribeHelper.subscribe(this, vm, SortEvent) {
            logChunkSnapshot("onSort")
            loadAndRefresh()
        }
        SubscribeHelper.subscribe(this, vm, UnfollowEvent, SubscribeConfigs.defaultConfig()) {
            updateSortHeader()
        }
        SubscribeHelper.subscribe(this, vm, FollowStateEvent, SubscribeConfigs.defaultConfig()) {
            updateSortHeader()
        }

        // When an auth card was inserted, the first load waits for the card's result callback.
        if (authCardChunk == null) {
            loadAndRefresh()
        }
    }

    /**
     * Returns the same chunk on every call in either mode. The chunk is created on first use.
     */
    fun getFollowingChunk(): FollowingChunk {
        if (lazyInitMode < 0) {
            return followingChunkLazy!!.value
        }
        return followingChunkInstance ?: FollowingChunk().also {
            followingChunkInstance = it
        }
    }

    /**
     * Returns one logger per assem in either mode. It is created on first use for RELATION_LISTS.
     */
    fun getLogger(): BleLogger {
        if (lazyInitMode < 0) {
            return loggerLazy!!.value
        }
        return loggerInstance ?: BleLogger.create(BleLogModule.RELATION_LISTS).also {
            loggerInstance = it
        }
    }
}
