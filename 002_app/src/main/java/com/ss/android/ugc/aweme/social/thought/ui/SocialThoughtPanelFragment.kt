/*
 * Hosts a bottom-sheet panel for a single thought, built with Compose, and changes its behaviour
 * by the panel mode read from its arguments. In creation mode, onCreate sets up a shoot funnel and
 * saves its fields into the arguments so a recreated fragment can rebuild it. onCreateView wraps a
 * ComposeView in a FrameLayout and attaches the lifecycle, view-model-store and saved-state owners
 * to that container. onViewCreated starts three coroutines, but only in self-consumption mode.
 * onDestroy logs exit and stay events unless the activity is only changing configuration.
 * showAggregatedPanel and rememberAggregateEntryState share the aggregateOpening flag: the first
 * sets it and the second reads and clears it.
 */
package com.ss.android.ugc.aweme.social.thought.ui

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityResolver
import app.ui.ActivityTracker
import app.ui.AggregateEnabledEffect
import app.ui.AggregateEntranceEffect
import app.ui.AggregateEntryState
import app.ui.AggregatedPanelFactory
import app.ui.AggregatedThoughtStore
import app.ui.BackPressDelegate
import app.ui.ComposableLambda
import app.ui.ComposeBindMode
import app.ui.ComposeBinder
import app.ui.ComposerDefaults
import app.ui.ComposerScope
import app.ui.CompositionStrategies
import app.ui.CoroutineLauncher
import app.ui.CreationIdGenerator
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DisplayMetricsHelper
import app.ui.Effects
import app.ui.EventLogger
import app.ui.ItemList
import app.ui.ItemLists
import app.ui.MutableValue
import app.ui.PanelEffectCoroutine
import app.ui.PanelStateCoroutine
import app.ui.PreloadTask
import app.ui.SheetCallback
import app.ui.ShootFunnel
import app.ui.ShootTimer
import app.ui.ShootViewTracker
import app.ui.StateCollector
import app.ui.StateFactory
import app.ui.TaskHandle
import app.ui.ThoughtItem
import app.ui.ThoughtPanelExperiment
import app.ui.ThoughtPanelMode
import app.ui.ThoughtReporter
import app.ui.ThoughtSyncCoroutine
import app.ui.ThoughtTracker
import app.ui.ThreadPreloader
import app.ui.ToastBuilder
import app.ui.ViewUtils
import common.EmptyItemLists
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedPanelFragment
import com.ss.android.ugc.aweme.social.thought.ui.like.SocialThoughtInteractionVM
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.ExecutorService
import online.lihon.tiktok.R

class SocialThoughtPanelFragment : BaseFragment(), SheetCallback {
    @JvmField
    var interactionVm: SocialThoughtInteractionVM? = null

    /**
     * Cached author view model, filled on first use by getAuthorPanelVm when experimentGroup is
     * zero or positive.
     */
    @JvmField
    var authorPanelVm: SocialThoughtAuthorPanelVM? = null

    @JvmField
    var onCloseCallback: (() -> Unit)? = null

    /**
     * Entry source for logged events; a null value is sent as an empty string everywhere it is
     * read.
     */
    @JvmField
    var enterFrom: String? = null

    @JvmField
    var enterMethod: String? = null

    /**
     * Only true becomes has_thought = 1 in the shoot event; both null and false become 0.
     */
    @JvmField
    var hasThought: Boolean? = null

    /**
     * Set to true just before the aggregated panel is shown and cleared again if showing fails.
     * rememberAggregateEntryState reads it once and resets it.
     */
    @JvmField
    var aggregateOpening = false

    /**
     * Wall-clock start time of the panel in milliseconds. A value of 0 means no exit event is
     * pending, and onDestroy resets it to 0 after reporting.
     */
    @JvmField
    var panelShowTimeMs = 0L

    @JvmField
    var thoughtPublisher: TaskHandle? = null

    /**
     * Set only in creation mode by onCreate, and may be null after a restore. onDestroy reports
     * shoot_exit from it at most once.
     */
    @JvmField
    var shootFunnel: ShootFunnel? = null

    /**
     * Replaced each time buildThoughtItem accepts a thought with non-empty text.
     */
    @JvmField
    var thoughtTracker: ThoughtTracker? = null

    /**
     * Read once when the fragment is constructed. A negative value selects the lazy view-model
     * delegates below.
     */
    @JvmField
    val experimentGroup: Int = ThoughtPanelExperiment.value

    /**
     * Joined with commas into the interactions field of note_half_screen_exit.
     */
    @JvmField
    val interactions = mutableListOf<String>()

