/*
 * Hosts the group creation form. It finds the name, prompt and description containers, dismisses
 * the keyboard on touches in the scroll area or on the tiv view, and sizes a footer view by
 * whether the keyboard is shown. Group creation starts from onViewCreated, either at once or, when
 * the style requires review, after UnifiedReviewEvents fires on the unified view model. The
 * launched flag lets submitGroupCreation start createGroup at most once per instance.
 */
package com.ss.android.ugc.aweme.publicgroup.assem.groupcreation

import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.AssemHeaderView
import app.ui.AssemVMFactory
import app.ui.ButtonStyleHolder
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DefaultVMOwner
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.EditTextView
import app.ui.EventTrackingProvider
import app.ui.FeatureFlags
import app.ui.FragmentUtils
import app.ui.InsetsDispatcher
import app.ui.InsetsListener
import app.ui.LayoutChangeListener
import app.ui.LifecycleBinder
import app.ui.ScrollContainer
import app.ui.SlotDataResolver
import app.ui.SubscribeHelper
import app.ui.SupervisedLazy
import app.ui.TabStateProvider
import app.ui.UnifiedReviewEvents
import app.ui.VMFactories
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.groupcreation.vm.UnifiedGroupCreationVM
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService
import com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM
import online.lihon.tiktok.R

class GroupCreationFormAssem : UISlotAssem() {
    val styleHolder by SupervisedLazy(
        checkSupervisorPrepared(),
        SlotDataResolver(this, ButtonStyleHolder::class.java, null)
    )
    /**
     * Marks the footer as sized for a keyboard. dismissKeyboard collapses the footer only while
     * this is true, and then clears it together with savedHeight.
     */
    var keyboardShown = false
    var savedHeight = 0

