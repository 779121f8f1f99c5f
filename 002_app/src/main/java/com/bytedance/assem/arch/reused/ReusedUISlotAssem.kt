/*
 * Hosts a content layout inside a slot container view and routes the slot's lifecycle callbacks.
 * initLayout finds the container (an existing view, slotViewProvider, or a slotLayoutId lookup),
 * then inflates getLayoutId() into it by the strategy in renderMode; every strategy that produces
 * a view on this path ends in addContentView. updateRenderMode picks the mode, falling back to
 * SYNC when the matching companion flag is off. Lifecycle callbacks go through dispatchLifecycle
 * when AssemLogConfig.dispatchLifecycleEnabled, otherwise through runWhenReady. runWhenReady moves
 * work to the background executor only in ASYNC mode, so renderMode decides both how inflation
 * happens and on which thread later callbacks run.
 */
package com.bytedance.assem.arch.reused

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.ui.ActualReceiver
import app.ui.AssemDefaultPolicy
import app.ui.AssemLogConfig
import app.ui.AssemStore
import app.ui.AsyncAfterCallback
import app.ui.AsyncAssem
import app.ui.AsyncContextCallback
import app.ui.AsyncEnabledInitializer
import app.ui.AsyncInflateCallback
import app.ui.AsyncInflateFlagInitializer
import app.ui.AsyncViewAttachAction
import app.ui.ContentViewAttachAction
import app.ui.GroupAsyncAction
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LifecycleAsyncAction
import app.ui.LifecycleEndAction
import app.ui.MainThreadPoster
import app.ui.MainThreadRunnable
import app.ui.PendingTasksInitializer
import app.ui.PreloadCallback
import app.ui.RunWhenReadyTask
import app.ui.SlotAsyncAction
import app.ui.SlotAsyncInflateTask
import app.ui.SlotDestroyAsyncAction
import app.ui.SlotDestroyEndAction
import app.ui.SlotDestroySyncAction
import app.ui.SlotPauseAsyncAction
import app.ui.SlotPauseEndAction
import app.ui.SlotPauseSyncAction
import app.ui.SlotResumeAsyncAction
import app.ui.SlotResumeEndAction
import app.ui.SlotResumeSyncAction
import app.ui.SlotStartAsyncAction
import app.ui.SlotStartEndAction
import app.ui.SlotStartSyncAction
import app.ui.SlotStopAsyncAction
import app.ui.SlotStopEndAction
import app.ui.SlotStopSyncAction
import app.ui.SyncLifecycleCallback
import app.ui.ViewInflater
import app.ui.ViewPreloader
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2
import java.util.LinkedList

abstract class ReusedUISlotAssem<RECEIVER : ActualReceiver> : ReusedUIAssem<RECEIVER>() {

    companion object {
        /**
         * Evaluated on first read. updateRenderMode checks asyncInflateEnabled for PRELOAD and
         * asyncEnabled for INFLATER and ASYNC.
         */
        @JvmField
        val asyncInflateEnabled: LazyValue<Boolean> =
            LazyFactory.create(LazyMode.NONE, AsyncInflateFlagInitializer())
        @JvmField
        val asyncEnabled: LazyValue<Boolean> =
            LazyFactory.create(LazyMode.NONE, AsyncEnabledInitializer())

        @JvmStatic
        fun postToMainThread(r: () -> Unit) {
            // Wraps r in a MainThreadRunnable and hands it to MainThreadPoster rather than running
            // it inline.
            MainThreadPoster.post(MainThreadRunnable(r))
        }
    }

    init {
        LinkedList<Any>()
    }

    /**
     * When set and no view exists yet, initLayout uses the view it returns as the container, and
     * slotLayoutId is then neither checked nor used.
     */
    @JvmField
    var slotViewProvider: (() -> View)? = null

    /**
     * Must return a nonzero id. initLayout throws "layoutId must be assigned." otherwise, unless
     * it takes the reuse path first.
     */
    abstract fun getLayoutId(): Int

    override fun onPrepare() {
        // Do nothing on prepare.
    }

    /**
     * Id of the slot view that hosts the content, not the id of your layout.
     */
    @JvmField
    var slotLayoutId: Int = 0

    open fun onSlotPrepared() {
        // Do nothing, by default.
    }

    open fun onSlotAttached() {
        // Do nothing, by default.
    }

    open fun onSlotDetached() {
    }

    /**
     * Inflated contents view.
     */
    @JvmField
    var inflatedContentView: View? = null

    val contentView: View?
        get() = inflatedContentView

    @JvmField
    val pendingTasks = LazyFactory.create(LazyMode.NONE, PendingTasksInitializer())