    /**
     * Its session is ended and its duration reported in onDestroy.
     */
    @JvmField
    val shootTimer = ShootTimer()

    // Lazily created view models are only used when the experiment group is negative
    @JvmField
    val authorPanelVmLazy: Lazy<SocialThoughtAuthorPanelVM>? =
        if (experimentGroup < 0) lazy { ViewModelProvider(this).get(SocialThoughtAuthorPanelVM::class.java) } else null

    /**
     * Non-null exactly when experimentGroup is negative, which is the same test getAuthorPanelVm
     * uses before it dereferences the lazy delegate.
     */
    @JvmField
    val interactionVmLazy: Lazy<SocialThoughtInteractionVM>? =
        if (experimentGroup < 0) lazy { ViewModelProvider(this).get(SocialThoughtInteractionVM::class.java) } else null

    /**
     * The delegate itself may resolve to null, so every caller checks the result before use.
     */
    @JvmField
    val backPressHandlerLazy: Lazy<BackPressDelegate?> = lazy { BackPressDelegate.of(this) }

    /**
     * Both branches ask ViewModelProvider(this), so they get the same fragment-scoped instance.
     * The branches differ only in how that instance is cached. The !! cannot fail, because
     * authorPanelVmLazy is created under the same experimentGroup < 0 condition.
     */
    fun getAuthorPanelVm(): SocialThoughtAuthorPanelVM {
        if (experimentGroup < 0) {
            return authorPanelVmLazy!!.value
        }
        var vm = authorPanelVm
        if (vm == null) {
            vm = ViewModelProvider(this).get(SocialThoughtAuthorPanelVM::class.java)
            authorPanelVm = vm
        }
        return vm
    }

    /**
     * Returns false when there are no arguments or the in_aggregate_flow key is missing.
     */
    fun isInAggregateFlow(): Boolean {
        val args = arguments
        return args != null && args.getBoolean("in_aggregate_flow", false)
    }

    /**
     * Builds the parameters from the current thoughtInfo value and the view model's entry fields.
     * Adding the pair makes a new map, so button_name replaces any key of the same name.
     */
    fun reportPanelClick(buttonName: String) {
        val params = ThoughtReporter.buildPanelParams(
            getAuthorPanelVm().thoughtInfo.value,
            getAuthorPanelVm().enterFrom,
            getAuthorPanelVm().enterMethod
        )
        EventLogger.log("ttsocial_creator_thought_view_panel_click", params + Pair("button_name", buttonName))
    }

    /**
     * Works like reportPanelClick but uses the delete-popup parameter builder and event name.
     */
    fun reportDeleteConfirmClick(buttonName: String) {
        val params = ThoughtReporter.buildDeletePopupParams(
            getAuthorPanelVm().thoughtInfo.value,
            getAuthorPanelVm().enterFrom,
            getAuthorPanelVm().enterMethod
        )
        EventLogger.log("ttsocial_thought_delete_confirm_popup_click", params + Pair("button_name", buttonName))
    }

    /**
     * Returns true only when the aggregated panel is shown from this fragment. On the fallback
     * path it returns false even if the service opens the panel itself.
     */
    fun showAggregatedPanel(position: String, authorSecUid: String): Boolean {
        val params = mapOf(
            Pair("enter_from", enterFrom ?: ""),
            Pair("enter_method", enterMethod ?: ""),
            Pair("position", position)
        )
        EventLogger.log("ttsocial_friends_thoughts_entrance_click", params)
        aggregateOpening = true
        val fragment: SocialThoughtAggregatedPanelFragment = AggregatedPanelFactory.create(
            enterFrom ?: "",
            enterMethod ?: "",
            authorSecUid,
            position
        )
        // In self-consumption mode, outside the aggregate flow, the new sheet starts at this
        // panel's current height. A height of 0, such as a view not yet laid out, leaves the new
        // fragment's default peek height.
        if (getPanelMode() == ThoughtPanelMode.CONSUMPTION_SELF && !isInAggregateFlow()) {
            val view = view
            if (view != null) {
                val h = view.height
                if (h > 0) {
                    fragment.collapsedPeekHeight = h
                }
            }
        }
        if (DisplayMetricsHelper.tryShow(this, fragment)) {
            return true
        }
        // Clears the flag so a later composition does not treat the failed attempt as a reopen.
        aggregateOpening = false
        val activity = activity
        if (activity != null) {
            // With no activity or no service, nothing opens, yet the entrance click has already
            // been logged.
            val spi = pluggableSpi(SocialThoughtService::class.java)
            if (spi != null) {
                spi.openAggregatedPanel(activity, enterFrom ?: "", enterMethod ?: "", authorSecUid, position)
            }
        }
        return false
    }

