package app.ui

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.record.RecordBottomTabConfigurePreloader
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS34S0301000_14_I1
import online.lihon.tiktok.R
import runnables.EoyGuideRunnable
import runnables.TabRunnable
import tabview.TabItemView

class ShootTabBar(val shortVideoContext: ShortVideoContext, host: TabHost) {

    val tabContainer: CustomView14 = host.findViewById(R.id.f16)
    val liveTabState: LiveTabController = LiveTabController()
    val addedTags: MutableSet<String> = mutableSetOf()
    var pendingTab: TabItemView? = null
    var popupDialog: PopupDialog? = null

    init {
        // Constructed for their side effects; the instances are not kept.
        ShootTabConfig()
        LinkedHashMap<Any?, Any?>()
    }

    val lucky: LazyValue? = if (FeatureFlags52.value < 0) LazyFactory.lazy(AFwS141S0000000_20_I1.`get$arr$`(189)) else null

    fun addTab(
        index: Int,
        title: CharSequence,
        tabTag: String,
        isEnabled: Boolean,
        onVisible: (() -> Unit)?,
        useAnimator: Boolean,
        animatorDrawable: ((Any?, Any?) -> Unit)?,
    ) {
        val tabIndex = index
        val tabTitle = title
        val enabled = isEnabled
        val tagValue = tabTag
        val tabWidth = if (PreloadFlags.count() > 0) RecordBottomTabConfigurePreloader.get() else null
        val tabView = tabWidth ?: TabItemView(tabContainer.getContext(), 0)
        var isEoyTab = false

        if (tagValue == "record_mode_editor_tab" && CelebrationTypes.isEnabled()) {
            isEoyTab = EoyFlags.isEoyEnabled() && EoyFlags.isEoyAllowed()
            shortVideoContext.creativeModel.editorProDraftModel.isEoyCreateTabOn = isEoyTab
            if (isEoyTab) {
                applyTabContent(tabView, tabTitle, R.drawable.bsd, true)
            } else if (!useAnimator || animatorDrawable == null || tabView.lottieView == null) {
                applyTabContent(tabView, tabTitle, 0, false)
            } else {
                animatorDrawable.invoke(tabView.lottieView, AwS34S0301000_14_I1(this, tabView, tabTitle, 1))
            }
        } else if (!useAnimator || animatorDrawable == null || tabView.lottieView == null) {
            applyTabContent(tabView, tabTitle, 0, false)
        } else {
            animatorDrawable.invoke(tabView.lottieView, AwS34S0301000_14_I1(this, tabView, tabTitle, 1))
        }

        tabView.setEnabled(enabled)
        tabView.setTag(tagValue)
        tabView.prepare()
        addedTags.add(tagValue)
        tabContainer.addView(tabView, tabIndex)

        if (tabView.getTag() == StringResolver9.resolve(2131847338)) {
            pendingTab = tabView
            HandlerHook.viewPost(tabView, TabRunnable(this, 34))
        }

        if (isEoyTab) {
            val eoyEnabled = AbTestHelper2.isEnabled(TabFeature.CREATE_TAB_EOY)
            if (eoyEnabled && isLiveTabAllowed() && shortVideoContext.enterMethod == "click_plus" &&
                PermissionUtils3.isGranted("android.permission.RECORD_AUDIO") &&
                PermissionUtils3.isGranted("android.permission.CAMERA") &&
                !EditorProPrefs.kevaStore.getBoolean("has_show_eoy_guide", false)
            ) {
                HandlerHook.viewPost(tabView, EoyGuideRunnable(tabView, this, 29))
            }
        }

        onVisible?.let { ViewUtils.observeLayout(tabView.getViewTreeObserver(), VisibleOnLayoutListener(this, tabView, it)) }
    }

    fun isLiveTabAllowed(): Boolean {
        if (!AbTestHelper2.isEnabled(TabFeature.LIVE_TAB)) return true
        return liveTabState.isVisibleNow() || !liveTabState.isHidden()
    }

