/*
 * A comment list fragment for post-mode pages that runs in one of two setups chosen by
 * isFullPageMode. In full-page mode a nested header component drives the list scroll. Otherwise
 * the list is embedded with a background colour and an optional gesture-exit area. The host
 * container is held weakly and read by the view, helper and listener lookups. initHelpers builds
 * the status bar controller and, in full-page mode, the header component, which releaseComponent
 * later tears down. Abilities passed to bindAbility are cached in four fields and served by
 * getAbility before it falls back to the superclass.
 */
package com.ss.android.ugc.aweme.ui.fragment

import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.AbilityHelper
import app.ui.AttrResolver
import app.ui.BehaviorLayoutParams
import app.ui.DarkModeChecker
import app.ui.FadeTarget
import app.ui.FeedViewUtils
import app.ui.LayoutInflaterUtils
import app.ui.LazyValue
import app.ui.LivePhotoDegradeHelper
import app.ui.PageViewPagerListener
import app.ui.PostModeContainer
import app.ui.PhotoLoadHandler
import app.ui.ScopeChecker
import app.ui.SystemBarController
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.ViewVisibilityUtils
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.commentv2.CommentPageScope
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentFloatAdAbility
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.ICommentExposureAbility
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.ICommentListVMAbility
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent
import java.lang.ref.WeakReference
import online.lihon.tiktok.R
import u4.AppConfig

