/*
 * Keeps the camera layout panel and the LAYOUT toolbar item in step with the layout state stream
 * and with item events. In onCreate, two subscriptions to layoutStateComponent's state are added
 * to a shared bag, and onDestroy disposes that bag. Item-state changes update the creative model,
 * show or hide the panel and set the toolbar item's visibility. Changes to the current item list
 * set commonUiVisible, which gates toolbar clicks. A click toggles the panel through
 * showLayoutPanel or hideLayoutPanel, and both of them keep the visible flag current.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import base.BaseComponent
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet

class CameraLayoutToolbarComponent(
    private val parentScene: SceneHost,
    override val diContainer: DiContainer
) : BaseComponent<CameraLayoutView, EffectListFragment2, CameraLayoutViewState, CameraLayoutCallbacks>(parentScene), CameraLayoutView,
    DiContainerOwner {

    /**
     * This may be null, so every use goes through a safe call, and the item-state subscription in
     * onCreate is skipped entirely when it is null.
     */
    val toolbarApi by DiProvider.injectNullable(diContainer, AdapterHolder::class.java, null)
    private val shortVideoContext: ShortVideoContext = diContainer.get(ShortVideoContext::class.java, null)
    private val planCUIApiComponent by DiProvider.inject(diContainer, ShortVideoComponentApi::class.java, null)
    val layoutStateComponent by DiProvider.inject(diContainer, CameraLayoutApi::class.java, null)
    val layoutMobComponent by DiProvider.inject(diContainer, LayoutMobApiComponent::class.java, null)

    /**
     * Holds both subscriptions made in onCreate until onDestroy disposes them.
     */
    private val disposables = DisposableBag()

    /**
     * 布局面板是否展示
     */
    override val visible = MutableLiveData(false)

    /**
     * Filled by onItemAdded and drained by onItemRemoved; onLayoutConfirmed reads the hint text
     * from it.
     */
    private val layoutItems = ConcurrentHashSet<LayoutItem3>()

    /**
     * 公共控件是否展示
     */
    private var commonUiVisible = true

    override val stateFactory: () -> CameraLayoutViewState
        get() = { CameraLayoutViewState() }

    override val callbacksFactory: () -> CameraLayoutCallbacks
        get() = {
            CameraLayoutCallbacks(
                onShow = {
                    toolbarApi?.controller()?.setSelected(ToolbarOption.LAYOUT, false)
                    toolbarApi?.setHighlighted(false)
                },
                onLayoutChanged = { layoutItem, isEnabled ->
                    updateLayout(toolbarApi?.controller() ?: return@CameraLayoutCallbacks, isEnabled, layoutItem)
                },
                onHide = {
                    hideLayoutPanel()
                }
            )
        }

    override fun onCreate() {
        super.onCreate()
        // The item-state branch below exists only when toolbarApi is non-null at creation time.
        toolbarApi?.let { toolbarApi ->
            Logger40.bindLifecycle(layoutStateComponent.stateObservable(), this)
                .map { it ->
                    it.itemStateClass
                }.distinctUntilChanged()
                .subscribe { itemState ->
                    shortVideoContext.creativeModel.cameraLayoutModel?.let {
                        // These are copied before the branch, so the click reports in
                        // onToolbarClicked and onLayoutConfirmed read the latest mode and origin.
                        it.layoutMode = itemState.target.config.modeTag
                        it.layoutApplyFrom = itemState.target.config.fromWhere
                    }
                    when (itemState) {
                        is ReadyState4 -> {
                            executeAsync {
                                call(CameraLayoutViewState::showCallback)
                                // This is true for counts of zero or one. For example, a count of
                                // 1 gives 0, so the item is bound with true and the panel hides,
                                // while a count of 3 gives 2, so it is bound with false.
                                if (itemState.currentItemCount - 1 <= 0) {
                                    toolbarApi.controller()?.bindItemVisibility(EditFeature.LAYOUT, true)
                                    hideLayoutPanel()
                                } else {
                                    toolbarApi.controller()?.bindItemVisibility(EditFeature.LAYOUT, false)
                                }
                            }
                        }
                        is CompilingState -> {
                            // Unlike the other branches, this one runs right away rather than
                            // through executeAsync.
                            hideLayoutPanel()
                            toolbarApi.controller()?.bindItemVisibility(EditFeature.LAYOUT, true)
                        }
                        is EnteredEditState -> {
                            executeAsync {
                                toolbarApi.controller()?.bindItemVisibility(EditFeature.LAYOUT, false)
                                // The view state receives the cached camera info for the target,
                                // and then the panel is hidden.
                                call(CameraLayoutViewState::setCameraLayoutCallback) {
                                    it.invoke(CameraInfosCache.get(itemState.target))
                                    hideLayoutPanel()
                                }
                            }
                        }

                        is ErrorResult -> {
                            hideLayoutPanel()
                        }
                        else -> {}
                    }
                }.let { disposables.add(it) }
        }
        // Each item event goes to onItemAdded, which records the item and binds the toolbar item
        // with false.
        planCUIApiComponent.itemEvents().observe(this) {
            this.onItemAdded(it)
        }
        // This subscription runs whether or not toolbarApi is present.
        Logger40.bindLifecycle(layoutStateComponent.stateObservable(), this).map { it.listOfCurrentItems }.distinctUntilChanged()
            .subscribe { it ->
                visible.value?.let {
                    // While the panel flag is false, the update is dropped and commonUiVisible
                    // keeps its old value; a null flag does not stop the update.
                    if (!it) {
                        return@subscribe
                    }
                }
                // For example, a list of two items sets this to false, which blocks toolbar
                // clicks.
                commonUiVisible = it.isEmpty()
            }.let { disposables.add(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The itemEvents observer is tied to this component's lifecycle, so only the Rx
        // subscriptions need disposing here.
        disposables.dispose()
    }

    override fun onItemAdded(layoutItem: LayoutItem3) {
        layoutItems.add(layoutItem)
        toolbarApi?.controller()?.bindItemVisibility(EditFeature.LAYOUT, false)
    }

    override fun onItemRemoved(layoutItem: LayoutItem3) {
        layoutItems.remove(layoutItem)
        // Only the removal that empties the set binds with true; with two items added, the first
        // removal leaves the binding unchanged.
        if (layoutItems.isEmpty()) {
            toolbarApi?.controller()?.bindItemVisibility(EditFeature.LAYOUT, true)
        }
    }

    override fun onToolbarClicked(view: View) {
        if (!commonUiVisible) {
            Logger40.warn("CameraLayoutToolbarComponent", "onToolbarClicked but the common UI is invisible")
            return
        }

        toolbarApi?.setExpanded(false)
        toolbarApi?.setHighlighted(false)
        // A null value counts as not shown, so the panel opens.
        if (visible.value == true) {
            hideLayoutPanel()
        } else {
            showLayoutPanel(view)
        }
        // The click is reported with true here, while onLayoutConfirmed reports with false.
        LayoutReporter.reportLayoutClick(
            shortVideoContext, shortVideoContext.creativeModel.cameraLayoutModel?.layoutApplyFrom,
            shortVideoContext.creativeModel.cameraLayoutModel?.layoutMode, true
        )
    }

    private fun showLayoutPanel(view: View) {
        show()
        toolbarApi?.controller()?.setSelected(ToolbarOption.LAYOUT, true)

        // update layout enable status
        val layoutDisabled = !layoutStateComponent.isEnabled()
        executeAsync {

            call(CameraLayoutViewState::setCameraLayoutEnabled) {
                it.invoke(view, layoutDisabled)
            }
        }
        // The flag is set at once, even though the view-state call above runs asynchronously.
        visible.value = true
    }

    override fun onLayoutTypeChanged(item: CameraLayoutItem) {
        executeAsync {

            call2(CameraLayoutViewState::layout, item)
        }
        // A shoot mode of 0 is replaced with the mode derived from the default shoot tab tag.
        if (shortVideoContext.shootMode == 0) {
            shortVideoContext.shootMode = ShootModeHelper.toShootMode(
                ServiceLocator5.instance().shortVideoConfig().getDefaultShootTabTag(shortVideoContext)
            )
        }
        // The origin is reported as "draft" when the session comes from a draft and as "anchor"
        // otherwise.
        LayoutReporter.reportLayoutApply(
            shortVideoContext,
            null, if (shortVideoContext.mIsFromDraft) {
                "draft"
            } else {
                "anchor"
            }, null, item.reportTag()
        )
    }

    override fun onLayoutConfirmed(view: View) {
        // The run label ends the loop after the first item that has a hint, so at most one toast
        // is shown; items without a hint are skipped.
        run {
            layoutItems.forEach {
                val hintRes = it.getHintTextRes() ?: return@forEach
                ToastHelper10.show(
                    ActivityResolver.getContext(this),
                    8012,
                    CreativeToastBuilder().message(ActivityResolver.getContext(this).resources.getString(hintRes))
                        .duration(1000L)
                )
                return@run
            }
        }

        LayoutReporter.reportLayoutClick(
            shortVideoContext, shortVideoContext.creativeModel.cameraLayoutModel?.layoutApplyFrom,
            shortVideoContext.creativeModel.cameraLayoutModel?.layoutMode, false
        )
    }
    private fun hideLayoutPanel() {
        // Only hide() is delayed by 200 ms; hideCallback and visible = false take effect first, so
        // the flag turns false before the view goes away.
        MainHandler.postDelayed(200L) { hide() }
        executeAsync { call(CameraLayoutViewState::hideCallback) }
        visible.value = false
    }

    fun updateLayout(speedController: SpeedController, enabled: Boolean, currentLayoutType: CameraLayoutItem) {
        Logger40.info(
            "CameraLayoutToolbarComponent",
            "updateLayout, isLayoutEnabled: $enabled, currentLayoutType: $currentLayoutType",
        )
        speedController.updateItem(EditFeature.LAYOUT) { item -> item.update(currentLayoutType, enabled) }
        // The listener keeps this call's enabled value; when it was false, the panel hides after
        // the controller reports an update.
        speedController.setOnUpdateListener {
            if (!enabled) {
                hideLayoutPanel()
            }
        }
    }

    companion object
}
