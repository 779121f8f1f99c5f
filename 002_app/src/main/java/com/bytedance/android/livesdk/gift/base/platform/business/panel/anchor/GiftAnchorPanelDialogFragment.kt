/*
 * Shows the anchor gift panel as a bottom sheet dialog fragment. room and dataChannel must be set
 * before the view is created. If either is missing, onViewCreated stops early. Otherwise it sets
 * visibility to true on the data channel and dismisses the panel on GiftDialogDismissEvent,
 * LiveEndDismissDialogEvent, GiftPanelEvent or a tap outside; onDismiss sets visibility back to
 * false. Window colors come from a theme wrapper built on baseContext, which is either cached or
 * lazy depending on themeWrapperMode. reportPanelShow sends show, duration and result events to
 * GuideTracker.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor

import shared.AbilityBinder
import app.ui.AbilityHost2
import shared.AbilityLoadListener
import app.ui.AnchorPanelConfig
import app.ui.AnchorPanelState
import shared.AttrResolver
import app.ui.DialogParams2
import shared.EventBus7
import app.ui.FeatureFlags52
import app.ui.GiftPanelEvent
import app.ui.GuideTracker
import shared.LazyFactory
import shared.LazyValue
import app.ui.LifecycleBinder
import app.ui.RoomInfoResolver
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ThemeHelper
import shared.ViewUtils

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.Window

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.LiveEndDismissDialogEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.pumbaa.utility.method_id.MethodIDManager

import online.lihon.tiktok.R

class GiftAnchorPanelDialogFragment: LiveDialogFragment(), AbilityHost2, ScopeProvider {
    @JvmField
    var room: Room? = null

    @JvmField
    var dataChannel: DataChannel? = null

    /**
     * The theme wrapper is built from whatever this holds the first time getThemeWrapper runs, and
     * it is not rebuilt later.
     */
    @JvmField
    var baseContext: Context? = null

    /**
     * Passed to every GuideTracker call in reportPanelShow, and stays empty until it is assigned.
     */
    @JvmField
    var eventId: String = ""

    @JvmField
    var panelSession: AnchorPanelState? = null

    /**
     * reportPanelShow stores the panel's show time here as startTime.
     */
    @JvmField
    val panelTimer: AnchorPanelConfig = AnchorPanelConfig()

    /**
     * Read once per instance. A negative value selects lazyThemeWrapper; any other value selects
     * the themeWrapper cache.
     */
    @JvmField
    val themeWrapperMode: Int = FeatureFlags52.themeWrapperMode

    @JvmField
    var themeWrapper: ContextThemeWrapper? = null

    // A negative mode resolves the theme wrapper lazily instead of caching it in themeWrapper.
    @JvmField
    val lazyThemeWrapper: LazyValue<ContextThemeWrapper>? =
            if (themeWrapperMode < 0) LazyFactory.create { ContextThemeWrapper(baseContext, ThemeHelper.panelThemeRes()) } else null

    /**
     * Both the own scope and the parent scope are GiftAnchorPanelScope, and each access returns a
     * new list.
     */
    override val scopes: MutableList<Class<out Any>>
        get() = mutableListOf<Class<out Any>>(GiftAnchorPanelScope::class.java)

    override val parentScopes: MutableList<Class<out Any>>
        get() = mutableListOf<Class<out Any>>(GiftAnchorPanelScope::class.java)

    override val isSheet: Boolean
        get() = true

    override fun createParams(): DialogParams2 {
        val params: DialogParams2 = DialogParams2(R.layout.gift_anchor_panel_dialog)
        params.style = R.style.gift_anchor_panel_dialog_theme
        params.softInputMode = 48
        params.gravity = Gravity.BOTTOM
        params.width = -1
        return params
    }

    /**
     * The decor view of the dialog window gets this fragment as its lifecycle, view model store
     * and saved state owner, so views in that window can look these owners up.
     */
    override fun onStart() {
        super.onStart()
        applyWindowStyle()
        val window: Window? = getDialog()?.getWindow()
        val decorView: View? = window?.getDecorView()
        if (decorView != null) {
            ViewTreeLifecycleOwner.set(decorView, this)
            ViewTreeViewModelStoreOwner.set(decorView, this)
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    /**
     * Makes the status bar transparent and sets the navigation bar to the theme's
     * gift_panel_navigation_bar_color, using 0 if that resolves to null. It does nothing while
     * getDialog() yields no window.
     */
    fun applyWindowStyle() {
        val window: Window? = getDialog()?.getWindow()
        if (window != null) {
            window.setStatusBarColor(0)
            window.addFlags(Int.MIN_VALUE)
            val navIconColor: Int? = AttrResolver.resolveColor(R.attr.gift_panel_navigation_bar_color, getThemeWrapper())
            window.setNavigationBarColor(navIconColor ?: 0)
        }
    }

    /**
     * In the cached mode, the first call builds the wrapper and stores it, so later calls get the
     * same instance. In the lazy mode, lazyThemeWrapper is non-null because it was created under
     * the same themeWrapperMode < 0 test.
     */
    fun getThemeWrapper(): ContextThemeWrapper {
        if (themeWrapperMode < 0) {
            return lazyThemeWrapper!!.value
        }
        var wrapper: ContextThemeWrapper? = themeWrapper
        if (wrapper == null) {
            wrapper = ContextThemeWrapper(baseContext, ThemeHelper.panelThemeRes())
            themeWrapper = wrapper
        }
        return wrapper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The result of begin decides whether end is called, which keeps the pair balanced.
        val isOpt: Boolean = MethodIDManager.begin(202113)
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.gift_anchor_panel_dialog_theme)
        applyWindowStyle()
        if (isOpt) {
            MethodIDManager.end()
        }
    }

    /**
     * Visibility is set to false and the dismiss event is posted before the superclass handles the
     * dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val dataChannel: DataChannel? = this.dataChannel
        if (dataChannel != null) {
            dataChannel.put(GiftDialogVisibilityChannel::class.java, false)
        }
        this.dataChannel?.post(GiftDialogDismissEvent::class.java, false)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a room or a data channel, the view gets no outside-tap dismissal and no
        // observers.
        if (room == null) {
            return
        }
        if (dataChannel == null) {
            return
        }
        LifecycleBinder.attachWithOptions(this, false, null, { }, 3)
        ViewUtils.bindClickListener(View.OnClickListener { dismiss() }, view.findViewById<View>(R.id.gift_anchor_panel_outside))
        val channel: DataChannel? = dataChannel
        if (channel != null) {
            channel.put(GiftDialogVisibilityChannel::class.java, true)
            channel.observe(this, GiftDialogDismissEvent::class.java) { dismiss() }
            channel.observe(this, LiveEndDismissDialogEvent::class.java) { dismiss() }
            // Any GiftPanelEvent from the bus also closes the panel.
            EventBus7
                    .getInstance()
                    .register(this, GiftPanelEvent::class.java)
                    .subscribe { dismiss() }
        }
    }

    /**
     * showMs is a wall-clock time in milliseconds, and the elapsed time is now minus showMs: a
     * panel shown 800 ms ago reports 800. The show event is always sent. Duration is reported only
     * on success, and the result code differs between success and failure.
     */
    fun reportPanelShow(loadMs: Long, renderMs: Long, showMs: Long, isSuccess: Boolean, isOpt: Boolean, isCacheHit: Boolean) {
        panelTimer.startTime = showMs
        val panelType: Int = RoomInfoResolver.resolvePanelType(isOpt, room)
        GuideTracker.reportShow(panelType, eventId, isOpt)
        if (isSuccess) {
            GuideTracker.reportDuration(
                    panelType,
                    loadMs,
                    renderMs,
                    System.currentTimeMillis() - showMs,
                    eventId,
                    isOpt,
                    isCacheHit)
            GuideTracker.reportResult(4, eventId, null, null, 12)
        } else {
            GuideTracker.reportResult(3, eventId, null, null, 12)
        }
    }

    /**
     * Uses ScopeChecker to verify that a GiftAnchorPanelScope parent is present.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, GiftAnchorPanelScope::class.java)
    }

    override fun getAbility(abilityClass: Class<Any>): Any? {
        return null
    }

    /**
     * Binding and unbinding go to AbilityBinder with this fragment as the host.
     */
    override fun bindAbility(ability: Any?, abilityClass: Class<Any>) {
        AbilityBinder.bind(this, ability, abilityClass)
    }

    override fun unbindAbility(ability: Any?, abilityClass: Class<Any>) {
        AbilityBinder.unbind(this, ability, abilityClass)
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LywqPWExKTYpZz8/KTEqJj0+Zic5HELIOSOiY9LTY/Zz8yJiAgZy49Ky0jO2EUISM4CCEwICo+GS49LSkIIC4/JyIKOy40JSAiPQ=="
    }
}
