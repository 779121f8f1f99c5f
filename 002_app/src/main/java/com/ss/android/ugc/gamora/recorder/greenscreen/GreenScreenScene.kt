/*
 * Runs the green-screen toggle in a recording toolbar. It keeps several observable states
 * (enabled, effect hint, green-screen mode, portrait mode, portrait hint), hands them out through
 * the observe methods and changes them on clicks and events. Dependencies come from the DI
 * container; every optional one is null-checked before use. onCreate attaches the tooltip
 * component, records any auto-switch request, registers the toolbar observers and binds the
 * sticker helper, in that order. A persisted boolean flag, combined with the auto-switch request,
 * decides whether the green-screen tooltip appears.
 */
package com.ss.android.ugc.gamora.recorder.greenscreen

import X.ApiComponent
import X.DiContainer
import X.DiContainerOwner
import X.DiProvider
import X.EditFeature
import X.EventTracker2
import X.GreenScreenApi
import X.GreenScreenCoreApi
import X.GreenScreenEffect
import X.GreenScreenEvent
import X.GreenScreenHintCoroutine
import X.GreenScreenHolder
import X.GreenScreenMaterialReporter
import X.GreenScreenReporter
import X.GuideController2
import X.GuideType2
import X.LazyFactory
import X.LoadingDialogFactory
import X.MutableLiveState
import X.NoopSpeedController
import X.PanelState20
import X.PermissionChecker
import X.PromoteInfo
import X.RecordTooltipApi
import X.ReportSwitch
import X.SceneExtensions
import X.SceneHost
import X.SwitchState
import X.SwitchStateOff
import X.SwitchStateOn
import X.ToastHelper10
import X.ToggleCallback
import X.ClickCallback
import X.ToolbarOption
import X.AdapterHolder
import X.CoroutineLauncher
import X.ValueHolder2
import X.ValueHolder3

import Y.ObjectObserver
import Y.ObjectObserver2

import androidx.lifecycle.lifecycleScope

import be.BaseComponent

import com.bytedance.als.map
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1

import online.lihon.tiktok.R

import panel.core.StickerApiComponent

