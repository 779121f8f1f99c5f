/*
 * Binds an InstallmentEntry to an ItemView that lists installment plans. onBindItemView first
 * chooses which plan shows as selected, working through a chain of conditions over the view
 * model's payment method, payment info, enter params and two settings. It then sets layout flags
 * for margins and folding, wires callbacks that forward to the entry and push results into the
 * view model, and finally calls bind with the option's method. The view model is resolved through
 * a scope-chosen lazy in the same way as in BankViewHolder.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder

import app.ui.CashierDisplayMapper
import app.ui.CreditMethodChecker
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.GlobalVMScope
import app.ui.HostVMScope
import app.ui.InstallmentEntry
import app.ui.ItemView
import app.ui.ParentVMScope
import app.ui.isAnchorCombinePayment

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentAddCardConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspInstallmentRecomendDuoButtonSettings

class InstallmentInfosViewHolder : PowerCell<InstallmentEntry>() {

  // The lazy is built according to the scope the view model is shared in.
  val viewModel: BankInstallmentViewModel by run {
    // The scope is fixed to DefaultVMScope, and this value selects the branch of the when below.
    val scope: Any = DefaultVMScope
    val viewModelClass = BankInstallmentViewModel::class
    val keyFactory = { viewModelClass.java.name }
    val argumentsAcceptor = { state: Any? -> state }
    when {
      scope == HostVMScope -> AssemVMLazy(
          { viewModelClass },
          keyFactory,
          { it },
          { this@InstallmentInfosViewHolder },
          { this@InstallmentInfosViewHolder },
          { this@InstallmentInfosViewHolder },
          argumentsAcceptor,
          { this@InstallmentInfosViewHolder },
          null,
          { this@InstallmentInfosViewHolder },
      )
      scope is ParentVMScope -> {
        val ownerProducer = { this@InstallmentInfosViewHolder }
        val holderProducer = { this@InstallmentInfosViewHolder }
        // findOwner runs at most once, on the first producer call, and its result is shared by
        // every producer that reads parentOwner.
        val parentOwner = lazy { scope.findOwner(ownerProducer) }
        AssemVMLazy(
            { viewModelClass },
            keyFactory,
            DefaultViewModelFactory(),
            { parentOwner.value },
            { parentOwner.value },
            holderProducer,
            argumentsAcceptor,
            { parentOwner.value },
            { parentOwner.value },
            { parentOwner.value },
        )
      }
      scope == DefaultVMScope -> AssemVMLazy(
          { viewModelClass },
          keyFactory,
          { it },
          { this@InstallmentInfosViewHolder },
          { this@InstallmentInfosViewHolder },
          { this@InstallmentInfosViewHolder },
          argumentsAcceptor,
          { this@InstallmentInfosViewHolder },
          null,
          { this@InstallmentInfosViewHolder },
      )
      else -> {
        if (scope != GlobalVMScope) {
          // An unsupported scope throws while the holder is being constructed.
          throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
        AssemVMLazy(
            { viewModelClass },
            keyFactory,
            { it },
            { this@InstallmentInfosViewHolder },
            { this@InstallmentInfosViewHolder },
            { this@InstallmentInfosViewHolder },
            argumentsAcceptor,
            null,
            null,
            { this@InstallmentInfosViewHolder },
        )
      }
    }
  }

  var boundFlag = false

  override fun onBindItemView(model: InstallmentEntry) {
    super.onBindItemView(model)

    val v = itemView as? ItemView ?: return
    v.optSequence = false
    // The view's plan is replaced only when the entry has one. Otherwise it keeps its current
    // value, which the branches at 234 and 245 may return as the selection.
    model.option.plan?.let { v.selectedInstallmentPlan = it }
    v.cciCashierDisplayType = viewModel.enterParams?.paymentData?.cciCashierDisplayType
    val cdt = v.cciCashierDisplayType
    // True when CashierDisplayMapper matches the display type to the payment method id. It can
    // select the current plan later even if the method itself is not default-selected.
    val defaultSelected = CashierDisplayMapper.matchesMethod(cdt, viewModel.paymentMethod?.id)
    // Checked in order: installment disabled restores the plan from payment info; duo button keeps
    // an existing plan; separate-select or anchor combine uses the default plan; single
    // installment uses the default; credit uses the default; a default-selected method keeps the
    // plan; otherwise null.
    val finalPlan = if (viewModel.paymentMethod?.isInstallmentDisabled() == true) {
      val pm = viewModel.paymentMethod
      val pi = viewModel.paymentInfo
      if (pm == null || pi == null) {
        null
      } else {
        // Plans come from installmentInfo, or else from the first entry of installmentInfoList. If
        // both are missing, finalPlan becomes null.
        val plans = pm.installmentInfo?.installmentPlans
          ?: pm.installmentInfoList?.firstOrNull()?.installmentPlans

        // Both option id and tenure must be equal. For example, payment info with option id "a"
        // and tenure 3 matches only the plan that has exactly those values. A null
        // paymentMethodInfo compares each field against null.
        plans?.find { it ->
          it.installmentOptionId == pi.paymentMethodInfo?.installmentOptionId &&
              it.tenure == pi.paymentMethodInfo?.tenure
        }
      }
    } else if (EcomOspInstallmentRecomendDuoButtonSettings.get().enableDuoButton && v.selectedInstallmentPlan != null) {
      v.selectedInstallmentPlan
    } else if (EcPaymentAddCardConfigSettings.get().cciInstallmentSeparateSelect == true
      || isAnchorCombinePayment(viewModel.enterParams)) {
      viewModel.defaultInstallmentPlan()
    } else {
      if (viewModel.paymentMethod?.isSingleInstallment() == true) {
        viewModel.defaultInstallmentPlan()
      } else {
        if (CreditMethodChecker.isCredit(viewModel.paymentMethod?.id)) {
          viewModel.defaultInstallmentPlan()
        } else if (viewModel.paymentMethod?.isDefaultSelected() == true || defaultSelected) {
          v.selectedInstallmentPlan
        } else {
          null
        }
      }
    }
    // Assigned even when null, which clears any plan left from an earlier bind.
    v.selectedInstallmentPlan = finalPlan
    v.style = viewModel.style
    v.inInstallmentPlanPage = true
    val anchorCombinePayment = isAnchorCombinePayment(viewModel.enterParams)
    v.selectedFirstPlanByDefault = !anchorCombinePayment
    // && binds tighter than ||. For example, anchor false, promotionEnabled true and
    // hidesInstallmentMargin true gives !(false || true), so no margin.
    v.installmentPlanNeedsMargin =
      !(anchorCombinePayment || v.promotionEnabled && viewModel.paymentMethod?.hidesInstallmentMargin() == true)

    // Credit methods and a display-type match both turn the margin off, whatever the expression
    // above produced.
    if (CreditMethodChecker.isCredit(viewModel.paymentMethod?.id)) {
      v.installmentPlanNeedsMargin = false
    } else if (CashierDisplayMapper.matchesMethod(v.cciCashierDisplayType, viewModel.paymentMethod?.id)) {
      v.installmentPlanNeedsMargin = false
    }

    // Read from settings on each bind, and false when the key is absent.
    v.showAllInstallment = SettingsManager.getInstance().getBooleanValue("ec_payment_enable_cci_bind_card_fold", false)
    v.onViewMoreInstallmentPlansClickListener = {
      model.onViewMoreInstallmentPlansClickListener()
    }
    // The view model update receives the checked value captured by this callback.
    v.onInstallmentPlanCheckChanged = { checked, from ->
      model.onCheckedChanged(v, checked, from) { viewModel.onCCIInstallmentChanged(it, checked) }
    }
    v.onInstallmentPlanShow = model::onInstallmentPlanShow
    v.onViewMoreInstallmentPlansShow = model::onViewMoreInstallmentPlansShow
    // Only the promotion, this view and fromRadio are forwarded, with false as the fourth
    // argument.
    v.onPromotionClickListener = { promotion, installmentPlan, view, fromRadio ->
      model.onPromotionClickListener(promotion, v, fromRadio, false) { viewModel.onCashierUpdate(it) }
    }
    v.onInstallmentPromotionClickListener = {
      model.onInstallmentPromotionClickListener(it, null, null, null) { viewModel.onCashierUpdate(it) }
    }
    v.onInterestingFeePromotionClickListener = { promotion, installmentPlan, view ->
      model.onInterestingFeePromotionClickListener(promotion) { viewModel.onCashierUpdate(it) }
    }

    val element = ElementDTO(null, null, null, null, null, null, null, null, null, null, null, null, null, null)
    val method = model.option.method
    // The entry's installment info is attached to the method before bind, so the view receives it
    // with the method.
    method.installmentInfo = model.installmentInfo
    // Called last, so the plan, flags and listeners above are already assigned when bind runs.
    v.bind(element, method, null, null)
  }

  override fun onCreateItemView(parent: ViewGroup): View {
    return ItemView(parent.context)
  }

}