    /**
     * Set before the coroutine starts. Repeated review events or repeated calls never launch a
     * second creation, even if the first one fails.
     */
    var launched = false
    /**
     * Read once at construction. A negative value creates aimeRepository and makes
     * findScrollContainer use the teq lookup instead of walking the parents, so the !! there
     * always finds a value.
     */
    val featureFlag = FeatureFlags.flagValue
    /**
     * Cache for the ancestor search. A failed search stores null, so the next call searches again.
     */
    var scrollContainer: ScrollContainer? = null
    val vm by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, PublicGroupCreationVM::class),
        DefaultVMOwner,
        VMFactories.standard,
        { PublicGroupCreationVM::class.java.name },
        { it },
        null,
        true
    )
    /**
     * Used only as the source of UnifiedReviewEvents when the style requires review.
     */
    val unifiedGroupCreationVM by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, UnifiedGroupCreationVM::class),
        DefaultVMOwner,
        VMFactories.standard,
        { UnifiedGroupCreationVM::class.java.name },
        { it },
        null,
        true
    )
    val isRefine by lazy {
        getContentView().findViewById<View>(R.id.tiv)
    }
    val aimeRepository: Lazy<ScrollContainer>? = if (featureFlag < 0) lazy {
        getContentView().findViewById<ScrollContainer>(R.id.teq)
    } else null
    val adData by lazy<View?> {
        getContentView().findViewById(R.id.tep)
    }
    val nameContainer by lazy<FrameLayout?> {
        getContentView().findViewById(R.id.tej)
    }
    val promptText by lazy<FrameLayout?> {
        getContentView().findViewById(R.id.tem)
    }
    val descContainer by lazy<FrameLayout?> {
        getContentView().findViewById(R.id.te_)
    }
    val footerView by lazy<View?> {
        getContentView().findViewById(R.id.ten)
    }

    override fun ur() = R.layout.cmw

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        LifecycleBinder.bindWhile(this) {
            dismissKeyboard()
        }
        ViewInsetsHelper.setInsetsListener(getContentView().rootView, InsetsListener(this))
        // Requested after the listener is installed, so any insets this dispatch delivers reach
        // that listener.
        InsetsDispatcher.requestApply(getContentView().rootView)
        val onTouchListener = View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dismissKeyboard()
            }
            // Returning false leaves the touch unconsumed, so scrolling and child handling
            // continue after the keyboard is dismissed.
            false
        }
        val fragment: Fragment? = FragmentUtils.getRealOwner(this)
        val scrollState = (fragment as? TabStateProvider)?.getScrollState()
        if (scrollState != null) {
            // The contains check keeps this listener from being added twice to the shared list.
            if (!scrollState.touchListeners.contains(onTouchListener)) {
                scrollState.touchListeners.add(onTouchListener)
            }
        } else {
            // Without a scroll state from the owning fragment, the listener goes straight onto the
            // ScrollContainer. If none is found, no listener is attached here.
            findScrollContainer()?.setOnTouchListener(onTouchListener)
        }
        isRefine.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dismissKeyboard()
            }
            false
        }

        val paddingTop = styleHolder?.shareContext?.styleColors?.paddingTop
        paddingTop?.let {
            // The dp value is converted to pixels for the top. Left, right and bottom padding are
            // all reset to 0.
            getContentView().setPadding(0, DimenUtils.toPx(DpConverter.fromDp(it)), 0, 0)
        }

        descContainer?.let {
            it.addOnLayoutChangeListener(LayoutChangeListener(false, this, it))
        }
        nameContainer?.let {
            it.addOnLayoutChangeListener(LayoutChangeListener(false, this, it))
        }
        promptText?.let {
            // The prompt container is the only one registered with true as the first argument.
            it.addOnLayoutChangeListener(LayoutChangeListener(true, this, it))
        }

        val requiresReview = styleHolder?.shareContext?.styleColors?.requiresReview
        // Only an explicit true defers creation until UnifiedReviewEvents fires; null or false
        // submits immediately. The launched guard absorbs repeated events.
        if (requiresReview == true) {
            SubscribeHelper.selectSubscribe(
                this,
                unifiedGroupCreationVM,
                UnifiedReviewEvents,
                null,
                { submitGroupCreation() },
                6
            )
        } else {
            submitGroupCreation()
        }
    }

    /**
     * Sets the footer height and returns true only if it changed; returns false when the footer
     * view is missing. With the keyboard, the height is targetBottom plus the gap from the
     * anchor's screen bottom to adData's screen top. Example: an anchor with top 400 and height
     * 100 ends at 500; adData at top 620 gives a gap of 120; with targetBottom 300 the height
     * becomes 420. Without the keyboard the height is 0.
     */
    fun adjustFooterHeight(targetBottom: Int, hasKeyboard: Boolean): Boolean {
        val footer = footerView ?: return false
        var changed = false

        val lp = footer.layoutParams
        val targetHeight = if (hasKeyboard) {
            val anchor = LJJIZ()
            // Distance between the bottom of the slot view and the top of the anchor view
            val gap = if (anchor != null) {
                val arr = IntArray(2)
                anchor.getLocationOnScreen(arr)
                val anchorBottom = arr[1] + anchor.height

                val adDataView = adData
                if (adDataView != null) {
                    val adDataLocation = IntArray(2)
                    adDataView.getLocationOnScreen(adDataLocation)
                    adDataLocation[1] - anchorBottom
                } else {
                    // A missing adData view or anchor makes the gap 0, so the height is just
                    // targetBottom.
                    0
                }
            } else {
                0
            }
            targetBottom + gap
        } else {
            0
        }

        // New layout params are applied and layout requested only when the height actually
        // differs.
        if (lp.height != targetHeight) {
            lp.height = targetHeight
            ViewUtils.setLayoutParams(footer, lp)
            footer.requestLayout()
            changed = true
        }
        return changed
    }

    /**
     * Clears focus from whichever form field holds it and hides the keyboard for that field. The
     * footer collapses to 0 only if keyboardShown was set, so repeated calls do no extra layout
     * work.
     */
    fun dismissKeyboard() {
        val editText = getFocusedEditText()
        if (editText?.hasFocus() == true) {
            editText.clearFocus()
        }
        KeyboardUtils.hideKeyboard(editText)
        if (keyboardShown) {
            keyboardShown = false
            savedHeight = 0
            adjustFooterHeight(0, hasKeyboard = false)
        }
    }

    /**
     * Reads the title and description from the style, using empty strings when absent. It fetches
     * the tracking service on the calling thread, then runs createGroup in a new scope built on
     * Dispatchers2.background.
     */
    fun submitGroupCreation() {
        if (launched) return
        launched = true
        val styleColors = styleHolder?.shareContext?.styleColors
        val creationVm = vm
        val title = styleColors?.title ?: ""
        val description = styleColors?.description ?: ""
        val trackingService: IEventTrackingService = EventTrackingProvider.getService()
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(Dispatchers2.background),
            null,
            null,
            {
                creationVm.createGroup(title, description, trackingService)
            },
            3
        )
    }

    // Returns the nearest ScrollContainer ancestor of the slot view, cached after the first lookup
    fun findScrollContainer(): ScrollContainer? {
        if (featureFlag < 0) {
            return aimeRepository!!.value
        }
        var cached = scrollContainer
        if (cached == null) {
            var found: ScrollContainer? = null
            // The walk starts at the parent of the view LJJIZ() returns. When that is null, the
            // loop is skipped and null is cached.
            var parent: ViewParent? = LJJIZ()?.parent
            while (parent != null) {
                if (parent is ScrollContainer) {
                    found = parent
                    break
                }
                parent = parent.parent
            }
            cached = found
            scrollContainer = cached
        }
        return cached
    }

    /**
     * Checks the name, prompt and description fields in that order and returns the first edit text
     * that has focus, or null if none does. Each header is looked up by the same id as its
     * container.
     */
    fun getFocusedEditText(): EditTextView? {
        val nameView = nameContainer
        if (nameView != null) {
            val header = nameView.findViewById<AssemHeaderView?>(R.id.tej)
            if (header != null && header.editText.hasFocus()) {
                return header.editText
            }
        }
        val promptView = promptText
        if (promptView != null) {
            val header = promptView.findViewById<AssemHeaderView?>(R.id.tem)
            if (header != null && header.editText.hasFocus()) {
                return header.editText
            }
        }
        val descView = descContainer
        if (descView != null) {
            val header = descView.findViewById<AssemHeaderView?>(R.id.te_)
            if (header != null && header.editText.hasFocus()) {
                return header.editText
            }
        }
        return null
    }

    /**
     * Uses the same order and focus test as getFocusedEditText but returns the container. Keep the
     * two in step so they agree on which field is focused.
     */
    fun getFocusedContainer(): FrameLayout? {
        val nameView = nameContainer
        if (nameView != null) {
            val header = nameView.findViewById<AssemHeaderView?>(R.id.tej)
            if (header != null && header.editText.hasFocus()) {
                return nameContainer
            }
        }
        val promptView = promptText
        if (promptView != null) {
            val header = promptView.findViewById<AssemHeaderView?>(R.id.tem)
            if (header != null && header.editText.hasFocus()) {
                return promptText
            }
        }
        val descView = descContainer
        if (descView != null) {
            val header = descView.findViewById<AssemHeaderView?>(R.id.te_)
            if (header != null && header.editText.hasFocus()) {
                return descContainer
            }
        }
        return null
    }
}
