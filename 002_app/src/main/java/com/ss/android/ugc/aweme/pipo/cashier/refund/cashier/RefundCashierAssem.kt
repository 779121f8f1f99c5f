package com.ss.android.ugc.aweme.pipo.cashier.refund.cashier

import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AppScope
import app.ui.AssemHosts
import app.ui.AssemLazyValue
import app.ui.AssemStateProvider
import app.ui.AssemVMLazyFactory
import app.ui.ButtonView
import app.ui.CashierTracker
import app.ui.CoroutineLaunch
import app.ui.DefaultVMFactory
import app.ui.DefaultVMScope
import app.ui.DispatcherPool
import app.ui.DisplayMode
import app.ui.EventCenter
import app.ui.JsonParser
import app.ui.LoadingDrawable
import app.ui.MainDispatcherHolder
import app.ui.PayMethodType
import app.ui.PendingAction
import app.ui.PipoEventListener
import app.ui.RefundCallback
import app.ui.RefundCashierVMInit
import app.ui.RefundEvent
import app.ui.RefundEventEmpty
import app.ui.RefundInfoSubscriber
import app.ui.RefundLoadingJob
import app.ui.RefundLoadingSelector
import app.ui.RefundMethodsSelector
import app.ui.RefundMonitorKey
import app.ui.RefundOptionsSelector
import app.ui.RefundOptionsView
import app.ui.RefundRulesSelector
import app.ui.RefundStageMonitor
import app.ui.RefundState
import app.ui.RefundSubmitJob
import app.ui.StatusView
import app.ui.StringChecks
import app.ui.SubmitEventSelector
import app.ui.SubmitResultSelector
import app.ui.SubmitResultSubscriber
import app.ui.SubmitRulesSelector
import app.ui.SubmitStateSelector
import app.ui.SubscribeConfigs
import app.ui.ViewHooks
import app.ui.ViewVisibility
import app.ui.VisibilityTracker
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment
import com.ss.android.ugc.aweme.pipo.cashier.refund.api.model.RefundCashierBasicInfo
import com.ss.android.ugc.aweme.pipo.cashier.refund.api.model.RefundMethodData
import app.ui.click.AbS69S0100000_32_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import online.lihon.tiktok.R
import org.json.JSONArray
import org.json.JSONObject
import Y.AObjectS95S0100000_30_I1
import Y.ARunnableS8S2100000_32_I1

class RefundCashierAssem : UIContentAssem(), PipoEventListener, RefundCallback {

  @JvmField
  var refundOptionsView: RefundOptionsView? = null

  @JvmField
  var linkActionView: StatusView? = null

  @JvmField
  var footerLayout: ConstraintLayout? = null

  @JvmField
  var iconContainer: LinearLayout? = null

  @JvmField
  var iconView: AppCompatImageView? = null

  @JvmField
  var continueButton: ButtonView? = null

  @JvmField
  var basicInfo: RefundCashierBasicInfo? = null

  @JvmField
  var refundOptionName: String? = null

  @JvmField
  var registerRouteUrl: String? = null

  @JvmField
  var refundMethodJson: String? = null

  val viewModel: RefundCashierViewModel by run {
    val vmClass = RefundCashierViewModel::class
    AssemVMLazyFactory.create(
      this,
      AssemVMLazyFactory.keyOf(this, vmClass),
      DefaultVMScope,
      DefaultVMFactory,
      AObjectS95S0100000_30_I1(vmClass, 66),
      RefundCashierVMInit,
      null,
      true,
    )
  }

  @JvmField
  val refundStateLazy = AssemLazyValue<RefundState>(
    checkSupervisorPrepared(),
    AssemStateProvider(this, RefundState::class.java, null),
  )

  @JvmField
  var refundEvent: RefundEvent = RefundEventEmpty

  @JvmField
  var pendingAction: PendingAction = PendingAction.NONE

  fun getRefundState(): RefundState? = this.refundStateLazy.value

  fun getRefundOptionsView(): RefundOptionsView {
    if (refundOptionsView == null) {
      refundOptionsView = containerView?.findViewById(R.id.u40)
    }
    return refundOptionsView as RefundOptionsView
  }

  fun getOrderId(): String {
    return getRefundState()!!.refundInfo?.orderId ?: ""
  }

  fun getLinkActionView(): StatusView {
    if (linkActionView == null) {
      linkActionView = containerView?.findViewById(R.id.x73)
    }
    return linkActionView as StatusView
  }

  fun getFooterLayout(): ConstraintLayout? {
    if (footerLayout == null) {
      footerLayout = containerView?.findViewById(R.id.cha)
    }
    return footerLayout
  }

