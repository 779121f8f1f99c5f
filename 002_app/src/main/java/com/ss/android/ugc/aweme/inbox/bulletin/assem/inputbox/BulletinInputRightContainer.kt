/*
 * Provides the right-hand slot of the bulletin input box, including the voice button. It follows
 * the same scope and animation-coordinator pattern as the left container: it registers under
 * CONTAINER_RIGHT on view creation and unregisters on destroy. The tooltip and voice-record UI
 * abilities are each resolved either through a Kotlin lazy (negative AbilityLookup.MODE) or
 * through an on-demand lookup cached in a field. When the voice button is present and
 * BulletinVoiceSettings.isEnabled() is true, a TouchGestureListener is attached. It reports the
 * voice entry event, shows and dismisses the tooltip, and shows and dismisses the voice-record UI,
 * with each ability resolved only when its callback fires.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinVoiceRecordViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinVoiceRecordUiAbility
import common.AbilityLocator
import common.AbilityLookup
import common.ActionPhase
import common.AnimationAdapter
import common.AssemScopes
import common.AssemViewModelFactory
import app.ui.BackgroundScene
import common.BulletinBoardParam
import app.ui.BulletinEventTracker
import app.ui.BulletinVoiceSettings
import common.DefaultArgsProducer
import app.ui.InputRightPreDrawListener
import common.LifecycleBinding
import common.ScopeBinding
import common.ScopeValueLazy
import common.ScopeValueProducer
import common.ScopedViewModelLazy
import app.ui.ScreenMode
import app.ui.StateCallbacks
import common.StateEvent
import common.SubscriptionConfig
import common.TouchGestureListener
import app.ui.TransitionArgs
import common.ViewModelExtras
import common.ViewModelFactories
import common.ViewTreeObservers
import online.lihon.tiktok.R

/**
 * BulletinInputRightContainer — 底板输入框的容器【右板】，含语音按钮。
 */
class BulletinInputRightContainer : UISlotAssem(), AnimationAdapter {

  var quickPublishCache: IBulletinQuickPublishAbility? = null

  /**
   * Filled by getVoiceRecordUiAbility only on the non-negative mode branch, and only with a
   * non-null result.
   */
  var voiceRecordUiCache: BulletinVoiceRecordUiAbility? = null

  /**
   * Filled by getTooltipAbility under the same rule, so a missing tooltip ability is looked up
   * again on every gesture callback.
   */
  var tooltipCache: BulletinTooltipAbility? = null

  /**
   * Read once; every getter in this instance follows the branch it selects.
   */
  val abilityLookupMode = AbilityLookup.MODE

  /**
   * Scene reported to the coordinator and used as the key for unregister in onDestroy.
   */
  val containerScene = BackgroundScene.CONTAINER_RIGHT

  val boardParamLazy = ScopeValueLazy<BulletinBoardParam>(
    checkSupervisorPrepared(),
    ScopeValueProducer(this, BulletinBoardParam::class.java, "bulletin_board_param")
  )

  // VM
  val profileVm = ScopedViewModelLazy(
    BulletinProfileViewModel::class,
    { this },
    ViewModelExtras(),
    AssemViewModelFactory.hostOwner(this),
    AssemScopes.of(this),
    { it },
    { this },
    ScopeBinding(this, true, true),
    LifecycleBinding(this)
  )

  val inputStateVm: BulletinInputStateViewModel by AssemViewModelFactory.create(
    this,
    AssemViewModelFactory.scopedOwner(this, BulletinInputStateViewModel::class),
    DefaultArgsProducer,
    ViewModelFactories.DEFAULT,
    { BulletinInputStateViewModel::class.java.name },
    { it },
    null,
    true
  )

  /**
   * Scoped view model for voice recording, created through the same factory path as inputStateVm
   * but keyed by its own class name.
   */
  val voiceRecordVm: BulletinVoiceRecordViewModel by AssemViewModelFactory.create(
    this,
    AssemViewModelFactory.scopedOwner(this, BulletinVoiceRecordViewModel::class),
    DefaultArgsProducer,
    ViewModelFactories.DEFAULT,
    { BulletinVoiceRecordViewModel::class.java.name },
    { it },
    null,
    true
  )