class GreenScreenScene(
  val parentScene: SceneHost,
  override val diContainer: DiContainer,
) : BaseComponent(parentScene), DiContainerOwner, GreenScreenApi, GuideController2 {

  /**
   * Resolved during construction, because the greenScreenMode and portraitMode initializers below
   * read its creative model.
   */
  val shortVideoContext: ShortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)

  private val enabled = MutableLiveState<Boolean>(false)

  private val effectHint = MutableLiveState<Pair<Boolean, GreenScreenEffect?>>(true to GreenScreenEffect.NONE)

  /**
   * Seeded once from the creative model; later changes go only through dispatch.
   */
  private val greenScreenMode =
    MutableLiveState<Boolean>(shortVideoContext.creativeModel.newGreenScreenEffectModel.openGreenScreenMode)

  private val portraitHintVisible = MutableLiveState<Boolean>(false)

  private val portraitMode =
    MutableLiveState<Boolean>(shortVideoContext.creativeModel.newGreenScreenEffectModel.openPortraitMode)

  private val stickerApi: StickerApiComponent? by DiProvider.injectOptional(diContainer, StickerApiComponent::class.java, null)

  /**
   * updateToolbarItem reads only the first element this set yields when iterated; if the set is
   * empty, no toast is shown.
   */
  private val selectedEffects = ConcurrentHashSet<GreenScreenEffect>()

  val toolbarApi: AdapterHolder? by DiProvider.injectOptional(diContainer, AdapterHolder::class.java, null)

  val greenScreenCoreApi: GreenScreenCoreApi? by DiProvider.injectOptional(diContainer, GreenScreenCoreApi::class.java, null)

  private val recordTooltipComponent: RecordTooltipApi? by DiProvider.injectOptional(diContainer, RecordTooltipApi::class.java, null)

  var loadingDialog: CreativeLoadingDialog? = null

  /**
   * A non-null holder marks a pending auto-switch request. It is set only in initAutoSwitch and
   * never cleared here.
   */
  var autoSwitchRequest: ValueHolder2<Unit>? = null

  /**
   * Created on first access; getStickerHelper casts the value to GreenScreenMaterialReporter.
   */
  private val stickerHelper = LazyFactory.create(AwS523S0100000_20_I1(this, 436))

  private val stateProvider: Function0<ToggleCallback> = AwS523S0100000_20_I1(this, 433)
  private val actionProvider: Function0<ClickCallback> = AwS523S0100000_20_I1(this, 437)
  private val guideType = GuideType2.GREEN_SCREEN

  private fun bindStickerHelper() {
    stickerApi?.bindHelper(getStickerHelper())
  }

  private fun initAutoSwitch() {
    // When the flag is false, autoSwitchRequest stays null and hasAutoSwitchRequest returns false.
    if (shortVideoContext.creativeModel.newGreenScreenEffectModel.needAutoSwitchMob) {
      autoSwitchRequest = ValueHolder2(Unit)
    }
  }

  /**
   * Does nothing while enabled or while the toolbar is blocked. Example: on first run the flag is
   * false and there is no request, so the item shows with a title, in button style, for 5000 ms,
   * and the flag is stored. A later call with no request then shows nothing. With a request and
   * the flag already set, the green-screen item shows without a title, followed by the portrait
   * item.
   */
  private fun showGreenScreenTooltip() {
    if (enabled.value) {
      return
    }
    if (toolbarApi?.isBlocked == true) {
      return
    }
    val tooltipShown = (GreenScreenHolder.keva.value as Keva).getBoolean("record_toolbar_green_screen_show_key", false)
    // Tests the held value, whereas canShowTooltip only tests whether the holder exists.
    val needAutoSwitchMob = autoSwitchRequest?.get() != null
    if (!tooltipShown || needAutoSwitchMob) {
      val clearContext = !tooltipShown
      showToolbarItem(
        this,
        PanelState20.GREEN_SCREEN,
        clearContext,
        SceneExtensions.safeContext(this).getString(2131828578),
        clearContext,
        5000L,
      )
      (GreenScreenHolder.keva.value as Keva).storeBoolean("record_toolbar_green_screen_show_key", true)
      // The portrait item is promoted only alongside an auto-switch request, never on a plain
      // first run.
      if (needAutoSwitchMob) {
        showToolbarItem(
          this,
          PanelState20.PORTRAIT,
          false,
          SceneExtensions.safeContext(this).getString(2131828582),
          false,
          5000L,
        )
      }
    }
  }

  override fun observeEnabled(): ValueHolder3<Boolean> = enabled

  /**
   * Exposes only the boolean half of the pair; the effect half is used by the observer registered
   * in observeToolbarState.
   */
  override fun observeEffectHintVisible(): ValueHolder3<Boolean> = effectHint.map { it.first!! }

  override fun provideState(): Function0<ToggleCallback> = stateProvider

  private fun getStickerHelper(): GreenScreenMaterialReporter =
    stickerHelper.value as GreenScreenMaterialReporter

  override fun provideAction(): Function0<ClickCallback> = actionProvider

  override fun observePortraitMode(): ValueHolder3<Boolean> = portraitMode

  override fun guideType(): GuideType2 = guideType

  /**
   * Uses the same conditions as showGreenScreenTooltip, so both agree on when a tooltip may
   * appear.
   */
  override fun canShowTooltip(): Boolean {
    val tooltipShown = (GreenScreenHolder.keva.value as Keva).getBoolean("record_toolbar_green_screen_show_key", false)
    val needAutoSwitchMob = hasAutoSwitchRequest()
    return !enabled.value && (!tooltipShown || needAutoSwitchMob) && !(toolbarApi?.isBlocked == true)
  }

  val asGreenScreenApi: GreenScreenApi
    get() = this

  override val apiComponent: ApiComponent
    get() = asGreenScreenApi

  /**
   * Any green-screen event resets the scene: the portrait hint is hidden, green-screen mode turns
   * off, portrait mode returns to true, and "off" is reported with the event's mob value.
   */
  override fun onGreenScreenEvent(event: GreenScreenEvent) {
    portraitHintVisible.dispatch(false)
    greenScreenMode.dispatch(false)
    portraitMode.dispatch(true)
    GreenScreenReporter.reportStatus("off", shortVideoContext, event.mob)
  }

  /**
   * Both callbacks are built on every call, but only the one matching the state runs; any other
   * state runs neither.
   */
  fun handleSwitchState(state: SwitchState) {
    val onRunnable = AwS523S0100000_20_I1(this, 434)
    val offRunnable = AwS523S0100000_20_I1(this, 435)
    when (state) {
      SwitchStateOn -> onRunnable.invoke()
      SwitchStateOff -> offRunnable.invoke()
    }
  }

  /**
   * The "on" status is reported before the permission check, so it is sent even when the toast
   * path returns early.
   */
  fun onGreenScreenClick() {
    GreenScreenReporter.reportStatus("on", shortVideoContext, "click")
    if (!PermissionChecker.check(SceneExtensions.safeContext(this))) {
      // Blocks only when the permission check fails and the core API is missing or unavailable;
      // otherwise the mode turns on.
      if (greenScreenCoreApi?.isAvailable != true) {
        showToast()
        return
      }
    }
    greenScreenMode.dispatch(true)
  }

  override fun observeGreenScreenMode(): ValueHolder3<Boolean> = greenScreenMode

  override fun observePortraitHintVisible(): ValueHolder3<Boolean> = portraitHintVisible

  /**
   * Flips portrait mode. Example: if it was true, newState is false and "off" is reported. The
   * 1000 ms toast appears only while the portrait hint is visible.
   */
  override fun onPortraitClick() {
    val newState = !portraitMode.value
    portraitMode.dispatch(newState)
    val status = if (newState) "on" else "off"
    if (ReportSwitch.isEnabled()) {
      val params = GreenScreenReporter.baseParams(shortVideoContext)
      params.appendString("to_status", status)
      EventTracker2.onEvent("green_screen_portrait_icon_click", params.params)
    }
    if (portraitHintVisible.value) {
      val context = SceneExtensions.safeContext(this)
      val message = if (newState) {
        context.resources.getString(2131828584)
      } else {
        context.resources.getString(2131828583)
      }
      val builder = CreativeToastBuilder().apply {
        message(message)
        duration(1000L)
      }
      ToastHelper10.show(context, 8011, builder)
    }
  }

  override fun showToast() {
    val context = SceneExtensions.safeContext(this)
    val builder = CreativeToastBuilder().apply {
      message(context.getString(2131840072))
      duration(1000L)
    }
    ToastHelper10.show(context, 8010, builder)
  }

  override fun showPortraitHint() {
    portraitHintVisible.dispatch(true)
  }

  override fun showEffectHint(ot: GreenScreenEffect) {
    effectHint.dispatch(true to ot)
  }

  override fun hideEffectHint(ot: GreenScreenEffect) {
    effectHint.dispatch(false to ot)
  }

  /**
   * Returns silently when there is no green-screen banner or it has no view. When isOn, the scene
   * shows and runs the view action once visible; otherwise it may toast the hint of the first
   * selected effect, but only if its resource id is positive. The report uses isOn for
   * is_clickable and isInOner for the status.
   */
  override fun updateToolbarItem(
    isInOner: Boolean,
    isOn: Boolean
  ) {
    val toolbarBanner = toolbarApi?.findBanner(EditFeature.GREEN_SCREEN) ?: return
    val clickView = toolbarBanner.view ?: return
    if (isOn) {
      show()
      runWhenShown(AwS554S0100000_20_I1(clickView, 397))
    } else {
      selectedEffects
        .firstOrNull()
        ?.let { effect ->
          val hintTextRes = effect.hintTextRes
          if (hintTextRes > 0) {
            val context = SceneExtensions.safeContext(this)
            val builder = CreativeToastBuilder().apply {
              message(context.resources.getString(hintTextRes))
              duration(1000L)
            }
            ToastHelper10.show(context, 8010, builder)
          }
        }
    }
    val status = if (isInOner) "on" else "off"
    if (ReportSwitch.isEnabled()) {
      val params = GreenScreenReporter.baseParams(shortVideoContext)
      params.appendInt(if (isOn) 1 else 0, "is_clickable")
      params.appendString("green_screen_status", status)
      EventTracker2.onEvent("green_screen_icon_click", params.params)
    }
  }

  override fun onTooltipRequested() {
    showGreenScreenTooltip()
  }

  /**
   * Back press and the visible cancel view can both dismiss the dialog, and the cancel click calls
   * onCancel. The dialog is returned to the caller rather than stored in loadingDialog.
   */
  fun showLoadingDialog(onCancel: () -> Unit): CreativeLoadingDialog {
    val context = SceneExtensions.safeContext(this)
    val builder = CreativeLoadingDialogBuilder().apply {
      showProgress(false)
      backCanCancel(true)
      cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE)
      loadingMessage(context.getString(R.string.v4f))
      clickCancelListener(AwS554S0100000_20_I1(onCancel, 396))
    }
    return LoadingDialogFactory.createLoadingDialog(context, 1126, builder)
  }

  /**
   * The state is dispatched first; the toolbar option is then set only if a real, non-no-op speed
   * controller exists.
   */
  fun setEnabled(value: Boolean) {
    enabled.dispatch(value)
    toolbarApi
      ?.speedController()
      ?.takeIf { it !is NoopSpeedController }
      ?.setOption(ToolbarOption, value)
  }

  fun launchLifecycleCoroutine() {
    // Runs in lifecycleScope, so the coroutine is cancelled when this component's lifecycle is
    // destroyed.
    CoroutineLauncher.launch(lifecycleScope, null, null, GreenScreenHintCoroutine(this, null), 3)
  }

  /**
   * initAutoSwitch must run before any tooltip check, because canShowTooltip and
   * showGreenScreenTooltip read autoSwitchRequest.
   */
  override fun onCreate() {
    super.onCreate()
    recordTooltipComponent?.attachTo(this)
    initAutoSwitch()
    observeToolbarState()
    bindStickerHelper()
  }

  override fun hasAutoSwitchRequest(): Boolean =
    autoSwitchRequest != null

  /**
   * Without a toolbar, no observers are registered at all, including those for green-screen mode
   * and utterances. The speed controller passed to the portrait observers may be null.
   */
  private fun observeToolbarState() {
    val toolbarApi = toolbarApi ?: return
    // A no-op controller is treated as absent.
    val speedController = toolbarApi
      .speedController()
      .takeIf { it !is NoopSpeedController }
    effectHint.observe(this, ObjectObserver(this, 323))
    portraitMode.observe(this, ObjectObserver2(speedController, this, 17))
    portraitHintVisible.observe(this, ObjectObserver2(speedController, this, 18))
    greenScreenMode.observe(this, ObjectObserver(this, 324))
    greenScreenCoreApi?.getUtterances()?.observe(this, ObjectObserver(this, 325))
  }

  override fun notifyHidden() {

  }

  companion object {

    @JvmStatic
    fun showToolbarItem(
      scene: GreenScreenScene,
      type: PanelState20,
      showTitle: Boolean,
      text: String,
      isButton: Boolean,
      durationMillis: Long
    ) {
      // The title is fetched only when showTitle is true; otherwise an empty title is passed.
      scene.toolbarApi?.showItem(
        PromoteInfo(
          type,
          if (showTitle) SceneExtensions.safeContext(scene).getString(2131828579) else "",
          text,
          isButton,
          durationMillis,
        )
      )
    }
  }
}