  fun getContinueButton(): ButtonView {
    if (continueButton == null) {
      continueButton = containerView?.findViewById(R.id.cgp)
    }
    return continueButton as ButtonView
  }

  fun reportSubmitResult(failReason: String?, isSuccess: Boolean) {
    val trackMap = CashierTracker.forOrder(getRefundState()?.refundInfo?.orderId)
    val map = hashMapOf<String, String?>()
    map["page_name"] = "select_refund_method"
    map["total_payment"] = (getRefundState()?.refundInfo?.totalPayment ?: "")
    map["currency"] = (getRefundState()?.refundInfo?.currency ?: "")
    map["merchant_refund_id"] = (getRefundState()?.refundInfo?.merchantRefundId ?: "")
    map["is_success"] = if (isSuccess) "1" else "0"
    map["fail_reason"] = failReason
    putRefundOptionName("payment_method", map)
    trackMap.track("tiktokls_submit_refund_result", map)
  }

  /**
   * Shows the loading state in the status view and hides the refund options and the footer.
   */
  fun hideLinkAction() {
    ViewHooks.setVisibility(getLinkActionView(), View.VISIBLE)
    getLinkActionView().startLoading()
    val optionsView = getRefundOptionsView()
    val lastVisible: Int = optionsView.visibility
    optionsView.visibility = View.GONE
    VisibilityTracker.onChanged(lastVisible, View.GONE, optionsView)
    ViewHooks.applyVisibility(View.GONE, getFooterLayout())
  }

  fun resetLinkAction() {
    if (getLinkActionView().visibility == View.VISIBLE && getLinkActionView().isLoading) {
      return
    }
    hideLinkAction()
    viewModel.fetchRefundInfo()
  }

  fun submitRefund(forceResubmit: Boolean) {
    val tracker = CashierTracker.forOrder(getRefundState()?.refundInfo?.orderId)
    val map = hashMapOf<String, String>()
    map["page_name"] = "select_refund_method"
    map["button_name"] = "continue"
    putRefundOptionName("payment_option", map)
    tracker.track("tiktokls_button_click", map)

    // The user has to finish the registration first; the result arrives in onEvent.
    if (StringChecks.hasText(registerRouteUrl) && !forceResubmit) {
      pendingAction = PendingAction.CONTINUE_ACTION_LINK
      RefundStageMonitor.of(RefundMonitorKey(getRefundState()!!.refundInfo?.orderId ?: ""))
        .start("set_pin", null)
      SmartRouter.buildRoute(context, registerRouteUrl).open()
      EventCenter().register("pipo_user_register_result", this)
      return
    }
    getContinueButton().setLoading(true)
    val methodJson = refundMethodJson
    if (methodJson != null) {
      (AssemHosts.getFragment(this) as? RefundCashierFragment)?.setLocked(true)
      val data = try {
        JsonParser.fromJson(methodJson, RefundMethodData::class.java)
      } catch (e: Throwable) {
        null
      }
      if (data != null) {
        val model = viewModel
        val info = model.refundInfo
        if (info == null) {
          model.setState(AFwS205S0000000_32_I1.`get$arr$`(466))
          return
        }
        RefundStageMonitor.of(RefundMonitorKey(info.orderId)).start("refund_api", null)
        val scope = AppScope
        CoroutineLaunch.launch(scope, MainDispatcherHolder.dispatcher, null, RefundLoadingJob(model, null), 2)
        CoroutineLaunch.launch(scope, DispatcherPool.io, null, RefundSubmitJob(model, info, data, null), 2)
        return
      }
      val fragment: PipoCashierBaseFragment? = AssemHosts.getFragment(this) as? RefundCashierFragment
      fragment?.setLocked(false)
      getContinueButton().setLoading(false)
    }
  }

  fun setupContinueButton() {
    val view: TextView = getContinueButton()
    val ctx = context
    view.text = ctx?.getString(2131859548)
    getContinueButton().setButtonStartIcon(0)
    getContinueButton().isEnabled = StringChecks.hasText(refundMethodJson)
    val button = getContinueButton()
    ViewHooks.setOnClickListener(AbS69S0100000_32_I1(this, 1), button)
  }

  override fun onDestroy() {
    EventCenter().unregister("pipo_user_register_result", this)
    super.onDestroy()
  }

