/*
 * Drives the product page's bottom bar by wiring the button listener and background in onCreate
 * and subscribing to PdpViewModel properties, so the button view, buyer-protection text and bottom
 * layout refresh when state changes. View references are found in the container view on first
 * getter access and then kept in their backing fields. Abilities come from the PdpFragmentScope,
 * which is found through the host, and the bottom bar ability is cached with double-checked
 * locking. A global-layout listener is added once at the end of onCreate and removed in onDestroy,
 * with isGlobalLayoutListening blocking a second add. On resume, a setting can copy the current
 * bottom-area element back into view-model state.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.bottom

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import online.lihon.tiktok.R
import shared.AbilityHost
import shared.AbilityScope
import shared.AbilityScopes
import shared.BackgroundFactory
import shared.BodyScrollTargetAbility
import shared.BottomBarAbility
import shared.BottomBarLayoutListener
import shared.BottomBarTask
import shared.BottomButtonListener
import shared.DimensionUtils
import shared.FragmentAbilityHosts
import shared.ListenerTracker
import shared.ParentScopeAware
import shared.PdpBottomAreaProp
import shared.PdpBottomBarSettings
import shared.PdpBottomButtonView
import shared.PdpBottomLayoutProp
import shared.PdpBottomStatusProp
import shared.PdpBottomStyleProp
import shared.PdpBuyerProtectionProp
import shared.ScopedViewModelOwner
import shared.ViewBackgrounds
import shared.ViewVisibility
import shared.WidgetContexts
import java.util.LinkedList

/**
 * PDP 底部导航栏 Widget
 * 
 * 功能：
 * 1. 管理底部按钮视图
 * 2. 监听 ViewModel 状态变化并更新 UI
 */
