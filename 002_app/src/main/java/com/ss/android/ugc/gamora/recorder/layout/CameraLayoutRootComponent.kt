/*
 * Hosts the camera layout feature on the recorder screen and delegates most work to layout
 * sub-components that it pulls from the dependency container. onCreate registers guide tooltips,
 * subscribes to the layout state LiveData as observables, trims the stored camera layout model and
 * then re-applies that layout. Toolbar and album events are then routed to the state, toolbar,
 * compatibility and capture-flow components. A shared disposable bag holds the subscriptions until
 * onDestroy. A flag set on first access to the toolbar component decides whether hide requests are
 * forwarded.
 */
package com.ss.android.ugc.gamora.recorder.layout

import app.ui.ActivityResolver
import app.ui.ApiComponent
import app.ui.BaseComponent
import app.ui.CameraLayoutCaptureFlowApiComponent
import app.ui.CameraLayoutCompatibilityApiComponent
import app.ui.CameraLayoutExitApiComponent
import app.ui.CameraLayoutGridApiComponent
import app.ui.CameraLayoutMobApiComponent
import app.ui.CameraLayoutNLEApiComponent
import app.ui.CameraLayoutStateApiComponent
import app.ui.CameraLayoutToolbarApiComponent
import app.ui.CameraLayoutUtils
import app.ui.CameraLayoutWorkspaceApiComponent
import app.ui.ComponentRegistry
import app.ui.DefaultCameraLayout
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.DisposableBag
import app.ui.FeatureSwitch
import app.ui.GridCameraLayout
import app.ui.LayoutComponentInitializer
import app.ui.LayoutGuideTooltip
import app.ui.LayoutHelpers
import app.ui.LayoutState
import app.ui.ObservableSubscriber
import app.ui.ReadyState
import app.ui.RecordGreenScreenUIApi
import app.ui.RecordTooltipApiComponent
import app.ui.ServiceInitConfig
import app.ui.SplitHorizontalLayout
import app.ui.SplitVerticalLayout
import app.ui.TabFeature
import app.ui.ToolbarApiComponent
import app.ui.ToolbarGuideAnchor
import app.ui.ToolbarItem
import app.ui.TripleSplitLayout

import android.view.View

import androidx.lifecycle.LiveData

import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel
import com.ss.android.ugc.aweme.creative.model.record.LayoutApplyFrom
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.performance.ICrashReportService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.TikTokRecordControlApi

import reactive.DisposableUtils

/**
 * Serves as the CameraLayoutHost and returns itself as its own apiComponent, so callers of the
 * host interface reach these same toolbar and state methods.
 */