  override fun onEvent(event: String?, data: String?) {
    if (event == "pipo_user_register_result") {
      runCatching<Unit> {
        val success = TextUtils.equals(JSONObject(data).optString("result"), "success")
        val action = pendingAction
        pendingAction = PendingAction.NONE
        // Resolve the action that was waiting for the registration result.
        when (action.ordinal) {
          0 -> {}
          1 -> {
            if (success) {
              submitRefund(true)
            }
            RefundStageMonitor.of(RefundMonitorKey(getRefundState()!!.refundInfo?.orderId ?: ""))
              .end("set_pin", null, null, if (success) 1 else 0)
          }
          2 -> {
            if (success) {
              resetLinkAction()
            }
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }.exceptionOrNull()
    }
  }

  override fun onViewCreated(view: View) {
    val optionsView = getRefundOptionsView()
    val lastVisible = optionsView.visibility
    optionsView.visibility = View.GONE
    VisibilityTracker.onChanged(lastVisible, View.GONE, optionsView)
    getRefundOptionsView().setUIMode(DisplayMode.MAIN)
    getRefundOptionsView().bind(
      getRefundState()!!.refundInfo?.orderId ?: "",
      getRefundState()!!.refundInfo?.subtitle ?: "",
    )
    getRefundOptionsView().setTheme(
      (getRefundState()!!.refundInfo?.payMethodType ?: PayMethodType.DEFAULT).ordinal
    )
    getRefundOptionsView().refundOptionChangeCallback = this
    getRefundOptionsView().refundActionStateCallback = AwS566S0100000_32_I1(this, 436)
    getRefundOptionsView().refundLinkActionCallback = AwS566S0100000_32_I1(this, 236)
    ViewHooks.setVisibility(getLinkActionView(), View.GONE)
    ViewHooks.applyVisibility(View.GONE, getFooterLayout())
    when (getRefundState()!!.refundInfo?.payMethodType) {
      PayMethodType.PAYPAL -> {
        if (iconContainer == null) {
          iconContainer = containerView?.findViewById(R.id.zc3)
        }
        ViewVisibility.makeVisible(iconContainer)
        if (iconView == null) {
          iconView = containerView?.findViewById(R.id.zc5)
        }
        iconView!!.setImageDrawable(LoadingDrawable())
      }
      else -> {
        if (iconContainer == null) {
          iconContainer = containerView?.findViewById(R.id.zc3)
        }
        ViewVisibility.makeGone(iconContainer)
      }
    }
    run {
      when (getRefundState()!!.refundInfo?.payMethodType) {
        PayMethodType.PAYPAL -> {
          val ctx = context ?: return@run
          getContinueButton().setCustomVariant(AwS545S0100000_11_I1(ctx, 138))
        }
        else -> getContinueButton().setButtonVariant(0)
      }
      val button: TextView = getContinueButton()
      button.text = context?.getString(2131859548)
      getContinueButton().isEnabled = false
      setupContinueButton()
    }
    val model = viewModel
    selectSubscribe(
      model,
      RefundMethodsSelector,
      RefundRulesSelector,
      RefundOptionsSelector,
      RefundLoadingSelector,
      SubscribeConfigs.forScene(model.usedInReusedScene),
      null,
      RefundInfoSubscriber(this),
    )
    val submitModel = viewModel
    selectSubscribe(
      submitModel,
      SubmitResultSelector,
      SubmitRulesSelector,
      SubmitEventSelector,
      SubmitStateSelector,
      SubscribeConfigs.forScene(submitModel.usedInReusedScene),
      null,
      SubmitResultSubscriber(this),
    )
    viewModel.refundInfo = getRefundState()!!.refundInfo
    resetLinkAction()
  }

  /**
   * Adds "is_combined_method" and the first refund option name under [key] to [map].
   */
  fun putRefundOptionName(key: String, map: Map<String, String?>) {
    val methodJson = refundMethodJson
    if (methodJson != null) {
      runCatching<Unit> {
        val jsonArray: JSONArray =
          JSONObjectProtectorUtils.getJSONArray(JSONObject(methodJson), "refund_method_details")
        val isCombined = if (jsonArray.length() > 1) "1" else "0"
        @Suppress("UNCHECKED_CAST")
        val target = map as HashMap<String, String?>
        target["is_combined_method"] = isCombined
        if (jsonArray.length() > 0) {
          target[key] = JSONArrayProtectorUtils.getJSONObject(jsonArray, 0).optString("option_name")
        }
      }.exceptionOrNull()
    }
  }

  override fun onRefundCallback(
    action: String,
    type: String,
    location: String,
  ) {
    ViewHooks.post(
      BPEAHandler(Looper.getMainLooper()),
      ARunnableS8S2100000_32_I1(this, location, action, 0),
    )
  }
}
