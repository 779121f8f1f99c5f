/*
 * Keeps a duet recording's layout in step with the shared ChangeDuetLayoutViewModel. The
 * constructor subscribes to the view model's state and, when a new layoutDirection arrives,
 * switchDuetLayout pushes it to the camera renderer, reports an analytics event and then calls
 * applyDuetLayout, which writes the layout into the DuetContext. The sticker panel's selected
 * effect is cached in selectedEffect, and switchDuetLayout does nothing until that cache is set.
 * Layout-check requests come either from an observed event or from a state subscription, chosen by
 * DuetLayoutObserveConfig, and both end in checkLayoutOrShowToast. All subscriptions are collected
 * in one DisposableBag, and view models are resolved through Lazy holders or cached fields
 * depending on the sign of LazyInitConfig.mode.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.DuetContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.duet.ChangeDuetLayoutState
import com.ss.android.ugc.aweme.shortvideo.duet.ChangeDuetLayoutViewModel
import com.ss.android.ugc.aweme.shortvideo.duet.DuetLayoutBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.abtest.EnableHCInDuetExperiment

import camera.CameraApiImpl

import kotlin.reflect.KProperty1

import org.json.JSONObject

import panel.core.StickerApiComponent

class DuetLayoutHelper(
    internal val activity: HostActivity,
    internal val duetApi: DuetApi,
    private val stickerApiComponent: StickerApiComponent?,
    internal val cameraApiComponent: DuetCameraController,
    apiProvider: RecordScopeImpl,
    override val diContainer: DiContainer,
    private val lifecycleOwner: LifecycleOwner
) : DiContainerOwner {

    /**
     * Cache for viewModelProvider when lazy mode is off; it is filled on first access and reused
     * after that.
     */
    private var cachedViewModelProvider: ViewModelProvider? = null
    /**
     * Cache for duetViewModels when lazy mode is off, filled on first access in the same way.
     */
    private var routeTarget: ViewModelRouteTarget? = null
    /**
     * Becomes true the first time the supportChangeLayout state emits true, and nothing in this
     * class sets it back to false.
     */
    private var duetChangeLayoutEnabled = false
    /**
     * Latest effect from the sticker panel stream; it stays null until the first emission, and
     * switchDuetLayout returns early while it is null.
     */
    internal var selectedEffect: Effect? = null
    /**
     * Last direction given to switchDuetLayout, starting at 0; listener reapplies the effect with
     * this value.
     */
    private var layoutDirection = 0
    /**
     * Read once at construction; a negative value selects the Lazy holders below instead of the
     * nullable caches.
     */
    private val lazyModeFlag = LazyInitConfig.mode
    internal val apiProvider: RecordScope = apiProvider

    private val recordAdapterApi: RecordAdapterApi by DiDelegates.inject(diContainer, RecordAdapterApi::class.java, null)
    /**
     * Resolved eagerly from the container at construction, unlike the delegated properties around
     * it.
     */
    private val recordDurations: RecordingStateApi = diContainer.get(RecordingStateApi::class.java, null)
    private var pageTag = ""
    private val disposables = DisposableBag()
    private val shortVideoContext: ShortVideoContext by DiDelegates.inject(diContainer, ShortVideoContext::class.java, null)
    /**
     * Given true, reapplies the cached effect with the current direction; with no effect selected
     * yet it does nothing.
     */
    private val listener = ValueObserver<Boolean> { ready ->
        if (ready) selectedEffect?.let { applyDuetLayout(it, layoutDirection) }
    }

    // Only used when lazy initialization is enabled (negative mode)
    private val providerLazy: Lazy<ViewModelProvider>? =
        if (lazyModeFlag < 0) lazy {
            // Prefers a provider scoped to the registered BaseMediaScene and falls back to one
            // scoped to the activity.
            val scene = diContainer.getOrNull(null, BaseMediaScene::class.java) as Scene?
            if (scene != null) {
                SceneViewModelProviders.of(scene)
            } else {
                ViewModelProviders.of(activity)
            }
        } else null

    private val viewModelLazy: Lazy<ViewModelRouteTarget>? =
        if (lazyModeFlag < 0) lazy {
            diContainer.get(ViewModelRouteTarget::class.java, null)
        }
        else null

    private val layoutHelper = DuetLayoutHelperCallback(this)
    private var initialized = false

    /**
     * With mode -1 the Lazy holder resolves the target once; with mode 0 the first call fetches it
     * from the container into routeTarget and later calls return the cached value.
     */
    val duetViewModels: ViewModelRouteTarget
        get() {
            if (lazyModeFlag < 0) return viewModelLazy!!.value
            var target = routeTarget
            if (target == null) {
                target = diContainer.get(ViewModelRouteTarget::class.java, null)
                routeTarget = target
            }
            return target
        }

    /**
     * Same resolution as the lazy holder above, but cached in cachedViewModelProvider when lazy
     * mode is off.
     */
    val viewModelProvider: ViewModelProvider
        get() {
            if (lazyModeFlag < 0) return providerLazy!!.value
            var provider = cachedViewModelProvider
            if (provider == null) {
                val scene = diContainer.getOrNull(null, BaseMediaScene::class.java) as Scene?
                provider = if (scene != null) {
                    SceneViewModelProviders.of(scene)
                } else {
                    ViewModelProviders.of(activity)
                }
                cachedViewModelProvider = provider
            }
            return provider
        }

    /**
     * Runs after every property initializer above it, so viewModelLazy, providerLazy and
     * disposables already exist when duetViewModels and subscribeLayout are first used here.
     */
    init {
        subscribeLayout(
            duetViewModels.getViewModel(ChangeDuetLayoutViewModel::class.java),
            lifecycleOwner,
            ChangeDuetLayoutState::layoutDirection
        ) { direction -> switchDuetLayout(direction) }

        // The choice of check source is made once, so only one of the two paths ever feeds
        // checkLayoutOrShowToast.
        if (DuetLayoutObserveConfig.useLiveData()) {
            duetViewModels.getViewModel(ChangeDuetLayoutViewModel::class.java).layoutCheckEvent
                .observe(lifecycleOwner, ValueObserver<Int> { direction -> checkLayoutOrShowToast(direction) })
        } else {
            subscribeLayout(
                duetViewModels.getViewModel(ChangeDuetLayoutViewModel::class.java),
                lifecycleOwner,
                ChangeDuetLayoutState::checkLayoutDirection
            ) { direction -> checkLayoutOrShowToast(direction) }
        }

        // The effect stream is wired only under the experiment and with a sticker component; a
        // null presenter or panel skips the subscription, leaving selectedEffect null.
        if (EnableHCInDuetExperiment.isDuetInFWHC(shortVideoContext) && stickerApiComponent != null) {
            val stickerPresenter = stickerApiComponent.stickerPresenter()
            if (stickerPresenter != null) {
                val effectPanel = stickerPresenter.effectPanel()
                if (effectPanel != null) {
                    // Emissions are delivered on the main thread, and the empty error handler
                    // drops stream errors, so selectedEffect simply keeps its last value.
                    disposables.add(
                        effectPanel.selectedEffects()
                            .observeOn(UiSchedulers.main())
                            .subscribe({ effect -> selectedEffect = effect }, { })
                    )
                }
            }
        }

        subscribeLayout(
            duetViewModels.getViewModel(ChangeDuetLayoutViewModel::class.java),
            lifecycleOwner,
            ChangeDuetLayoutState::supportChangeLayout
        ) { support -> if (support) duetChangeLayoutEnabled = true }
        initialized = true
    }

    /**
     * The cast requires cameraApiComponent to be a CameraApiImpl, or it throws ClassCastException;
     * with no renderer the transaction is skipped, but the event and the DuetContext update still
     * run.
     */
    fun switchDuetLayout(newLayout: Int) {
        val effect = selectedEffect ?: return
        layoutDirection = newLayout
        val controller = cameraApiComponent
        val unzipPath = effect.unzipPath
        // The renderer takes the direction as a float, so direction 2 becomes 2.0f.
        val layout = layoutDirection.toFloat()
        val renderer = (controller as CameraApiImpl).renderer
        if (renderer != null) {
            val transaction = renderer.beginDuetLayoutUpdate()
            transaction.setLayout(layout, unzipPath, 60000, "switchButton")
            transaction.commit()
        }
        val shootAt = DuetLayoutUtils.shootAtLabel(layoutDirection, effect)
        val params = EventParamsBuilder()
        // creation_id and shoot_way are read through apiProvider's container, not the
        // constructor's diContainer.
        params.appendParam(
            "creation_id",
            (apiProvider as RecordScopeImpl).diContainer.get(ViewModelProvider::class.java, null)
                .get(ShortVideoContextViewModel::class.java).shortVideoContext.getCreationId()
        )
        params.appendParam(
            "shoot_way",
            (apiProvider as RecordScopeImpl).diContainer.get(ViewModelProvider::class.java, null)
                .get(ShortVideoContextViewModel::class.java).shortVideoContext.shootWay
        )
        params.appendParam("enter_from", "video_shoot_page")
        params.appendParam("shoot_at", shootAt)
        EventReporter.onEvent("switch_duet_layout", params.params)
        // Runs last, after the renderer and the event; it may still leave the DuetContext
        // unchanged once recording has started.
        applyDuetLayout(effect, layoutDirection)
    }

    /**
     * Returns silently when the current sticker supports the direction; otherwise it shows a toast
     * and clears the sticker by applying a null effect.
     */
    fun checkLayoutOrShowToast(newLayout: Int) {
        if (stickerApiComponent != null) {
            val lastEffect = stickerApiComponent.stickerPresenter().currentEffect()
            if (lastEffect != null) {
                // The `== true` turns a missing presenter or panel into false, so that case counts
                // as unsupported and shows the toast.
                val canContinue = stickerApiComponent.stickerPresenter()?.effectPanel()
                    ?.supportsLayout(lastEffect, newLayout) == true
                if (canContinue) {
                    return
                }
                val builder = CreativeToastBuilder()
                builder.messageRes(2131833280)
                builder.isTuxToastLegacy(true)
                CreativeToastHelper.show(activity, 3074, builder)
                applyStickerEffect(stickerApiComponent, null)
            }
        }
    }

    /**
     * Writes the effect's layout data into the DuetContext only while the recording-state duration
     * list is empty.
     */
    fun applyDuetLayout(effect: Effect, duetLayout: Int) {
        // The layout can only change before any segment has been recorded
        if ((diContainer.get(RecordingStateApi::class.java, null) as RecordingStateProvider).recordingState().mDurings.size == 0) {
            val context: DuetContext = viewModelProvider.get(ShortVideoContextViewModel::class.java)
                .shortVideoContext.cameraComponentModel.duetContext
            val duetLayoutData: DuetLayoutBean? = DuetLayoutUtils.layoutBean(effect)
            // With a safetyStatus of three entries, direction 2 stores the entry at index 2;
            // direction 3 or a missing bean stores an empty string.
            context.duetLayout = if (duetLayoutData != null && duetLayoutData.safetyStatus.size > duetLayout)
                ListProtector.get(duetLayoutData.safetyStatus, duetLayout) else ""
            context.duetLayoutMode = DuetLayoutUtils.layoutMode(effect)
            context.layoutDirection = duetLayout
        }
    }

    /**
     * Adds each selectSubscribe disposable to the shared bag, using a fresh default config each
     * time.
     */
    private fun <S : JediState, A> subscribeLayout(
        viewModel: BaseJediViewModel<S>,
        lifecycleOwner: LifecycleOwner,
        property: KProperty1<S, A>,
        listener: (A) -> Unit
    ) {
        val config = SelectSubscribeConfig<ValueTuple<A>>()
        disposables.add(viewModel.selectSubscribe(lifecycleOwner, property, config) { listener(it) })
    }

    companion object {
        /**
         * A null effect or an extra of null (replaced by an empty JSONObject) gives false, and in
         * the second case it also writes the default duration of 3000 to DuetLayoutTip. An
         * exception from parsing returns false and leaves appearanceDuration unchanged.
         */
        @JvmStatic
        fun isEffectExclusive(effectObj: Effect?): Boolean {
            var exclusive = false
            if (effectObj != null) {
                try {
                    val extra = EffectExtraParser.parseExtra(effectObj) ?: JSONObject()
                    if (extra.optBoolean("effect_exclusive", false)) {
                        exclusive = true
                    }
                    DuetLayoutTip.appearanceDuration = extra.optInt("appearance_duration", 3000)
                } catch (e: Exception) {
                }
            }
            return exclusive
        }
    }
}