  // 查找模式为负时改用懒加载取得 ability，否则按需查找并缓存
  val quickPublishLazy: Lazy<IBulletinQuickPublishAbility?>? =
    if (abilityLookupMode < 0) {
      lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), IBulletinQuickPublishAbility::class.java, null)
      }
    } else {
      null
    }

  val tooltipLazy: Lazy<BulletinTooltipAbility?>? =
    if (abilityLookupMode < 0) {
      // Kotlin's lazy runs this once and keeps even a null result, so in this mode the tooltip is
      // never looked up a second time.
      lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinTooltipAbility::class.java, null)
      }
    } else {
      null
    }

  val voiceRecordUiLazy: Lazy<BulletinVoiceRecordUiAbility?>? =
    if (abilityLookupMode < 0) {
      // Same one-shot lazy rule as the tooltip, applied to the voice-record UI ability.
      lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinVoiceRecordUiAbility::class.java, null)
      }
    } else {
      null
    }

  override fun scene(): BackgroundScene = containerScene

  override fun enterAnimations(screen: ScreenMode, args: TransitionArgs): List<Nothing> = emptyList()

  override fun exitAnimations(screen: ScreenMode, args: TransitionArgs): List<Nothing> = emptyList()

  /**
   * For example, with mode 0 a first call that finds the tooltip caches it; a call that finds
   * nothing returns null and leaves the cache empty for the next attempt.
   */
  fun getTooltipAbility(): BulletinTooltipAbility? {
    if (abilityLookupMode < 0) {
      // tooltipLazy is non-null exactly on this branch, so the !! cannot see null here.
      return tooltipLazy!!.value
    }
    var ability = tooltipCache
    if (ability == null) {
      ability = AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinTooltipAbility::class.java, null)
      tooltipCache = ability
    }
    return ability
  }

  /**
   * Same lookup-and-cache flow as getTooltipAbility, using voiceRecordUiCache.
   */
  fun getVoiceRecordUiAbility(): BulletinVoiceRecordUiAbility? {
    if (abilityLookupMode < 0) {
      // voiceRecordUiLazy is built only when the mode is negative, matching this branch.
      return voiceRecordUiLazy!!.value
    }
    var ability = voiceRecordUiCache
    if (ability == null) {
      ability = AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinVoiceRecordUiAbility::class.java, null)
      voiceRecordUiCache = ability
    }
    return ability
  }

  fun reportVoiceEnter() {
    // If the board parameter is not available, the method returns without reporting anything.
    val bp = boardParamLazy.value ?: return
    val uid = bp.userId
    val ev = bp.previousPage
    // A null previousPage is sent as an empty string; for example, previousPage null gives
    // previous_page "" and enter_method "voice" for that user id.
    BulletinEventTracker.reportEvent(uid, mapOf("previous_page" to (ev ?: ""), "enter_method" to "voice"))
  }

  override fun onDestroy() {
    super.onDestroy()
    // Unregisters by scene; if the coordinator cannot be found, the ?. skips the call.
    AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
      ?.unregister(containerScene)
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)

    // 向 scope 注册 anim adapter
    AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
      ?.register(this)
    // The emitted profile value is ignored; each emission sets the content view to VISIBLE.
    profileVm.value.asyncSubscribe(BulletinProfileState::profileAsync, this) { _ ->
      contentView().visibility = View.VISIBLE
    }
    val stateVm = inputStateVm
    selectSubscribe(
      stateVm,
      BulletinInputState::inputMode,
      BulletinInputState::keyboardVisible,
      SubscriptionConfig.of(stateVm.usedInReusedScene),
      null
    ) { _, _ -> }

    // 语音开关打开时绑定语音按钮的触摸手势
    val voiceBtn = contentView().findViewById<TuxIconView>(R.id.dc8)
    // The setting is read once per onViewCreated, so a later change takes effect only when the
    // view is created again.
    val voiceInputEnabled = BulletinVoiceSettings.isEnabled()
    // Both a found button and the enabled setting are needed; otherwise no touch listener or
    // pre-draw listener is attached.
    if (voiceBtn != null && voiceInputEnabled) {
      // Each lambda looks up its ability at call time through the getters, so an ability that was
      // missing at bind time can still be found later in the cached mode.
      voiceBtn.setOnTouchListener(TouchGestureListener(
        { reportVoiceEnter() },
        { getTooltipAbility()?.show() },
        { getVoiceRecordUiAbility()?.show() },
        { getTooltipAbility()?.dismiss() },
        { getVoiceRecordUiAbility()?.dismiss() },
        { _ -> getTooltipAbility()?.dismiss() }
      ))
      // The pre-draw listener is added only on the same voice-enabled path and receives both the
      // button and this container.
      ViewTreeObservers.addListener(voiceBtn.viewTreeObserver, InputRightPreDrawListener(voiceBtn, this))
    }
  }

  /**
   * Animation state events are accepted but ignored.
   */
  override fun onAnimationState(stateEvent: StateEvent, phase: ActionPhase, s: StateCallbacks) {}

  override fun layoutResId() = R.layout.a6e

  /**
   * The slot view is the content view inflated from layoutResId, which is the layout the voice
   * button lookup searches.
   */
  override fun slotView(): View = contentView()
}
