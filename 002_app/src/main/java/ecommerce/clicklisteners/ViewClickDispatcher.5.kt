/*
 * Routes a debounced tap to one action, chosen by the type of object placed in the shared target
 * field. Each handler in the companion takes the dispatcher and the tapped view, returns at once
 * when the view is null, then casts target to the one holder, widget, fragment or view type it
 * serves. It then calls into that object's module, view model, router or toast builder. Several
 * handlers also report a click event with a button name.
 */
package ecommerce.clicklisteners

import app.ui.ActivityResolver
import app.ui.ButtonClickEvent
import app.ui.CallbackHolder
import app.ui.DebouncedClickListener3
import app.ui.FeedbackToastBuilder
import app.ui.FloatParser
import app.ui.FragmentFinder
import app.ui.GsonProvider3
import app.ui.ItemParamsHolder2
import app.ui.JsonFields
import app.ui.LoginHelper
import app.ui.MapUtils
import app.ui.MapUtils2
import app.ui.NumberConverter
import app.ui.PictureClickEvent
import app.ui.PropMetadataHolder
import app.ui.QuantityCounterView
import app.ui.QuantityView
import app.ui.ScreenUtils2
import app.ui.ScreenUtils8
import app.ui.SeaPriceSkuOpener
import app.ui.ShippingTypeResolver
import app.ui.ShopCardSource
import app.ui.SkuClickHandler2
import app.ui.SystemServices
import app.ui.UrlRouter
import app.ui.ViewBinder3

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.ShipToBarHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.price.SeaPriceBffVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.price.SeaPriceBffVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.desc.SeaSeeLessVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.promotion.SeaPdpPromotionEntranceInfoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.skc.SeaPdpSkcVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpFloatShopWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.dropdown.SkuPropDropdownAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuBodyReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBottomWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.SeaSkuPanelTopOutsideWidget
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

// This file holds part of the class ViewClickDispatcher: the click handlers that
// route view taps to the price, promotion, SKU, shop, toast and callback actions.
open class ViewClickDispatcher : DebouncedClickListener3() {

  /**
   * Must be non-null and of the handler's expected type when a handler runs, because each handler
   * casts it with a plain as and would throw otherwise.
   */
  @JvmField var target: Any? = null

  companion object {

    @JvmStatic
    fun onPriceBffClick(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      // Returns early when the holder has no module. The steps below also return early when the
      // module's data or that data's schema is null.
      val module = (dispatcher.target as SeaPriceBffVH).module ?: return
      val data = module.data as SeaPriceBffVO? ?: return
      // This only checks that the VO has a schema; the link actually opened is read from the
      // module's bizData below.
      data.schema ?: return
      module.sendEvent("module_click", null, null, null)
      val priceVH = dispatcher.target as SeaPriceBffVH
      // Stays null when the holder has no pdp delegate; otherwise it is the resolved type of the
      // enter param, as a string.
      val enterMethod = priceVH.pdpDelegate()?.let { delegate ->
        ShippingTypeResolver.resolveType(delegate.viewModel?.enterParam).toString()
      }
      val sourceInfo = priceVH.pdpDelegate()?.viewModel?.enterParam?.sourceInfo
      val screenWidth = ScreenUtils2.resolveSize(ScreenUtils8.getDefault(), priceVH.itemView.context)
      val entranceInfo =
        priceVH.pdpDelegate()?.viewModel?.enterParam?.trackParams?.get("entrance_info") as? String
      // The module must also be a SeaPriceSkuOpener, since it performs the open.
      val priceModule = priceVH.module as SeaPriceSkuOpener? ?: return
      val context = priceVH.itemView.context
      val skuId = priceVH.pageState()?.read("selected_sku_id") as? String
      val purchaseMethod = NumberConverter.toInteger(priceVH.pageState()?.read("purchase_method"))
      val isRefine = priceVH.pdpDelegate()?.viewModel?.isRefine
      var schema: String? = priceModule.moduleInfo.bizData?.let { JsonFields.getString(it, "schema") }
      // The schema from the module data is decorated with the module's tracking code before opening.
      schema = priceModule.pdpDelegateLazy.value?.viewModel?.schemaDecorator
        ?.appendSpm("c7829.d4866", schema ?: "", null)
      // If the delegate, view model or decorator is missing, the decorator chain yields null. Then
      // schema and uri are null, requireLogin is null, and the branch below opens directly.
      val uri = schema?.let { UriProtector.parse(it) }
      val requireLogin = uri?.getBooleanQueryParameter("requireLogin", false)
      // Any value but exactly true opens at once. For example, a schema with requireLogin=true
      // takes the login path, while a missing or false parameter does not.
      if (requireLogin != true) {
        priceModule.open(schema, context, screenWidth, sourceInfo, skuId, purchaseMethod, enterMethod, entranceInfo, isRefine)
        return
      }
      // The schema asks for a login first; open it once the user has logged in.
      val activity = ActivityResolver.findActivity(context)
      // The track_params query parameter is expected to hold JSON text.
      val trackParams =
        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "track_params")
      // The JSONObject constructor throws JSONException on malformed text. When enter_method is
      // absent, optString gives an empty string.
      val loginEnterMethod = trackParams?.let { JSONObject(it).optString("enter_method") }
      // Without a resolvable activity, no login prompt is shown and nothing opens.
      if (activity != null) {
        // The lambda captures the same arguments as the direct path, so the same open call runs
        // after login.
        LoginHelper.loginThen({
          priceModule.open(schema, context, screenWidth, sourceInfo, skuId, purchaseMethod, enterMethod, entranceInfo, isRefine)
        }, activity, loginEnterMethod)
      }
    }

