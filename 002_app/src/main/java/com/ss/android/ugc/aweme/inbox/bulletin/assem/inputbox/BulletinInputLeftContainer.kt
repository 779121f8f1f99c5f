/*
 * Provides the left-hand slot of the bulletin input box, whose three menu actions (camera, album,
 * grouped publish) call an IBulletinQuickPublishAbility looked up in this Assem's scope.
 * AbilityLookup.MODE, read once at construction, picks how that ability is found. A negative mode
 * uses a Kotlin lazy; otherwise getQuickPublishAbility looks it up on demand and caches it in
 * quickPublishCache. In onViewCreated the container registers itself with the animation
 * coordinator, and onDestroy unregisters it by its CONTAINER_LEFT scene. Its view becomes visible
 * when profileAsync emits, and its enabled flag follows inputEnabled.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility
import common.AbilityLocator
import common.AbilityLookup
import common.ActionPhase
import common.AnimationAdapter
import common.AssemScopes
import common.AssemViewModelFactory
import app.ui.BackgroundScene
import common.BulletinBoardParam
import common.DefaultArgsProducer
import common.IVSItemAction
import common.LifecycleBinding
import common.ScopeBinding
import common.ScopeValueLazy
import common.ScopeValueProducer
import common.ScopedViewModelLazy
import app.ui.ScreenMode
import app.ui.StateCallbacks
import common.StateEvent
import common.StateSubscriptions
import common.SubscriptionConfig
import common.TextResources
import app.ui.TransitionArgs
import common.ViewModelExtras
import common.ViewModelFactories
import online.lihon.tiktok.R

/**
 * BulletinInputLeftContainer — 底板输入框的容器【左板】。
 */
class BulletinInputLeftContainer : UISlotAssem(), AnimationAdapter {

  /**
   * Used only when the lookup mode is not negative; it stays null until a lookup returns a
   * non-null ability, so a null result is tried again on the next call.
   */
  var quickPublishCache: IBulletinQuickPublishAbility? = null

  /**
   * Captured once per instance, so every ability lookup in this container takes the same branch
   * for its whole life.
   */
  val abilityLookupMode = AbilityLookup.MODE

  /**
   * The same value is returned from scene() and passed to unregister in onDestroy, which ties the
   * coordinator registration to this scene.
   */
  val containerScene = BackgroundScene.CONTAINER_LEFT

  val boardParamLazy = ScopeValueLazy<BulletinBoardParam>(
    checkSupervisorPrepared(),
    ScopeValueProducer(this, BulletinBoardParam::class.java, "bulletin_board_param")
  )

  // VM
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

  // 查找模式为负时改用懒加载取得 ability，否则按需查找并缓存
  val quickPublishLazy: Lazy<IBulletinQuickPublishAbility?>? =
    if (abilityLookupMode < 0) {
      // Kotlin's lazy runs this block once, on the first .value; it also keeps a null result, so
      // in this mode a missing ability is never looked up again.
      lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), IBulletinQuickPublishAbility::class.java, null)
      }
    } else {
      // This is null exactly when the mode is not negative, which is why getQuickPublishAbility
      // can use !! only on the negative branch.
      null
    }

  // =====================================================================================
  // 按钮选项实体
  // =====================================================================================

  val menuItems: List<IVSItemAction> = listOf(
    IVSItemAction(
      title = TextResources.getString(2131828387),
      action = { getQuickPublishAbility()?.openCamera() },
      icon = R.raw.icon_camera
    ),
    IVSItemAction(
      title = TextResources.getString(2131828388),
      action = { getQuickPublishAbility()?.openAlbum() },
      icon = R.raw.icon_image_square
    ),
    IVSItemAction(
      title = TextResources.getString(2131828389),
      action = { getQuickPublishAbility()?.openGroupedPublish() },
      icon = R.raw.icon_post
    )
  )

  /**
   * The coordinator uses this to identify the container when it is registered in onViewCreated.
   */
  override fun scene(): BackgroundScene = containerScene

  /**
   * The container declares no enter or exit animations, and exitAnimations below follows the same
   * rule.
   */
  override fun enterAnimations(screen: ScreenMode, args: TransitionArgs): List<Nothing> = emptyList()

  override fun exitAnimations(screen: ScreenMode, args: TransitionArgs): List<Nothing> = emptyList()

  /**
   * For example, with mode 0 the first call runs find and stores a non-null result, and later
   * calls return the cached one; if find returns null, nothing is stored and the next call
   * searches again.
   */
  fun getQuickPublishAbility(): IBulletinQuickPublishAbility? {
    if (abilityLookupMode < 0) {
      // Non-null here because quickPublishLazy is built only when abilityLookupMode < 0.
      return quickPublishLazy!!.value
    }
    var ability = quickPublishCache
    if (ability == null) {
      ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IBulletinQuickPublishAbility::class.java, null)
      quickPublishCache = ability
    }
    return ability
  }

  override fun onDestroy() {
    super.onDestroy()
    // Looks up the coordinator again rather than keeping it; if none is found, the ?. skips the
    // unregister call.
    AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
      ?.unregister(containerScene)
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)

    // 向 scope 注册 anim adapter
    AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinAnimationCoordinatorAbility::class.java, null)
      ?.register(this)
    // The emitted value is ignored; each emission only sets the content view to VISIBLE.
    profileVm.value.asyncSubscribe(BulletinProfileState::profileAsync, this) { _ ->
      contentView().visibility = View.VISIBLE
    }
    // Each new inputEnabled value is copied straight onto the content view's enabled flag.
    StateSubscriptions.subscribe(
      this,
      profileVm.value,
      BulletinProfileState::inputEnabled,
      null,
      { enabled -> contentView().isEnabled = enabled },
      6
    )
    val stateVm = inputStateVm
    selectSubscribe(
      stateVm,
      BulletinInputState::inputMode,
      BulletinInputState::keyboardVisible,
      SubscriptionConfig.of(stateVm.usedInReusedScene),
      null
    ) { _, _ -> }
  }

  /**
   * Animation state events are received but not acted on.
   */
  override fun onAnimationState(
    stateEvent: StateEvent,
    phase: ActionPhase,
    s: StateCallbacks
  ) {}

  override fun layoutResId() = R.layout.a6d

  /**
   * The slot view is the content view inflated from layoutResId.
   */
  override fun slotView(): View = contentView()
}
