/*
 * Builds and drives the recording-mode tab strip of the split-shoot scene. onCreateView inflates
 * the layout through the layout preload service and binds the lateinit views tabHost, tabContainer
 * and indicatorView, so every method that touches them must run after it. It then registers the
 * duration, now and lightning tab items, adds one TabTextView per item, selects a starting tab
 * from the key that selectionResolver returns, and subscribes observers that keep the tabs in sync
 * with outside state. updateTabOffset publishes the tab host's window top to scrollYLiveData, and
 * onDestroyView resets that value to null. The two tip methods check permissions, tab indexes and
 * activity state before posting anything to the views.
 */
package com.ss.android.ugc.gamora.recorder.splitshoot

import Y.ACListenerS405S0100000_20_I1
import Y.AObjectS233S0100000_20_I1
import Y.AObjectS292S0200000_20_I1
import Y.ARunnableS116S0100000_20_I1
import Y.ARunnableS71S0200000_20_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.ui.AbTestHelper2
import app.ui.ActionEvent8
import app.ui.AttrResolver
import app.ui.BaseScene
import app.ui.BooleanPairSubject
import app.ui.CaptionUtterancesLiveData
import app.ui.CustomView14
import app.ui.DiContainer
import app.ui.DiProvider
import app.ui.DimenUtils
import app.ui.EditorTabType
import app.ui.FeatureFlags10
import app.ui.IndexChangeListener
import app.ui.LightningTabItem
import app.ui.Logger6
import app.ui.MathUtils
import app.ui.MutableLiveState
import app.ui.NowTabItem
import app.ui.PermissionUtils3
import app.ui.PopupBuilder3
import app.ui.PopupGravity
import app.ui.PreloadConfig
import app.ui.ResourceStringLoader
import app.ui.SceneEvent
import app.ui.ShootModeHelper
import app.ui.TabData
import app.ui.TabFeature
import app.ui.TabGestureListener
import app.ui.TabIndicatorDrawable
import app.ui.TabItem
import app.ui.TabRegistry
import app.ui.TipPrefs
import app.ui.ViewUtils2
import app.ui.ViewVisibilityUtils
import com.bytedance.als.BackHandler2
import com.bytedance.als.LiveEvent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadService
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.RecordPermissionUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.math.abs
import online.lihon.tiktok.R
import tabs.ListConstants
import widget.TabTextView