    @JvmStatic
    fun onSeeLessClick(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      // The see_less click is reported before the description collapses.
      ViewBinder3.reportClick((dispatcher.target as SeaSeeLessVH).itemView, ButtonClickEvent()) { event ->
        event.buttonName = "see_less"
      }
      val viewModel = (dispatcher.target as SeaSeeLessVH).pdpViewModelLazy.value
      viewModel.descExpanded = false
      // The view model field is set first and then copied into state, so the field and the state
      // agree that the description is collapsed.
      viewModel.setState { copy(descExpanded = viewModel.descExpanded) }
    }

    @JvmStatic
    fun onPromotionEntranceClick(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      val holder = dispatcher.target as SeaPdpPromotionEntranceInfoViewHolder
      val style = holder.promotionVo.style
      // Style 6 reports "promotion"; any other style, for example 3, reports "unKnown".
      val clickType = if (style == 6) "promotion" else "unKnown"
      ViewBinder3.reportClick(holder.itemView, ButtonClickEvent()) { event ->
        event.buttonName = clickType
      }
      // Builds a nested map whose trackParams entry holds the entrance info, the previous page and
      // the product id. The route carries this map.
      val trackParams = MapUtils.mapOf(Pair("trackParams", MapUtils2.mapOf(
        Pair("entrance_info", (dispatcher.target as SeaPdpPromotionEntranceInfoViewHolder).viewModelLazy.value.entranceInfo()),
        Pair("previous_page", "product_detail"),
        Pair("product_id", (dispatcher.target as SeaPdpPromotionEntranceInfoViewHolder).viewModelLazy.value.productId))))
      val linkHolder = dispatcher.target as SeaPdpPromotionEntranceInfoViewHolder
      val context = linkHolder.context
      val link = linkHolder.promotionVo.link
      // Without a link the click is still reported, but no route opens.
      if (link != null) {
        UrlRouter.buildRoute(context, link, trackParams, false).open()
      }
    }

    @JvmStatic
    fun onSkcClick(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      val vm = (dispatcher.target as SeaPdpSkcVH).viewModel()
      val skcVH = dispatcher.target as SeaPdpSkcVH
      // Asks the view model to show the SKU panel anchored at the item view, with a
      // SkuClickHandler2 built from this holder. The picture click is reported only after this
      // request.
      vm.showSkuPanel(skcVH.itemView, 0, SkuClickHandler2(skcVH, 4), true, sourceType = 1)
      ViewBinder3.reportClick((dispatcher.target as SeaPdpSkcVH).skcIcon, PictureClickEvent()) { event ->
        event.buttonName = "skc_picture_more"
      }
    }

    @JvmStatic
    fun onShopFloatWindowClick(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      val widget = dispatcher.target as SeaPdpFloatShopWidget
      // Each missing piece stops the handler: the product pack, the seller info or the widget's
      // root view.
      val productPack = widget.viewModelLazy.value.productPack ?: return
      val sellerInfo = productPack.sellerInfo ?: return
      val context = widget.rootView?.context ?: return
      val shopLink = sellerInfo.shopLink
      // A null or blank shop link ends the handler without opening anything.
      if (shopLink == null || shopLink.isBlank()) {
        return
      }
      val viewModel = widget.viewModelLazy.value
      // Stays null when the seller has no rating string.
      val rating = sellerInfo.rating?.let { FloatParser.toFloatOrNull(it) }
      val labelType = sellerInfo.storeLabel?.officialLabel?.labelTypeStr
      viewModel.openShop(context, shopLink, sellerInfo.sellerId, rating, "floating_window", labelType,
        widget.viewModelLazy.value.shopTrackParams(), source = ShopCardSource.SHOP_RECOMMEND,
        spm = "c8498.d60354", extraParams = null)
    }