    /**
     * Slide and state changes of the sheet are ignored.
     */
    override fun onSheetSlide(sheet: TuxSheet, slideOffset: Float) {
    }

    override fun onSheetStateChanged(sheet: TuxSheet, newSheetState: Int) {
    }

    /**
     * Returns null for null info, null text or empty text, and then leaves thoughtTracker
     * unchanged. For example, text "hi" with a null id and null create time gives ThoughtItem(0L,
     * "", false, "hi", callId).
     */
    fun buildThoughtItem(info: ThoughtInfo?, enterMethod: String, callId: String): ThoughtItem? {
        if (info == null) return null
        val text = info.textContent
        if (text != null && text.length > 0) {
            thoughtTracker = ThoughtTracker(enterMethod, info)
            val thoughtId = info.thoughtId ?: ""
            val createTime = info.createTimeMs
            return ThoughtItem(
                createTime ?: 0L,
                thoughtId,
                false,
                text,
                callId
            )
        }
        return null
    }

    /**
     * Works with the composer's slot table by hand. The startGroup/endGroup pairs and the order of
     * the rememberedValue calls must stay balanced and in the same order, or the remembered values
     * are read from the wrong slots.
     */
    fun rememberAggregateEntryState(composer: ComposerScope, position: String, enabled: Boolean): AggregateEntryState {
        composer.startGroup(1336642020)
        composer.startGroup(317765895)
        // The thought store is only collected while enabled; otherwise the empty list is used and
        // nothing is subscribed.
        val items: ItemList = if (enabled) {
            ItemLists.from(StateCollector.collect(AggregatedThoughtStore.thoughts, composer, 0).value as Iterable<*>)
        } else {
            EmptyItemLists.EMPTY
        }
        composer.endGroup()
        // The entrance needs at least two thoughts. One thought gives false, as does any count
        // while disabled.
        val showEntrance = enabled && items.size >= 2

        // Effect block is recreated whenever "enabled" changes
        composer.startGroup(5004770)
        val enabledChanged = composer.changed(enabled)
        var enabledEffect = composer.rememberedValue()
        if (enabledChanged || enabledEffect === ComposerDefaults.EMPTY) {
            enabledEffect = AggregateEnabledEffect(enabled, null)
            composer.updateRememberedValue(enabledEffect)
        }
        composer.endGroup()
        Effects.launchedEffect(enabled, enabledEffect as (Any?, Any?) -> Any?, composer)

        // Created once with false and kept across recompositions; it is passed to the entrance
        // effect, which can change it.
        composer.startGroup(5004770)
        var shownValue = composer.rememberedValue()
        if (shownValue === ComposerDefaults.EMPTY) {
            shownValue = StateFactory.create(false)
            composer.updateRememberedValue(shownValue)
        }
        val shownState = shownValue as MutableValue
        composer.endGroup()

        composer.startGroup(-1224400529)
        // The effect is rebuilt when showEntrance, the shown state or this fragment instance
        // changes. It is launched keyed on showEntrance and position.
        val entranceChanged = composer.changed(showEntrance) or
            composer.changedValue(shownState) or
            composer.changedInstance(this)
        var entranceEffect = composer.rememberedValue()
        if (entranceChanged || entranceEffect === ComposerDefaults.EMPTY) {
            entranceEffect = AggregateEntranceEffect(showEntrance, this, position, shownState, null)
            composer.updateRememberedValue(entranceEffect)
        }
        composer.endGroup()
        Effects.launchedEffectWithKeys(showEntrance, position, entranceEffect as (Any?, Any?) -> Any?, composer)

        // Consume the pending "aggregate opening" flag once per composition
        composer.startGroup(1849434622)
        // The flag is only taken when this slot is first filled. Later recompositions keep that
        // first value, and a later true is not seen until the slot is created again.
        var reopenedValue = composer.rememberedValue()
        if (reopenedValue === ComposerDefaults.EMPTY) {
            val opening = aggregateOpening
            aggregateOpening = false
            reopenedValue = opening
            composer.updateRememberedValue(reopenedValue)
        }
        val reopened = reopenedValue as Boolean
        composer.endGroup()
        val state = AggregateEntryState(showEntrance, items, reopened)
        composer.endGroup()
        return state
    }

