/*
 * Builds and manages the visual search landing page header: the back and action icons, a
 * background that depends on the entry source, hint markers placed by device level, an optional
 * floating hint overlay, a feedback panel and a lazily created search tracker. onParentSet
 * registers the assem with AbilityLocator, onViewCreated wires the views and ends by calling
 * showHeader, and onDestroy dismisses any open sheet and then hides the header.
 * updateHintVisibility positions the overlay hint and decides whether it shows, using the shared
 * sheetState and hintDismissed fields together with the sheet and guide abilities. The search id
 * and shared view model come either from lazy holders or from nullable caches, chosen by a feature
 * flag.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.assem

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import common.Ability
import common.AbilityLocator
import app.ui.AbilityProvider
import common.ActionClickListener
import common.AppConfig
import common.AppContext
import common.BackClickListener
import app.ui.CircleToSearchEfxConfigProvider
import app.ui.ContentViewPadder
import common.DeviceLevelProvider
import app.ui.DimenUtils
import app.ui.DoodleEventHandler
import app.ui.DpConverter
import common.EllipsisEvent
import app.ui.EntityFactory
import app.ui.EntrySource
import common.EventBus5
import app.ui.EventTracker2
import common.FeatureFlags
import common.FeedbackPanel
import app.ui.FragmentNavigator
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.GestureViewTags
import app.ui.GuideDismissGuideEventAltGetter
import common.HintLayoutUtils
import common.HintView
import common.LazyFactory
import app.ui.NavigationTarget
import app.ui.ParamBuilder
import common.SearchIdProvider
import common.SearchTracker
import common.SharedVmProvider
import common.SheetCallback
import app.ui.SubscribeHelper
import common.ThemeHolder
import app.ui.ViewAlphaUtils
import app.ui.ViewAnimHelper2
import common.ViewStyle
import common.ViewUtils
import common.ViewUtils2
import app.ui.VisibilityAnimator
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.ICircleSearchGuideViewAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchHeaderAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchSheetBehaviorAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class VisualSearchHeaderContainerAssem : UISlotAssem(), IVisualSearchHeaderAbility,
    AbilityProvider {
    var backIcon: TuxIconView? = null
    var actionIcon: TuxIconView? = null
    /**
     * A negative value selects the lazy holder path for both searchId and sharedVm; any other
     * value selects the cache fields filled on first read.
     */
    val lazyInitMode = FeatureFlags.value
    /**
     * Starts at 5, and updateHintVisibility only shows the hint when this equals 6, so the hint
     * stays hidden until something sets it to 6.
     */
    var sheetState = 5
    var sheetFragment: Fragment? = null

    var resultList: RecyclerView? = null

    var headerBackground: View? = null
    var searchTracker: SearchTracker? = null
    var hintOverlay: FrameLayout? = null
    var hintView: HintView? = null
    var hintDismissed = false

    var feedbackPanel: FeedbackPanel? = null

    var searchIdCache: String? = null
    /**
     * Created only when lazyInitMode is negative, which is the only branch where the getter
     * dereferences it with !!.
     */
    val searchIdLazy = if (lazyInitMode < 0) LazyFactory.create(SearchIdProvider()) else null

    val searchId: String?
        get() {
            // In the cache path the elvis belongs to the else branch, so AppConfig is read only
            // while the cache is null, and the result is stored even when it is null, so a null
            // default is resolved again on the next read.
            return if (lazyInitMode < 0) searchIdLazy!!.value as String? else searchIdCache
                ?: (AppContext.get().getConfig().resolve() as AppConfig).defaultSearchId.also { searchIdCache = it }
        }

    var sharedVmCache: VisualSearchDetailSharedVM? = null
    val sharedVmLazy = if (lazyInitMode < 0) LazyFactory.create(SharedVmProvider(this)) else null

    val sharedVm: VisualSearchDetailSharedVM?
        get() {
            // In the cache path the run block executes only while sharedVmCache is null, and its
            // result is stored even when null, so a missing fragment or ability means the lookup
            // repeats on every read.
            return if (lazyInitMode < 0) sharedVmLazy!!.value as VisualSearchDetailSharedVM? else sharedVmCache ?: kotlin.run {
                val fragment = FragmentUtils3.findFragment(this)
                val frag3 = if (fragment != null) {
                    // Resolves the root fragment ability through the hosting fragment's ability
                    // host, and yields null when either the fragment or the ability is absent.
                    val ab = AbilityLocator.find(
                        FragmentUtils2.getAbilityHost(fragment, null),
                        IVisualSearchRootFragmentAbility::class.java,
                        null
                    ) as IVisualSearchRootFragmentAbility?
                    ab?.getSharedVM()
                } else null
                frag3
            }.also { sharedVmCache = it }
        }

    override val layoutId: Int
        get() = 2114125914

    override fun onParentSet() {
        super.onParentSet()
        // Registration lets other components find this assem through AbilityLocator as an ability
        // provider; see provideAbility for which key it answers.
        AbilityLocator.register(this)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        headerBackground = view.findViewById(R.id.visual_search_header_bg)
        backIcon = view.findViewById(R.id.visual_search_header_back)
        actionIcon = view.findViewById(R.id.visual_search_header_action)
        GestureViewTags.setGestureTag(actionIcon, ThemeHolder.relationStyle.value as ViewStyle)
        actionIcon?.setTintColorRes(2131099781)
        actionIcon?.setIconRes(2130773691)

        resultList = view.findViewById(R.id.result_list)

        val vm = sharedVm
        val source = vm?.enterModel?.entrySource
        // Only VISUAL_EC_PRODUCT entries get a background and a padding of 10 converted through
        // DpConverter and then DimenUtils; every other source clears both, with resource 0
        // removing the background.
        if (source === EntrySource.VISUAL_EC_PRODUCT) {
            headerBackground?.setBackgroundResource(2130973455)
            headerBackground?.let { ContentViewPadder.applyPadding(DimenUtils.toPx(DpConverter.toPx(10)), it) }
        } else {
            headerBackground?.setBackgroundResource(0)
            headerBackground?.let { ContentViewPadder.applyPadding(0, it) }
        }

        backIcon?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        backIcon?.let { ViewUtils.bindClickListener(BackClickListener(this), it) }

        actionIcon?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        actionIcon?.let { ViewAlphaUtils.setAlphaTouch(it, null) }
        actionIcon?.let { ViewUtils.bindClickListener(ActionClickListener(this), it) }

        val ev = HintLayoutUtils.margin
        val hintParent = view.findViewById<View>(R.id.visual_search_header_controls)
        val hintTarget = actionIcon
        val anotherHintTarget = backIcon
        // Runs only when all three views exist, and exactly one icon shows its hint: a device
        // level of 3 or more picks the action icon, anything lower picks the back icon. Margins
        // are applied only from level 1 upward, so at level 0 the back icon hint shows without
        // margins.
        if (hintParent != null && hintTarget != null && anotherHintTarget != null) {
            val isHighLevel = DeviceLevelProvider.getLevel() >= 3
            HintLayoutUtils.setHintVisible(hintTarget, isHighLevel)
            HintLayoutUtils.setHintVisible(anotherHintTarget, !isHighLevel)
            if (DeviceLevelProvider.getLevel() >= 1) {
                ViewAnimHelper2.applyMargins(ev, ev, ev, ev, hintTarget, hintParent)
                ViewAnimHelper2.applyMargins(ev, ev, ev, ev, anotherHintTarget, hintParent)
            }
        }

        // The overlay fills the fragment root with MATCH_PARENT sizes and has elevation and
        // translationZ 96 so it draws above siblings with lower elevation. It is neither clickable
        // nor focusable, so touches reach the views beneath it, and clipping is off so the hint
        // can draw outside its bounds.
        if (CircleToSearchEfxConfigProvider.getConfig().weakHintEnable) {
            val fragment = FragmentUtils3.findFragment(this)
            val viewHolder = fragment?.view
            if (viewHolder is ViewGroup) {
                val parent = viewHolder
                hintOverlay = FrameLayout(parent.context)
                hintOverlay!!.setElevation(96.0f)
                hintOverlay!!.setTranslationZ(96.0f)
                hintOverlay!!.isClickable = false
                hintOverlay!!.isFocusable = false
                hintOverlay!!.setClipChildren(false)
                hintOverlay!!.setClipToPadding(false)
                parent.addView(hintOverlay, ViewGroup.LayoutParams(-1, -1))

                hintView = HintView(parent.context)
                // The hint wraps its content and uses gravity 81, which is Gravity.BOTTOM |
                // CENTER_HORIZONTAL, so its bottomMargin sets the height above the overlay's
                // bottom edge.
                hintOverlay!!.addView(hintView, FrameLayout.LayoutParams(-2, -2, 81))

                // The non-animated path sets the initial alpha and visibility at once; with
                // sheetState at 5 this hides the hint.
                updateHintVisibility(false)
            }

            // The sheet callback and the guide dismiss subscription are attached only when weak
            // hints are enabled, and each is skipped when its ability or view model cannot be
            // found.
            FragmentUtils3.findFragment(this)?.let {
                AbilityLocator.find(
                    FragmentUtils2.getAbilityHost(it, null),
                    IVisualSearchSheetBehaviorAbility::class.java,
                    null
                ) as IVisualSearchSheetBehaviorAbility?
            }?.addSheetCallback(SheetCallback(this))
            val vm1 = sharedVm
            if (vm1 != null) {
                SubscribeHelper.bind(this, vm1, GuideDismissGuideEventAltGetter.INSTANCE, null, DoodleEventHandler(this), 6)
            }
        }

        showHeader()
    }

    fun updateHintVisibility(adapt: Boolean) {
        val fragment = FragmentUtils3.findFragment(this)
        val root = fragment?.view
        if (root != null) {
            val overlay = hintOverlay
            if (overlay != null) {
                val hint = hintView
                if (hint != null) {
                    // Uses the overlay height once it has been laid out and falls back to the root
                    // height before that.
                    val overlayHeight = overlay.height
                    val rootHeight = if (overlayHeight > 0) overlayHeight else root.height
                    val headerView = root.findViewById<View>(R.id.visual_search_header)

                    if (headerView != null) {
                        val headerTop = headerView.top
                        val lp = hint.layoutParams as FrameLayout.LayoutParams
                        lp.gravity = 81

                        // Puts the hint's bottom extraBottomMargin above the header top. For
                        // example, a height of 2000, a header top of 1400 and a margin of 36 give
                        // 636; a header top of 2100 gives -64, which is clamped to 0.
                        var margin = rootHeight - headerTop + extraBottomMargin
                        if (margin < 0) margin = 0

                        lp.bottomMargin = margin
                        ViewUtils.updateLayoutParams(hint, lp)
                    }
                }
            }
        }

        // the hint only shows in sheet state 6, unless the sheet reports 3 or the guide is shown
        val show = if (CircleToSearchEfxConfigProvider.getConfig().weakHintEnable && !hintDismissed && sheetState == 6) {
            // A missing sheet ability gives a null peek value and falls through to the guide
            // check, and a missing guide ability leaves the hint shown.
            val sheetBehaviorMgr = FragmentUtils3.findFragment(this)?.let {
                AbilityLocator.find(
                    FragmentUtils2.getAbilityHost(it, null),
                    IVisualSearchSheetBehaviorAbility::class.java,
                    null
                ) as IVisualSearchSheetBehaviorAbility?
            }
            val currentPeek = sheetBehaviorMgr?.getPeekHeight()
            if (currentPeek != null && currentPeek == 3) {
                false
            } else {
                val guideMgr = FragmentUtils3.findFragment(this)?.let {
                    AbilityLocator.find(
                        FragmentUtils2.getAbilityHost(it, null),
                        ICircleSearchGuideViewAbility::class.java,
                        null
                    ) as ICircleSearchGuideViewAbility?
                }
                !(guideMgr != null && guideMgr.isGuideShown())
            }
        } else {
            false
        }

        // The animated path is used by refreshHeader. The direct path cancels any running
        // animation, sets alpha to 1 or 0 with VISIBLE or GONE, and passes the old and new
        // visibility to VisibilityAnimator; when showing, it also starts the animated reveal.
        if (adapt) {
            hintView?.setVisibleAnimated(show)
        } else {
            hintView?.let {
                val alpha = if (show) 1.0f else 0.0f
                ViewUtils2.clearAnimation(it)
                it.setAlpha(alpha)
                val newVisibility = if (show) View.VISIBLE else View.GONE
                val oldVisibility = it.visibility
                it.visibility = newVisibility
                VisibilityAnimator.animateVisibility(oldVisibility, newVisibility, it)
            }
            if (show) {
                hintView?.setVisibleAnimated(true)
            }
        }
    }

    override fun refreshHeader() {
        // Re-runs positioning and the show decision with animation, for example after the sheet or
        // guide changes.
        updateHintVisibility(true)
    }

    override fun showHeader() {
        // Does nothing without a context; otherwise it replaces feedbackPanel with a new panel
        // attached to the event bus under the submit key.
        val context = this.context
        if (context == null) return
        val panel = FeedbackPanel(context)
        feedbackPanel = panel

        // register for event
        EventBus5.attach(panel.getTarget(), "visual_search_feedback_submit")
    }

    override fun hideHeader() {
        // Detaches under the same key that showHeader used, and does nothing when no panel exists.
        feedbackPanel?.let {
            EventBus5.detach(it.getTarget(), "visual_search_feedback_submit")
        }
        feedbackPanel = null
    }

    override fun setHeaderAlpha(alpha: Int) {
        // Has no effect until resetHeader has created the tracker.
        searchTracker?.updateAlpha(alpha)
    }

    override fun resetHeader() {
        // Creates the tracker at most once per assem, tied to the assem lifecycle. It binds
        // resultList, which is still null if this runs before onViewCreated.
        val fragment = FragmentUtils3.findFragment(this) ?: return
        if (searchTracker == null) {
            searchTracker = SearchTracker(fragment, lifecycle)
            searchTracker?.start()
            searchTracker?.bind(resultList)
        }
    }

    override fun onDestroy() {
        // The sheet is dismissed before the feedback panel is detached.
        super.onDestroy()
        dismissSheet()
        hideHeader()
    }

    fun dismissSheet() {
        // Removes the sheet fragment through the navigator and clears the reference, so a second
        // call does nothing.
        sheetFragment?.let {
            val pnsPageId = TuxSheet._pnsPageId
            FragmentNavigator.removeFragment(it, NavigationTarget.sheet)
            sheetFragment = null
        }
    }

    override fun provideAbility(abilityId: String): Ability? {
        // only the ability key with this hash code is answered by this assem
        if (abilityId.hashCode() != 1797101970) {
            return null
        }
        // Any other key returns null, so the locator can ask the next provider.
        return this
    }

    fun reportEllipsisClick(event: EllipsisEvent) {
        val vm = sharedVm
        // Nothing is logged when the shared view model is unavailable.
        if (vm != null) {
            val searchId = vm.searchId
            val enterMethod = vm.enterMethod()
            val param = vm.searchParam
            val groupId = if (param != null) param.getGroupId() else null
            // Absent values are sent as empty strings; for example, a selection without a crop
            // reports visual_search_pos as "".
            val enterGroupId = groupId ?: ""
            val crop = vm.selectionInfo()?.crop
            val visualSearchPos = crop?.let { EntityFactory.formatCropRect(it) } ?: ""
            val visualSearchTosKey = vm.selectionInfo()?.tosKey() ?: ""
            val pauseTimePos = vm.pauseTime()

            val builder = ParamBuilder()
            builder.putEncoded("search_id", (searchId ?: ""))
            builder.putEncoded("enter_method", enterMethod)
            builder.putEncoded("enter_group_id", enterGroupId)
            builder.putEncoded("visual_search_pos", visualSearchPos)
            builder.putEncoded("visual_search_tos_key", visualSearchTosKey)
            builder.putEncoded("visual_pause_time_pos", pauseTimePos)
            // The event's value tells apart which panel action produced this click.
            builder.putEncoded("event_type", event.value)

            EventTracker2.logEvent("visual_result_ellipsis_panel_click", builder.values)
        }
    }

    companion object {
        @JvmField
        val extraBottomMargin: Int = DimenUtils.toPx(DpConverter.toPx(12))
    }
}
