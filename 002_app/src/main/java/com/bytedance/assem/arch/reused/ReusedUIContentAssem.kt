/*
 * Attaches this Assem to a view that already exists in the host hierarchy and routes its lifecycle
 * callbacks. initLayout reuses an existing view, or looks up contentViewId under the supervisor
 * root view and then under a parent slot's content view, inflating a ViewStub if that is what it
 * finds. Each handleOnX either, when AssemLogConfig.dispatchLifecycleEnabled, sends a sync action,
 * an optional async action and a finish action through dispatchLifecycle, or falls back to the
 * superclass. With that flag off, the onX overrides run an onBeforeX hook on the calling thread
 * and deliver the superclass callback on the main thread.
 */
package com.bytedance.assem.arch.reused

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import app.ui.ActualReceiver
import app.ui.AssemLogConfig
import app.ui.AsyncAssem
import app.ui.CallbackInvoker
import app.ui.ContentAssemStopAction
import app.ui.ContentAssemSyncAction
import app.ui.ContentStartCallback
import app.ui.ForwardingFunction0
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LifecycleAction
import app.ui.LifecycleAsyncCallback
import app.ui.LifecycleBinder
import app.ui.LowScreenDismissCallback
import app.ui.MainHandlerInitializer
import app.ui.ReusedContentRefreshCallback
import app.ui.ReusedContentResumeCallback
import app.ui.TraceLogger
import app.ui.ViewUtils
import app.ui.ViewCreatedAction
import app.ui.AsyncViewCreatedAction
import app.ui.StartSyncAction
import app.ui.StartAsyncAction
import app.ui.PauseSyncAction
import app.ui.PauseAsyncAction
import app.ui.PauseEndAction
import app.ui.DestroySyncAction
import app.ui.DestroyAsyncAction
import app.ui.DestroyEndAction
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.right.first.storytopost.StoryToPostStateComponent

/**
 * Assem with content view.
 */
abstract class ReusedUIContentAssem<RECEIVER : ActualReceiver> : ReusedUIAssem<RECEIVER>() {

    /**
     * Created on first access through MainHandlerInitializer; only the onX overrides read it, to
     * post the superclass callback when they are called off the main looper.
     */
    @JvmField
    val mainHandler: LazyValue<Handler> =
        LazyFactory.create(LazyMode.NONE, MainHandlerInitializer())

    /**
     * Id of the view (or ViewStub) that holds this Assem's content.
     */
    @JvmField
    var contentViewId: Int = NO_LAYOUT_ID

    /**
     * Layout resource set on the ViewStub before it is inflated.
     */
    @JvmField
    var stubLayoutId: Int = NO_LAYOUT_ID

    companion object {
        /**
         * Zero marks an unset id: a contentViewId of zero makes initLayout return without
         * attaching anything, and a stubLayoutId of zero keeps the ViewStub's own layout resource.
         */
        const val NO_LAYOUT_ID = 0
    }

    /**
     * Lookup order is the existing view, then the supervisor root view, then the parent slot's
     * content view; only the last step can throw.
     */
    override fun initLayout() {
        if (hasView()) {
            attachView(getView())
            return
        }

        if (contentViewId == NO_LAYOUT_ID) {
            return
        }

        // With no root view on the supervisor, layout is skipped silently and no view is attached.
        val rootView = supervisor.rootView ?: return
        var target: View? = rootView.findViewById(contentViewId)
        if (target == null) {
            // The fallback applies only when the parent is a ReusedUISlotAssem; any other parent,
            // or a miss in the slot's content view, ends in error(), which throws
            // IllegalStateException.
            val parent = parent as? ReusedUISlotAssem<*>
            target = parent?.contentView?.findViewById(contentViewId)
                ?: error("can not find view for $this")
        }
        // A plain view is attached as it is, while a ViewStub is replaced by its inflated layout;
        // layoutResource has to be set before inflateStub, or the stub inflates its original
        // layout.
        if (target !is ViewStub) {
            attachView(target)
        } else {
            if (stubLayoutId != NO_LAYOUT_ID) {
                target.layoutResource = stubLayoutId
            }
            attachView(ViewUtils.inflateStub(target))
        }
    }

    /**
     * Hides the attached view with GONE; before any view is attached it does nothing.
     */
    override fun bindContent() {
        if (hasView()) {
            ViewUtils.setVisibility(View.GONE, getView())
        }
    }

    fun attachView(v: View) {
        // rootView is assigned before ViewCreatedAction runs, so the action sees the new view; the
        // async half is passed only when onViewCreatedAsync is overridden.
        rootView = v
        asyncLifecycle(ViewCreatedAction(this), if (isOverrideOnViewCreatedAsync()) AsyncViewCreatedAction(this) else null)
    }

    override fun onPrepare() {
        // Do nothing on prepare.
    }

