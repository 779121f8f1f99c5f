/*
 * Handles a dialog's dismiss by running one of twelve branches picked by the fixed integer kind,
 * each casting the untyped target to the type it needs. Branches clear a shown or paused flag,
 * forward a back press, call a callback, notify a fragment, or report analytics. The bundle panel
 * branch sends a close event and a stay-page event, and the pre-auth branch picks a tracker action
 * from the sheet's result. Other kinds do nothing, and a target of the wrong type makes the cast
 * throw on dismiss.
 */
package listener

import android.content.DialogInterface
import app.ui.AuthorizeTarget
import app.ui.ClickAction
import app.ui.CloseSpaceTarget
import app.ui.EventTracker4
import app.ui.FragmentNavigator
import app.ui.JsonUtils
import app.ui.NavigationTarget
import app.ui.ObjectRef
import app.ui.PopUpSheetCallback
import app.ui.SheetStateCallback
import app.ui.StayPageArgs
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListPanelAssemFragment
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.container.PaymentCheckoutFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.form.PaymentMethodFormHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.AuctionPreAuthFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

open class PanelDismissListener(
  @JvmField var target: Any?,
  @JvmField val kind: Int,
) : DialogInterface.OnDismissListener {

  // Each kind selects the dismiss action for its target.
  final override fun onDismiss(dialog: DialogInterface?) {
    when (kind) {
      0 -> setPanelHidden()
      1 -> backPressedAddress()
      2 -> backPressedAddress()
      3 -> trackStayPage()
      4 -> hideForm()
      // Kind 5 calls the target with no argument; kind 7 below passes CLICK_CLOSE to it instead.
      5 -> (target as () -> Unit)()
      6 -> authDismiss(dialog)
      7 -> (target as (ClickAction) -> Unit)(ClickAction.CLICK_CLOSE)
      8 -> (target as PopUpSheetCallback).setShown(false)
      9 -> (target as PaymentCheckoutFragment).onPanelDismissed()
      10 -> (target as SheetStateCallback).setShown(false)
      11 -> (target as SkuPanelBaseReusedAssem).viewModel.isPaused = false
    }
  }

  private fun setPanelHidden() {
    (target as SeaSkuPanelViewModel).isPanelShown = false
  }

  private fun backPressedAddress() {
    // The holder's element may be unset or of some other type, and then this dismiss does nothing.
    val inner = (target as ObjectRef).element
    if (inner is AddressListPanelAssemFragment) {
      inner.onBackPressed()
    }
  }

  private fun trackStayPage() {
    // LinkedHashMap keeps insertion order, so the JSON lists keys in the order they are put.
    val params = LinkedHashMap<String, Any?>()
    params.put("product_id", (target as BundlePanelFragment).viewModel().productId)
    params.put("sku_descriptor", (target as BundlePanelFragment).viewModel().skuInfo)
    (target as BundlePanelFragment).viewModel().enterParams?.let { enter ->
      params.put("close_type", enter.clickFrom)
    }
    // This runs after clickFrom is stored, so a closeType of "close" replaces it: clickFrom "x"
    // with closeType "close" sends close_type 0.
    if ((target as BundlePanelFragment).viewModel().closeType == "close") {
      params.put("close_type", 0)
    }
    (target as BundlePanelFragment).viewModel().addCartData?.let { cart ->
      params.put("add_cart_data", cart)
    }
    (pluggableSpi(IEventCenter::class.java) as IEventCenter?)
      ?.send("ec_bundle_selection_panel_close", JsonUtils.toJson(params))
    TuxSheet._pnsPageId
    FragmentNavigator.navigate(target as BundlePanelFragment, NavigationTarget.Default)
    val vm = (target as BundlePanelFragment).viewModel()
    val closeType = (target as BundlePanelFragment).viewModel().closeType
    // True only for a non-null, non-empty SKU id.
    val hadSkuId = !vm.skuInfo.getSkuId().isNullOrEmpty()
    val utmParams = vm.eventHolder.buildParams("a2270.b80913")
    val holder = vm.paramsHolder
    // The three prices come from the first priceInfoV2 entry; a null pack, base info or price list
    // leaves that value null.
    val salePrice = vm.productHolder.getProductInfoPack()?.baseInfo
        ?.priceInfoV2?.let { ListProtector.get(it, 0) }
        ?.minPrice?.salePriceFormat
    val originPrice = vm.productHolder.getProductInfoPack()?.baseInfo
        ?.priceInfoV2?.let { ListProtector.get(it, 0) }
        ?.minPrice?.originPriceFormat
    val discount = vm.productHolder.getProductInfoPack()?.baseInfo
        ?.priceInfoV2?.let { ListProtector.get(it, 0) }
        ?.minPrice?.discountFormat
    EventTracker4.track(
      "tiktokec_stay_page",
      StayPageArgs(
        holder,
        salePrice,
        originPrice,
        discount,
        closeType,
        hadSkuId,
        utmParams,
      ),
    )
  }

  private fun hideForm() {
    (target as PaymentMethodFormHalfFragment).viewModel()
  }

  private fun authDismiss(dialog: DialogInterface?) {
    val fragment = target as AuctionPreAuthFragment
    TuxSheet._pnsPageId
    val explicit = FragmentNavigator.resultOf(dialog)
    val pending = fragment.pendingResult
    // A result stored on the fragment wins over the navigator's, and it is cleared right after so
    // a later dismiss cannot reuse it.
    val result = if (pending != null) pending else explicit
    val fromInternal = pending != null
    fragment.pendingResult = null
    // False while authState holds no value.
    val authorized = fragment.authViewModel().authState.value?.isAuthorized == true
    // Unknown or null results fall to the else branch and are reported as close.
    when (result) {
      AuthorizeTarget.Default -> fragment.paymentTracker()?.submit(
          fragment.authSource,
          "authorize",
          authorized,
        )
      CloseSpaceTarget.Default -> {
        // Nothing is tracked when paymentTracker() returns null.
        fragment.paymentTracker()?.let { tracker ->
          val data = tracker.buildTrackMap(
            "close_space",
            fragment.authViewModel().authState.value?.paymentInfo,
            authorized,
          )
          tracker.trackSink.invoke("tiktokec_button_click", data)
        }
        fragment.paymentTracker()?.submit(fragment.authSource, "close_space", authorized)
      }
      // A NavigationTarget stored on the fragment is tracked like closing the space, click event
      // included; one from the navigator counts as a plain close.
      NavigationTarget.Default -> if (fromInternal) {
        fragment.paymentTracker()?.let { tracker ->
          val data = tracker.buildTrackMap(
            "close_space",
            fragment.authViewModel().authState.value?.paymentInfo,
            authorized,
          )
          tracker.trackSink.invoke("tiktokec_button_click", data)
        }
        fragment.paymentTracker()?.submit(fragment.authSource, "close_space", authorized)
      } else {
        fragment.paymentTracker()?.submit(fragment.authSource, "close", authorized)
      }
      else -> fragment.paymentTracker()?.submit(fragment.authSource, "close", authorized)
    }
  }
}
