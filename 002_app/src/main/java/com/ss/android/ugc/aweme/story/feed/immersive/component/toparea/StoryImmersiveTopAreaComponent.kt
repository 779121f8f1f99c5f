/*
 * Drives the top area of an immersive story page. It maps named container slots to views, applies
 * slot policy to each bound video, builds and filters priority data, and moves the center row as
 * the number of visible center rows changes. Lifecycle and paging events arrive through overridden
 * dispatch methods and are passed on to every child assem that implements AreaListener. The
 * SlotBuilder and the active-status controller are created once per component, through Lazy
 * holders or cached fields depending on initMode. onParentSet registers the component as
 * AdaptionProtocol and CompeteAbility, and onBeforeDestroy undoes those registrations and destroys
 * the controller.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.Ability
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AbilityScope
import app.ui.ActiveStatusPage
import app.ui.ActiveStatusPanel
import app.ui.ActiveStatusPosition
import app.ui.ActiveStatusRequest
import app.ui.ActiveStatusScene
import app.ui.AnimationHelper
import app.ui.AppDispatchers
import app.ui.AreaListener
import app.ui.AreaListenerHelper
import app.ui.AssemCoroutines
import app.ui.AssemUtils
import app.ui.AwemeHolder
import app.ui.AwemeUtils
import app.ui.ConstraintSetBuilder
import app.ui.ContentObservers
import app.ui.EventBusRegistry
import app.ui.ImServiceProvider
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PanelContexts
import app.ui.ParamsHolder
import app.ui.PolicyApplier
import app.ui.PriorityCell
import app.ui.PriorityData
import app.ui.PriorityPlanner
import app.ui.ProtocolRegistry
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SlotBuilder
import app.ui.StoryEventFlag
import app.ui.StoryLazyInitExperiment
import app.ui.SubscribeEvent
import app.ui.TopAreaMonitor
import app.ui.TopAreaState
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedActivityStatusAbility
import com.ss.android.ugc.aweme.feed.collection.common.protocol.CleanModeProtocol
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.statusSafety
import com.ss.android.ugc.aweme.story.feed.immersive.component.competition.biz.standard.CompeteAbility
import com.ss.android.ugc.aweme.story.feed.immersive.component.competition.biz.standard.CompeteContainer
import com.ss.android.ugc.aweme.story.feed.immersive.protocol.AdaptionProtocol
import com.ss.android.ugc.aweme.story.feed.immersive.scope.StoryTitleBarScope
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.greenrobot.eventbus.ThreadMode

class StoryImmersiveTopAreaComponent : CompeteContainer(0),
    CleanModeProtocol, AdaptionProtocol, IFeedActivityStatusAbility, CompeteAbility,
    AbilityProvider, AbilityHost, ScopeProvider {

    /**
     * Cache for getSlotBuilder, used only when initMode is zero or positive; it stays null until
     * the first call on that path.
     */
    @JvmField
    var stateHolder: SlotBuilder? = null
    /**
     * Read once, on the first access of screenAbilityLazy, so later assignments are not seen
     * through that Lazy.
     */
    @JvmField
    var screenAbility: IScreenComponentAbility? = null
    /**
     * Controller cache for the non-lazy path of getStoryDetailController; on the lazy path it
     * stays null.
     */
    @JvmField
    var detailController: ActiveStatusPanel? = null
    /**
     * Number of visible center rows seen by the previous bindPriorityData call, starting at 0, so
     * a first count of 0 changes no constraints.
     */
    @JvmField
    var lastContainerCount = 0

    // A negative value switches the members below to lazy initialization.
    @JvmField
    val initMode: Int = StoryLazyInitExperiment.value

    /**
     * Each of the three initMode-dependent holders is null unless initMode is negative, so code
     * that unwraps them with !! must first check initMode the same way.
     */
    @JvmField
    val screenAbilityLazy: Lazy<IScreenComponentAbility?>? = if (initMode < 0) {
        lazy { screenAbility }
    } else {
        null
    }
    @JvmField
    val detailControllerLazy: Lazy<ActiveStatusPanel?>? = if (initMode < 0) {
        lazy {
            ImServiceProvider.getActiveStatusService()
                .getActiveStatusController(ActiveStatusScene.STORY_DETAIL, true)
        }
    } else {
        null
    }
    /**
     * Looked up in the container view on first access, so it must not be read before that view
     * exists; the same applies to containerRow.
     */
    @JvmField
    val anchorLazy: Lazy<View> = lazy {
        getContainerView().findViewById<View>(R.id.cw2)
    }
    @JvmField
    val containerRow: Lazy<LinearLayout> = lazy {
        getContainerView().findViewById<LinearLayout>(R.id.n8q)
    }
    @JvmField
    val fallbackLazy: Lazy<SlotBuilder>? = if (initMode < 0) {
        lazy { SlotBuilder() }
    } else {
        null
    }
    /**
     * Resolves the owner found by AbilityLocator and yields null when that owner is not an
     * AbilityScope, in which case CompeteAbility is neither registered nor unregistered.
     */
    @JvmField
    val abilityLazy: LazyValue<AbilityScope?> = LazyFactory.create {
        AbilityLocator.getOwner(this) as? AbilityScope
    }

    override fun bindAreaContainer(paramsHolder: ParamsHolder) {
        // Publishes each layout slot under a fixed key, so the slot names used by the priority
        // code can find their views.
        paramsHolder.viewMap["top_story_left_container"] = getContainerView().findViewById<View>(R.id.n8y)
        paramsHolder.viewMap["top_story_center_row_one_container"] = getContainerView().findViewById<View>(R.id.is3)
        paramsHolder.viewMap["top_story_center_row_two_container"] = getContainerView().findViewById<View>(R.id.uw_)
        paramsHolder.viewMap["top_story_center_row_three_container"] = getContainerView().findViewById<View>(R.id.uwa)
        paramsHolder.viewMap["top_story_right_first_container"] = getContainerView().findViewById<View>(R.id.uo_)
        paramsHolder.viewMap["top_story_right_first_half_container"] = getContainerView().findViewById<View>(R.id.uoa)
        paramsHolder.viewMap["top_story_right_center_container"] = getContainerView().findViewById<View>(R.id.unu)
        paramsHolder.viewMap["top_story_extension_container"] = getContainerView().findViewById<View>(R.id.hyj)
        // Each specific id key is copied onto its generic priority key only when it is present;
        // otherwise the generic key keeps whatever it held before.
        paramsHolder.idMap["top_story_center_row_two_priority_zero_container_relation_label"]?.let {
            paramsHolder.idMap["top_story_center_row_two_priority_zero_container"] = it
        }
        paramsHolder.idMap["top_story_center_row_two_priority_one_container_story_highlights"]?.let {
            paramsHolder.idMap["top_story_center_row_two_priority_one_container"] = it
        }
        paramsHolder.idMap["top_story_center_row_two_priority_two_container_abroll"]?.let {
            paramsHolder.idMap["top_story_center_row_two_priority_two_container"] = it
        }
        paramsHolder.idMap["top_story_center_row_two_priority_three_container_live_photo"]?.let {
            paramsHolder.idMap["top_story_center_row_two_priority_three_container"] = it
        }
    }

    /**
     * Sends the controller a message request built from an identity id mapper and the author uid,
     * then refreshes its bubble; both calls are skipped when no controller is available.
     */
    override fun onBind(item: VideoItemParams) {
        super.onBind(item)
        val uid = item.aweme.authorUid
        val controller = getStoryDetailController()
        controller?.setMessageList(ActiveStatusRequest.create({ id: String? -> id }, uid))
        getStoryDetailController()?.refreshBubble()
    }

    override fun hideView() {
        AnimationHelper.hide(getContainerView())
    }

    override fun onPriorityChanged(priority: PriorityData?) {
        // 0: no priority data, 1: no cells, -1: has cells
        val cells = priority?.cells
        // For example, data with an empty cell list reports 1, and a null priority reports 0.
        val emptyState = if (cells == null) 0 else if (cells.isEmpty()) 1 else -1
        // The report runs on a new background coroutine scope for each call, so the caller does
        // not wait for it.
        CoroutineScope(AppDispatchers.background).launch {
            TopAreaMonitor.reportPriorityState(emptyState)
        }
    }

    /**
     * On the lazy path the controller comes from detailControllerLazy; otherwise it is fetched on
     * demand and kept in detailController. A null result is not cached on that path, so the next
     * call fetches again.
     */
    fun getStoryDetailController(): ActiveStatusPanel? {
        if (initMode < 0) {
            return detailControllerLazy!!.value
        }
        if (detailController == null) {
            detailController = ImServiceProvider.getActiveStatusService()
                .getActiveStatusController(ActiveStatusScene.STORY_DETAIL, true)
        }
        return detailController
    }

    /**
     * Forwards the event to every child assem of the supervisor that implements AreaListener; when
     * there is no supervisor or there are no children it does nothing. The other dispatch methods
     * below follow the same pattern.
     */
    override fun dispatchStart() {
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { widget ->
            widget.dispatchStart()
        }
    }

    fun getContainerRow(): LinearLayout = containerRow.value

    override fun onAttached() {
        // The refresh runs in a coroutine tied to this component rather than synchronously during
        // attach.
        AssemCoroutines.launch(this) {
            refreshViews()
        }
    }

    /**
     * Undoes in turn what onParentSet and onViewCreated set up: the controller is destroyed, this
     * instance is removed as AdaptionProtocol, and the CompeteAbility entry is removed only when
     * an AbilityScope owner exists.
     */
    override fun onBeforeDestroy() {
        super.onBeforeDestroy()
        getStoryDetailController()?.destroy()
        ProtocolRegistry.unregister(
            AbilityLocator.getOwner(this),
            AdaptionProtocol::class.java,
            this
        )
        val scope = abilityLazy.value
        if (scope != null) {
            AbilityLocator.unregisterAbility(scope, CompeteAbility::class.java, null)
        }
        // Unregisters even when StoryEventFlag was off and onViewCreated never registered.
        EventBusRegistry.unregister(this)
    }

    override fun dispatchPause() {
        // Pause and aweme updates go through AreaListenerHelper instead of a direct call on the
        // widget.
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { widget ->
            AreaListenerHelper.dispatchPause(widget)
        }
    }

    override fun dispatchResume() {
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { widget ->
            widget.dispatchResume()
        }
    }

    override fun dispatchIndexChanged(positionPayload: Int) {
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { widget ->
            widget.dispatchIndexChanged(positionPayload)
        }
    }

    override fun dispatchIndexSelected(index: Int) {
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { widget ->
            widget.dispatchIndexSelected(index)
        }
    }

    override fun getScopeProvider(): ActiveStatusPanel? {
        return getStoryDetailController()
    }

    /**
     * Always returns the same builder for a given component, either from fallbackLazy or by
     * creating it once into stateHolder, so policy and cell lookups share one slot state.
     */
    override fun getSlotBuilder(): SlotBuilder {
        if (initMode < 0) {
            return fallbackLazy!!.value
        }
        return stateHolder ?: SlotBuilder().also { stateHolder = it }
    }

    /**
     * Unavailable awemes are ignored and leave the previous binding in place. Otherwise the slot
     * policy is applied to the shared builder before the views are refreshed, laid out and
     * notified, and a forced TopAreaState goes out last.
     */
    override fun bindVideo(params: VideoItemParams) {
        if (!AwemeUtils.isUnavailable(params.aweme)) {
            currentAweme = params.aweme
            val slotBuilder = getSlotBuilder()
            val panelContext = getPanelContext()
            PolicyApplier.apply(
                slotBuilder,
                panelContext?.let { PanelContexts.toConfig(it) },
                getComponentConfig(),
                params,
                getCellParams()
            )
            refreshViews()
            updateLayout()
            notifyBound()
            dispatchState(TopAreaState(force = true))
        }
    }

    override fun bindAbility(ability: Any?, clazz: Class<*>?) {
        AbilityBinder.bind(this, ability, clazz)
    }

    override fun showView() {
        AnimationHelper.show(getContainerView())
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(StoryTitleBarScope::class.java))
    }

    override fun dispatchAwemeUpdate(index: Int, aweme: Aweme?) {
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { widget ->
            AreaListenerHelper.dispatchAwemeUpdate(widget, index, aweme)
        }
    }

    override fun getContainerKey(): String = "top_story_container"

    override fun getAbility(clazz: Class<*>?): Any? = null

    /**
     * Returns a new list on every call, with the same single scope that checkParentScope checks
     * and getScopes returns.
     */
    override fun getParentScopes(): List<*> {
        val scopes = ArrayList<Any>()
        scopes.add(StoryTitleBarScope::class.java)
        return scopes
    }

    override fun getScopes(): List<*> {
        val scopes = ArrayList<Any>()
        scopes.add(StoryTitleBarScope::class.java)
        return scopes
    }

    override fun dispatchAwemeStatus(currentItem: Int, aweme: Aweme?) {
        AssemUtils.getSupervisor(this)?.childAssems?.filterIsInstance<AreaListener>()?.forEach { widget ->
            widget.dispatchAwemeStatus(currentItem, aweme)
        }
    }

    /**
     * Counts which of the three center rows are visible and re-anchors the row container only when
     * the count crosses the one-or-many boundary. Example: 0 to 2 connects side 3 to the anchor; 2
     * to 3 only records 3; 3 to 1 pins both sides to the anchor; any change to 0 records 0 and
     * leaves the constraints as they were.
     */
    override fun bindPriorityData(priority: PriorityData?) {
        super.bindPriorityData(priority)
        val parent = getContainerRow().parent
        // Constraints can only be edited when the row sits directly inside a ConstraintLayout;
        // otherwise the count is not tracked either.
        if (parent is ConstraintLayout) {
            val container = parent
            val keys = listOf(
                "top_story_center_row_one_container",
                "top_story_center_row_two_container",
                "top_story_center_row_three_container"
            )
            val visibleKeys = mutableListOf<String>()
            keys.forEach { key ->
                val cellInfo = PolicyApplier.getCellMeta(getSlotBuilder(), key)
                if (cellInfo != null && cellInfo.visible) {
                    visibleKeys.add(key)
                }
            }
            val count = visibleKeys.size
            val lastCount = lastContainerCount
            if (lastCount == count) return
            if (lastCount > 1 && count > 1) {
                lastContainerCount = count
                return
            }
            lastContainerCount = count
            val constraintSet = ConstraintSetBuilder()
            // Starts from the current constraints of the parent, so every view except the row
            // keeps its layout.
            constraintSet.cloneFrom(container)
            when {
                count > 1 -> {
                    constraintSet.clear(getContainerRow().id, 3)
                    constraintSet.clear(getContainerRow().id, 4)
                    constraintSet.connect(getContainerRow().id, 3, anchorLazy.value.id, 3)
                    constraintSet.applyTo(container)
                }
                count == 1 -> {
                    constraintSet.clear(getContainerRow().id, 3)
                    constraintSet.clear(getContainerRow().id, 4)
                    constraintSet.connect(getContainerRow().id, 3, anchorLazy.value.id, 3)
                    constraintSet.connect(getContainerRow().id, 4, anchorLazy.value.id, 4)
                    constraintSet.applyTo(container)
                }
            }
        }
    }

    /**
     * Registers in the order AdaptionProtocol, then the abilities of this component, then
     * CompeteAbility under the owning scope when one exists.
     */
    override fun onParentSet() {
        super.onParentSet()
        ProtocolRegistry.register(
            AbilityLocator.getOwner(this),
            AdaptionProtocol::class.java,
            mutableListOf<AdaptionProtocol>(this)
        )
        AbilityLocator.registerAbilities(this)
        val scope = abilityLazy.value
        if (scope != null) {
            AbilityLocator.registerAbility(scope, this, CompeteAbility::class.java, null, null)
        }
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onPrivateModelEvent(event: AwemeHolder) {
        // Acts only when the flag is on, the event carries an aweme, and that aweme has the same
        // aid as the one currently bound.
        if (!StoryEventFlag.isEnabled()) return
        val item = event.aweme ?: return
        val current = (contentHolder?.params as VideoItemParams).aweme ?: return
        if (item.aid != current.aid) return
        val statusSafety = item.statusSafety
        if (statusSafety != null) {
            val privateStatus = statusSafety.privateStatus
            // Only the private status is copied onto the current aweme, and only when both safety
            // objects exist, before the whole video is bound again.
            current.statusSafety?.privateStatus = privateStatus
        }
        bindVideo(contentHolder?.params as VideoItemParams)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Content changes are routed into onBind, so the controller's message list follows the
        // current item.
        ContentObservers.onContentChanged(this, null, ::onBind)
        // EventBus delivery to onPrivateModelEvent exists only when the flag is on at the time the
        // view is created.
        if (StoryEventFlag.isEnabled()) {
            EventBusRegistry.register(this)
        }
    }

    // Only keys with this hash code are served by this component.
    override fun provideAbility(key: String): Ability? {
        if (key.hashCode() != -336590665) {
            return null
        }
        return this
    }

    override fun registerAbilityLoadListener(key: AbilityLoadListener) {
    }

    override fun unBind() {
        super.unBind()
        // Resets the controller on each unbind; it is destroyed only in onBeforeDestroy.
        getStoryDetailController()?.reset()
    }

    override fun unbindAbility(ability: Any?, clazz: Class<*>?) {
        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(key: AbilityLoadListener) {
    }

    /**
     * Keeps the given priority only when it has a left avatar or highlights cover cell; otherwise
     * it builds new data from the slot builder and current params. Any known container key that is
     * missing from the data but reports itself available is then appended at the end. Example:
     * cells [avatar] plus an available center_row_one give [avatar, center_row_one].
     */
    override fun filterPriority(priority: PriorityData?): PriorityData? {
        val realPriority = priority?.takeIf {
            it.cells.isNotEmpty() && it.cells.any { cell ->
                when (cell.key) {
                    "top_story_left_container_avatar", "top_story_left_container_highlights_cover" -> true
                    else -> false
                }
            }
        } ?: PriorityPlanner.create(
            getSlotBuilder(),
            contentHolder?.params as VideoItemParams?,
            getCellParams()
        )
        val slotBuilder = getSlotBuilder()
        val params = contentHolder?.params
        val cellParams = getCellParams()
        val existingKeys = realPriority.cells.mapNotNull { it.key }.toSet()
        // Add every known container that is available but not yet part of the priority data.
        val missingKeys = PriorityPlanner.containerKeys.value.filter { key ->
            !existingKeys.contains(key) &&
                PolicyApplier.getCellMeta(slotBuilder, key)?.isAvailable(params, cellParams) == true
        }
        if (missingKeys.isEmpty()) {
            return realPriority
        }
        // Returns a copy, so the priority object that was passed in is never changed.
        return realPriority.copy(cells = realPriority.cells + missingKeys.map { PriorityCell(it) })
    }

    override fun getActivityStatusPosition(): ActiveStatusPosition {
        val position = ActiveStatusPosition(this)
        position.setPage(ActiveStatusPage.STORY_DETAIL_PAGE)
        // The author uid always comes from the currently bound params when the position is
        // requested.
        position.authorUid = (contentHolder?.params as VideoItemParams).aweme.authorUid
        return position
    }

    override fun getAreaTag(): String = "top_area_tag"
}