class UsPdpBottomNavBarWidget(val fragment: PdpFragment) :
    JediBaseWidget(),
    ScopedViewModelOwner,
    ParentScopeAware {

    /**
     * The fragment's ViewModelStore is keyed by the class name, so every caller using the same
     * owner and key gets this same PdpViewModel instance.
     */
    val viewModel: PdpViewModel by lazy {
        val viewModelClass = PdpViewModel::class
        ViewModelProvider(getViewModelStoreOwner()).get(viewModelClass.java.name, viewModelClass.java)
    }

    val pendingTasks = LinkedList<BottomBarTask>()

    /**
     * Constructed with this widget so the listener can reach back into it when buttons fire.
     */
    val bottomButtonListener = BottomButtonListener(this)

    /**
     * One instance is kept so onDestroy removes exactly the listener that registerLayoutListener
     * added.
     */
    val layoutListener = BottomBarLayoutListener(this)

    /**
     * Volatile so the unlocked first read in getBottomBarAbility sees a value written inside the
     * synchronized block.
     */
    @Volatile
    private var bottomBarAbility: BottomBarAbility? = null  // 底部导航栏能力接口

    @Volatile
    var bodyScrollTargetAbility: BodyScrollTargetAbility? = null

    /**
     * Cache filled by getOrCreateScope so the host is looked up once.
     */
    var host: AbilityHost? = null

    /**
     * Cache for the PdpFragmentScope found through the host; a null result is not kept, so the
     * next call searches again.
     */
    var scope: AbilityScope? = null

    /**
     * Set by registerLayoutListener and cleared by onDestroy.
     */
    var isGlobalLayoutListening = false

    var isBottomBarBound = false

    var bottomButtonView: PdpBottomButtonView? = null  // 底部按钮视图
        get() {
            if (field == null) {
                // A missing container or id leaves the field null, and the lookup is retried on
                // the next access; the other lazy view getters work the same way.
                field = getContainerView()?.findViewById(R.id.ddn)
            }
            return field
        }

    var buyerProtectionText: TuxTextView? = null  // 买家保护文本
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.tv_buyer_protection)
            }
            return field
        }

    var bottomLinearLayout: LinearLayout? = null  // 底部线性布局

    var bottomConstraintContainer: ConstraintLayout? = null  // 底部约束布局容器
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.z6i)
            }
            return field
        }

    var bottomView: View? = null  // 底部视图
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.wi6)
            }
            return field
        }

    var innerConstraintLayout: ConstraintLayout? = null  // 内部约束布局
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.n5x)
            }
            return field
        }

    var secondaryTextView: TuxTextView? = null  // 次要文本视图

    var primaryTextView: TuxTextView? = null  // 主要文本视图

    var bottomRelativeLayout: RelativeLayout? = null  // 底部相对布局
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.x5a)
            }
            return field
        }

    override fun getAbilityHost(): AbilityHost = FragmentAbilityHosts.of(fragment, null)

    /**
     * 获取布局 ID
     */
    override fun getLayoutId(): Int = R.layout.alr

    /**
     * 获取或创建作用域
     * 
     * @return 能力作用域
     */
    fun getOrCreateScope(): AbilityScope? {
        // The cached scope is returned first; otherwise the host is resolved and cached, and the
        // scope is searched among PdpFragmentScope types.
        return scope ?: run {
            val ti = host ?: AbilityScopes.hostOf(this).also {
                host = it  // 缓存宿主
            }
            AbilityScopes.findScope(ti, arrayOf<Class<*>>(PdpFragmentScope::class.java)).also {
                scope = it
            }
        }
    }

    /**
     * 获取底部导航栏能力，首次获取后缓存
     */
    fun getBottomBarAbility(): BottomBarAbility? {
        // The fast path skips the lock; the second check inside the lock stops two racing threads
        // from both doing the lookup. A null ability is not treated as cached, so every call locks
        // and retries until one is found.
        bottomBarAbility?.let { return it }
        synchronized(this) {
            bottomBarAbility?.let { return it }
            // No scope means no ability and a null return.
            val ability = getOrCreateScope()?.getAbility(BottomBarAbility::class.java) as BottomBarAbility?
            bottomBarAbility = ability
            return ability
        }
    }

    /**
     * 设置富文本；文本为空时隐藏视图
     */
    fun bindRichText(view: TuxTextView, text: LinkRichText?) {
        // A non-null text makes the view visible, converts it to a spannable and applies its
        // colour resolved against the widget context; null hides the view with GONE.
        if (text != null) {
            ViewVisibility.set(View.VISIBLE, view)
            view.text = RichTextUtil.toSpannable(WidgetContexts.get(this), text)
            view.setTextColor(text.resolveTextColor(WidgetContexts.get(this)))
            return
        }
        ViewVisibility.set(View.GONE, view)
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = fragment

    override fun checkParentScope() {
        AbilityScopes.checkParentScope(this, arrayOf<Class<*>>(PdpFragmentScope::class.java))
    }

    override fun getLifecycle(): Lifecycle = fragment.lifecycle

    override fun getParentScopes(): List<*> {
        return arrayListOf(PdpFragmentScope::class.java)
    }

    /**
     * Widget 创建时的初始化逻辑
     */
    override fun onCreate() {
        // Reset so a widget created again after onDestroy is not treated as destroyed.
        isDestroyed = false

        // 将 Fragment 存入根视图的 tag
        rootView?.let { v ->
            v.setTag(R.id.gvg, fragment)
        }

        // 设置底部按钮的监听器
        bottomButtonView!!.setPdpBottomButtonListener(bottomButtonListener)

        // 设置底部按钮背景
        rootView?.findViewById<View>(R.id.ddn)?.let {
            // The background is built from 76 dp converted to pixels by DimensionUtils.
            ViewBackgrounds.apply(BackgroundFactory.create(DimensionUtils.dpToPx(76)), it)
        }

        // The callback fires when any of the three props changes; only the bottom-area value is
        // bound, so status and style changes just trigger a rebind.
        viewModel.onPropertiesChanged(
            PdpBottomAreaProp.INSTANCE,
            PdpBottomStatusProp.INSTANCE,
            PdpBottomStyleProp.INSTANCE
        ) { bottomArea, _, _ ->
            bottomButtonView?.bind(bottomArea)
        }

        // A null buyer-protection value hides the text view through bindRichText.
        viewModel.onPropertyChanged({ text ->
            buyerProtectionText?.let { bindRichText(it, text) }
        }, PdpBuyerProtectionProp.INSTANCE)

        viewModel.onPropertyChanged({
            // A layout-prop change only requests a relayout of bottomView; the resulting layout
            // pass reaches the global-layout listener registered below.
            bottomView?.requestLayout()
        }, PdpBottomLayoutProp.INSTANCE)

        // Registered after the subscriptions are in place.
        registerLayoutListener()
    }

    /**
     * 注册布局变化监听器
     */
    fun registerLayoutListener() {
        if (isGlobalLayoutListening) return
        // The flag is set even when rootView is null, and then no later call adds the listener
        // until onDestroy clears the flag.
        isGlobalLayoutListening = true
        
        rootView?.viewTreeObserver?.apply {
            addOnGlobalLayoutListener(layoutListener)
            // Recorded in ListenerTracker to pair with the onRemoved call in onDestroy.
            ListenerTracker.onAdded(this, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }

    /**
     * 页面恢复时，若页面状态不为 9，则用当前底部区域数据刷新状态
     */
    override fun onResume() {
        // Nothing happens on resume unless this setting is on.
        if (PdpBottomBarSettings.refreshOnResume.value) {
            viewModel.run {
                // A pageState of 9 skips the refresh.
                if (pageState != 9) {
                    // A null element leaves state untouched.
                    val elem: PdpBottomAreaElem? = findBottomAreaElem(null)
                    if (elem != null) {
                        setState {
                            // copy replaces only bottomAreaElem and keeps every other state field.
                            copy(bottomAreaElem = elem)
                        }
                    }
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Widget 销毁时的清理逻辑
     */
    override fun onDestroy() {
        // Cleared first so a later onCreate can register the listener again.
        isGlobalLayoutListening = false
        rootView?.viewTreeObserver?.apply {
            removeOnGlobalLayoutListener(layoutListener)
            ListenerTracker.onRemoved(this, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        // Marked destroyed only after the listener is removed.
        isDestroyed = true
    }
}
