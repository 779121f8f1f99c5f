package com.ss.android.ugc.profile.business.ur.editprofile.pronouns.ui

import android.view.View
import app.ui.AssemVMFactory
import app.AttrResolver
import app.ui.ButtonStyle4
import app.CancelClickListener
import app.CurrentPronounsProp
import app.ui.EventTracker2
import app.ui.FlagNode
import app.LazyFactory
import app.NavAction
import app.ui.NavActionsBuilder
import app.NavBarContract
import app.ui.NoopComponentMarker
import app.OnExceptionEventProp
import app.OperatorHolder
import app.OriginalPronounsProp
import app.ui.ParamBuilder
import app.PronounsNavBarState
import app.PronounsOperator
import app.PronounsProvider
import app.PronounsStateMapper
import app.ui.RefreshHandler2
import app.SaveClickListener
import app.SchedulerProvider
import app.ServiceLocator
import app.SubscribeConfigs
import app.ui.SubscribeHelper
import app.UiSchedulers
import app.VmStoreProvider
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.viewmodel.ProfileEditPronounsNavBarViewModel
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AFwS246S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS625S0100000_30_I1
import Y.AccountStepConsumer
import lambdas.ViewModelLambda
import online.lihon.tiktok.R

public class ProfileEditPronounsNavBarAssem : UIContentAssem(), NavBarContract {

  private val navBarLazy = LazyFactory.lazy(AwS533S0100000_30_I1(this, 787))

  private val vm: ProfileEditPronounsNavBarViewModel by run {
    val viewModelClass = ProfileEditPronounsNavBarViewModel::class
    val viewModelDefinition = ViewModelLambda(viewModelClass, 72)
    val shouldReport = true
    AssemVMFactory.createVmLazy(this, AssemVMFactory.createFactory(this, viewModelClass),
        NoopComponentMarker, VmStoreProvider, viewModelDefinition, PronounsStateMapper, null,
        shouldReport)
  }

  private fun setupNavBar() {
    val cancelAction = this.createCancelAction()
    val saveAction = this.createSaveAction()
    val navBar = this.getNavBar()
    val actions = NavActionsBuilder()
    actions.addLeft(cancelAction)
    actions.addRight(saveAction)
    actions.showBackButton = false
    navBar.setNavActions(actions)
    this.hideSaveButton()
    val context1 = this.getContext_2()
    if (context1 != null) {
      val background = AttrResolver.resolveAttr(R.attr.v1, context1)
      if (background != null) {
        this.getNavBar().setNavBackground(background)
      }
    }
  }

  private fun bindViewModel() {
    val viewModel = vm
    selectSubscribe(viewModel, CurrentPronounsProp, OriginalPronounsProp,
        SubscribeConfigs.forScene(viewModel.usedInReusedScene), null,
        AwS625S0100000_30_I1(this, 6))
    SubscribeHelper.subscribe(this, vm, OnExceptionEventProp, null,
        AFwS246S0000000_30_I1.`get$arr$`(37), 6)
  }

  private fun createSaveAction(): NavAction {
    val item = FlagNode()
    item.key = "save"
    val content = getContext_2()?.resources?.getString(2131834064) ?: ""
    item.label = content
    item.onClick = SaveClickListener(this)
    return item
  }

  private fun createCancelAction(): NavAction {
    val item = FlagNode()
    item.key = "cancel"
    val content = getContext_2()?.resources?.getString(2131828547) ?: ""
    item.label = content
    item.style = ButtonStyle4.SECONDARY
    item.onClick = CancelClickListener(this)
    return item
  }

  private fun getNavBar(): TuxNavBar {
    return navBarLazy.getValue() as TuxNavBar
  }

  public fun saveProfile() {
    val handler = ServiceLocator.get(this, RefreshHandler2::class, null) as RefreshHandler2
    handler.showInput()
    val localPronounsNavBarViewModel = vm
    val provider = ServiceLocator.get(this, PronounsProvider::class, null) as PronounsProvider
    val pnsId = provider.getCurrentPronouns()
    val operator = (localPronounsNavBarViewModel.operatorHolder.getValue() as OperatorHolder)
        .getOperator() as PronounsOperator
    val subscribe = operator.updatePronouns(pnsId)
        .subscribeOn(SchedulerProvider.background())
        .observeOn(UiSchedulers.mainThread())
        .subscribe(AccountStepConsumer(localPronounsNavBarViewModel, 122),
            AccountStepConsumer(localPronounsNavBarViewModel, 123))
    localPronounsNavBarViewModel.disposables.add(subscribe)
  }

  public override fun showSaveButton() {
    val navBar = this.getNavBar()
    navBar.LJJ(AFwS203S0000000_30_I1.`get$arr$`(256), "save")
  }

  public override fun hideSaveButton() {
    val navBar = this.getNavBar()
    navBar.LJJ(AFwS203S0000000_30_I1.`get$arr$`(255), "save")
  }

  public fun saveAndReport(pns: String) {
    val handler = ServiceLocator.get(this, RefreshHandler2::class, null) as RefreshHandler2
    handler.onSubmit(pns)
    val params = ParamBuilder()
    params.putEncoded("type", "pronoun")
    params.putEncoded("enter_method", "click_save")
    params.putEncoded("pronoun", pns)
    EventTracker2.trackEvent("save_profile", params.map)
  }

  public override fun onViewCreated(view: View) {
    this.setupNavBar()
    this.bindViewModel()
  }

  public override fun getPageId(): String? {
    return null
  }

  public override fun createState(): PronounsNavBarState {
    return PronounsNavBarState()
  }
}
