/*
 * Shows offline-mode hints, toasts and lifecycle actions on the detail popup. When the parent view
 * is created, it sends the host VM's list to an overlay helper and adds a load-more listener to
 * the feed's load-more ability. It also subscribes to prompt show and dismiss events from
 * promptVM. The isPending flag lets only one hint show until a dismiss event arrives. onPageEvent
 * and onToastEvent send page and toast events either to inherited lifecycle handlers or to toasts
 * that also log tracking events. The overlay helper comes from a Lazy delegate when flagValue is
 * negative and from a cached field otherwise.
 */
package com.ss.android.ugc.aweme.offlinemode.ui.popup

import shared.AbilityLocator
import shared.AbilityResolver
import shared.ArgumentsAcceptor
import shared.AssemContexts
import shared.AssemOwners
import shared.AssemVMHelper
import shared.AssemViewModelLazy
import shared.DefaultScopes
import shared.LazyInitSwitch
import app.ui.OfflineEventTracker
import shared.OfflineListSelector
import shared.OfflineOverlayHelper
import shared.OfflineToastType
import shared.OverlayGate
import shared.OverlayTypes
import shared.PageEvent
import shared.ParentScope
import shared.PromptDismissSelector
import shared.PromptLoadMoreCallback
import shared.PromptShowSelector
import shared.PromptStateInitializer
import shared.ScopeOptions
import shared.StateFactory
import shared.ToastPosition
import shared.ToastUtils
import shared.selectSubscribe

import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflinePromptOverlayVM
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.ILoadMoreAbility

import online.lihon.tiktok.R

class OfflineModeDetailPopupComponent : OfflineModePopupComponent() {
    /**
     * Cached helper, used only when flagValue is not negative. It stays null while OverlayGate is
     * disabled, so getOverlayHelper checks the gate again on every call until it passes.
     */
    @JvmField
    var overlayHelper: OfflineOverlayHelper? = null

    /**
     * Set by the first show event and cleared by a dismiss event. While it is true, later show
     * events are dropped.
     */
    @JvmField
    var isPending = false

    @JvmField
    var hasPendingToast = false

    // A negative value switches from cached fields to lazy delegates
    @JvmField
    val flagValue = LazyInitSwitch.MODE

    /**
     * Created on first read through the listVM getter. It is keyed by OfflineModeListVM's class
     * name.
     */
    @JvmField
    val listVMLazy = AssemViewModelLazy(
        OfflineModeListVM::class,
        { OfflineModeListVM::class.java.name },
        StateFactory(),
        AssemVMHelper.storeOwner(this),
        AssemOwners.hostOf(this),
        { state -> state },
        { this },
        ScopeOptions(this, true, true),
        ArgumentsAcceptor(this)
    )

    /**
     * The same VM is passed into OfflineOverlayHelper, so hints and prompt events share one state.
     */
    val promptVM: OfflinePromptOverlayVM by AssemVMHelper.createLazy(
        this,
        AssemVMHelper.viewModelKey(this, OfflinePromptOverlayVM::class),
        ParentScope,
        DefaultScopes.HOST,
        { OfflinePromptOverlayVM::class.java.name },
        PromptStateInitializer,
        null,
        true
    )

    /**
     * Built only when flagValue is negative, and getOverlayHelper uses !! under that same
     * condition, so the two checks must match. Unlike the cached path, a null from a disabled gate
     * on first access stays for the component's lifetime.
     */
    @JvmField
    val overlayHelperLazy: Lazy<OfflineOverlayHelper?>? =
        if (flagValue < 0) lazy { if (OverlayGate.isEnabled()) OfflineOverlayHelper(promptVM) else null } else null

    @JvmField
    var initialized = true

    /**
     * One listener instance, so the object registered on the load-more ability is the same one
     * each time.
     */
    @JvmField
    val loadMoreCallback = PromptLoadMoreCallback(this)

    val listVM: OfflineModeListVM
        get() = listVMLazy.value

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        popupLogger.log("onParentViewCreated", null)
        // Sets the helper's mode before any list or hint reaches it. This is skipped when the gate
        // gives no helper.
        getOverlayHelper()?.let {
            it.mode = OverlayTypes.DEFAULT
        }
        // Each new list from the host VM goes to the helper. Lists are dropped while there is no
        // helper.
        selectSubscribe(hostVM(), OfflineListSelector) { list ->
            getOverlayHelper()?.updateList(list)
        }