    @JvmStatic
    fun onSkuPropDropdownClick(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      // Nothing happens when the assem has no dropdown.
      val help = (dispatcher.target as SkuPropDropdownAssem).getDropdown() ?: return
      val fragment = FragmentFinder.findFragment(dispatcher.target as SkuPropDropdownAssem)
      val anchorView = (dispatcher.target as SkuPropDropdownAssem).getAnchorView()
      // The resolved item must be a PropMetadataHolder. Its metadata may be null, which passes
      // null trigger keys to the dropdown.
      val metadata = (ItemParamsHolder2.resolve(dispatcher.target as SkuPropDropdownAssem) as PropMetadataHolder).metadata
      help.showDropdown(anchorView, fragment, metadata?.eventTrackingTriggerKeys)
    }

    @JvmStatic
    fun onSkuBodyReusedClick(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      (dispatcher.target as SkuBodyReusedAssem).getViewModel()
        .handleClick((dispatcher.target as SkuBodyReusedAssem).requireSkuFragment())
    }

    @JvmStatic
    fun onLinearLayoutClick(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      // The target itself is the LinearLayout. This handler only reports the "expand" click and
      // does no expanding here.
      ViewBinder3.reportClick(dispatcher.target as LinearLayout, ButtonClickEvent()) { event ->
        event.buttonName = "expand"
      }
    }

    @JvmStatic
    fun onShipToBarClick2(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      val holder = dispatcher.target as ShipToBarHolder
      // withState hands the view model's current state to the address picker.
      holder.withState(holder.viewModelLazy.value) { state ->
        holder.openAddressPicker(state)
      }
    }

    @JvmStatic
    fun onSkuFragmentDismissClick(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      val fragment = dispatcher.target as SeaSkuPanelFragment
      // Without keyboard visibility info the tap is ignored entirely.
      val keyboardVisibility = fragment.keyboardVisibility ?: return
      // When no keyboard is shown, the tap dismisses the panel. dismissAllowingStateLoss avoids
      // the exception a plain dismiss throws after the state is saved.
      if (!keyboardVisibility.keyboardShown) {
        fragment.dismissAllowingStateLoss()
        return
      }
      // The first tap only hides the open keyboard and tells listeners about it.
      val service = fragment.context?.let { SystemServices.getService(it, "input_method") }
      // If the fragment has no context or the service is not an InputMethodManager, the handler
      // returns before hiding the keyboard or emitting the event.
      val manager = service as? InputMethodManager ?: return
      manager.hideSoftInputFromWindow((dispatcher.target as SeaSkuPanelFragment).view?.windowToken, 0)
      // Listeners get the event with params built from false and 0, serialized to JSON, if an
      // event center is available.
      pluggableSpi(IEventCenter::class.java)?.emit("ec_sku_panel_keyboard_show",
        GsonProvider3.toJson(SkuPanelStarter.SkuKeyboardVisibilityParams(false, 0)))
    }

    @JvmStatic
    fun onSkuPanelBottomClick(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      val widget = dispatcher.target as SkuPanelBottomWidgetNew
      // A null root view skips the submit.
      val rootView = widget.rootView ?: return
      widget.withState(widget.getViewModel()) { state ->
        widget.submit(rootView, state)
      }
    }

    @JvmStatic
    fun onSkuPanelTopOutsideClick(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      val viewModel = (dispatcher.target as SeaSkuPanelTopOutsideWidget).getViewModel()
      // Only sets closePanel to true in the SKU state; closing the panel is left to whatever
      // observes that state.
      viewModel.updateSkuState { copy(closePanel = true) }
    }

    @JvmStatic
    fun onEditBundleToastClickA(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      val quantityView = dispatcher.target as QuantityView
      // No toast appears when the view has no sku, or when the sku's style info has no edit-bundle
      // toast text.
      val sku = quantityView.sku ?: return
      val toast = sku.styleInfo?.editBundleQuantityToast ?: return
      val builder = FeedbackToastBuilder(quantityView)
      builder.setText(toast)
      builder.show()
    }

    @JvmStatic
    fun onEditBundleToastClickB(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      // Same steps as the handler above, but for a QuantityCounterView target.
      val counterView = dispatcher.target as QuantityCounterView
      val sku = counterView.sku ?: return
      val toast = sku.styleInfo?.editBundleQuantityToast ?: return
      val builder = FeedbackToastBuilder(counterView)
      builder.setText(toast)
      builder.show()
    }

    /**
     * If the holder's callback is null, the tap does nothing.
     */
    @JvmStatic
    fun onCallbackClick2(dispatcher: ViewClickDispatcher, view: View?) {
      view ?: return
      (dispatcher.target as CallbackHolder).callback?.dispatch()
    }
  }
}