class CameraLayoutRootComponent(override val diContainer: DiContainer) : BaseComponent(), CameraLayoutHost,
    DiContainerOwner {

    companion object {
        private const val TAG = "CameraLayoutRootComponent"

        /**
         * Runs once when the class is initialized, before any instance exists, so the layout
         * initializer and the empty create and release hooks are registered globally for every
         * instance.
         */
        init {
            ComponentRegistry.addInitializer(LayoutComponentInitializer())
            ComponentRegistry.setCreateHook { }
            ComponentRegistry.setReleaseHook { }
        }
    }

    /**
     * Cache used only when serviceMode is zero or more; getCrashReportService fills it on its
     * first call.
     */
    private var crashReportService: ICrashReportService? = null

    /**
     * Stays false until the layoutToolbarComponent getter is first read;
     * onToolbarItemVisibilityChanged forwards hide requests only once it is true.
     */
    private var layoutActivated = false

    // a negative mode resolves the crash reporter through a lazy instead of the cached field
    private val serviceMode = ServiceInitConfig.mode

    /**
     * Resolved eagerly during construction, unlike the delegated properties below.
     */
    private val shortVideoContext = diContainer.get(ShortVideoContext::class.java, null)

    val toolbarApi: ToolbarApiComponent by DiProvider.inject(diContainer, ToolbarApiComponent::class.java, null)

    private val recordTooltipComponent: RecordTooltipApiComponent? by DiProvider.injectOptional(
        diContainer,
        RecordTooltipApiComponent::class.java,
        null
    )

    /**
     * Private handle used by observeLiveData; the public recordGreenScreenUIApi below resolves the
     * same type separately, and either may be null when the container has no binding.
     */
    private val recordGreenScreenUIComponent: RecordGreenScreenUIApi? by DiProvider.injectOptional(
        diContainer,
        RecordGreenScreenUIApi::class.java,
        null
    )

    private val recordControlApi: TikTokRecordControlApi by DiProvider.inject(
        diContainer,
        TikTokRecordControlApi::class.java,
        null
    )

    val recordGreenScreenUIApi: RecordGreenScreenUIApi? by DiProvider.injectOptional(
        diContainer,
        RecordGreenScreenUIApi::class.java,
        null
    )

    val layoutStateComponent: CameraLayoutStateApiComponent by DiProvider.inject(
        diContainer,
        CameraLayoutStateApiComponent::class.java,
        null
    )

    val layoutWorkspaceComponent: CameraLayoutWorkspaceApiComponent by
        DiProvider.inject(diContainer, CameraLayoutWorkspaceApiComponent::class.java, null)

    val layoutCaptureFlowComponent: CameraLayoutCaptureFlowApiComponent by
        DiProvider.inject(diContainer, CameraLayoutCaptureFlowApiComponent::class.java, null)

    /**
     * Read it only through layoutToolbarComponent, so every use sets layoutActivated.
     */
    private val layoutToolbarComponentLazy: CameraLayoutToolbarApiComponent by DiProvider.inject(
        diContainer,
        CameraLayoutToolbarApiComponent::class.java,
        null
    )

    val layoutGridComponent: CameraLayoutGridApiComponent by
        DiProvider.inject(diContainer, CameraLayoutGridApiComponent::class.java, null)

    val layoutCompatibilityComponent: CameraLayoutCompatibilityApiComponent by
        DiProvider.inject(diContainer, CameraLayoutCompatibilityApiComponent::class.java, null)

    val layoutNLEComponent: CameraLayoutNLEApiComponent by
        DiProvider.inject(diContainer, CameraLayoutNLEApiComponent::class.java, null)

    val layoutExitComponent: CameraLayoutExitApiComponent by
        DiProvider.inject(diContainer, CameraLayoutExitApiComponent::class.java, null)

    val layoutMobComponent: CameraLayoutMobApiComponent by
        DiProvider.inject(diContainer, CameraLayoutMobApiComponent::class.java, null)

    /**
     * Collects the Rx subscriptions made in onCreate and subscribeToPage; all are disposed
     * together in onDestroy.
     */
    private val disposables = DisposableBag()

    val apiComponentHost: CameraLayoutHost = this

    /**
     * Non-null exactly when serviceMode is negative, which is what lets getCrashReportService use
     * !! in that branch.
     */
    private var crashReportServiceLazy: Lazy<ICrashReportService>? = (if (serviceMode < 0) {
        lazy {
            ServiceManager.get().getService(IExternalService::class.java).provideErrorReporter()
        }
    } else {
        null
    })

    /**
     * A single instance is shared by the tooltip registration, the anchor's dismiss callback,
     * subscribeToPage and onToolbarClicked, so dismissing it from any of them hides the same
     * tooltip.
     */
    private val layoutGuideTooltip: LayoutGuideTooltip by lazy { LayoutGuideTooltip(toolbarApi) }

    override val apiComponent: ApiComponent
        get() = apiComponentHost

    override fun onCreate() {
        super.onCreate()
        LayoutHelpers.logInfo(TAG, "onCreate")
        // Tooltips are registered only when the layout tab feature is on and a tooltip component
        // is bound; otherwise none are added.
        if (FeatureSwitch.isEnabled(TabFeature.LAYOUT)) {
            this.recordTooltipComponent?.addTooltip(layoutGuideTooltip)
            // The anchor receives two callbacks: one checks whether the current layout state is
            // ReadyState, and the other dismisses the guide tooltip.
            this.recordTooltipComponent?.addTooltip(
                ToolbarGuideAnchor(
                    ActivityResolver.getActivity(this),
                    shortVideoContext,
                    { getLayoutState().value is ReadyState },
                    { layoutGuideTooltip.dismiss() }
                )
            )
        }
        val layoutReadyStream = LayoutHelpers.asObservable(getLayoutState(), this).map { it is ReadyState }
        val readyDisposable = ObservableSubscriber(layoutReadyStream).subscribe { ready ->
            LayoutHelpers.logInfo(TAG, "layout ready: $ready")
        }
        DisposableUtils.add(disposables, readyDisposable)

        // Only ReadyState values pass, and distinctUntilChanged drops a state that equals the one
        // just before it, so an identical repeat is logged once.
        val stateDisposable = LayoutHelpers.asObservable(getLayoutState(), this)
            .filter { it is ReadyState }.distinctUntilChanged()
            .subscribe {
                LayoutHelpers.logInfo(TAG, "layout state: $it")
            }
        DisposableUtils.add(disposables, stateDisposable)

        // Sanitizing must come before applying, because applyCameraLayout reads the model that
        // sanitizeCameraLayoutModel has just replaced.
        this.subscribeToPage()
        this.sanitizeCameraLayoutModel()
        this.applyCameraLayout()

        observeLiveData()
    }

    // reading the toolbar component marks the layout toolbar as used
    private val layoutToolbarComponent: CameraLayoutToolbarApiComponent
        get() {
            layoutActivated = true
            return this.layoutToolbarComponentLazy
        }

    private fun observeLiveData() {
        // Both observers use this component as the lifecycle owner; the green screen observer is
        // skipped when that component or its event is null.
        this.recordGreenScreenUIComponent?.getVisibilityEvent()?.observe(this) {
            LayoutHelpers.logInfo(TAG, "recordGreenScreenUIComponent: $it")
        }
        this.recordControlApi.getRecordStateEvent().observe(this) {
            LayoutHelpers.logInfo(TAG, "onRecordLimit: $it")
        }
    }

    private fun subscribeToPage() {
        // Each state change maps to a ready flag, and any state that is not ReadyState dismisses
        // the guide tooltip.
        val disposable = LayoutHelpers.asObservable(getLayoutState(), this).map { it is ReadyState }.subscribe { ready ->
            if (!ready) {
                layoutGuideTooltip.dismiss()
            }
        }
        DisposableUtils.add(disposables, disposable)
    }

    // keeps only the basic layout settings of the model
    private fun sanitizeCameraLayoutModel() {
        // A null model is left untouched; otherwise a new model keeps enabled, mode, applyFrom and
        // player type and passes null for every other field.
        val creativeModel = shortVideoContext.creativeModel
        val layoutModel = creativeModel.cameraLayoutModel
        if (layoutModel != null) {
            creativeModel.cameraLayoutModel = CameraLayoutModel(
                layoutModel.layoutEnabled,
                layoutModel.layoutMode,
                layoutModel.layoutApplyFrom,
                null,
                null,
                null,
                null,
                null,
                null,
                layoutModel.layoutPlayerType,
                null
            )
        }
    }

    private fun applyCameraLayout() {
        val layoutModel = shortVideoContext.creativeModel.cameraLayoutModel
        // Nothing is applied when the model is null or disabled, or when resolveLayoutType returns
        // null.
        if (layoutModel != null && layoutModel.layoutEnabled) {
            val layoutType = CameraLayoutUtils.resolveLayoutType(layoutModel)
            if (layoutType != null) {
                // layouts outside the supported ones fall back to the default layout
                val appliedType = if (layoutType in listOf(
                        SplitHorizontalLayout,
                        SplitVerticalLayout,
                        TripleSplitLayout,
                        DefaultCameraLayout,
                        GridCameraLayout
                    )
                ) {
                    // For example, GridCameraLayout is kept as it is, while any other resolved
                    // type becomes DefaultCameraLayout.
                    layoutType
                } else {
                    DefaultCameraLayout
                }
                // The state is reset before the layout is applied; a missing source is treated as
                // ANCHOR, and the toolbar is then told which layout was chosen, which also sets
                // layoutActivated.
                layoutStateComponent.reset()
                layoutStateComponent.applyLayout(
                    appliedType,
                    layoutModel.layoutApplyFrom ?: LayoutApplyFrom.ANCHOR
                )
                this.layoutToolbarComponent.selectLayout(appliedType)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the collected Rx subscriptions; the LiveData observers are bound to the
        // lifecycle instead.
        disposables.dispose()
    }

    override fun getLayoutState(): LiveData<LayoutState> =
        this.layoutStateComponent.getLayoutState()

    override fun onToolbarClicked(view: View) {
        LayoutHelpers.logInfo(TAG, "onToolbarClicked")
        // Dismisses the guide, notifies the compatibility component and resets the state before
        // the toolbar handles the click.
        this.layoutGuideTooltip.dismiss()
        this.layoutCompatibilityComponent.onToolbarEntryClicked()
        this.layoutStateComponent.reset()
        this.layoutToolbarComponent.onToolbarClicked(view)
    }

    override fun onToolbarViewCreated(view: View) {
        this.layoutToolbarComponent.onToolbarViewCreated(view)
    }

    override fun interceptAlbumClick(fromAlbum: Boolean): Boolean {
        // Returning true consumes the click; the capture flow receives false as its first argument
        // together with the caller's fromAlbum.
        if (getLayoutState().value !is ReadyState) {
            // let the dock bar handle the album click as usual
            return false
        }
        this.layoutCaptureFlowComponent.handleAlbumClick(false, fromAlbum)
        LayoutHelpers.logInfo(TAG, "intercepted record dock bar album click event")
        return true
    }

    override fun onToolbarItemVisibilityChanged(visible: Boolean, item: ToolbarItem) {
        // Show requests are always forwarded and mark the toolbar as active. A hide request
        // arriving before any toolbar access is dropped; for example, a first call with false does
        // nothing, but a call with false after one with true calls hideItem.
        if (visible) {
            this.layoutToolbarComponent.showItem(item)
        } else if (layoutActivated) {
            this.layoutToolbarComponent.hideItem(item)
        }
    }

    /**
     * Unlike onToolbarItemVisibilityChanged, this forwards both show and hide unconditionally, and
     * any call marks the toolbar as active.
     */
    fun updateLayoutVisibility(visible: Boolean, item: ToolbarItem) {
        if (visible) {
            this.layoutToolbarComponent.showItem(item)
        } else {
            this.layoutToolbarComponent.hideItem(item)
        }
    }

    fun getCrashReportService(): ICrashReportService? =
        if (serviceMode < 0) {
            crashReportServiceLazy!!.value
        } else {
            crashReportService ?: ServiceManager.get()
                .getService(IExternalService::class.java).provideErrorReporter().apply {
                    crashReportService = this
                }
        }
}
