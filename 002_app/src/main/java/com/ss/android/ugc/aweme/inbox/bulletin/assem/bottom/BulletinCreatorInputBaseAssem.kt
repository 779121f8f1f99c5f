/*
 * Builds the creator's input area at the bottom of a bulletin board and keeps its layout in step
 * with screen-mode changes and with the input panel opening and closing. onViewCreated registers
 * with the animation coordinator, sets the bulletin id and queues loadData, records the layout
 * params of the lfg and f2j views, and wires the send click and chat permission. buildTransitions
 * turns those recorded params into ViewAnimSpec lists: full screen stretches the f2j view, and
 * every other mode restores the recorded values. onViewAnimationStateChanged resizes the f5z view
 * to the voice record panel's height while input opens and returns it when input closes.
 * pendingHeight and isCompleted carry state between those phases and recordPanelLayoutListener,
 * and onDestroy removes the listeners and unregisters from the coordinator.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import clickguard.ClickGuardWrapper
import app.click.TrackedClickListener
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinDraftAbility
import common.AbilityLocator
import common.ActionPhase
import common.AppContextHolder
import common.AssemHost
import common.AssemViewModelHelper
import app.ui.BackgroundScene
import common.BoardParamKey
import common.BulletinAnimationTarget
import common.ClickWrapConfig
import app.ui.CreatorInputState
import app.ui.LifecycleBinder
import common.LifecycleOwnerProvider
import common.MarginSpec
import app.ui.ScreenMode
import app.ui.StateCallbacks
import common.StateEvent
import common.SupervisorParamLazy
import common.SupervisorParamSource
import app.ui.TransitionArgs
import common.ViewAnimSpec
import common.ViewInjector
import common.ViewLayoutState
import common.ViewModelConfig
import app.ui.ViewModelFactory
import common.ViewModelLazy
import common.ViewUtils
import online.lihon.tiktok.R

class BulletinCreatorInputBaseAssem : BulletinBottomBaseAssem(), BulletinAnimationTarget {

    /**
     * The same value is passed to unregisterScope in onDestroy, so it identifies this assem to the
     * coordinator on removal.
     */
    override val creatorType: BackgroundScene = BackgroundScene.CREATOR_INPUT_BASE

    /**
     * Board params are looked up lazily under the key "bulletin_board_param"; only bulletinId is
     * read, and a missing param or id becomes the string "0".
     */
    private val boardParamProvider = SupervisorParamLazy<BoardParamKey>(
        checkSupervisorPrepared(),
        SupervisorParamSource(this, BoardParamKey::class.java, "bulletin_board_param")
    )
    /**
     * Receives the bulletin id and the loadData call in onViewCreated, and onSendClick on each tap
     * of the send view.
     */
    private val editViewModel by ViewModelLazy(
        BulletinEditViewModel::class,
        { this },
        ViewModelFactory(),
        AssemViewModelHelper.storeOwnerOf(this),
        LifecycleOwnerProvider.of(this),
        { it },
        { javaClass.name },
        ViewModelConfig(this, true, true),
        AssemHost(this),
    )
    /**
     * Its bulletinInfo subscription copies openChatPermission onto the input view.
     */
    private val profileViewModel by ViewModelLazy(
        BulletinProfileViewModel::class,
        { this },
        ViewModelFactory(),
        AssemViewModelHelper.storeOwnerOf(this),
        LifecycleOwnerProvider.of(this),
        { it },
        { javaClass.name },
        ViewModelConfig(this, true, true),
        AssemHost(this),
    )

    /**
     * Pending one-shot listener on the f48 view while an opening waits for the record panel to
     * appear; kept so a repeated opening or onDestroy can remove it.
     */
    private var layoutListener: View.OnLayoutChangeListener? = null

    // Layout params captured in onViewCreated, restored when leaving full screen
    private var savedWeight: Float = 0f
    /**
     * These defaults stay in place when a view is missing or its params are not LinearLayout
     * params, so restoring then yields wrap-content height and zero margins.
     */
    private var savedHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var savedInputHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var savedTopMargin: Int = 0
    private var savedMarginStart: Int = 0
    private var savedMarginEnd: Int = 0
    private var savedBottomMargin: Int = 0
    /**
     * The f2j view's minimumHeight; full screen drops it to 0 and other modes put this value back.
     */
    private var minHeight: Int = 0

    private var inputReady: Boolean = true

    /**
     * True only between the input-open COMPLETE phase and the input-close PREPARE phase; outside
     * that window recordPanelLayoutListener ignores panel size changes, so it cannot interfere
     * with the open or close height animations.
     */
    private var isCompleted: Boolean = false

    // Height of the image wrapper before the input panel opened, and the panel height it was resized to
    private var pendingHeight: Int = 0
    /**
     * Last height applied to the f5z view from the record panel; cleared to 0 when closing
     * completes.
     */
    private var savedTargetHeight: Int = 0
    private var heightAnimator: ValueAnimator? = null

    /**
     * While input is open, keeps the f5z view as tall as the voice record panel: if the panel
     * grows from 300 to 420 px, f5z's height is set to 420 and relaid out.
     */
    private val recordPanelLayoutListener =
        View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            val height = bottom - top
            // A pass that only moves the panel, for example top 100 to 120 and bottom 400 to 420,
            // keeps height 300 and is skipped.
            if (height == oldBottom - oldTop) return@OnLayoutChangeListener
            if (!inputReady || !isCompleted) return@OnLayoutChangeListener
            val imageWrapper = LJJIZ().findViewById<View>(R.id.f5z) ?: return@OnLayoutChangeListener
            // Zero heights are skipped, and so is a height f5z already has, which avoids a
            // requestLayout that would start another layout pass.
            if (height > 0 && imageWrapper.layoutParams.height != height) {
                savedTargetHeight = height
                imageWrapper.layoutParams.height = height
                imageWrapper.requestLayout()
            }
        }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // If no coordinator is found in this scope, nothing is registered and the call is skipped.
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
            ?.register(this)

        editViewModel.bulletinId = (boardParamProvider.value?.bulletinId ?: 0L).toString()
        // loadData runs on create, after the bulletin id above has been set.
        LifecycleBinder.doOnCreate(this) { editViewModel.loadData() }

        // lfg and f2j are searched for inside f5z first and then in the whole root, so they are
        // found whether or not they are nested in f5z; buildTransitions repeats the same lookup.
        val inputContainer = LJJIZ().findViewById<View>(R.id.f5z)
        val imageWrapper = inputContainer?.findViewById<View>(R.id.lfg)
            ?: LJJIZ().findViewById(R.id.lfg)
        val inputBar = inputContainer?.findViewById<View>(R.id.f2j)
            ?: LJJIZ().findViewById(R.id.f2j)
        val params1 = imageWrapper?.layoutParams
        // Only LinearLayout params carry a weight; for other params the defaults above are kept.
        if (params1 is LinearLayout.LayoutParams) {
            savedWeight = params1.weight
            savedHeight = params1.height
        }
        val params2 = inputBar?.layoutParams
        if (params2 is LinearLayout.LayoutParams) {
            savedInputHeight = params2.height
            savedTopMargin = params2.topMargin
            savedMarginStart = params2.marginStart
            savedMarginEnd = params2.marginEnd
            savedBottomMargin = params2.bottomMargin
        }
        // A missing f2j view gives 0, so leaving full screen then sets no minimum height.
        minHeight = inputBar?.minimumHeight ?: 0

        // If the panel is not in the tree yet, nothing is attached here; the opening branch below
        // handles that case with a listener on the f48 view.
        LJJIZ().findViewById<View>(R.id.voice_record_panel_root)
            ?.addOnLayoutChangeListener(recordPanelLayoutListener)

        // Uses the uuy view when it is found, and otherwise the root view itself if it implements
        // CreatorInputState.
        val inputView = LJJIZ().findViewById<View>(R.id.uuy) as CreatorInputState?
            ?: LJJIZ() as? CreatorInputState
        if (inputView != null) {
            // Tap handling is layered: onSendClick at the core, ClickGuardWrapper around it only
            // when ClickWrapConfig.enabled, and TrackedClickListener as the outermost layer.
            val listener = View.OnClickListener { editViewModel.onSendClick() }
            val wrappedListener: View.OnClickListener =
                if (ClickWrapConfig.enabled) ClickGuardWrapper(listener) else listener
            val trackedListener = TrackedClickListener(wrappedListener)
            if (AppContextHolder.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(inputView)
            }
            inputView.setOnClickListener(trackedListener)
        }

        // If no input view was found, each update is dropped.
        profileViewModel.asyncSubscribe(BulletinProfileState::bulletinInfo, this) { info ->
            inputView?.openChatPermission = info.openChatPermission
        }
    }

    override fun onStop() {
        super<BulletinBottomBaseAssem>.onStop()
        // Saves the draft on every stop, when a draft ability exists in this scope.
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinDraftAbility::class.java, null)
            ?.saveDraft()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator is cancelled before the listeners are removed.
        heightAnimator?.cancel()
        heightAnimator = null
        // Present only if an opening was still waiting for the record panel when the assem was
        // destroyed.
        layoutListener?.let {
            LJJIZ().findViewById<View>(R.id.f48)
                ?.removeOnLayoutChangeListener(it)
        }
        layoutListener = null
        LJJIZ().findViewById<View>(R.id.voice_record_panel_root)
            ?.removeOnLayoutChangeListener(recordPanelLayoutListener)
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
            ?.unregisterScope(creatorType)
    }

    override fun getTransitionSpecs(mode: ScreenMode, transition: TransitionArgs): List<ViewAnimSpec> {
        return buildTransitions(mode, transition)
    }

    override fun getInitialSpecs(mode: ScreenMode, transition: TransitionArgs): List<ViewAnimSpec> {
        // No initial specs, so the views start with the layout from their XML.
        return emptyList()
    }

    /**
     * Specs come out in a fixed order: f36 first when hiding, then lfg, then f2j. For FULL_SCREEN
     * with HIDE this gives three specs: f36 collapsed and GONE, lfg at weight 1 and height 0, and
     * f2j at match_parent with no margins.
     */
    fun buildTransitions(
        mode: ScreenMode,
        transition: TransitionArgs
    ): List<ViewAnimSpec> {
        val specs = ArrayList<ViewAnimSpec>()

        val bottomSheetWrapper = LJJIZ().findViewById<View>(R.id.f36)
        // f36 is collapsed for any mode as long as the transition is HIDE.
        if (bottomSheetWrapper != null && transition == TransitionArgs.HIDE) {
            specs.add(ViewAnimSpec(bottomSheetWrapper, ViewLayoutState(0f, 0, View.GONE)))
        }

        val inputContainer = LJJIZ().findViewById<View>(R.id.f5z)
        val imageWrapper = inputContainer?.findViewById<View>(R.id.lfg)
            ?: LJJIZ().findViewById(R.id.lfg)
        val inputWrapper = inputContainer?.findViewById<View>(R.id.f2j)
            ?: LJJIZ().findViewById(R.id.f2j)

        when (mode) {
            ScreenMode.FULL_SCREEN -> {
                imageWrapper?.let {
                    // Weight 1 with height 0 lets the LinearLayout size this view by weight alone.
                    specs.add(ViewAnimSpec(it, ViewLayoutState(1f, 0)))
                }
                // Input bar wrapper: height = match_parent, no margins, minimumHeight = 0
                inputWrapper?.let {
                    specs.add(ViewAnimSpec(
                        it,
                        ViewLayoutState(
                            1f,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            margins = MarginSpec(0, 0, 0, 0),
                            minHeight = 0
                        )
                    ))
                }
            }
            else -> {
                // Restore the layout captured in onViewCreated
                imageWrapper?.let {
                    // Puts back the weight and height recorded in onViewCreated, or wrap content
                    // with weight 0 if nothing was recorded.
                    specs.add(ViewAnimSpec(it, ViewLayoutState(savedWeight, savedHeight)))
                }
                inputWrapper?.let {
                    // The weight stays 1f in both branches; only height, margins and minimum
                    // height differ between modes.
                    specs.add(ViewAnimSpec(
                        it,
                        ViewLayoutState(
                            1f,
                            savedInputHeight,
                            margins = MarginSpec(
                                savedTopMargin,
                                savedMarginStart,
                                savedMarginEnd,
                                savedBottomMargin
                            ),
                            minHeight = minHeight
                        )
                    ))
                }
            }
        }

        return specs
    }

    override fun onViewAnimationStateChanged(event: StateEvent, transitionPhase: ActionPhase, callbacks: StateCallbacks) {
        // Opening, PERFORM phase: f5z is hidden and then resized to the record panel's height.
        if (event.isInputOpening() && transitionPhase == ActionPhase.PERFORM) {
            val imageWrapper = LJJIZ().findViewById<View>(R.id.f5z)
                ?: return
            ViewUtils.setVisibility(View.INVISIBLE, imageWrapper)
            val panelRoot = LJJIZ().findViewById<View>(R.id.voice_record_panel_root)
            if (panelRoot == null) {
                // Panel root not in view tree yet, wait for the screen layout
                val screenLayout = LJJIZ().findViewById<View>(R.id.f48)
                if (screenLayout != null) {
                    // Removes any listener left by an earlier opening so that listeners do not
                    // pile up on f48.
                    layoutListener?.let { old -> screenLayout.removeOnLayoutChangeListener(old) }
                    // Runs on every f48 layout pass until the panel exists, then removes itself
                    // and applies the panel height once, with 0 raised to 1.
                    val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        val attachedPanel = LJJIZ().findViewById<View>(R.id.voice_record_panel_root)
                            ?: return@OnLayoutChangeListener
                        layoutListener?.let { screenLayout.removeOnLayoutChangeListener(it) }
                        layoutListener = null
                        val panelHeight = attachedPanel.height.coerceAtLeast(1)
                        savedTargetHeight = panelHeight
                        imageWrapper.layoutParams.height = panelHeight
                        imageWrapper.requestLayout()
                    }
                    layoutListener = listener
                    screenLayout.addOnLayoutChangeListener(listener)
                }
                // pendingHeight is not set on this path, so it keeps its earlier value, which is 0
                // after a completed close, and the closing PERFORM phase then skips its animation.
                return
            }
            // Measure the panel against the image wrapper's width
            val currentHeight = imageWrapper.height
            val width = imageWrapper.width
            // Measuring with an exact width and an unspecified height gives the panel's natural
            // height at f5z's width before it has been laid out; a width below 1 is raised to 1.
            panelRoot.measure(
                View.MeasureSpec.makeMeasureSpec(if (width < 1) 1 else width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val measuredHeight = panelRoot.measuredHeight
            val targetHeight = if (measuredHeight >= 1) measuredHeight else 1
            // For example, if f5z is 800 px tall and the panel measures 360, pendingHeight becomes
            // 800 and the height animates to 360 over 250 ms. If f5z has not been laid out yet,
            // its height is set directly and pendingHeight 0 means closing will not animate.
            if (currentHeight > 0) {
                pendingHeight = currentHeight
                callbacks.animateHeight(imageWrapper, targetHeight, 250L, false)
            } else {
                pendingHeight = 0
                imageWrapper.layoutParams.height = targetHeight
                imageWrapper.requestLayout()
            }
            savedTargetHeight = targetHeight
        } else if (event.isInputOpening() && transitionPhase == ActionPhase.COMPLETE) {
            // From this point recordPanelLayoutListener may follow panel size changes.
            isCompleted = true
        } else if (event.isInputClosing() && transitionPhase == ActionPhase.PREPARE) {
            // input_close: restore image wrapper visibility at PREPARE.
            val imageWrapper = LJJIZ().findViewById<View>(R.id.f5z)
                ?: return
            ViewUtils.setVisibility(View.VISIBLE, imageWrapper)
            // Disabling the listener first keeps panel layout changes during the close from
            // resizing f5z again.
            isCompleted = false
            heightAnimator?.cancel()
            heightAnimator = null
        } else if (event.isInputClosing() && transitionPhase == ActionPhase.PERFORM) {
            // input_close: animate image wrapper height back to its previous height.
            val imageWrapper = LJJIZ().findViewById<View>(R.id.f5z)
                ?: return
            // Animates back to the height recorded at opening, for example from 360 back to 800,
            // only when a height was recorded.
            if (pendingHeight > 0) {
                callbacks.animateHeight(imageWrapper, pendingHeight, 250L, false)
            }
        } else if (event.isInputClosing() && transitionPhase == ActionPhase.COMPLETE) {
            val imageWrapper = LJJIZ().findViewById<View>(R.id.f5z)
                ?: return
            // Ensure MATCH_PARENT after animation completes
            if (imageWrapper.layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                imageWrapper.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                imageWrapper.requestLayout()
            }
            pendingHeight = 0
            savedTargetHeight = 0
        } else if (event.from != TransitionArgs.HIDE && event.to == TransitionArgs.HIDE
            && !event.isInputOpening() && transitionPhase == ActionPhase.COMPLETE) {
            // bottom_close: hide the bottom sheet wrapper once the transition completes
            val bottomSheetWrapper = LJJIZ().findViewById<View>(R.id.f36)
            if (bottomSheetWrapper != null && bottomSheetWrapper.visibility != View.GONE) {
                ViewUtils.setVisibility(View.GONE, bottomSheetWrapper)
            }
        }
    }

    override fun ur(): Int = R.layout.a64

    override fun animationRootView(): View = LJJIZ()
}
