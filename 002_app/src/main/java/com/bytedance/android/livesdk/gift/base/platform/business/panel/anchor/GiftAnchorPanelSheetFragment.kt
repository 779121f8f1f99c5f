/*
 * Shows the anchor-side gift panel as a bottom sheet and keeps outside listeners informed of its
 * size and visibility through the room's DataChannel. While the sheet is dragged, onSlide adds the
 * heights reported by the center and top panel abilities and posts the scaled total. Those heights
 * are cached and cleared whenever the center view model emits. onViewCreated marks the dialog
 * visible and closes the sheet on dismiss, live-end or panel events, and onDismissed reports the
 * close once. The remaining overrides wire the fragment into the ability and view-model framework
 * under GiftAnchorPanelScope, with the fragment as its own lifecycle owner and receiver.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor

import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.ActivityScope
import app.ui.ActualReceiver
import app.ui.AnchorPanelConfig
import app.ui.AnchorPanelState
import app.ui.AssemVMHelper
import app.ui.AttrResolver
import app.ui.DefaultVMFactoryProducer
import app.ui.EventBus
import app.ui.FragmentUtils
import app.ui.GiftPanelEvent
import app.ui.GiftThemeConfig
import app.ui.HostLifecycleProducer
import app.ui.HostReceiverProducer
import app.ui.HostStoreProducer
import app.ui.LayoutInflaterHelper
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleOwnerProducer
import app.ui.LightStatusBarHelper
import app.ui.ParentScope
import app.ui.ParentScopeVMLazy
import app.ui.ReceiverHolder
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SelfScope
import app.ui.ServiceLocator
import app.ui.SheetSizeChange
import app.ui.SheetTrigger
import app.ui.StoreOwnerProducer
import app.ui.ThemeHelper
import app.ui.ViewModelHost
import app.ui.WindowStyler

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.livesdk.GiftDialogSizeChanged
import com.bytedance.android.livesdk.dataChannel.LiveEndDismissDialogEvent
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.GiftAnchorPanelCenterViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.IGiftAnchorPanelCenterAbility
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.top.IGiftAnchorPanelTopAbility
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.sdk.datachannel.DataChannel

import online.lihon.tiktok.R

class GiftAnchorPanelSheetFragment : LiveSheetFragment(), ViewModelHost, AbilityHost, ScopeProvider {

    /**
     * Filled on the first getThemeWrapper call when themeMode is not negative, then reused.
     */
    var cachedThemeWrapper: ContextThemeWrapper? = null

    /**
     * room and dataChannel must both be non-null by onViewCreated, otherwise none of the observers
     * are registered.
     */
    var room: Room? = null

    /**
     * Every size and visibility report goes through this channel; while it is null those posts are
     * skipped by the safe calls.
     */
    var dataChannel: DataChannel? = null

    /**
     * Base context for the theme wrappers; it is read only when a wrapper is first built, so later
     * changes do not affect an existing wrapper.
     */
    var hostContext: Context? = null

    var panelState: AnchorPanelState? = null

    /**
     * Set on the first onDismissed and not cleared in this class, so the dismiss event and
     * visibility flag are published at most once per instance.
     */
    var dismissHandled = false

    /**
     * Cached heights, where 0 means not yet known; onSlide refetches a zero value, and the center
     * view model subscription resets both.
     */
    var centerHeight = 0

    var topHeight = 0

    /**
     * Read once when the fragment is constructed; its sign picks between the lazy fallback wrapper
     * and the cached one.
     */
    val themeMode = GiftThemeConfig.themeMode

    var panelTag = ""

    /**
     * Receives the dismiss type in onDismissed.
     */
    val panelConfig = AnchorPanelConfig()

    /**
     * Resolved lazily on first access, which in this class happens in onViewCreated's subscribe
     * call.
     */
    private val panelCenterVM: GiftAnchorPanelCenterViewModel by run {
        // scope is fixed to SelfScope, so the when below takes the first branch whose test
        // SelfScope passes; the SelfScope branch takes the fragment's own store and lifecycle
        // owners from AssemVMHelper and passes false to the host producers, where the
        // ActivityScope branch passes true.
        val scope: Any = SelfScope
        val viewModelClass = GiftAnchorPanelCenterViewModel::class
        val keyFactory = { viewModelClass.java.name }
        // The view model's owners depend on the scope it is bound to
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemVMHelper.viewModelClassOf(this, viewModelClass),
                keyFactory,
                DefaultVMFactoryProducer(),
                StoreOwnerProducer(this, true),
                LifecycleOwnerProducer(this, true),
                { arguments },
                { this },
                HostStoreProducer(this, true),
                HostLifecycleProducer(this, true),
                HostReceiverProducer(this, true)
            )
            scope is ParentScope -> {
                val argumentsProducer = { arguments }
                ParentScopeVMLazy.create(
                    this,
                    scope,
                    AssemVMHelper.viewModelClassOf(this, viewModelClass),
                    keyFactory,
                    argumentsProducer,
                    { this },
                    null,
                    null,
                    null
                )
            }
            scope == SelfScope -> AssemVMLazy(
                AssemVMHelper.viewModelClassOf(this, viewModelClass),
                keyFactory,
                DefaultVMFactoryProducer(),
                AssemVMHelper.storeOwnerProducer(this),
                AssemVMHelper.lifecycleOwnerProducer(this),
                { arguments },
                { this },
                HostStoreProducer(this, false),
                HostLifecycleProducer(this, false),
                HostReceiverProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    // Only used when the theme mode is negative
    val fallbackThemeWrapper: Lazy<ContextThemeWrapper>? =
        if (themeMode < 0) lazy { ContextThemeWrapper(hostContext, ThemeHelper.getThemeRes()) } else null

    /**
     * Both paths build the same kind of wrapper from hostContext and the theme resource; the lazy
     * value is non-null exactly when themeMode is negative, so the !! holds on that path, and
     * otherwise the wrapper is created once and cached.
     */
    fun getThemeWrapper(): ContextThemeWrapper {
        if (themeMode < 0) {
            return fallbackThemeWrapper!!.value
        }
        var wrapper = cachedThemeWrapper
        if (wrapper == null) {
            wrapper = ContextThemeWrapper(hostContext, ThemeHelper.getThemeRes())
            cachedThemeWrapper = wrapper
        }
        return wrapper
    }

    /**
     * Only scales from -1 to 0 are handled; scale -1 maps to a height of 0 and scale 0 to the full
     * height.
     */
    override fun onSlide(scale: Float) {
        if (scale >= -1f && scale <= 0f) {
            // A missing ability yields 0, so the lookup is retried on the next slide.
            if (centerHeight == 0) {
                centerHeight = AbilityLocator.find(
                    FragmentUtils.findAbilityHost(this, null),
                    IGiftAnchorPanelCenterAbility::class.java,
                    null
                )?.getCenterHeight() ?: 0
            }
            if (topHeight == 0) {
                topHeight = AbilityLocator.find(
                    FragmentUtils.findAbilityHost(this, null),
                    IGiftAnchorPanelTopAbility::class.java,
                    null
                )?.getTopHeight() ?: 0
            }
            // Example: center 600 and top 200 give 800; at scale -0.25 the posted height is 800 ×
            // 0.75 = 600.
            val sumHeight = centerHeight + topHeight
            dataChannel?.post(
                GiftDialogSizeChanged::class.java,
                SheetSizeChange(sumHeight * (1 + scale), SheetTrigger.SHEET_SLIDE)
            )
        }
    }

    override fun getNavigationBarColor(context: Context): Int {
        // Falls back to 0 when the attribute cannot be resolved from the theme wrapper.
        return AttrResolver.resolveInt(R.attr.f2n, getThemeWrapper()) ?: 0
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        // isPad drives both the height type and whether the dim-behind type is set; on other
        // devices the option's default dim type stays.
        val isLandscapeMode = ServiceLocator.getService(IHostPad::class.java).isPad()
        val sheetOptions = SheetOptions()
        sheetOptions.isHeaderHidden = true
        sheetOptions.setHeightType(if (isLandscapeMode) 4 else 3, null)
        if (isLandscapeMode) {
            sheetOptions.dimBehindType = 2
        }
        return sheetOptions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe calls skip the styling when the dialog or its window does not exist yet.
        sheetHost.dialogFragment.dialog?.window?.apply {
            WindowStyler.style(this)
            val lightStatusBar = LightStatusBarHelper(this, decorView)
            lightStatusBar.impl.enableLightStatusBar()
            lightStatusBar.setBarsBehavior(1)
        }
    }

    override fun onDismissed(dismissType: Int) {
        // Guards against repeated dismiss callbacks; the dismiss event posted below is also
        // observed in onViewCreated, where it leads to dismiss().
        if (dismissHandled) return
        dismissHandled = true
        panelConfig.dismissType = dismissType
        dataChannel?.post(GiftDialogDismissEvent::class.java, false)
        dataChannel?.put(GiftDialogVisibilityChannel::class.java, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a room or channel the sheet still shows but never reports visibility or reacts
        // to outside dismiss signals.
        room ?: return
        dataChannel ?: return

        // 0.内部逻辑准备
        LifecycleBinder.bind(this) {
            // Callback handed to LifecycleBinder; it closes the sheet whenever the binder invokes
            // it.
            dismiss()
        }

        // 1.跟随 Dialog 显隐，更新外部状态
        dataChannel?.apply {
            // Set to true here and back to false in onDismissed, so listeners can track whether
            // the panel is open.
            put(GiftDialogVisibilityChannel::class.java, true)
            observe(this@GiftAnchorPanelSheetFragment, GiftDialogDismissEvent::class.java) { dismiss() }
            observe(
                this@GiftAnchorPanelSheetFragment,
                LiveEndDismissDialogEvent::class.java
            ) { dismiss() }

            // Any GiftPanelEvent on the shared bus closes the sheet, whatever its content.
            EventBus.getInstance()
                .register(this@GiftAnchorPanelSheetFragment, GiftPanelEvent::class.java)
                .subscribe { dismiss() }
        }

        // Any emission from the center view model clears the cached heights, so the next onSlide
        // queries both abilities again.
        subscribe(panelCenterVM) {
            centerHeight = 0
            topHeight = 0
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflaterHelper.inflate(inflater, R.layout.gvy, container, false)
    }

    override fun getContainerId(): Int {
        return R.id.jg2
    }

    /**
     * Binding and unbinding are delegated to AbilityBinder with this fragment as the host.
     */
    override fun bindAbility(instance: Any?, ability: Class<*>?) {
        AbilityBinder.bind(this, instance, ability)
    }

    override fun checkParentScope() {
        // Requires the enclosing host to provide GiftAnchorPanelScope, the same class returned by
        // getScopes and getParentScopes.
        ScopeChecker.check(this, GiftAnchorPanelScope::class.java)
    }

    /**
     * Always null, so no ability is found through this method on this host.
     */
    override fun getAbility(ability: Class<*>): Any? {
        return null
    }

    /**
     * The fragment acts as its own lifecycle owner and receiver, while getHostLifecycleOwner and
     * getReceiverForHostVM return null, in line with the false host producers used for the view
     * model.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): ActualReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getParentScopes(): List<Class<*>> {
        // A new list is built on each call, so callers may modify it without affecting later
        // calls.
        val scopes = ArrayList<Class<*>>()
        scopes.add(GiftAnchorPanelScope::class.java)
        return scopes
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun getScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(GiftAnchorPanelScope::class.java)
        return scopes
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    override fun unbindAbility(instance: Any?, ability: Class<*>?) {
        AbilityBinder.unbind(this, instance, ability)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    /**
     * Nothing in this class reads the constant.
     */
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LywqPWExKTYpZz8/KTEqJj0+ZiHELIOSc5OiY9LTY/Zz8yJiAgZy49Ky0jO2EUISM4CCEwICo+GS49LSkfISo2PAM+KCg+LSs4"
    }
}
