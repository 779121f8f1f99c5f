/*
 * Builds the bulletin input box's slot layout by registering button factories into the left-area,
 * right-area and panel slot positions. Its only parent scope is BulletinEditFragmentScope. The
 * poll button is registered in the left area only when the profile view model's hasPollAction()
 * returns true. After the view is created, a subscription to the profile state's pollEnabled field
 * calls setupViews again on each emission, so that check runs again whenever the flag updates.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import android.view.View
import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import common.AssemScopes
import common.AssemViewModelFactory
import common.BulletinBoardParam
import common.LifecycleBinding
import common.ScopeBinding
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.ScopeValueLazy
import common.ScopeValueProducer
import common.ScopedViewModelLazy
import app.ui.SlotPosition
import common.SlotRegistry
import common.StateSubscriptions
import common.ViewModelExtras

/**
 * BulletinInputLayoutAssem — 看板输入区的 Assem，负责注册输入区各区域的 slot。
 */
class BulletinInputLayoutAssem : IMInputAssem(), ScopeProvider {

  // BoardParam Lazy（从 scope 中按 "bulletin_board_param" 取值）
  val boardParamLazy = ScopeValueLazy<BulletinBoardParam>(
    checkSupervisorPrepared(),
    ScopeValueProducer(this, BulletinBoardParam::class.java, "bulletin_board_param")
  )

  // Profile VM
  val profileViewModelLazy = ScopedViewModelLazy(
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

  // scope 声明（ScopeProvider 契约）
  override fun getParentScopes(): List<Class<*>> = arrayListOf(BulletinEditFragmentScope::class.java)

  // =========================================================================================
  // ParentScopeChecker 契约
  // =========================================================================================

  override fun checkParentScope() {
    // The class passed here must match the one returned by getParentScopes, so change both
    // together when the parent scope changes.
    ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(BulletinEditFragmentScope::class.java))
  }

  /**
   * 注册左区、右区与面板的 slot；投票按钮仅在 profile VM 允许时注册。
   */
  override fun setupViews() {
    val leftArea = SlotPosition.SLOT_LEFT_AREA
    // The plain left button is registered every time; the poll button shares the same
    // SLOT_LEFT_AREA position and is added after it only on the conditional branch.
    SlotRegistry.register(this, leftArea) { LeftAreaButton() }
    // Reading .value resolves the host-owned profile view model, so the result depends on that
    // view model's current state at the moment setupViews runs.
    if (profileViewModelLazy.value.hasPollAction()) {
      SlotRegistry.register(this, leftArea) { LeftAreaButtonPoll() }
    }
    SlotRegistry.register(this, SlotPosition.SLOT_RIGHT_AREA) { RightAreaButton() }
    SlotRegistry.register(this, SlotPosition.SLOT_PANEL) { PanelAreaButton() }
  }

  // =========================================================================================
  // IMInputAssem 生命周期回调
  // =========================================================================================

  override fun setupInputArea() {}

  override fun onViewCreated(view: View) {
    // The superclass setup runs first, so the Assem's own view handling is done before the
    // subscription is attached.
    super.onViewCreated(view)

    // The callback ignores the emitted pollEnabled value and just calls setupViews, which
    // evaluates hasPollAction() again against the latest state.
    StateSubscriptions.subscribe(
      this,
      profileViewModelLazy.value,
      BulletinProfileState::pollEnabled,
      null,
      { _ -> setupViews() },
      6
    )
  }
}