class PostModeCommentListFragmentV3 : PostModeCommentListFragmentV2() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjAlZykhKSIhHELIOSLCEnZhUjOjseJyEpCiA+JSAiPQM6OzEKOy40JSAiPRlg"
    }

    /**
     * Weak, so this fragment does not keep the container from being collected; getHost returns
     * null once it is cleared or after setHost(null).
     */
    @JvmField
    var hostRef: WeakReference<PostModeContainer>? = null
    /**
     * Created only by initHelpers in full-page mode when the host has a post mode model, and
     * nulled by releaseComponent; onDataUpdated and getRealPageViewPagerLis go through it, so both
     * see null before initHelpers runs.
     */
    @JvmField
    var nestHeaderComponent: PostModeNestHeaderComponent? = null
    /**
     * Set only when LivePhotoDegradeHelper.isDarkNewEnabled() is true and a post mode model
     * exists; otherwise it stays null and the resume and hide hooks do nothing with it.
     */
    @JvmField
    var gestureHelper: SystemBarController? = null
    /**
     * createView reads this, so it must be set before the view is created; a later change does not
     * swap the inflated layout.
     */
    @JvmField
    var isFullPageMode: Boolean = false

    /**
     * The four ability fields are filled by bindAbility and cleared by unbindAbility, each matched
     * by exact Class equality.
     */
    @JvmField
    var floatAdAbility: ICommentFloatAdAbility? = null
    @JvmField
    var assemAbility: ICommentListAssemAbility? = null
    @JvmField
    var exposureAbility: ICommentExposureAbility? = null
    @JvmField
    var vmAbility: ICommentListVMAbility? = null

    /**
     * Overwrites whatever page the source carried with the fixed full-page value, whichever mode
     * this fragment is in.
     */
    override fun setFromPage(source: CommentContextSource) {
        source.actionFromPage = "graphic_full_page"
    }

    override fun getHost(): PostModeContainer? {
        return hostRef?.get()
    }

    override fun setHost(host: PostModeContainer?) {
        hostRef = if (host != null) WeakReference(host) else null
    }

    /**
     * Null both when the weak host is gone and when the host has no post mode model.
     */
    override fun getPostModeView(): View? {
        val host = getHost()
        return if (host != null) {
            val postModeModel = host.postModeModel
            if (postModeModel != null) {
                return postModeModel.getContentView()
            }
            null
        } else {
            null
        }
    }

    override fun isFullPage(): Boolean = isFullPageMode

    /**
     * Both branches inflate without attaching and stretch child u28 to fill its parent. The
     * full-page branch edits the existing params only when they are BehaviorLayoutParams and
     * clears the background. The embedded branch replaces the params with new RelativeLayout ones
     * and paints getBackgroundColor(). A root that is not a ViewGroup is returned unchanged.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        if (isFullPageMode) {
            val binder = LayoutInflaterUtils.inflate(inflater.context, R.layout.egd, container, false)
            if (binder is ViewGroup) {
                val childView = binder.findViewById<View>(R.id.u28)
                val lp = childView.layoutParams
                if (lp is BehaviorLayoutParams) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                childView.background = null
            }
            return binder
        } else {
            val binder = LayoutInflaterUtils.inflate(inflater.context, R.layout.egc, container, false)
            if (binder is ViewGroup) {
                val bgColor = getBackgroundColor()
                val childView = binder.findViewById<View>(R.id.u28)

                val lp = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                ViewUtils.applyLayoutParams(childView, lp)
                childView.setBackgroundColor(bgColor)
            }
            return binder
        }
    }

    /**
     * Requires CommentPageScope among the parent scopes; the two getters below copy the superclass
     * list before appending, so the superclass list itself is not changed.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(
            CommentPageScope::class.java))
    }

    override fun getScopes() = ArrayList(super.getScopes()).apply { add(CommentPageScope::class.java) }

    override fun getParentScopes() = ArrayList(super.getParentScopes()).apply { add(CommentPageScope::class.java) }

    /**
     * The superclass sees every ability first, then a matching one is cached, and
     * AbilityHelper.bind runs for all of them, including classes this method does not cache.
     */
    override fun bindAbility(ability: Any?, abilityClass: Class<*>?) {
        super.bindAbility(ability, abilityClass)
        if (abilityClass == ICommentFloatAdAbility::class.java) {
            floatAdAbility = ability as ICommentFloatAdAbility?
        } else if (abilityClass == ICommentListAssemAbility::class.java) {
            assemAbility = ability as ICommentListAssemAbility?
        } else if (abilityClass == ICommentExposureAbility::class.java) {
            exposureAbility = ability as ICommentExposureAbility?
        } else if (abilityClass == ICommentListVMAbility::class.java) {
            vmAbility = ability as ICommentListVMAbility?
        }
        AbilityHelper.bind(this, ability, abilityClass)
    }

    /**
     * Clears the cached field for the class whatever instance is passed, so unbinding a different
     * instance of the same class still drops the cached one.
     */
    override fun unbindAbility(ability: Any?, abilityClass: Class<*>?) {
        super.unbindAbility(ability, abilityClass)
        if (abilityClass == ICommentFloatAdAbility::class.java) {
            floatAdAbility = null
        } else if (abilityClass == ICommentListAssemAbility::class.java) {
            assemAbility = null
        } else if (abilityClass == ICommentExposureAbility::class.java) {
            exposureAbility = null
        } else if (abilityClass == ICommentListVMAbility::class.java) {
            vmAbility = null
        }
        AbilityHelper.unbind(this, ability, abilityClass)
    }

    /**
     * For the four cached classes the field is returned even when it is null, so super is never
     * asked for them; for example, requesting ICommentListVMAbility before it is bound gives null.
     * The cast is unchecked because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> getAbility(abilityClazz: Class<T?>?): T? {
        if (abilityClazz == ICommentFloatAdAbility::class.java) {
            return floatAdAbility as? T
        } else if (abilityClazz == ICommentListAssemAbility::class.java) {
            return assemAbility as? T
        } else if (abilityClazz == ICommentExposureAbility::class.java) {
            return exposureAbility as? T
        } else if (abilityClazz == ICommentListVMAbility::class.java) {
            return vmAbility as? T
        }
        return super.getAbility(abilityClazz)
    }

    override fun onSetupViews() {
    }

    override fun onBindViews() {
    }

    /**
     * Gesture exit is possible only in embedded mode, and only when detailParams exists and
     * enables it.
     */
    override fun isGestureExitEnabled(): Boolean {
        if (!isFullPageMode) {
            val params = detailParams
            return params != null && params.enableGestureExit
        }
        return false
    }

    /**
     * The header component gets gestureHelper as it is at this point, which is null when the dark
     * flag is off.
     */
    override fun initHelpers() {
        val host = getHost()
        val detailModelDelegate = if (host != null) {
            host.postModeModel
        } else null
        if (LivePhotoDegradeHelper.isDarkNewEnabled() && detailModelDelegate != null) {
            gestureHelper = SystemBarController(detailModelDelegate)
            val ctx = context
            if (!isFullPageMode && ctx != null) {
                // Only the embedded dark-mode case colours the bars; if attribute a06 does not
                // resolve, black is used.
                if (DarkModeChecker.isDarkMode(ctx)) {
                    val gesture = gestureHelper
                    if (gesture != null) {
                        val darkColor = AttrResolver.resolveColor(R.attr.a06, ctx)
                        gesture.setColor(darkColor ?: Color.BLACK, false)
                    }
                }
            }
        }
        if (isFullPageMode && detailModelDelegate != null) {
            // Reading photoSharedViewModelLazy through LazyValue forces the shared view model to
            // be created here.
            nestHeaderComponent =
                PostModeNestHeaderComponent(
                    getHost()?.videoItemParams,
                    (photoSharedViewModelLazy as LazyValue<*>).value as PhotoSharedViewModel,
                    detailModelDelegate,
                    hostRef,
                    gestureHelper
                )
        }
    }

    /**
     * Clears any colour saved by the controller each time the fragment resumes, after the
     * superclass resume.
     */
    override fun onResume() {
        super.onResume()
        val gesture = gestureHelper
        if (gesture != null) {
            gesture.savedColor = null
        }
    }

    /**
     * Cancels every animator, disposable, listener, nested scroll and pending handler message the
     * header component owns, then drops its view references, so nothing it scheduled can touch
     * views after release. With no component it only leaves the field null.
     */
    override fun releaseComponent() {
        val component = nestHeaderComponent
        if (component != null) {
            component.headerDisposable?.dispose()
            component.headerDisposable = null
            component.expandAnimator?.cancel()
            component.expandAnimator = null
            component.listDisposable?.dispose()
            component.listDisposable = null
            val behaviorHolder = component.appBarBehaviorHolder
            if (behaviorHolder != null) {
                behaviorHolder.appBarLayout.setOnNextDownListener(null)
                // Listeners are detached before the offset animator is stopped, so stopping it
                // does not report offsets back.
                val behavior = behaviorHolder.getBehavior()
                if (behavior != null) {
                    behavior.offsetStopListener = null
                }
                val offsetAnimHelper = behaviorHolder.offsetAnimHelper.value
                offsetAnimHelper.animator?.cancel()
                offsetAnimHelper.animator = null
                // Stop both touch and non-touch nested scrolling on the animated view
                AppConfig.stopNestedScroll(0, offsetAnimHelper.targetView)
                AppConfig.stopNestedScroll(1, offsetAnimHelper.targetView)
                // The behavior is fetched again after the nested scrolls stop and is left not
                // stopping and scrollable.
                val resetBehavior = behaviorHolder.getBehavior()
                if (resetBehavior != null) {
                    resetBehavior.isStopping = false
                    resetBehavior.isScrollEnabled = true
                }
                behaviorHolder.offsetNotifier.removeListener(behaviorHolder.offsetListener)
            }
            // Cleared only after its listeners and animator are removed above.
            component.appBarBehaviorHolder = null
            val offsetHelper = component.nestedOffsetHelper
            if (offsetHelper != null) {
                offsetHelper.reset()
                offsetHelper.offsetNotifier.removeListener(offsetHelper.offsetListener)
            }
            component.nestedOffsetHelper = null
            // The tracker is recycled, but velocityHelper itself stays on the component.
            component.velocityHelper?.velocityTracker?.recycle()
            component.alphaAnimator?.cancel()
            component.alphaAnimator = null
            component.scrollAnimator?.cancel()
            component.scrollAnimator = null
            component.translateAnimator?.cancel()
            component.translateAnimator = null
            component.heightAnimator?.cancel()
            component.heightAnimator = null
            component.backgroundAnimator?.cancel()
            component.backgroundAnimator = null
            // A null token removes all callbacks and messages queued on this handler.
            component.handler.removeCallbacksAndMessages(null)
            component.hostView = null
            component.headerView = null
            component.contentView = null
        }
        nestHeaderComponent = null
    }

    /**
     * initScroll runs before the page state is set to 0; loadingState is posted, so observers get
     * true later on the main thread, not during this call.
     */
    override fun onPageShown() {
        initScroll()
        pageStateHelper?.update(0, editModel)
        getViewModel().loadingState.postValue(true)
    }

    /**
     * Uses the same flag that created gestureHelper, so the status bar is reset only when the
     * controller could exist.
     */
    override fun onPageHidden() {
        if (LivePhotoDegradeHelper.isDarkNewEnabled()) {
            gestureHelper?.resetStatusBar()
        }
    }

    override fun onReleaseViews() {
    }

    /**
     * In full-page mode this fragment's header component answers page events (null before
     * initHelpers); otherwise the host's listener is used, or null once the host is gone.
     */
    override fun getRealPageViewPagerLis(): PageViewPagerListener? {
        if (isFullPageMode) {
            return nestHeaderComponent
        }
        return getHost()?.getRealPageViewPagerLis()
    }

    /**
     * Searches the host's view for r97; null when the host is gone or its view is not a ViewGroup.
     */
    override fun getNestView(): PhotoLoadHandler? {
        val view = getHost()?.view
        return if (view is ViewGroup) view.findViewById<PhotoLoadHandler>(R.id.r97) else null
    }

    /**
     * Three cases. Full-page mode turns overscroll off and locks it. Embedded mode with gesture
     * exit adds a drag area. Embedded mode without it forces overscroll on and locks it.
     */
    override fun setupOverScroll() {
        if (isFullPageMode) {
            val scoreScaleManager = debugScoreView
            if (scoreScaleManager is FadeTarget) {
                (scoreScaleManager as? FadeTarget)?.setOverScrollMode(View.OVER_SCROLL_NEVER)
                (scoreScaleManager as? FadeTarget)?.overScrollLocked = true
            }
            return
        }
        val willGestureExit = detailParams?.enableGestureExit == true
        if (willGestureExit) {
            val scoreScaleManager = debugScoreView
            var overScrollArea: Int? = null
            if (scoreScaleManager is FadeTarget) {
                // For example, upperThreshold 400 plus a top offset 100 gives 500, and 500 × 1.3
                // gives a 650 px area.
                overScrollArea = ((scoreScaleManager.upperThreshold +
                    FeedViewUtils.getContentTopOffset(requireActivity())) * 1.3).toInt()
            }
            // Area above the list that takes the drag for the gesture exit
            val imageView = getHostContext().let { context ->
                ImageView(context).also { iv ->
                    val lp = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                        // If the list is not a FadeTarget, the area falls back to a third of the
                        // screen height, for example 800 px on a 2400 px screen.
                        height = overScrollArea ?: (ViewVisibility.getScreenHeight(getHostContext()) / 3)
                    }
                    ViewUtils.applyImageLayoutParams(iv, lp)
                }
            }
            // Index 0 puts the area first among rootContainer's children, so it is drawn beneath
            // the ones after it.
            rootContainer.addView(imageView, 0)
            val scrollList = debugScoreView
            (scrollList as? FadeTarget)?.setOnDragOutOfBounds {
                imageView.visibility = View.VISIBLE
            }
        } else {
            val scrollList = debugScoreView
            (scrollList as? FadeTarget)?.setOverScrollMode(View.OVER_SCROLL_ALWAYS)
            (scrollList as? FadeTarget)?.overScrollLocked = true
        }
    }

    /**
     * Only full-page mode changes behaviour; embedded mode keeps the superclass handling. In both
     * data cases, if the item at adapter position 1 is already visible, emptyEvent fires and
     * nothing scrolls. With data, the list otherwise scrolls to position 1.
     */
    override fun onDataUpdated(data: List<*>) {
        if (isFullPageMode) {
            if (!data.isEmpty()) {
                val scoreScaleManager = debugScoreView
                val viewHolder = scoreScaleManager?.findViewHolderForAdapterPosition(1)
                val binder = viewHolder?.itemView
                if (binder != null && ViewVisibilityUtils.isVisible(binder)) {
                    getViewModel().emptyEvent.setValue(Unit)
                    return
                }
                nestHeaderComponent?.scrollListToPosition(1)
            } else {
                // A null list ends the method before any event or scroll.
                val scrollList = debugScoreView ?: return
                val viewHolder = scrollList.findViewHolderForAdapterPosition(1)
                val binder = viewHolder?.itemView
                if (binder != null) {
                    if (ViewVisibilityUtils.isVisible(binder)) {
                        getViewModel().emptyEvent.setValue(Unit)
                        return
                    }
                }
                val adapter = scrollList.adapter
                // A null adapter and an empty adapter both give -1, which returns before any
                // lookup.
                val lastIndex = if (adapter != null) {
                    adapter.itemCount - 1
                } else -1
                if (lastIndex < 0) {
                    return
                }
                val viewHolder2 = scrollList.findViewHolderForAdapterPosition(lastIndex)
                val lastItemView = viewHolder2?.itemView
                // If the last item's holder is not found, the list falls through to scroll to that
                // last index.
                if (lastItemView != null) {
                    val rect = Rect()
                    // The last item is fully shown, so the list fits on screen
                    if (lastItemView.getGlobalVisibleRect(rect) && rect.bottom <= scrollList.bottom) {
                        nestHeaderComponent?.scrollListToPosition(0)
                        getViewModel().emptyEvent.setValue(Unit)
                        return
                    }
                }
                nestHeaderComponent?.scrollListToPosition(lastIndex)
            }
        } else {
            super.onDataUpdated(data)
        }
    }
}
