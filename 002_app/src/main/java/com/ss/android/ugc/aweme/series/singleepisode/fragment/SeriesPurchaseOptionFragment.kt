/*
 * Shows a half-height sheet of purchase options for a series, driven by a PaymentSheetConfig read
 * from the fragment arguments under "purchase_option_sheet_params". onCreateView inflates the
 * layout and registers this fragment as the lifecycle, ViewModel-store and saved-state owner on
 * the root view. onViewCreated then copies the config's purchase options, logs the sheet
 * impression and binds PurchaseOptionSheet into the ComposeView. getNavActions builds the sheet
 * title from the same config and a close icon that runs debugMatchByView. The config and the
 * payment service are resolved either through lazy delegates or through cached-field getters, and
 * lazyInitMode picks which path is used.
 */
package com.ss.android.ugc.aweme.series.singleepisode.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ComposeBindMode
import app.ui.ComposeBinder
import app.ui.DisposableBag
import app.ui.FeatureFlags
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.NavBarProvider
import app.ui.PaymentSheetConfig
import app.ui.PaymentSheetParams
import app.ui.PaywallLogger
import app.ui.PurchaseOptionResult
import app.ui.PurchaseOptionSheet
import app.ui.RefundListener
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.PurchaseOption
import com.ss.android.ugc.aweme.service.ISeriesRefundService
import com.ss.android.ugc.aweme.service.MiniDramaPaymentService
import online.lihon.tiktok.R

class SeriesPurchaseOptionFragment(optionCallback: PaymentSheetParams, val debugMatchByView: () -> Unit) : BaseFragment(), NavBarProvider {
  var cachedPaymentService: MiniDramaPaymentService? = null
  var apiComponent: ISeriesRefundService? = null
  var cachedSheetConfig: PaymentSheetConfig? = null
  var refundListener: RefundListener? = null

  // Negative values switch the fields below to lazy initialization
  val lazyInitMode: Int = FeatureFlags.value
  val debugMatcherView: (PurchaseOptionResult) -> Unit = optionCallback
  /**
   * Built only when lazyInitMode is negative and null otherwise. The `!!` in paymentSheetConfig
   * relies on the same check to never dereference it when it is null.
   */
  val debugScoreView: Lazy<PaymentSheetConfig?>? = if (lazyInitMode < 0) lazy {
    arguments?.getSerializable("purchase_option_sheet_params") as? PaymentSheetConfig
  } else null
  var purchaseOptions: List<PurchaseOption> = emptyList()
  val serviceLazy: Lazy<MiniDramaPaymentService?>? = if (lazyInitMode < 0) lazy {
    ServiceManager.get().getService(MiniDramaPaymentService::class.java)
  } else null
  val refundServiceLazy: Lazy<ISeriesRefundService?>? = if (lazyInitMode < 0) lazy {
    ServiceManager.get().getService(ISeriesRefundService::class.java)
  } else null
  val darkCardColors = DisposableBag()

  /**
   * In lazy mode this returns the delegate's value. Otherwise it looks the service up on first use
   * and caches it. A null lookup result is not cached, so the next call repeats the lookup.
   */
  val paymentService: MiniDramaPaymentService?
    get() {
      if (lazyInitMode < 0) {
        return serviceLazy!!.value
      }
      var service = cachedPaymentService
      if (service == null) {
        service = ServiceManager.get().getService(MiniDramaPaymentService::class.java)
        cachedPaymentService = service
      }
      return service
    }

