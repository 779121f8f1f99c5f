/*
 * Runs the game-play event bubble on the bulletin edit page: two icon views that swap places, and
 * a background image that is switched on or off. When GamePlayFeature is enabled, onViewCreated
 * stores each page config from BulletinProfileViewModel and resets the icons; clicks on either
 * icon go to onBubbleClicked. That handler toggles setBackgroundState against the edit view
 * model's canPublish flag and records a bubble click event. onParentSet registers the assem with
 * AbilityLocator, so other components can call onBackgroundToggled on it. Activation ends in
 * BackgroundLoadCallback, which receives this assem, the config and the flags; deactivation here
 * resets the flags, the theme, the icons and the input panels.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.input

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditEventGamePlayAbility
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputAbility
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputEmojiAbility
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditPreviewAbility
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemEditPageConfig
import com.ss.android.ugc.aweme.notification.api.EventExtra
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel
import common.Ability
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActivitySkinType
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import common.AssemViewModelLazy
import app.ui.BackgroundImageView
import app.ui.BackgroundLoadCallback
import app.ui.BubbleEventAction
import common.Cancellable
import common.ClickListeners
import common.DarkModeChecker
import common.EditPageConfigProperty
import app.ui.EditParamKey
import app.ui.ElasticInterpolator
import common.FragmentUtils
import common.GamePlayFeature
import app.ui.GamePlayImageListener
import common.HierarchyDataFinder
import common.HierarchyDataLazy
import app.ui.IconImageLoader
import app.ui.IconModelConverter
import common.ImageLoader
import app.ui.ImmersionBarHelper
import common.LazyFactory
import common.Reflection
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.StoreOwnerResolver
import app.ui.SubscribeHelper
import common.ThemeAttrs
import common.ThemedActionView
import common.ThemedContext
import common.ViewHelper
import common.ViewModelKeyResolver
import app.ui.ViewModelOwnerProvider
import app.ui.ViewVisibility
import online.lihon.tiktok.R

class BulletinEditEventGamePlayAssem : UIContentAssem(), BulletinEditEventGamePlayAbility, AbilityProvider, ScopeProvider {

    @JvmField
    var iconAnimating = false

    /**
     * Holds the latest page config; while it is null, setBackgroundState returns at once and the
     * icons load null URLs.
     */
    @JvmField
    var pageConfig: BulletinItemEditPageConfig? = null

    /**
     * The pending background image request; it is cancelled before each new activation and in
     * onDestroy.
     */
    @JvmField
    var backgroundLoadTask: Cancellable? = null

    /**
     * Set by animated state changes, which in this file come only from clicks; once true,
     * onBackgroundToggled ignores all external toggles.
     */
    @JvmField
    var backgroundOverridden = false

    @JvmField
    val editParamHolder = HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataFinder(this, EditParamKey::class.java, "bulletin_board_edit_param")
    )

    @JvmField
    val profileViewModelLazy = AssemViewModelLazy(
        Reflection.classOf(BulletinProfileViewModel::class.java),
        { this@BulletinEditEventGamePlayAssem.javaClass.name },
        AssemConfig(),
        StoreOwnerResolver.resolve(this),
        ViewModelKeyResolver.resolve(this),
        { this },
        { this@BulletinEditEventGamePlayAssem },
        ViewModelOwnerProvider(this, true, true),
        AssemArgsProvider(this)
    )

    @JvmField
    val editViewModelLazy = AssemViewModelLazy(
        Reflection.classOf(BulletinEditViewModel::class.java),
        { this@BulletinEditEventGamePlayAssem.javaClass.name },
        AssemConfig(),
        StoreOwnerResolver.resolve(this),
        ViewModelKeyResolver.resolve(this),
        { this },
        { this@BulletinEditEventGamePlayAssem },
        ViewModelOwnerProvider(this, true, true),
        AssemArgsProvider(this)
    )

    /**
     * Each view is looked up by id on its first read and reused afterwards.
     */
    @JvmField
    val backgroundView = LazyFactory.create { LJJIZ().findViewById<BackgroundImageView>(R.id.bulletin_edit_background) }

    @JvmField
    val activeIconView = LazyFactory.create { LJJIZ().findViewById<TuxIconView>(R.id.event_icon_active) }

    @JvmField
    val inactiveIconView = LazyFactory.create { LJJIZ().findViewById<TuxIconView>(R.id.event_icon_inactive) }

    @JvmField
    val navBar = LazyFactory.create { LJJIZ().findViewById<TuxNavBar>(R.id.nav_bar) }

    @JvmField
    val animatedView = LazyFactory.create { LJJIZ().findViewById<ThemedActionView>(R.id.event_action_button) }

    /**
     * Gates onBubbleClicked; an activation sets it false, and in this file only the deactivate
     * branch of setBackgroundState sets it true again.
     */
    @JvmField
    var isIconIdle = true

    /**
     * Gates onBubbleClicked's external counterpart, onBackgroundToggled, and changes together with
     * isIconIdle.
     */
    @JvmField
    var canUpdateBackground = true

    /**
     * Passed to the image request for the active icon in switchIconView's non-animated path.
     */
    @JvmField
    val iconLoadListener = GamePlayImageListener(this)

    fun getInactiveIconView(): TuxIconView {
        return inactiveIconView.value
    }

    fun getBackgroundView(): BackgroundImageView {
        return backgroundView.value
    }

    fun getProfileViewModel(): BulletinProfileViewModel {
        return profileViewModelLazy.value
    }

    /**
     * An activation loads the config's background image and hands the result to
     * BackgroundLoadCallback. A deactivation runs at once and resets everything. Example: with a
     * config but no backgroundUrl, activation returns, and only backgroundOverridden may have
     * changed.
     */
    fun setBackgroundState(activate: Boolean, animate: Boolean, instant: Boolean) {
        val config = pageConfig ?: return
        if (animate) {
            backgroundOverridden = true
        }
        var loadTask: Cancellable? = null
        if (activate) {
            if (config.backgroundUrl == null) {
                return
            }
            isIconIdle = false
            canUpdateBackground = false
            // Cancel any earlier request first, so that at most one background load is
            // outstanding.
            backgroundLoadTask?.cancel()
            backgroundLoadTask = null
            val backgroundUrl: TuxImageModel? = config.backgroundUrl
            if (backgroundUrl != null) {
                val request = ImageLoader.load(IconModelConverter.convert(getBackgroundView().context, backgroundUrl))
                request.withContext(getBackgroundView().context)
                // The background is decoded as a 32-bit ARGB bitmap.
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                loadTask = request.enqueue(BackgroundLoadCallback(this, config, animate, instant))
            }
            backgroundLoadTask = loadTask
            return
        }
        isIconIdle = true
        canUpdateBackground = true
        // canPublish must be cleared before applyStyle, which reads it and then takes the default
        // status bar branch.
        getEditViewModel().canPublish = false
        // Dark mode reapplies style y1; otherwise y5 is applied.
        if (DarkModeChecker.isDarkMode(LJJIZ().context)) {
            applyStyle(R.style.y1)
        } else {
            applyStyle(R.style.y5)
        }
        switchIconView(false, animate, instant)
        // Each call looks up the input ability again in this assem's scope; if none is registered,
        // the call is skipped.
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditInputAbility::class.java, null)?.onSupportedBackgroundDismiss()
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditInputAbility::class.java, null)?.onPanelDismiss()
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditInputAbility::class.java, null)?.onPanelAlpha()
        // Clearing both the fixed drawable and the image drawable leaves no background behind.
        getBackgroundView().setFixedDrawable(null)
        getBackgroundView().setImageDrawable(null)
    }

    /**
     * 更改风格
     */
    fun applyStyle(styleRes: Int) {
        // Reskins the nav bar, the action button, the emoji panel and the preview with styleRes.
        // It then sets the status bar through the hosting fragment; if no fragment is found, the
        // status bar is left as it is.
        val styledContext = ThemedContext(context, styleRes)
        navBar.value.LJIJ(styleRes)
        navBar.value?.setNavBackground(ThemeAttrs.of(R.attr.v1))
        // The action button receives a context that wraps this assem's context in styleRes.
        animatedView.value?.applyTheme { styledContext }
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditInputEmojiAbility::class.java, null)?.applyPanelStyle(styleRes)
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinEditPreviewAbility::class.java, null)?.applyStyle(styleRes)

        // 更改状态栏主题样式
        val fragment: Fragment? = FragmentUtils.findFragment(this)
        if (fragment != null) {
            // Without publish state the bar takes attribute a04 and LIZ(true), then returns, so
            // the config's colour is not used.
            if (!getEditViewModel().canPublish) {
                val bar: TuxImmersionBar = ImmersionBarHelper.with(fragment)
                bar.LJIIIIZZ(R.attr.a04)
                bar.LIZ(true)
                bar.LIZLLL()
                return
            }
            // A missing config or colour becomes empty and falls back to attribute a04; otherwise
            // the string is parsed with ColorProtector.parseColor.
            val statusBarColor = pageConfig?.statusBarColor ?: ""
            val bar: TuxImmersionBar = ImmersionBarHelper.with(fragment)
            if (statusBarColor.length > 0) {
                bar.LJIIIZ(ColorProtector.parseColor(statusBarColor))
            } else {
                bar.LJIIIIZZ(R.attr.a04)
            }
            bar.LIZ(false)
            // LIZIZ is told whether styleRes is exactly style y5.
            bar.LIZIZ.LJIILIIL(R.style.y5 == styleRes)
            bar.LIZLLL()
        }
    }

    /**
     * Requires BulletinEditFragmentScope as the parent scope; getParentScopes reports the same
     * single class.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(BulletinEditFragmentScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(BulletinEditFragmentScope::class.java)
        return list
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Applies an external toggle only if no click has overridden the background,
     * canUpdateBackground is true, and the request differs from canPublish. Example: with
     * canPublish false, true starts an activation without animation and false is ignored.
     */
    override fun onBackgroundToggled(activated: Boolean) {
        if (!backgroundOverridden && canUpdateBackground && activated != getEditViewModel().canPublish) {
            setBackgroundState(activated, false, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any background load still pending when the assem is destroyed.
        backgroundLoadTask?.cancel()
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registering makes provideAbility reachable through AbilityLocator for components in the
        // same scope.
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // With the feature off, neither the subscription nor the click handlers are installed, so
        // the icons and background stay untouched.
        if (!GamePlayFeature.isEnabled()) {
            return
        }
        SubscribeHelper.selectSubscribe(
            this, getProfileViewModel(), EditPageConfigProperty.INSTANCE, null,
            { config ->
                pageConfig = config
                // Each config emission resets the icons without animation: the view named active
                // is shown and its image is reloaded from the new config.
                switchIconView(false, false, false)
            }, 6
        )
        val activeView = getActiveIconView()
        // Both icon views lead to the same handler through debounced clicks.
        ClickListeners.setOnDebouncedClick({ onBubbleClicked() }, activeView)
        val inactiveView = getInactiveIconView()
        ClickListeners.setOnDebouncedClick({ onBubbleClicked() }, inactiveView)
    }

    // 只按能力名称的哈希值匹配
    override fun provideAbility(name: String): Ability? {
        // Only a name with exactly this hash gets this assem back; every other name gets null.
        if (name.hashCode() != -1947376122) {
            return null
        }
        return this
    }

    /**
     * 执行切换动画
     */
    fun switchIconView(isActive: Boolean, animate: Boolean, instant: Boolean) {
        // With animate set and instant not set, plays an 888 ms elastic cross-fade that scales and
        // fades one view from 1 to 0 and the other from 0 to 1, then hides the faded view.
        // Otherwise visibility changes at once and both images reload. A true isActive fades the
        // active view out and the inactive view in.
        if (animate && !instant) {
            if (isActive) {
                val animator = ObjectAnimator.ofPropertyValuesHolder(
                    getActiveIconView(),
                    PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0.0F),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0.0F),
                    PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F)
                )
                animator.duration = 888L
                animator.interpolator = ElasticInterpolator(0.492F)
                val animator2 = ObjectAnimator.ofPropertyValuesHolder(
                    getInactiveIconView(),
                    PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.0F),
                    PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.0F),
                    PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F)
                )
                animator2.duration = 888L
                animator2.interpolator = ElasticInterpolator(0.492F)
                val set = AnimatorSet()
                set.playTogether(animator, animator2)
                set.addListener(object : AnimatorListenerAdapter() {
                    // Hiding at the end makes the view's visibility match its zero scale and
                    // alpha.
                    override fun onAnimationEnd(animation: Animator) {
                        ViewHelper.hide(getActiveIconView())
                    }
                })
                set.start()
                return
            }
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                getInactiveIconView(),
                PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0.0F),
                PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0.0F),
                PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F)
            )
            animator.duration = 888L
            animator.interpolator = ElasticInterpolator(0.492F)
            val animator2 = ObjectAnimator.ofPropertyValuesHolder(
                getActiveIconView(),
                PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.0F),
                PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.0F),
                PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F)
            )
            animator2.duration = 888L
            animator2.interpolator = ElasticInterpolator(0.492F)
            val set = AnimatorSet()
            set.playTogether(animator, animator2)
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ViewHelper.hide(getInactiveIconView())
                }
            })
            set.start()
            return
        }
        if (isActive) {
            // 0 is View.VISIBLE; in the non-animated true case the inactive view is shown and the
            // active one is hidden.
            ViewVisibility.setVisibility(0, getInactiveIconView())
            ViewHelper.hide(getActiveIconView())
            IconImageLoader.load(getActiveIconView(), pageConfig?.activeIconUrl)
            IconImageLoader.load(getInactiveIconView(), pageConfig?.inactiveIconUrl)
            return
        }
        // In the non-animated false case the inactive view is hidden, and the active view is shown
        // and loaded with iconLoadListener.
        ViewHelper.hide(getInactiveIconView())
        ViewVisibility.setVisibility(0, getActiveIconView())
        val view: TuxIconView? = getActiveIconView()
        val activeIconUrl: TuxImageModel? = pageConfig?.activeIconUrl
        val listener = iconLoadListener
        if (view != null) {
            // Without an activeIconUrl, the loader receives a null model.
            val request = ImageLoader.load(if (activeIconUrl != null) IconModelConverter.convert(view.context, activeIconUrl) else null)
            request.into(view)
            request.start(listener)
        }
        IconImageLoader.load(getInactiveIconView(), pageConfig?.inactiveIconUrl)
    }

    // 点击气泡切换状态
    fun onBubbleClicked() {
        // Clicks are ignored while isIconIdle is false, which lasts from an activation until the
        // next deactivation.
        if (!isIconIdle) {
            return
        }
        // Toggles against canPublish: false starts an activation and true deactivates; animate
        // also sets backgroundOverridden.
        setBackgroundState(!getEditViewModel().canPublish, true, false)
        // A missing channel type or bubble id is reported as an empty string in the event extras.
        val channelType = getEditViewModel().channelType ?: ""
        val bubbleId = pageConfig?.bubbleStruct?.id ?: ""
        val list = ArrayList<EventExtra>()
        list.add(EventExtra("bubble_id", bubbleId))
        list.add(EventExtra("activity_id", channelType))
        // Records a click with the bubble id and channel type as extras under the bubble activity
        // skin type.
        getProfileViewModel().updateEventExtras(ActivitySkinType.ACTIVITY_SKIN_BUBBLE, BubbleEventAction.CLICK, list)
        getProfileViewModel().accountInfoLoaded = true
    }

    fun getEditViewModel(): BulletinEditViewModel {
        return editViewModelLazy.value
    }

    fun getActiveIconView(): TuxIconView {
        return activeIconView.value
    }
}
