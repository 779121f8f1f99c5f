/*
 * Ties the photo component to its host lifecycle, and all the state it touches lives in the shared
 * component. onCreate registers abilities unless nested scroll is in use. onResume and onPause
 * pair up three things: EventBus registration, the display listener and the debug info supplier.
 * onDestroy tears everything down in four numbered steps. onStart and onStop forward to
 * LifecycleDispatch, while onStateChanged does nothing, so the work runs through the
 * DefaultLifecycleObserver callbacks.
 */
package com.ss.android.ugc.aweme.ui.view.photos

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityLocator
import app.ui.ClearModeFlags
import app.ui.DebugInfoRegistry
import app.ui.FragmentUtils
import app.ui.LifecycleDispatch
import app.ui.ListUtils
import app.ui.ReferenceMatchPredicate
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

/**
 * 生命周期分发器。
 * 专注于系统生命周期回调的入口管理。
 */
class PostModeLifecycleObserver(val component: PostModePhotosComponent) : DefaultLifecycleObserver, GenericLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // With nested scroll on, abilities are not registered here, yet onDestroy still removes
        // both ability types from the fragment host.
        if (!component.shouldUseNestedScroll()) {
            component.registerAbilities()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // The isRegistered check keeps a repeated resume from registering the component twice,
        // which EventBus rejects with an exception.
        if (ClearModeFlags.isClearModeEnabled() && !EventBus.getDefault().isRegistered(component)) {
            EventBus.getDefault().register(component)
        }

        if (ClearModeFlags.isClearModeEnabled()) {
            try {
                // A failure while adding the display listener is caught, so resume still reaches
                // the debug supplier step.
                component.displayManager?.registerDisplayListener(component.scrollListener, null)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

        // Re-register the debug info supplier, dropping any earlier reference to it first
        val supplier = component.pageChangeCallback
        // Holding the list's lock makes the remove-then-add step atomic, and removing matches
        // first means repeated resumes don't stack duplicate weak references to the same callback.
        val suppliers = DebugInfoRegistry.suppliers
        synchronized(suppliers) {
            ListUtils.removeMatching(suppliers, true, ReferenceMatchPredicate(supplier))
            suppliers.add(WeakReference(supplier))
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // The check makes this a no-op when resume skipped registration because clear mode was
        // off.
        if (EventBus.getDefault().isRegistered(component)) {
            EventBus.getDefault().unregister(component)
        }

        try {
            // This runs whatever the clear mode flag says, and errors are caught so the supplier
            // is still unregistered.
            component.displayManager?.unregisterDisplayListener(component.scrollListener)
        } catch (e: Throwable) {
            Result.failure(e)
        }

        DebugInfoRegistry.unregisterSupplier(component.pageChangeCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // 1. 清理延迟任务
        component.retryTask?.let {
            component.photoPager?.let { pager ->
                HandlerHook.viewRemoveCallbacks(pager, it)
            }
        }
        component.retryTask = null

        // 2. 隐藏图集界面
        component.dismissWithEvent()
        component.hasSession = false

        // 3. 清理能力与监听器
        val fragment = component.hostParams.fragment
        if (fragment != null) {
            val abilityHost = FragmentUtils.getAbilityHost(fragment, null)
            AbilityLocator.removeAbility(abilityHost, IPhotoSlidesAbility::class.java, null)
            AbilityLocator.removeAbility(abilityHost, IPhotoSlidesEventDispatchAbility::class.java, null)
        }

        // Clearing the hub's four collections releases every page, item and event listener; the
        // supplier is unregistered again here in case onPause did not run.
        val hub = component.listenerHub
        hub.pageListeners.clear()
        hub.itemListeners.clear()
        hub.eventListeners.clear()
        hub.eventObservers.clear()
        component.pagerAdapter?.callback = null
        DebugInfoRegistry.unregisterSupplier(component.pageChangeCallback)

        // 4. 清理 ViewModel 回调
        component.fullPageViewModel?.setFeedCallback(null)
        component.fullPageViewModel?.setPageCallback(null)
    }

    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
        // Handled by DefaultLifecycleObserver
    }

    override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
        LifecycleDispatch.dispatchStart(this, owner)
    }

    override fun onStop(owner: androidx.lifecycle.LifecycleOwner) {
        LifecycleDispatch.dispatchStop(this, owner)
    }
}