    /**
     * Same shape as the other handleOnX methods: with dispatching enabled the sync, async and
     * finish actions go through dispatchLifecycle, otherwise the superclass handles the event.
     */
    final override fun handleOnDestroy() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            dispatchLifecycle(
                DestroySyncAction(this),
                if (isOverrideOnDestroyAsync()) DestroyAsyncAction() else null,
                DestroyEndAction(this),
                Lifecycle.Event.ON_DESTROY
            )
        } else {
            super.handleOnDestroy()
        }
    }

    final override fun handleOnResume() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            dispatchLifecycle(
                ReusedContentRefreshCallback(this),
                if (isOverrideOnResumeAsync()) LowScreenDismissCallback() else null,
                ReusedContentResumeCallback(this),
                Lifecycle.Event.ON_RESUME
            )
        } else {
            super.handleOnResume()
        }
    }

    final override fun handleOnStart() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            dispatchLifecycle(
                StartSyncAction(this),
                if (isOverrideOnStartAsync()) StartAsyncAction() else null,
                ContentStartCallback(this),
                Lifecycle.Event.ON_START
            )
        } else if (AssemLogConfig.fastStartEnabled && this !is StoryToPostStateComponent) {
            // On fast start the registry reaches ON_START at once, while super.onStart is only
            // posted through LifecycleBinder, so registry observers see the started state before
            // the Assem's own onStart runs; StoryToPostStateComponent instances take the
            // superclass path instead.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            LifecycleBinder.post {
                super.onStart()
            }
        } else {
            super.handleOnStart()
        }
    }

    final override fun handleOnPause() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            dispatchLifecycle(
                PauseSyncAction(this),
                if (isOverrideOnPauseAsync()) PauseAsyncAction() else null,
                PauseEndAction(this),
                Lifecycle.Event.ON_PAUSE
            )
        } else {
            super.handleOnPause()
        }
    }

    final override fun handleOnStop() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            dispatchLifecycle(
                ContentAssemSyncAction(this),
                if (isOverrideOnStopAsync()) CallbackInvoker() else null,
                ContentAssemStopAction(this),
                Lifecycle.Event.ON_STOP
            )
        } else {
            super.handleOnStop()
        }
    }

    fun dispatchLifecycle(
            syncCallback: () -> Unit,
            asyncCallback: ((AsyncAssem) -> Unit)?,
            finishCallback: () -> Unit,
            event: Lifecycle.Event
    ) {
        // The registry is moved to the event first in both branches. An AsyncAssem gets sync and
        // finish paired in a LifecycleAction, with the async callback wrapped only when non-null.
        // Any other Assem runs the sync callback inline, hands the finish callback to
        // LifecycleBinder.post, and does not use asyncCallback.
        lifecycleRegistry.handleLifecycleEvent(event)
        if (this is AsyncAssem) {
            asyncLifecycle(
                LifecycleAction(syncCallback, finishCallback),
                if (asyncCallback != null) LifecycleAsyncCallback(asyncCallback) else null)
        } else {
            syncCallback()
            LifecycleBinder.post(ForwardingFunction0(finishCallback))
        }
    }

    final override fun onDestroy() {
        // With dispatching enabled the superclass is called directly and onBeforeDestroy is
        // skipped.
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            super.onDestroy()
            return
        }

        // The hook runs on the caller's thread. When the caller is not on the main looper,
        // super.onDestroy is posted to mainHandler and can run after this method returns.
        onBeforeDestroy()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onDestroy()
        } else {
            ViewUtils.postTo(mainHandler.value) {
                TraceLogger.begin("ReusedUIContentAssem@9d2.onDestroy\$1L")
                super.onDestroy()
                TraceLogger.end("ReusedUIContentAssem@9d2.onDestroy\$1L")
            }
        }
    }

    final override fun onPause() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            super.onPause()
            return
        }

        onBeforePause()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onPause()
        } else {
            ViewUtils.postTo(mainHandler.value) {
                TraceLogger.begin("ReusedUIContentAssem@9d2.onPause\$1L")
                super.onPause()
                TraceLogger.end("ReusedUIContentAssem@9d2.onPause\$1L")
            }
        }
    }

    final override fun onStart() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            super.onStart()
            return
        }

        onBeforeStart()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onStart()
        } else {
            ViewUtils.postTo(mainHandler.value) {
                TraceLogger.begin("ReusedUIContentAssem@9d2.onStart\$1L")
                super.onStart()
                TraceLogger.end("ReusedUIContentAssem@9d2.onStart\$1L")
            }
        }
    }

    final override fun onResume() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            super.onResume()
            return
        }

        onBeforeResume()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResume()
        } else {
            ViewUtils.postTo(mainHandler.value) {
                TraceLogger.begin("ReusedUIContentAssem@9d2.onResume\$1L")
                super.onResume()
                TraceLogger.end("ReusedUIContentAssem@9d2.onResume\$1L")
            }
        }
    }

    /**
     * Unlike the other onX overrides, no onBeforeX hook runs before stop.
     */
    final override fun onStop() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            super.onStop()
            return
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onStop()
        } else {
            ViewUtils.postTo(mainHandler.value) {
                TraceLogger.begin("ReusedUIContentAssem@9d2.onStop\$1L")
                super.onStop()
                TraceLogger.end("ReusedUIContentAssem@9d2.onStop\$1L")
            }
        }
    }

    /**
     * These queries return false for pause, resume, start and stop; only the start query is left
     * open for subclasses to override.
     */
    final override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    final override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    final override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Hook called before [onPause] is dispatched.
     */
    open fun onBeforePause() {
        // No-op.
    }

    /**
     * Hook called before [onStart] is dispatched.
     */
    open fun onBeforeStart() {
        // No-op.
    }

    /**
     * Hook called before [onResume] is dispatched.
     */
    open fun onBeforeResume() {
        // No-op.
    }

    /**
     * Hook called before [onDestroy] is dispatched.
     */
    open fun onBeforeDestroy() {
        // No-op.
    }
}