class SplitShootScene(
    context: ShortVideoContext,

    private val diContainer: DiContainer,
    private val tipLiveData: BooleanPairSubject<ActionEvent8>,
    private val selectedIndexLiveData: BackHandler2<Int>,
    private val switchEnabledData: CaptionUtterancesLiveData<Boolean>?,
    private val resetSignal: CaptionUtterancesLiveData<Unit>?,

    private val selectionResolver: (Set<String>) -> String,
    private val scrollIndexData: MutableLiveState<Int>,
    private val tabItems: MutableList<TabItem>,
    private val scrollEvent: LiveEvent<SceneEvent>?,
    private val scrollYLiveData: BackHandler2<Int?>
) : BaseScene(context) {
    /**
     * Reads tabHost directly, so a call before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override fun getTabHeight(): Int = tabHost.height

    override fun getTabOffset(): Int = tabOffset

    private var tabOffset = 0

    /**
     * Publishes the tab host's top y in window coordinates. A laid-out host is measured directly;
     * otherwise the top is estimated from the parent. For example, parent top 100, parent height
     * 2000, paddingBottom 0, bottomMargin 40 and height 120 give 100 + 2000 − 0 − 40 − 120 = 1940,
     * and a translationY of 10.4 makes the published value 1950.
     */
    fun updateTabOffset() {
        // The lateinit check avoids an exception before onCreateView, and a detached view has no
        // meaningful window location.
        if (!this::tabHost.isInitialized || !tabHost.isAttachedToWindow) {
            return
        }
        val loc = IntArray(2)
        // On this path getLocationInWindow already includes any translation, so the value is
        // published as it is.
        if (tabHost.visibility == View.VISIBLE && tabHost.height > 0) {
            tabHost.getLocationInWindow(loc)
            scrollYLiveData.setValue(loc[1])
            return
        }
        // Tab host not laid out yet: derive its top from the parent and its layout params
        val parent = tabHost.parent as? View ?: return
        val layoutParams = tabHost.layoutParams as? FrameLayout.LayoutParams ?: return
        // A MATCH_PARENT or WRAP_CONTENT height is negative and cannot be used in the estimate
        // below, so only an exact positive height continues.
        if (layoutParams.height <= 0) {
            return
        }
        if (!parent.isAttachedToWindow || parent.height <= 0) {
            return
        }
        parent.getLocationInWindow(loc)
        val value =
            loc[1] + parent.height - parent.paddingBottom - layoutParams.bottomMargin -
                layoutParams.height
        // The estimate assumes the host sits at the bottom of the parent's content area, above its
        // bottom margin. It uses layout values only, so translationY is added here to match the
        // measured path.
        scrollYLiveData.setValue(value + MathUtils.roundToInt(tabHost.translationY))
    }

    /**
     * Assigned in onCreateView; holds the tabs, tracks the current index and handles scrolling.
     */
    lateinit var tabHost: TabHost

    /**
     * Parent of the TabTextView children. Child positions line up with tab indexes, and
     * highlightTab and the tip methods rely on that.
     */
    lateinit var tabContainer: CustomView14

    lateinit var indicatorView: View

    private val tabSelf = this

    /**
     * Its store holds the flag that keeps the ten-minute tip from being shown more than once.
     */
    private val tipPrefs = TipPrefs()

    private val recordPermissionApiComponent by DiProvider.provide(
        diContainer, RecordPermissionUIApiComponent::class.java, null
    )

    /**
     * Collects the tag of every tab view added in onCreateView; a repeated tag is stored once.
     */
    private val selectedTabSet = mutableSetOf<String>()

    private val handler = SafeHandler(this)

    /**
     * Visits every child of tabContainer and skips any that are not a TabTextView or have no
     * textView. The target loses its shadow and gets a runnable posted to it. Every other tab gets
     * a shadow with radius 5 and y offset 1, in the themed color, or color 0 if the attribute does
     * not resolve.
     */
    fun highlightTab(targetIndex: Int) {
        val childCount = tabContainer.childCount
        for (i in 0 until childCount) {
            val childAt = tabContainer.getChildAt(i)
            if (childAt is TabTextView) {
                val t = childAt.textView
                if (t != null) {
                    if (i == targetIndex) {
                        t.setShadowLayer(0f, 0f, 0f, 0)
                        HandlerHook.viewPost(t, ARunnableS71S0200000_20_I1(this, t, 17))
                    } else {
                        val color = AttrResolver.resolveColor(R.attr.a1y, t.context)
                        t.setShadowLayer(5f, 0f, 1f, color ?: 0)
                    }
                }
            }
        }
    }

    // Observes the tip event until the 10-minute tip has been shown
    private val tipObserver = AObjectS233S0100000_20_I1(this, 415)

    /**
     * Checks run in a fixed order. Without both camera and audio permissions it only observes the
     * permission-granted event and returns. It then returns if the ten-minute index is negative,
     * the activity is finishing, or the shown flag is already set.
     */
    fun showTenMinuteTip() {
        if (!PermissionUtils3.hasPermissions(arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO"))) {
            recordPermissionApiComponent?.getPermissionGrantedEvent()?.observe(this, AObjectS233S0100000_20_I1(this, 420))
            return
        }

        val showIndex = tenMinuteTabIndex
        if (showIndex < 0) {
            return
        }
        if (requireActivity().isFinishing) {
            return
        }

        if (tipPrefs.store.getBoolean("has_enable_shoot_10_min_video_tip_shown", tipPrefs.defaultValue)) {
            return
        }

        val childAt: View = tabContainer.getChildAt(showIndex)
        val loc = IntArray(2)
        childAt.getLocationOnScreen(loc)
        // A tab whose left edge on screen is at x ≤ 0 is treated as not placed or off screen, and
        // no popup is anchored to it.
        if (loc[0] <= 0) {
            return
        }

        val tipAnchor = tabContainer.getChildAt(tenMinuteTabIndex) ?: return
        // The popup sits above the ten-minute tab, offset by 50, with a fixed text resource, and
        // stays for 5000 ms.
        val builder = PopupBuilder3(tabContainer.context).apply {
            params.anchor = tipAnchor
            params.gravity = PopupGravity.TOP
            params.offset = 50
            setTextRes(2131825377)
            params.duration = 5000L
        }
        builder.build().show()
        // Removing the observer and storing the flag makes later calls here, and the check in
        // onCreateView, skip the tip from now on.
        tipLiveData.removeObserver(tipObserver)
        tipPrefs.store.storeBoolean("has_enable_shoot_10_min_video_tip_shown", true)
    }

    private val layoutFileId = R.layout.dct

    /**
     * Height of the indicator view: 36 dp rounded to whole pixels, applied in onCreateView.
     */
    private val indicatorHeight = MathUtils.roundToInt(DimenUtils.dpToPx(36))

    private val tabPadding = MathUtils.roundToInt(DimenUtils.dpToPx(4))

    private val indicatorDrawableColor = R.attr.er

    private val tabHostId = R.id.x09

    private val tabContainerId = R.id.f16

    private val indicatorViewId = R.id.x06

    /**
     * The same instance is added in onCreateView and removed in onDestroyView, so the removal
     * matches the registration.
     */
    private val layoutChangeListener = ACListenerS405S0100000_20_I1(this, 2)

    /**
     * If the tag at the current index is null, the key falls back to the fifteen-second tag.
     */
    override fun getCurrentTabKey(): String {
        return tabHost.getTabTag(tabHost.currentIndex)?.toString()
            ?: ShootModeHelper.TAG_COMBINE_15
    }

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * Starts as false; getLoadingState exposes this one instance to callers.
     */
    private val loadingState = BackHandler2(false)

    override fun getLoadingState(): BackHandler2<Boolean> = loadingState

    /**
     * A fling counts as horizontal only when |dx| > |dy|. Moving right goes to the previous tab
     * and moving left goes to the next; for example, (300,500) to (100,520) has dx −200 and dy 20,
     * so it moves to the next tab. A horizontal fling returns true even at either end, where no
     * scroll happens, and a vertical one returns false.
     */
    override fun onFling(event: MotionEvent, event2: MotionEvent, v: Float, v2: Float): Boolean {
        if (event2.x > event.x &&
                abs(event.x - event2.x) > abs(event.y - event2.y)) {
            if (tabHost.currentIndex > 0) {
                tabHost.scrollToTab(true, tabHost.currentIndex - 1, 3, true)
            }
            return true
        } else if (event.x > event2.x &&
                abs(event2.x - event.x) > abs(event.y - event2.y)) {
            if (tabHost.currentIndex < tabHost.tabCount - 1) {
                tabHost.scrollToTab(true, tabHost.currentIndex + 1, 3, true)
            }
            return true
        }
        return false
    }

    /**
     * Both branches target tabHost.lastIndex; immediate picks scrollToTab, otherwise switchToTab
     * is used.
     */
    override fun selectTab(smooth: Boolean, count: Int, immediate: Boolean) {
        if (immediate) {
            tabHost.scrollToTab(smooth, tabHost.lastIndex, count, true)
        } else {
            tabHost.switchToTab(smooth, tabHost.lastIndex, count, false, true)
        }
    }

    /**
     * Scans from index 0 and takes the first tab whose tag equals key, so an unknown key does
     * nothing and a repeated tag resolves to the lowest index.
     */
    override fun selectTabByKey(key: String, smooth: Boolean) {
        val index = (0 until tabHost.tabCount)
                .firstOrNull { tabHost.getTabTag(it) == key } ?: return
        tabHost.switchToTab(true, index, 0, false, smooth)
    }

    override fun isScrollEnabled(): Boolean = tabHost.scrollEnabled

    /**
     * Switching through the UI and scrolling are always turned on or off together.
     */
    override fun setTabSwitchEnabled(enabled: Boolean) {
        tabHost.apply {
            setUISwitchEnabled(enabled)
            setScrollEnabled(enabled)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        Logger6.log("SplitShootScene onCreateView")
        // The layout is loaded under the "split" key and cast to ViewGroup; the result is both the
        // lookup root and the return value.
        val call = ServiceManager.get().getService(ILayoutPreloadService::class.java)
            .loadLayoutFiles("split", sceneContext, inflater, layoutFileId, container, false) as ViewGroup

        tabHost = call.findViewById(tabHostId)
        // Attached right after the lookup so that onDestroyView, which removes it, always pairs
        // with this registration.
        tabHost.addOnLayoutChangeListener(layoutChangeListener)
        tabContainer = tabHost.findViewById(tabContainerId)
        indicatorView = tabHost.findViewById(indicatorViewId)

        // Each color falls back to a fixed value when its theme attribute does not resolve; the
        // two sizes are 15 dp and 5 dp rounded to pixels.
        val tabIndicatorDrawable = run {
            val primaryColor = AttrResolver.resolveColor(indicatorDrawableColor, requireSceneContext()) ?: -16777216
            val primarySize = MathUtils.roundToInt(DimenUtils.dpToPx(15))
            val secondaryColor = AttrResolver.resolveColor(R.attr.ei, requireSceneContext()) ?: -16777216
            val secondarySize = MathUtils.roundToInt(DimenUtils.dpToPx(5))
            TabIndicatorDrawable(primaryColor, primarySize, secondaryColor, secondarySize)
        }
        indicatorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        indicatorView.background = tabIndicatorDrawable
        ViewVisibilityUtils.updateSize(indicatorView, -1, indicatorHeight)

        tabHost.setSelectedTextColor(R.attr.ew)
        tabHost.setUnselectedTextColor(R.attr.es)
        tabHost.setTabHostGestureListener(TabGestureListener(this))

        val activity = requireActivity()
        val tabList = mutableListOf<TabItem>()


        // Seven items are offered in a fixed order, each with an index, a localized title and a
        // tag key. TabRegistry.addTab decides what ends up in tabList, and the rest of the method
        // works only with what it added.
        TabRegistry.addTab(tabList, ListConstants(
            TabData(
                tenMinuteTabIndex,
                activity.getString(EditorTabType.RECORD_COMBINE_600.nameResId),
                ShootModeHelper.TAG_COMBINE_600
            ),
            this,
            diContainer
        ), AwS523S0100000_20_I1(this, 453))
        TabRegistry.addTab(tabList, ListConstants(
            TabData(
                threeMinuteTabIndex,
                activity.getString(EditorTabType.RECORD_COMBINE_180.nameResId),
                ShootModeHelper.TAG_COMBINE_180
            ),
            this,
            diContainer
        ), AwS523S0100000_20_I1(this, 454))

        TabRegistry.addTab(tabList, ListConstants(
            TabData(
                customDurationTabIndex,
                activity.getString(EditorTabType.RECORD_COMBINE.nameResId),
                "record_custom_duration_video"
            ),
            this,
            diContainer
        ), AwS523S0100000_20_I1(this, 455))
        TabRegistry.addTab(tabList, ListConstants(
            TabData(
                sixtySecondTabIndex,
                activity.getString(EditorTabType.RECORD_COMBINE_60.nameResId),
                ShootModeHelper.TAG_COMBINE_60
            ),
            this,
            diContainer
        ), AwS523S0100000_20_I1(this, 456))
        TabRegistry.addTab(tabList, ListConstants(
            TabData(
                fifteenSecondTabIndex,
                activity.getString(EditorTabType.RECORD_COMBINE_15.nameResId),
                ShootModeHelper.TAG_COMBINE_15
            ),
            this,
            diContainer
        ), AwS523S0100000_20_I1(this, 457))
        // The title resource for the now tab depends on FeatureFlags10; its tag comes from
        // EditorTabType.RECORD_NOW.
        TabRegistry.addTab(tabList, NowTabItem(
            TabData(
                nowTabIndex,
                ResourceStringLoader.getString(
                    if (FeatureFlags10.isEnabled()) 2131828610 else 2131828609
                ),
                EditorTabType.RECORD_NOW.tag
            ),
            this,
            diContainer
        ), AwS523S0100000_20_I1(this, 458))
        TabRegistry.addTab(tabList, LightningTabItem(
            TabData(
                lighteningTextTabIndex,
                activity.getString(EditorTabType.RECORD_LIGHTENING_TEXT.nameResId),
                EditorTabType.RECORD_LIGHTENING_TEXT.tag
            ),
            this,
            diContainer
        ), AwS523S0100000_20_I1(this, 459))


        // tabItems is replaced as a whole only when registration produced items; an empty tabList
        // leaves its earlier contents in place.
        if (tabList.isNotEmpty()) {
            tabItems.clear()
            tabItems.addAll(tabList)
            for (value in tabList) {
                val tabData = value.getTabData()
                val tabId = tabData.index
                val uiText = tabData.title
                val tabKey = tabData.tag

                // Reuse a preloaded tab view when available
                val tabView = (if (PreloadConfig.getPreloadCount() > 0) SplitShootScenePreloader.get() else null)
                    ?: TabTextView(tabContainer.context, 0)
                // 8 is View.GONE; the view's tag then carries the tab key.
                tabView.setIndicatorVisibility(8)
                tabView.setText(uiText)
                tabView.isEnabled = true
                tabView.tag = tabKey
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                ViewUtils2.setupTabView(tabView)
                tabView.layoutParams = params
                tabView.updateTextStyle()
                // The view is inserted at the tab's own index, so its position follows
                // TabData.index rather than the order in the list.
                tabContainer.addView(tabView, tabId)
                selectedTabSet.add(tabKey)
            }
        }

        // LinkedHashSet keeps registration order and drops repeated tags; it is built from
        // tabItems, so it can reflect earlier items when tabList was empty.
        val tabKeys = LinkedHashSet<String>()
        for (item in tabItems) {
            tabKeys.add(item.getTabData().tag)
        }
        val rawSelectedKey = selectionResolver(tabKeys)

        tabHost.setOnIndexChangedListener(IndexChangeListener(this))

        val normalizedKey = rawSelectedKey
        // The 600 and 180 keys fall back to the fifteen-second index when their own index is
        // negative; unknown keys also go to fifteen seconds. For example, a resolved 600 key with
        // tenMinuteTabIndex −1 selects fifteenSecondTabIndex.
        val selectedIndex = when (normalizedKey) {
            ShootModeHelper.TAG_COMBINE_600 -> tenMinuteTabIndex.takeIf { it >= 0 } ?: fifteenSecondTabIndex
            ShootModeHelper.TAG_COMBINE_180 -> threeMinuteTabIndex.takeIf { it >= 0 } ?: fifteenSecondTabIndex
            ShootModeHelper.TAG_COMBINE_60 -> sixtySecondTabIndex
            "record_custom_duration_video" -> customDurationTabIndex
            EditorTabType.RECORD_NOW.tag -> nowTabIndex
            EditorTabType.RECORD_LIGHTENING_TEXT.tag -> lighteningTextTabIndex
            else -> fifteenSecondTabIndex
        }
        // A negative index from the other branches, such as customDurationTabIndex being −1, is
        // also replaced by fifteenSecondTabIndex here.
        tabHost.switchToTab(true, if (selectedIndex >= 0) selectedIndex else fifteenSecondTabIndex, 0, false, true)

        // These observers are bound to this scene's lifecycle; the optional sources are skipped
        // when null.
        selectedIndexLiveData.observe(this, AObjectS233S0100000_20_I1(this, 416))

        switchEnabledData?.observe(this, AObjectS233S0100000_20_I1(this, 417))

        resetSignal?.observe(this, AObjectS233S0100000_20_I1(this, 418))

        scrollIndexData.observe(this, AObjectS233S0100000_20_I1(this, 419))

        // Runs only when the ten-minute feature is on and that tab exists. It observes tip events
        // and also tries to show the tip at once, unless the shown flag is set.
        if (AbTestHelper2.isEnabled(TabFeature.TEN_MIN_TAB) && tenMinuteTabIndex > -1) {
            if (!tipPrefs.store.getBoolean("has_enable_shoot_10_min_video_tip_shown", tipPrefs.defaultValue)) {
                tipLiveData.observe(this, tipObserver)
                showTenMinuteTip()
            }
        }

        // Posted to tabHost's message queue instead of being run immediately.
        HandlerHook.viewPost(tabHost, ARunnableS116S0100000_20_I1(this, 62))

        // This observer is registered to receive events from the CREATED state onward, and it is
        // given the container passed in.
        scrollEvent?.observe(this, Lifecycle.State.CREATED, AObjectS292S0200000_20_I1(this, container, 21))
        return call
    }

    /**
     * The lateinit check covers a view that was never created, and setting null tells observers of
     * scrollYLiveData that no tab position exists any more.
     */
    override fun onDestroyView() {
        Logger6.log("SplitShootScene onDestroyView")
        if (this::tabHost.isInitialized) {
            tabHost.removeOnLayoutChangeListener(layoutChangeListener)
        }
        scrollYLiveData.setValue(null)
        super<BaseScene>.onDestroyView()
    }

    /**
     * Needs an ITextToImageService whose guide has not been shown, and only the camera permission;
     * without it, it observes the permission-granted event and returns. Then the lightning index
     * must be non-negative, the activity must not be finishing, and the child at that index must
     * be a TabTextView with a text view before anything is posted to tabContainer.
     */
    override fun showLightningTip() {
        if (pluggableSpi(ITextToImageService::class.java) == null) {
            return
        }
        if (pluggableSpi(ITextToImageService::class.java)?.isGuideShown() == true) {
            return
        }
        if (!PermissionUtils3.hasPermissions(arrayOf("android.permission.CAMERA"))) {
            recordPermissionApiComponent?.getPermissionGrantedEvent()?.observe(this, AObjectS233S0100000_20_I1(this, 421))
            return
        }

        val showIndex = lighteningTextTabIndex
        if (showIndex < 0) {
            return
        }
        if (requireActivity().isFinishing) {
            return
        }

        val childAt = tabContainer.getChildAt(showIndex)
        val tab = childAt as? TabTextView ?: return
        val textView = tab.textView ?: return
        HandlerHook.viewPost(tabContainer, ARunnableS71S0200000_20_I1(this, textView, 18))
    }

}