    fun indexOfTag(tag: String): Int {
        if (tabContainer.getChildCount() <= 0) return -1
        val childCount = tabContainer.getChildCount()
        for (i in 0 until childCount) {
            if (tag == tabContainer.getChildAt(i).getTag()) return i
        }
        return 0
    }

    // Returns how much of the tab's width is visible on screen, in percent.
    fun percentVisible(view: TabItemView?): Int {
        var tabView: View? = view
        if (tabContainer.getChildCount() <= 0) return 0
        if (tabView == null) {
            val tag = StringResolver9.resolve(2131847338)
            val childCount = tabContainer.getChildCount()
            for (i in 0 until childCount) {
                if (tag == tabContainer.getChildAt(i).getTag()) {
                    tabView = tabContainer.getChildAt(i)
                }
            }
            if (tabView == null) return 0
        }
        val rect = Rect()
        val isVisible = tabView.getGlobalVisibleRect(rect)
        var ratio = 0f
        if (isVisible) {
            val visibleWidth = rect.width().toFloat()
            val measuredWidth = tabView.getMeasuredWidth().toFloat()
            if (measuredWidth != 0f) {
                ratio = visibleWidth / measuredWidth
            }
        }
        val percent = (ratio * 100).toInt()
        return percent
    }

    companion object {
        @JvmStatic
        fun applyTabContent(tabView: TabItemView, title: CharSequence, drawableRes: Int, isCreative: Boolean) {
            tabView.setText(title)
            (tabView.getTextView() as? TuxTextView)?.let { it.LJJJJL(16.0f) }
            if (drawableRes == 0) return

            if (isCreative) {
                (tabView.getTextView() as? TuxTextView)?.let {
                    ViewUtils.observeLayout(it.getViewTreeObserver(), ValueHolder3Listener(it, drawableRes))
                }
            } else {
                val drawable: Drawable = tabView.getContext().getDrawable(drawableRes) ?: return
                drawable.setBounds(0, 1, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() + 1)
                tabView.getTextView().setCompoundDrawables(drawable, null, null, null)
                tabView.getTextView().setCompoundDrawablePadding(DimenUtils.dp(3.0f, tabView.getContext()).toInt())
            }
        }

        @JvmStatic
        fun reportLiveTabLoad(percentVisible: Int, tabBar: ShootTabBar) {
            val rp = EventParams3()
            rp.putString("enter_from", LiveTabParams.enterFrom)
            rp.putInt(percentVisible, "show_percentage")
            val showType = when {
                percentVisible.toFloat() <= 0.0f -> "not_show"
                percentVisible.toFloat() >= 100.0f -> "show"
                else -> "half_show"
            }
            rp.putString("show_type", showType)
            rp.putInt(1, "status")
            rp.putInt(LiveTabParams.newAnchor, "is_new_anchor")
            rp.putString("shoot_way", LiveTabParams.shootWay)
            val tabDefault = LiveTabParams.isLiveTabDefault
            val defaultFlag = if (tabDefault) 1 else 0
            rp.putInt(defaultFlag, "is_live_tab_default")
            val extras = LiveTabParams.extras
            rp.putAll3(extras)
            EventTracker2.report("livesdk_shoot_live_tab_load", rp.values)

            val src = LiveTabSource
            val params = ParamBuilder()
            params.putEncoded("enter_from", LiveTabSource.enterFrom)
            params.putEncoded("origin_enter_from", LiveTabSource.originEnterFrom)
            params.putInt(1, "is_success")
            params.putAll3(extras)
            EventTracker2.report("livesdk_live_tab_load_result", params.values)

            if (percentVisible > 0) {
                val defaultLive = LiveTabParams.isLiveTabDefault
                if (!defaultLive) {
                    val rp1 = EventParams3()
                    val enterFrom = LiveTabParams.enterFrom
                    rp1.putString("enter_from", enterFrom)
                    rp1.putString("live_entrance_name", LiveTabParams.enterFrom)
                    rp1.putString("live_tab_show_type", "first_screen")
                    EventTracker2.report("livesdk_live_entrance_show", rp1.values)
                    LiveTabParams.showType = "first_screen"
                }
            }
        }
    }
}