    override fun initLayout() {
        // Reuse path: once created with content already inflated, view-created and bind run again
        // on the existing view and nothing is inflated.
        if (created && inflatedContentView != null) {
            performViewCreated(getView())
            onBindView(getView())
            return
        }

        val layoutId = getLayoutId()
        if (layoutId == 0) {
            error("layoutId must be assigned.")
        }

        val provider = slotViewProvider
        // The container comes from the existing view first, then from the slotLayoutId lookup when
        // there is no provider, then from the provider. For example, no view, no provider and
        // slotLayoutId 0 throws "slotLayoutId must be assigned.".
        val parentView: View = if (hasView()) {
            getView()
        } else if (provider == null) {
            if (slotLayoutId == 0) {
                error("slotLayoutId must be assigned.")
            }
            // Find slotView from root-view.
            var target: View? = supervisor.rootView?.findViewById<View>(slotLayoutId)
            if (target == null) {
                // slot-view has not been inflated? may be slot-view is within parent content-view.
                val parent = parent as? ReusedUISlotAssem<*>
                target = parent?.contentView?.findViewById<View>(slotLayoutId)
                    ?: error("assem: $this, slotView is null")
            }
            target
        } else {
            provider.invoke()
        }
        // rootView is set to the container only the first time, so an existing view is never
        // replaced.
        if (!hasView()) {
            rootView = parentView
        }

        if (parentView is ViewGroup) {
            // A missing hostContext throws IllegalArgumentException; wrapContext then supplies the
            // context used by PRELOAD, INFLATER, SYNC and store inflation.
            val hostContext = hostContext
                ?: throw IllegalArgumentException("Required value was null.")
            val context = wrapContext(hostContext)
            // PRELOAD hands off to ViewPreloader with a callback and INFLATER inflates detached
            // before adding. ASYNC routes an AsyncAssem through asyncLifecycle and sends anything
            // else to the background executor, both with the unwrapped hostContext. SYNC inflates
            // inline, and an AssemStore mode uses its asyncInflater, inflating nothing when that
            // is null.
            if (renderMode == AssemDefaultPolicy.PRELOAD) {
                val preloader = ViewPreloader(context)
                preloader.preload(layoutId, parentView, PreloadCallback(this, parentView))
            } else if (renderMode == AssemDefaultPolicy.INFLATER) {
                val view = ViewInflater.inflate(context, layoutId, FrameLayout(context), false, -1)
                // A null inflation result leaves the slot without content and skips
                // addContentView.
                if (view != null) {
                    addContentView(view, parentView)
                }
            } else if (renderMode == AssemDefaultPolicy.ASYNC) {
                if (this is AsyncAssem) {
                    asyncLifecycle(GroupAsyncAction(parentView, this), AsyncContextCallback(hostContext, layoutId, this))
                } else {
                    AssemLogConfig.backgroundExecutor().execute(SlotAsyncInflateTask(hostContext, layoutId, this, parentView))
                }
            } else if (renderMode == AssemDefaultPolicy.SYNC) {
                val inflater = ViewUtils.getLayoutInflater(hostContext).let {
                    // The inflater is cloned only when wrapContext returned a different context,
                    // so the default wrapContext reuses the host inflater unchanged.
                    if (context == hostContext) it else it.cloneInContext(context)
                }
                val view = ViewUtils.inflate(inflater, layoutId, parentView, false)
                if (view != null) {
                    addContentView(view, parentView)
                }
            } else if (renderMode is AssemStore) {
                (renderMode as? AssemStore)?.asyncInflater?.let {
                    it.inflate(context, layoutId, parentView, AsyncInflateCallback(this, parentView))
                }
            }
        } else {
            error("container must be a ViewGroup.")
        }
    }

    /**
     * Hides the inflated content view, not the slot container; before inflation it does nothing.
     */
    override fun bindContent() {
        if (hasContentView()) {
            ViewUtils.setVisibility(View.GONE, contentView)
        }
    }

    @JvmField
    var renderMode: AssemDefaultPolicy = AssemDefaultPolicy.SYNC

    open fun wrapContext(originContext: Context): Context {
        return originContext
    }

    fun updateRenderMode(mode: AssemDefaultPolicy) {
        // Example: ASYNC with asyncEnabled false becomes SYNC, PRELOAD with asyncInflateEnabled
        // true stays PRELOAD, SYNC stays SYNC, and any AssemStore is kept regardless of flags.
        renderMode = if (
            (mode == AssemDefaultPolicy.PRELOAD && asyncInflateEnabled.value) ||
            (mode == AssemDefaultPolicy.INFLATER && asyncEnabled.value) ||
            (mode == AssemDefaultPolicy.ASYNC && asyncEnabled.value) ||
            (mode is AssemStore)
        ) {
            mode
        } else {
            AssemDefaultPolicy.SYNC
        }
    }

    /**
     * Fast start in handleOnStart is skipped for CLACaptionAssemV2 instances; subclasses can
     * override this.
     */
    open fun shouldStartAsync() = this !is CLACaptionAssemV2

    open fun onBeforeDestroy() {
        // No-op.
    }

    open fun onBeforeResume() {
        // No-op.
    }

    fun hasContentView() = inflatedContentView != null

