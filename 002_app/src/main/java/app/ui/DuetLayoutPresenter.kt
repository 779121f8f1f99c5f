/*
 * Runs the duet layout logic as a lifecycle component whose dependencies all come from the DI
 * container through delegates. onCreate wires the layout-direction and check subscriptions, the
 * optional sticker effect stream, the change-layout support flag and a camera-state observer, and
 * then sends a DurationChangedEvent with the model's max duration. When the camera reports ready,
 * applyDefaultLayout puts the selected or default effect into ChangeDuetLayoutViewModel state. A
 * layoutDirection change goes through switchDuetLayout to the renderer, an analytics event and
 * applyDuetLayout, which writes the DuetContext. onDestroy disposes the subscription bag and
 * removes the camera observer.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.DuetContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.duet.ChangeDuetLayoutState
import com.ss.android.ugc.aweme.shortvideo.duet.ChangeDuetLayoutViewModel
import com.ss.android.ugc.aweme.shortvideo.duet.DuetLayoutBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.abtest.EnableHCInDuetExperiment

import camera.CameraApiImpl

import kotlin.reflect.KProperty1

import org.json.JSONObject

import recorder.CameraApiComponent

import panel.core.StickerApiComponent

class DuetLayoutPresenter(
  override val diContainer: DiContainer,
) : BaseComponent<DuetLayoutApiComponent>(), DuetLayoutApiComponent, DiContainerOwner {
  companion object {
    /**
     * Source tag passed to the renderer's layout transaction for switches started by the switch
     * button.
     */
    const val SWITCH_BUTTON_SOURCE = "switchButton"
  }

  /**
   * Cache for duetViewModels when lazy mode is off.
   */
  private var cachedDuetViewModels: ViewModelRouteTarget? = null
  private var duetChangeLayoutEnabled = false
  /**
   * Last effect emitted by the sticker panel, if that stream was wired; null until the first
   * emission.
   */
  private var selectedEffect: Effect? = null
  private var layoutDirection = 0
  /**
   * A negative value makes duetViewModels go through duetViewModelsLazy.
   */
  private var lazyModeFlag = LazyInitConfig.mode

  override val apiComponent: DuetLayoutApiComponent = this

  /**
   * Each delegated dependency is looked up in diContainer through DiDelegates rather than passed
   * in the constructor.
   */
  val recordAdapterApi: RecordAdapterApi by DiDelegates.inject(diContainer, RecordAdapterApi::class.java, null)
  val cameraApiComponent: CameraApiComponent by DiDelegates.inject(diContainer, CameraApiComponent::class.java, null)
  private val recordControlApi: RecordControlApi by DiDelegates.inject(diContainer, RecordControlApi::class.java, null)
  val stickerApiComponent: StickerApiComponent? by DiDelegates.inject(diContainer, StickerApiComponent::class.java, null)
  val shortVideoContext: ShortVideoContext by DiDelegates.inject(diContainer, ShortVideoContext::class.java, null)
  val activity: HostActivity by DiDelegates.inject(diContainer, HostActivity::class.java, null)

  private var pageTag = ""
  private val disposables = DisposableBag()
  /**
   * Given true, pushes the selected or default effect into view model state; onDestroy unregisters
   * it.
   */
  private val cameraStateObserver = ValueObserver<Boolean> { ready ->
    if (ready) applyDefaultLayout()
  }

  // Only used when lazy initialization is enabled (negative mode)
  private val duetViewModelsLazy: Lazy<ViewModelRouteTarget>? =
    if (lazyModeFlag < 0) lazy { diContainer.get(ViewModelRouteTarget::class.java, null) } else null
  private val layoutCallback = DuetLayoutPresenterCallback(this)
  private var initialized = true

  /**
   * With mode 0 the first call stores the container's target in cachedDuetViewModels; a negative
   * mode reads the Lazy holder instead.
   */
  val duetViewModels: ViewModelRouteTarget
    get() {
      if (lazyModeFlag < 0) {
        return duetViewModelsLazy!!.value
      }
      var target = cachedDuetViewModels
      if (target == null) {
        target = diContainer.get(ViewModelRouteTarget::class.java, null)
        cachedDuetViewModels = target
      }
      return target
    }

  override fun onCreate() {
    super.onCreate()
    observeLayoutChanges()
    // The sticker effect stream is observed only under the experiment, so otherwise selectedEffect
    // stays null and switchDuetLayout returns early.
    if (EnableHCInDuetExperiment.isDuetInFWHC(shortVideoContext)) {
      observeStickerEffects()
    }
    observeChangeLayoutSupport()
    observeCameraState()
    // Reports the model's max duration once the observers are in place.
    recordControlApi.sendEvent(DurationChangedEvent(shortVideoContext.cameraComponentModel.mMaxDuration))
  }

  override fun onDestroy() {
    super.onDestroy()
    // Ends every state and Rx subscription added through subscribeLayout and
    // observeStickerEffects.
    disposables.dispose()
    cameraApiComponent.cameraState().removeObserver(cameraStateObserver)
  }

  /**
   * The guard means the record-settings call is made at most once per instance, however often
   * supportChangeLayout emits true.
   */
  fun enableDuetChangeLayout() {
    if (!duetChangeLayoutEnabled) {
      cameraApiComponent.recordSettings().setDuetSupportChangeLayout(true)
      duetChangeLayoutEnabled = true
    }
  }

  private fun observeCameraState() {
    cameraApiComponent.cameraState().observe(this, cameraStateObserver)
  }

  private fun canChangeLayout(): Boolean {
    // True when the global flag is on or an effect has been selected.
    return DuetLayoutEffects.isEnabled() || selectedEffect != null
  }

  private fun observeChangeLayoutSupport() {
    subscribeLayout(
      duetViewModels.getViewModel(ChangeDuetLayoutViewModel::class.java),
      this,
      ChangeDuetLayoutState::supportChangeLayout,
      SelectSubscribeConfig(),
    ) { support -> if (support) enableDuetChangeLayout() }
  }

  private fun observeStickerEffects() {
    val stickerApiComponent = stickerApiComponent
    if (stickerApiComponent != null) {
      val stickerPresenter = stickerApiComponent.stickerPresenter()
      if (stickerPresenter != null) {
        val effectPanel = stickerPresenter.effectPanel()
        if (effectPanel != null) {
          val disposable = effectPanel.selectedEffects()
            .observeOn(UiSchedulers.main())
            .subscribe({ effect -> selectedEffect = effect }, { })
          disposables.add(disposable)
        }
      }
    }
  }

  private fun observeLayoutChanges() {
    subscribeLayout(
      duetViewModels.getViewModel(ChangeDuetLayoutViewModel::class.java),
      this,
      ChangeDuetLayoutState::layoutDirection,
      SelectSubscribeConfig(),
    ) { direction -> switchDuetLayout(direction) }
    // The early return leaves exactly one active source for layout checks.
    if (DuetLayoutObserveConfig.useLiveData()) {
      duetViewModels.getViewModel(ChangeDuetLayoutViewModel::class.java).layoutCheckEvent
        .observe(this, ValueObserver<Int> { direction -> checkLayoutOrShowToast(direction) })
      return
    }
    subscribeLayout(
      duetViewModels.getViewModel(ChangeDuetLayoutViewModel::class.java),
      this,
      ChangeDuetLayoutState::checkLayoutDirection,
      SelectSubscribeConfig(),
    ) { direction -> checkLayoutOrShowToast(direction) }
  }

  private fun defaultDuetEffect(): Effect? {
    val defaultDuetLayout = shortVideoContext.cameraComponentModel.duetContext.defaultDuetLayout
    // The context's default layout comes first, then the global default; the result can still be
    // null.
    return defaultDuetLayout ?: DuetLayoutEffects.defaultEffect()
  }

  /**
   * For example, with no selected effect and a default set in the duet context, that default
   * becomes layoutEffect; if neither exists, state gets a null effect.
   */
  fun applyDefaultLayout() {
    if (canChangeLayout()) {
      val viewModel = duetViewModels.getViewModel(ChangeDuetLayoutViewModel::class.java)
      val effect = selectedEffect ?: defaultDuetEffect()
      viewModel.setState { copy(layoutEffect = effect) }
    }
  }

  private fun reportSwitchDuetLayout(shootAt: String) {
    val params = EventParamsBuilder()
    params.appendParam("creation_id", shortVideoContext.getCreationId())
    params.appendParam("shoot_way", shortVideoContext.shootWay)
    params.appendParam("enter_from", "video_shoot_page")
    params.appendParam("shoot_at", shootAt)
    EventReporter.onEvent("switch_duet_layout", params.params)
  }

  fun checkLayoutOrShowToast(direction: Int) {
    val effect = currentStickerEffect(stickerApiComponent)
    if (effect != null) {
      // A null panel is treated the same as an unsupported direction and shows the toast.
      val effectPanel = stickerApiComponent!!.stickerPresenter().effectPanel()
      if (effectPanel == null || !effectPanel.supportsLayout(effect, direction)) {
        val builder = CreativeToastBuilder()
        builder.messageRes(2131833280)
        builder.isTuxToastLegacy(true)
        CreativeToastHelper.show(activity, 3074, builder)
        // Clears the current sticker after the toast.
        applyStickerEffect(stickerApiComponent, null)
      }
    }
  }

  /**
   * With no selected effect nothing happens, not even the layoutDirection update.
   */
  fun switchDuetLayout(direction: Int) {
    val effect = selectedEffect ?: return
    layoutDirection = direction
    val controller = cameraApiComponent.duetController()
    val unzipPath = effect.unzipPath
    val layout = layoutDirection.toFloat()
    // duetController() must return a CameraApiImpl or the cast throws; a null renderer skips only
    // the transaction.
    val renderer = (controller as CameraApiImpl).renderer
    if (renderer != null) {
      val transaction = renderer.beginDuetLayoutUpdate()
      transaction.setLayout(layout, unzipPath, 60000, SWITCH_BUTTON_SOURCE)
      transaction.commit()
    }
    reportSwitchDuetLayout(DuetLayoutUtils.shootAtLabel(layoutDirection, effect))
    applyDuetLayout(effect, layoutDirection)
  }

  /**
   * Parsing errors are swallowed and give false; a null extra becomes an empty JSONObject, which
   * gives false and a duration of 3000 written to DuetLayoutTip.
   */
  fun isEffectExclusive(effect: Effect?): Boolean {
    var exclusive = false
    if (effect != null) {
      try {
        val extra = EffectExtraParser.parseExtra(effect) ?: JSONObject()
        exclusive = extra.optBoolean("effect_exclusive", false)
        DuetLayoutTip.appearanceDuration = extra.optInt("appearance_duration", 3000)
      } catch (e: Exception) {
      }
    }
    return exclusive
  }

  fun applyDuetLayout(effect: Effect, layoutDirection: Int) {
    // The layout can only change before any segment has been recorded
    if (!cameraApiComponent.recordingState().mDurings.isEmpty()) {
      return
    }
    val duetContext: DuetContext = shortVideoContext.cameraComponentModel.duetContext
    val bean: DuetLayoutBean? = DuetLayoutUtils.layoutBean(effect)
    // With three safetyStatus entries, direction 1 stores the entry at index 1; direction 3 or a
    // null bean stores an empty string.
    duetContext.duetLayout = if (bean != null && bean.safetyStatus.size > layoutDirection)
      ListProtector.get(bean.safetyStatus, layoutDirection) else ""
    duetContext.duetLayoutMode = DuetLayoutUtils.layoutMode(effect)
    duetContext.layoutDirection = layoutDirection
  }

  /**
   * Callers pass the config explicitly, and every returned disposable goes into the bag that
   * onDestroy disposes.
   */
  private fun <S : JediState, A> subscribeLayout(
    viewModel: BaseJediViewModel<S>,
    owner: LifecycleOwner,
    property: KProperty1<S, A>,
    config: SelectSubscribeConfig<ValueTuple<A>>,
    subscriber: (A) -> Unit,
  ) {
    disposables.add(viewModel.selectSubscribe(owner, property, config) { subscriber(it) })
  }
}