    /**
     * Falls back to CREATION when there are no arguments, no "mode" key, or a name that is not a
     * constant. valueOf throws in the last case, and runCatching turns that into null.
     */
    fun getPanelMode(): ThoughtPanelMode {
        val args = arguments
        if (args != null) {
            val modeName = args.getString("mode")
            if (modeName != null) {
                val mode = runCatching { ThoughtPanelMode.valueOf(modeName) }.getOrNull()
                if (mode != null) {
                    return mode
                }
            }
        }
        return ThoughtPanelMode.CREATION
    }

    /**
     * Returns false, meaning not handled, when no delegate is available.
     */
    override fun onBackPress(): Boolean {
        val handler = backPressHandlerLazy.value
        return handler != null && handler.handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the entry strings into the author view model, using an empty string when a key is
        // missing.
        if (getPanelMode() == ThoughtPanelMode.CONSUMPTION_SELF) {
            val bundle = arguments
            if (bundle != null) {
                getAuthorPanelVm().enterFrom = bundle.getString("enter_from", "")
                getAuthorPanelVm().enterMethod = bundle.getString("enter_method", "")
            }
        }
        if (getPanelMode() == ThoughtPanelMode.CREATION) {
            val isNew = savedInstanceState == null
            var currentBundle = arguments
            // Arguments must exist because the funnel fields are written into them. Fragment
            // arguments are kept when the fragment is recreated.
            if (currentBundle == null) {
                currentBundle = Bundle()
                arguments = currentBundle
            }
            val funnel: ShootFunnel?
            if (isNew) {
                // The entry values come from the fields, not from the arguments, so they must be
                // set before onCreate.
                val fromVal = enterFrom ?: ""
                val methodVal = enterMethod ?: ""
                val authorUid = currentBundle.getString("uid")
                val hasThoughtVal = if (hasThought == true) 1 else 0
                val creationId = CreationIdGenerator.generate()
                // Uses the monotonic clock so that shoot_exit can subtract it later.
                val shootAt = SystemClock.elapsedRealtime()
                funnel = ShootFunnel(creationId, fromVal, methodVal, shootAt)
                ViewUtils.putString("thought_funnel_creation_id", creationId, currentBundle)
                ViewUtils.putString("thought_funnel_enter_from", fromVal, currentBundle)
                ViewUtils.putString("thought_funnel_enter_method", methodVal, currentBundle)
                currentBundle.putLong("thought_funnel_shoot_at_ms", shootAt)
                val params = mapOf(
                    Pair("enter_from", fromVal),
                    Pair("enter_method", methodVal),
                    Pair("is_story", 0),
                    Pair("shoot_way", "thought"),
                    Pair("is_new_thought", 1),
                    Pair("has_thought", hasThoughtVal),
                    Pair("content_type", "text"),
                    Pair("author_id", authorUid ?: ""),
                    Pair("creation_id", creationId)
                )
                EventLogger.log("shoot", params)
            } else {
                // Restore the funnel saved in the arguments before recreation
                val restoredCreationId = currentBundle.getString("thought_funnel_creation_id")
                // Without a saved creation id, no funnel is rebuilt and onDestroy sends no
                // shoot_exit. A missing start time is read as 0.
                if (restoredCreationId != null && restoredCreationId.length > 0) {
                    val fromVal = currentBundle.getString("thought_funnel_enter_from")
                    val methodVal = currentBundle.getString("thought_funnel_enter_method")
                    val shootAtVal = currentBundle.getLong("thought_funnel_shoot_at_ms")
                    funnel = ShootFunnel(
                        restoredCreationId,
                        fromVal ?: "",
                        methodVal ?: "",
                        shootAtVal
                    )
                } else {
                    funnel = null
                }
            }
            shootFunnel = funnel
        }
        // compareAndSet lets only the first fragment created in the process submit the preload
        // task.
        if (ThreadPreloader.started.compareAndSet(false, true)) {
            val executor = ThreadPreloader.executor.value as ExecutorService
            executor.execute(PreloadTask.INSTANCE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments and mode are captured once per view. A later change to the arguments is not
        // seen by this composition.
        val args = arguments
        val mode = getPanelMode()
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(CompositionStrategies.DEFAULT)
        val content = ComposableLambda(true, 1512637019) { composer, _ ->
            ThoughtPanelContent.render(composer, mode, args, this)
        }
        ComposeBinder.setContent(composeView, ComposeBindMode.Auto, content)
        val container2 = FrameLayout(requireContext())
        // The Compose view fills the container's width (-1) and wraps its content height (-2).
        container2.addView(composeView, ViewGroup.LayoutParams(-1, -2))
        // A failure while attaching the owners is swallowed, so the container is returned either
        // way.
        runCatching {
            ViewTreeLifecycleOwner.set(container2, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(container2, this)
            container2.setTag(R.id.view_tree_saved_state_registry_owner, this)
            val activity = activity
            ActivityHostBinder.bind(activity as? ActivityHost)
        }
        return container2
    }

    override fun onDestroy() {
        val activity = activity
        // Events are only reported when the panel really goes away, not on configuration changes
        if (activity == null || !activity.isChangingConfigurations) {
            if (getPanelMode() == ThoughtPanelMode.CONSUMPTION_OTHERS) {
                val showTime = panelShowTimeMs
                if (showTime != 0L) {
                    val args = arguments
                    if (args != null) {
                        val info = args.getSerializable("thought_info") as? ThoughtInfo
                        val user = args.getSerializable("user") as? User
                        val fromVal = enterFrom ?: ""
                        val methodVal = enterMethod ?: ""
                        val followStatus = ThoughtReporter.buildFollowStatus(user, user?.uid)
                        // Wall-clock time, clamped at 0 if the clock moved backwards; a panel
                        // shown at 1000 and destroyed at 4500 gives 3500.
                        var duration = System.currentTimeMillis() - showTime
                        if (duration < 0L) {
                            duration = 0L
                        }
                        val interactionList = interactions.toList()
                        val params = mapOf(
                            Pair("enter_from", fromVal),
                            Pair("enter_method", methodVal),
                            Pair("is_mention", 0),
                            Pair("author_id", info?.authorUid ?: ""),
                            Pair("is_new_thought", 1),
                            Pair("follow_status", followStatus),
                            Pair("stay_duration", duration),
                            Pair("interactions", interactionList.joinToString(","))
                        )
                        EventLogger.log("note_half_screen_exit", params)
                        panelShowTimeMs = 0L
                    }
                }
            }
            val funnel = shootFunnel
            // Skipped once the funnel is completed or already reported. Setting exitReported
            // before logging stops a second report.
            if (funnel != null && !funnel.completed && !funnel.exitReported) {
                funnel.exitReported = true
                val duration = SystemClock.elapsedRealtime() - funnel.shootAtMs
                val params = mapOf(
                    Pair("shoot_enter_from", funnel.enterFrom),
                    Pair("shoot_enter_method", funnel.enterMethod),
                    Pair("shoot_way", "thought"),
                    Pair("exit_method", funnel.exitMethod),
                    Pair("shoot_exit_duration", if (duration < 0L) 0L else duration),
                    Pair("creation_id", funnel.creationId)
                )
                EventLogger.log("shoot_exit", params)
            }
            val timer = shootTimer
            val session = timer.session
            if (session != null) {
                // The session is cleared before it is reported, so a repeated onDestroy reports
                // nothing more.
                val elapsed = SystemClock.elapsedRealtime() - timer.startedAtMs
                timer.session = null
                timer.startedAtMs = 0L
                ShootViewTracker.endSession(session)
                ShootViewTracker.reportDuration(session, elapsed)
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Reading value here creates the delegate if back press was never used, and then releases
        // it along with the view.
        val handler = backPressHandlerLazy.value
        if (handler != null) {
            handler.release()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three coroutines run in the view lifecycle scope, so they are cancelled together
        // when the view is destroyed.
        if (getPanelMode() != ThoughtPanelMode.CONSUMPTION_SELF) {
            return
        }
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, PanelStateCoroutine(this, null), 3)
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, PanelEffectCoroutine(this, null), 3)
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, ThoughtSyncCoroutine(this, null), 3)
    }

    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYjKiYyJGs4ISHELIOSAmLy04Zzo6ZhYjKiYyJBEkJjo0IDEcKCE2JAM+KCg+LSs4"

        /**
         * Converted from dp to pixels and rounded once, when the companion is first loaded.
         */
        @JvmField
        val DEFAULT_DIMENSION: Int = DensityUtils.round(DimensionUtils.dpToPx(15.305))

        @JvmStatic
        fun showToast(fragment: SocialThoughtPanelFragment, fromFragment: Boolean, resId: Int) {
            val toast: ToastBuilder
            if (fromFragment) {
                toast = ToastBuilder(fragment)
            } else {
                val tracker = ActivityTracker.current() ?: return
                val topActivity = tracker.topActivity() ?: return
                val hostActivity = ActivityResolver.resolve(topActivity) ?: return
                toast = ToastBuilder(hostActivity)
            }
            // A resource id of 0 shows an empty message rather than looking up a resource.
            if (resId != 0) {
                toast.setMessageRes(resId)
            } else {
                toast.setMessage("")
            }
            toast.setDuration(2000L)
            toast.show()
        }
    }
}