    fun addContentView(v: View, parent: ViewGroup) {
        // The view is added and stored before the attach action runs, so contentView is already
        // set when it runs; the async half is passed only when onViewCreatedAsync is overridden.
        parent.addView(v)
        inflatedContentView = v

        asyncLifecycle(ContentViewAttachAction(this, v), if (isOverrideOnViewCreatedAsync()) AsyncViewAttachAction(v) else null)
    }

    private fun dispatchLifecycle(
            syncCallback: () -> Unit,
            asyncCallback: ((AsyncAssem) -> Unit)?,
            finishCallback: () -> Unit,
            event: Lifecycle.Event
    ) {
        // The registry is moved first. For an AsyncAssem in ASYNC mode only the finish callback is
        // sync, and the sync callback travels with the async callback in SyncLifecycleCallback. In
        // other modes sync and finish are paired, with the async callback wrapped only when
        // non-null. A non-AsyncAssem runs sync and finish through runWhenReady and does not use
        // asyncCallback.
        lifecycleRegistry.handleLifecycleEvent(event)
        if (this is AsyncAssem) {
            if (renderMode == AssemDefaultPolicy.ASYNC) {
                asyncLifecycle(LifecycleEndAction(finishCallback), SyncLifecycleCallback(asyncCallback, this, syncCallback))
                return
            }
            asyncLifecycle(LifecycleAsyncAction(syncCallback, finishCallback), if (asyncCallback != null) AsyncAfterCallback(asyncCallback) else null)
        } else {
            runWhenReady(SlotAsyncAction(syncCallback, this, finishCallback))
        }
    }

    /**
     * Runs [r] on the background executor in async render mode, otherwise immediately.
     */
    fun runWhenReady(r: () -> Unit) {
        // In ASYNC mode r runs later on a background thread through RunWhenReadyTask; every other
        // mode runs it inline before returning.
        if (renderMode == AssemDefaultPolicy.ASYNC) {
            AssemLogConfig.backgroundExecutor().execute(RunWhenReadyTask(this, r))
        } else {
            r()
        }
    }

    final override fun handleOnDestroy() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            dispatchLifecycle(
                SlotDestroySyncAction(this),
                if (isOverrideOnDestroyAsync()) SlotDestroyAsyncAction() else null,
                SlotDestroyEndAction(this),
                Lifecycle.Event.ON_DESTROY
            )
        } else {
            super.handleOnDestroy()
        }
    }

    final override fun handleOnStart() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            dispatchLifecycle(
                SlotStartSyncAction(this),
                if (isOverrideOnStartAsync()) SlotStartAsyncAction() else null,
                SlotStartEndAction(this),
                Lifecycle.Event.ON_START
            )
        } else if (AssemLogConfig.fastStartEnabled && shouldStartAsync()) {
            // The registry reaches ON_START at once, while super.onStart goes through runWhenReady
            // and can run later on a background thread in ASYNC mode.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            runWhenReady { super.onStart() }
        } else {
            super.handleOnStart()
        }
    }

    /**
     * Unlike the other handleOnX methods this one is not final, so subclasses can change resume
     * routing.
     */
    override fun handleOnResume() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            dispatchLifecycle(
                SlotResumeSyncAction(this),
                if (isOverrideOnResumeAsync()) SlotResumeAsyncAction() else null,
                SlotResumeEndAction(this),
                Lifecycle.Event.ON_RESUME
            )
        } else {
            super.handleOnResume()
        }
    }

    final override fun handleOnPause() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            dispatchLifecycle(
                SlotPauseSyncAction(this),
                if (isOverrideOnPauseAsync()) SlotPauseAsyncAction() else null,
                SlotPauseEndAction(this),
                Lifecycle.Event.ON_PAUSE
            )
        } else {
            super.handleOnPause()
        }
    }

    final override fun handleOnStop() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            dispatchLifecycle(
                SlotStopSyncAction(this),
                if (isOverrideOnStopAsync()) SlotStopAsyncAction() else null,
                SlotStopEndAction(this),
                Lifecycle.Event.ON_STOP
            )
        } else {
            super.handleOnStop()
        }
    }

    /**
     * With dispatching disabled every onX override defers the superclass call through
     * runWhenReady, so in ASYNC mode it runs on a background thread after this returns.
     */
    final override fun onDestroy() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            super.onDestroy()
        } else {
            runWhenReady { super.onDestroy() }
        }
    }

    final override fun onStart() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            super.onStart()
        } else {
            runWhenReady { super.onStart() }
        }
    }

    final override fun onPause() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            super.onPause()
        } else {
            runWhenReady { super.onPause() }
        }
    }

    final override fun onResume() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            super.onResume()
        } else {
            runWhenReady { super.onResume() }
        }
    }

    final override fun onStop() {
        if (AssemLogConfig.dispatchLifecycleEnabled) {
            super.onStop()
        } else {
            runWhenReady { super.onStop() }
        }
    }

    /**
     * Same as the content Assem: these queries return false, and only the start query stays
     * overridable.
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
}