        // Resolve the parent's load-more ability, either lazily or through its cached field
        var loadMoreAbility: ILoadMoreAbility?
        if (abilityLazyMode < 0) {
            // The !! requires loadMoreAbilityLazy to be non-null whenever abilityLazyMode is
            // negative.
            loadMoreAbility = loadMoreAbilityLazy!!.value
        } else {
            loadMoreAbility = cachedLoadMoreAbility
            // On a cache miss, the ability is looked up through the feed fragment ability and
            // stored. A null result is not stored, so the lookup runs again next time.
            if (loadMoreAbility == null) {
                loadMoreAbility =
                    AbilityResolver.feedFragmentAbility(AbilityLocator.abilityManager(this))?.loadMoreAbility()
                cachedLoadMoreAbility = loadMoreAbility
            }
        }
        // If no load-more ability is found, no listener is added.
        loadMoreAbility?.addLoadMoreListener(loadMoreCallback)

        selectSubscribe(promptVM, PromptShowSelector) { event ->
            event?.let {
                // For example, two show events before any dismiss: the first sets isPending and
                // shows its text, and the second is ignored.
                if (!isPending) {
                    isPending = true
                    getOverlayHelper()?.showHint(it.text)
                }
            }
        }
        selectSubscribe(promptVM, PromptDismissSelector) { event ->
            event?.let {
                // Clears both flags even when no hint was shown, so the next show event is
                // accepted.
                getOverlayHelper()?.dismissCurrent()
                isPending = false
                hasPendingToast = false
            }
        }
    }

    /**
     * Maps page lifecycle events to the inherited handlers. A null event does nothing.
     */
    override fun onPageEvent(event: PageEvent?) {
        when (event) {
            PageEvent.SHOW -> onPrepare()
            PageEvent.HIDE -> detachRecursively()
            PageEvent.DESTROY -> onRecycle()
            null -> {}
        }
    }

    override fun onToastEvent(type: OfflineToastType?) {
        when (type) {
            OfflineToastType.RETURN_FYP -> {
                val fragment = AssemContexts.fragment(this)
                // An action toast whose action calls pullToFyp. It is logged as a toast event just
                // after it is shown.
                ToastUtils.showActionToast(
                    context = AssemContexts.context(this),
                    fragment = fragment,
                    textRes = R.string.sbn,
                    position = ToastPosition.ENTER_FYP,
                    onAction = { pullToFyp() }
                )
                OfflineEventTracker.logEvent(
                    eventType = "show_offline_mode_toast",
                    enterFrom = "offline_mode_page",
                    style = type.mobName,
                    to_status = "toast"
                )
            }

            // Logs two events, the toast being shown and the offline videos being used up, both
            // with the same style.
            OfflineToastType.WATCH_ALL_OFFLINE_VIDEOS_TOAST -> {
                ToastUtils.showToast(AssemContexts.context(this), R.string.sbu)
                val event = OfflineEventTracker
                event.logEvent(
                    eventType = "show_offline_mode_toast",
                    enterFrom = "offline_mode_page",
                    style = type.mobName,
                    to_status = "toast"
                )
                event.logEvent(
                    eventType = "offline_video_useout",
                    enterFrom = "offline_mode_page",
                    style = type.mobName
                )
            }

            OfflineToastType.STORAGE_FULL_TOAST -> {
                ToastUtils.showToast(AssemContexts.context(this), R.string.sbw)
            }

            OfflineToastType.OFFLINE_LIMIT_TOAST -> {
                ToastUtils.showToast(AssemContexts.context(this), R.string.sce)
            }

            // These toast types reuse the handlers from onPageEvent, so both paths give the same
            // lifecycle behaviour.
            OfflineToastType.ON_PAGE_SHOW -> onPrepare()
            OfflineToastType.ON_PAGE_HIDE -> detachRecursively()
            OfflineToastType.ON_PAGE_DESTROY -> onRecycle()
            OfflineToastType.ON_BIND -> bindContent()
            else -> {}
        }
    }

    /**
     * Returns the helper from either the lazy delegate or the cached field. The result is null
     * when OverlayGate is disabled.
     */
    fun getOverlayHelper(): OfflineOverlayHelper? {
        if (flagValue < 0) {
            return overlayHelperLazy!!.value
        }
        var helper = overlayHelper
        if (helper == null) {
            helper = if (OverlayGate.isEnabled()) OfflineOverlayHelper(promptVM) else null
            overlayHelper = helper
        }
        return helper
    }
}