  /**
   * Works like paymentService. A missing argument, or one that is not a PaymentSheetConfig, gives
   * null and is read again on the next call in non-lazy mode.
   */
  val paymentSheetConfig: PaymentSheetConfig?
    get() {
      if (lazyInitMode < 0) {
        return debugScoreView!!.value
      }
      var config = cachedSheetConfig
      if (config == null) {
        config = arguments?.getSerializable("purchase_option_sheet_params") as? PaymentSheetConfig
        cachedSheetConfig = config
      }
      return config
    }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val result: View? = ViewUtils.inflate(inflater, R.layout.bjm, container, false)
    // Any exception thrown while registering owners or binding the host is swallowed, so the
    // inflated view is still returned.
    runCatching {
      if (result != null) {
        // ComposeView finds its lifecycle, ViewModel store and saved-state owners by walking up
        // the view tree. Setting them on the root lets the ComposeView bound in onViewCreated
        // resolve them to this fragment.
        ViewTreeLifecycleOwner.set(result, viewLifecycleOwner)
        ViewTreeViewModelStoreOwner.set(result, this)
        result.setTag(R.id.view_tree_saved_state_registry_owner, this)
        ActivityHostBinder.bind((activity as? ActivityHost))
      }
    }
    return result
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases whatever was collected in the bag when the fragment is destroyed.
    darkCardColors.dispose()
    refundListener?.let {
      paymentService?.registerCallback(it)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This must be assigned before logging, because the discount flag in the next call reads
    // purchaseOptions.
    purchaseOptions = paymentSheetConfig?.purchaseOptions ?: emptyList()
    // The discount flag is "1" when at least one option has a discountId and "0" otherwise. For
    // example, discountIds [null, "d1"] give "1", and an empty option list gives "0".
    PaywallLogger.logSheetShown(paymentSheetConfig?.collectionDetailModel, paymentSheetConfig?.isFromAnchor, paymentSheetConfig?.isFromBottomBanner, paymentSheetConfig?.isFromDramaComponent, paymentSheetConfig?.isFromSdp, paymentSheetConfig?.enterFrom, paymentSheetConfig?.sourceWay?.key, paymentSheetConfig?.index, paymentSheetConfig?.isAutoDisplay, paymentSheetConfig?.groupId, if (purchaseOptions.any { it.discountId != null }) "1" else "0", paymentSheetConfig?.collectionDetailModel?.category, paymentSheetConfig?.anchorInfo, paymentSheetConfig?.isLimitedFree, paymentSheetConfig?.isFromHotZone, paymentSheetConfig?.sourceCard, paymentSheetConfig?.sourceInfo, paymentSheetConfig?.seriesEnterEntrance, "half", null, paymentSheetConfig?.dramaExtraTrackingParams)
    // If the layout has no ComposeView with this id, no sheet content is bound.
    view.findViewById<ComposeView?>(R.id.fii)?.let {
      ComposeBinder.bindContent(it, ComposeBindMode.Auto) {
        PurchaseOptionSheet(this, view)
      }
    }
  }

  override fun getNavActions(): NavActions {
    // A non-null, non-zero orderSubmissionExpGroup wins first. For example, an exp group of 0 with
    // hasUserPartialPurchased true falls through to the formatted title that shows
    // firstUnpurchasedSeqId. Null on both gives the last string.
    val title = if (paymentSheetConfig?.orderSubmissionExpGroup != null && paymentSheetConfig?.orderSubmissionExpGroup != 0) {
      resources.getString(2131838383)
    } else if (paymentSheetConfig?.hasUserPartialPurchased == true) {
      resources.getString(2131848993, paymentSheetConfig?.firstUnpurchasedSeqId)
    } else {
      resources.getString(2131849111)
    }
    val navActions = NavActions()
    val titleModel = NavBarItemModel()
    titleModel.text = title
    navActions.title = titleModel
    val closeIcon = NavBarIconConfig()
    closeIcon.applyDefaultStyle()
    closeIcon.iconRes = R.raw.icon_x_mark
    closeIcon.useTint = true
    // Tapping the close icon only invokes the debugMatchByView constructor callback.
    closeIcon.setOnClick { debugMatchByView() }
    navActions.setActions(closeIcon)
    navActions.showDivider = true
    return navActions
  }

  companion object {
    @JvmField
    val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2s/ICE0JCApOSYgHELIOSJyEpZykhKSIhLCEnZhYpOyY2OxU5Oyw7KTYpBj8nISoiDz0yLygpJzs="
  }
}
