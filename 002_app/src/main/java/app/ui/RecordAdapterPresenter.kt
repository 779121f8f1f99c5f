/*
 * Tracks whether the record adapter is shown and reacts to layout state and record control events.
 * Its collaborators come from the DiContainer passed in. onCreate starts the observations. Stream
 * subscriptions are kept in one DisposableBag that onDestroy clears, while record control events
 * are bound to this component's lifecycle instead. The adapter shown and hidden callbacks flip a
 * busy flag, and showing the adapter also highlights the current filter panel.
 */
package app.ui

import kotlin.jvm.internal.AwS534S0100000_31_I1
import lambdas.AsyncConsumer
import lambdas.ObserverLambda
import rxutil.DisposableUtils

class RecordAdapterPresenter(private val diContainer: DiContainer) : LifecycleComponent(), LayoutExitComponent, DiContainerOwner {
    private val selfApiComponent: LayoutExitComponent = this
    /**
     * Delegated property whose value comes from DiProvider.inject against this presenter's
     * container, like the other injected fields.
     */
    private val layoutStateComponent by DiProvider.inject(diContainer, CameraLayoutApi::class.java, null)
    private val layoutCaptureFlowComponent by DiProvider.inject(diContainer, CaptureFlowComponent::class.java, null)
    private val disposables = DisposableBag()
    private val recordControlApi by DiProvider.inject(diContainer, RecordControlApi::class.java, null)
    private val recordAdapterApi by DiProvider.inject(diContainer, RecordAdapterApi::class.java, null)
    /**
     * Busy flag starts false and stays true only between onAdapterShown and onAdapterHidden.
     */
    private val adapterBusy = GanImagePage(false)
    private val lazyApiComponent: LazyPermissionReceiver<ApiComponentProxy> =
        LazyFactory.create(AwS534S0100000_31_I1(this, 334))

    companion object

    fun getLayoutStateComponent5(): CameraLayoutApi {
        return layoutStateComponent
    }

    fun getLayoutCaptureFlowComponent4(): CaptureFlowComponent {
        return layoutCaptureFlowComponent
    }

    private fun observeRecordAdapter() {
        val layoutState = getLayoutStateComponent5().layoutState()
        // The layout state stream is tied to this lifecycle and put into the disposables bag, so
        // onDestroy disposes it.
        val disposable = StateStreams.toStream(layoutState, this)
            .transform(LayoutStateSelector.instance)
            .subscribe(AsyncConsumer(this, 59))
        DisposableUtils.add(disposables, disposable)
        // This observer is bound to the lifecycle owner rather than the bag, so it is not affected
        // by disposables.dispose().
        recordControlApi.recordControlEvents().observe(this, ObserverLambda(this, 77))
    }

    fun getRecordAdapterApi(): RecordAdapterApi {
        return recordAdapterApi
    }

    fun getLazyApiComponent(): ApiComponentProxy {
        return lazyApiComponent.getValue()
    }

    override fun onCreate() {
        super.onCreate()
        // Observation starts only after the base lifecycle setup has run.
        observeRecordAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal runs after the base teardown and ends every subscription added in
        // observeRecordAdapter.
        disposables.dispose()
    }

    fun getSelfApiComponent(): LayoutExitComponent {
        return selfApiComponent
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun onAdapterHidden() {
        adapterBusy.setValue(false)
    }

    override fun onAdapterShown() {
        adapterBusy.setValue(true)
        // The nullable cast skips highlighting when there is no current panel, but throws
        // ClassCastException if the panel is some other non-null type.
        val panel = getRecordAdapterApi().panelHost().currentPanel() as AdapterFilterPanel?
        panel?.setHighlighted(true)
    }

    /**
     * Returns the same instance as getSelfApiComponent, so both accessors expose this presenter.
     */
    override fun getApiComponent(): ApiComponent {
        return selfApiComponent
    }
}
