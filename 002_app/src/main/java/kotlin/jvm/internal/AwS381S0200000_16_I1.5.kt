/*
 * Implements a one-argument function that carries two captured values, l0 and l1, and a selector
 * `$t` that picks which body applies. Its bodies are the static invoke$N functions in the
 * companion object, each taking the instance and the argument. Each constructor only stores the
 * selector and its two values and passes arity 1 to LambdaBase. The overloads exist so that
 * differently typed pairs can be captured. Each body casts l0, l1 and the argument to the exact
 * types it expects, so an instance must be built with the pair its body needs or the cast throws
 * ClassCastException. Most bodies track events, bind views or open fragments and return Unit,
 * while invoke$101 and invoke$103 return an updated copy of the PaymentState they receive.
 */
package kotlin.jvm.internal

import X._02td
import X._02y2
import X._04r6
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.view.PaymentMethodView
import app.ui.AddressCallback
import app.ui.CallbackHolder
import app.ui.ChainBuilder
import app.ui.CheckoutContext
import app.ui.ClickEvent
import app.ui.ContextUtils
import app.ui.DensityConverter
import app.ui.DensityUtils
import app.ui.DialogData
import app.ui.FragmentLauncher
import app.ui.HostActivity
import app.ui.LambdaBase
import kotlin.jvm.internal.ListUtils
import app.ui.MapHolder
import app.ui.PayHelper
import app.ui.PayRouteBuilder
import app.ui.PaymentMode
import app.ui.PaymentTracker
import app.ui.PhoneInputResult
import app.ui.PlusCouponActions
import app.ui.PlusCouponViewHolder
import app.ui.PromotionHolder
import app.ui.ShippingAddress
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.SummaryPanelStatus
import app.ui.TuxIconParams
import app.ui.UnknownStateException
import app.ui.ViewUtils
import app.ui.VoucherStateHolder
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayVM
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.address.USHalfAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.TransparentLoadingOSPActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentPromotionBottomSheetTitleSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.BankViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.summary.PaymentSummaryPanelDialog
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentMethodViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.subpage.SeaPdpPaymentPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelCounterWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticdistrict.USLogisticSelectByDistrictVH
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.text.b0
import kotlin.text.v
import online.lihon.tiktok.R
import ecommerce.clicklisteners.AjS184S1100000_16_I1

// Lambda holding two captured values; `$t` selects which body runs.
open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {
  /**
   * Chooses which invoke$N body applies to this instance; it is set once in the constructor and
   * never changes afterwards.
   */
  @JvmField
  val `$t`: Int

  /**
   * The first captured value; its runtime type depends on the constructor used, and it must match
   * the cast in the body that `$t` selects.
   */
  @JvmField
  var l0: Any?

  @JvmField
  var l1: Any?

  constructor(vh: USLogisticSelectByDistrictVH, ref: _02y2, t: Int) : super(1) {
    `$t` = t
    l0 = vh
    l1 = ref
  }

  constructor(view: PaymentMethodView, holder: PaymentMethodViewHolder, t: Int) : super(1) {
    `$t` = t
    l0 = view
    l1 = holder
  }

  constructor(flag: Boolean?, widget: SkuPanelCounterWidget, t: Int) : super(1) {
    `$t` = t
    l0 = flag
    l1 = widget
  }

  constructor(flag: Boolean?, value: Int?, t: Int) : super(1) {
    `$t` = t
    l0 = flag
    l1 = value
  }

  constructor(first: Int?, second: Int?, t: Int) : super(1) {
    `$t` = t
    l0 = first
    l1 = second
  }

  constructor(value: Any?, builder: ChainBuilder, t: Int) : super(1) {
    `$t` = t
    l0 = value
    l1 = builder
  }

  constructor(list: ArrayList<*>, ref: _04r6, t: Int) : super(1) {
    `$t` = t
    l0 = list
    l1 = ref
  }

  constructor(map: HashMap<*, *>, holder: PlusCouponViewHolder, t: Int) : super(1) {
    `$t` = t
    l0 = map
    l1 = holder
  }

  constructor(map: HashMap<*, *>, activity: TransparentLoadingOSPActivity, t: Int) : super(1) {
    `$t` = t
    l0 = map
    l1 = activity
  }

  constructor(map: HashMap<*, *>, model: OrderSubmitAssemViewModel, t: Int) : super(1) {
    `$t` = t
    l0 = map
    l1 = model
  }

  constructor(list: List<*>, ref: _04r6, t: Int) : super(1) {
    `$t` = t
    l0 = list
    l1 = ref
  }

  constructor(list: List<*>, holder: VoucherStateHolder, t: Int) : super(1) {
    `$t` = t
    l0 = list
    l1 = holder
  }

  constructor(list: List<*>, actions: PlusCouponActions, t: Int) : super(1) {
    `$t` = t
    l0 = list
    l1 = actions
  }

  constructor(list: List<*>, context: CheckoutContext, t: Int) : super(1) {
    `$t` = t
    l0 = list
    l1 = context
  }

  constructor(list: List<*>, model: OrderSubmitAssemViewModel, t: Int) : super(1) {
    `$t` = t
    l0 = list
    l1 = model
  }

  constructor(list: List<*>, widget: SeaPdpHeadNavBarWidget, t: Int) : super(1) {
    `$t` = t
    l0 = list
    l1 = widget
  }

  constructor(list: List<*>, vm: SkuPanelAssemVM, t: Int) : super(1) {
    `$t` = t
    l0 = list
    l1 = vm
  }

  constructor(list: List<*>, function: Function0<*>, t: Int) : super(1) {
    `$t` = t
    l0 = list
    l1 = function
  }

  constructor(map: Map<*, *>, holder: MapHolder, t: Int) : super(1) {
    `$t` = t
    l0 = map
    l1 = holder
  }

  constructor(map: Map<*, *>, fragment: SeaPdpPaymentPanelFragment, t: Int) : super(1) {
    `$t` = t
    l0 = map
    l1 = fragment
  }

  constructor(map: Map<*, *>, other: Map<*, *>, t: Int) : super(1) {
    `$t` = t
    l0 = map
    l1 = other
  }

  constructor(flag: AtomicBoolean, function: Function1<*, *>, t: Int) : super(1) {
    `$t` = t
    l0 = flag
    l1 = function
  }

  constructor(function: Function0<*>, vm: AuctionAddressPayVM, t: Int) : super(1) {
    `$t` = t
    l0 = function
    l1 = vm
  }

  constructor(function: Function0<*>, callback: Function1<*, *>, t: Int) : super(1) {
    `$t` = t
    l0 = function
    l1 = callback
  }

  constructor(function: Function2<*, *, *>, ref: _02y2, t: Int) : super(1) {
    `$t` = t
    l0 = function
    l1 = ref
  }

  constructor(function: Function2<*, *, *>, holder: CallbackHolder, t: Int) : super(1) {
    `$t` = t
    l0 = function
    l1 = holder
  }

  constructor(function: Function2<*, *, *>, fragment: Fragment, t: Int) : super(1) {
    `$t` = t
    l0 = function
    l1 = fragment
  }

  constructor(lambda: AwS519S0100000_16_I1, callback: AddressCallback, t: Int) : super(1) {
    `$t` = t
    l0 = lambda
    l1 = callback
  }

  constructor(
    flag: Boolean,
    data: BillInfoData,
    info: ChangeInfo,
    model: OrderSubmitAssemViewModel,
    t: Int,
  ) : super(1) {
    `$t` = t
    l0 = data
    l1 = model
  }

  companion object {
    /**
     * Fills the LaneParams argument in place with edit-shipping tracking data taken from the
     * ShippingAddress in l0 and the USHalfAddressCell in l1.
     */
    @JvmStatic
    fun `invoke$0`(self: AwS381S0200000_16_I1, arg: Any?): Any {
      val params = arg as LaneParams
      params.plusAssign("module_name", "edit_shipping")
      params.plusAssign("is_valid", (self.l0 as ShippingAddress).isValid)
      val invalidInfo: Map<String, Any?>? = (self.l0 as ShippingAddress).invalidInfo
      // The reason code is null when invalidInfo is missing or has no invalid_reason_code entry; a
      // present value is stringified with toString, so an integer 3 becomes the text 3.
      val reasonCode: String? = invalidInfo?.get("invalid_reason_code")?.toString()
      params.plusAssign("invalid_reason_code", reasonCode)
      // Merges the cell's tracking params after the three fixed keys have been written.
      params.putAll((self.l1 as USHalfAddressCell).getTrackParams().params.track("c48002.d38919"))
      return Unit
    }

    @JvmStatic
    fun `invoke$1`(self: AwS381S0200000_16_I1, arg: Any?): Any {
      val text = arg as String
      // Only text accepted by StringUtils.hasText gets the chevron and the click handler; for any
      // other text the view is left exactly as it was.
      if (StringUtils.hasText(text)) {
        (self.l0 as TuxTextView).compoundDrawablePadding = DensityUtils.dpToPx(3)
        // The end icon is a slim right chevron tinted by the h2 attribute, 5.5 dp in size with 11
        // dp of padding, and it sits 3 dp away from the text.
        val iconParams = TuxIconParams()
        iconParams.iconRes = R.raw.icon_chevron_right_slim_ltr
        iconParams.tintAttr = R.attr.h2
        iconParams.iconSize = DensityConverter.dpToPx(5.5)
        iconParams.iconPadding = DensityUtils.dpToPx(11)
        (self.l0 as TuxTextView)
          .setCompoundDrawablesWithIntrinsicBounds(null, null, iconParams.build((self.l1 as PromotionHolder).context), null)
        // The click listener captures the same holder and text, with selector 0, so a tap acts on
        // the promotion that was bound here.
        val textView = self.l0 as TuxTextView
        val holder = self.l1 as PromotionHolder
        ViewUtils.bindClickListener(AjS184S1100000_16_I1(holder, text, 0), textView)
      }
      return Unit
    }

    @JvmStatic
    fun `invoke$10`(self: AwS381S0200000_16_I1, arg: Any?): Any {
      // The argument is the URL shown in a navigation bottom sheet; if no activity or fragment
      // manager can be reached from the holder's context, nothing is shown.
      val url = arg as String
      val activity: HostActivity? = ContextUtils.findActivity((self.l0 as PromotionHolder).context)
      if (activity != null) {
        val supportFragmentManager: FragmentManager? = activity.supportFragmentManager
        if (supportFragmentManager != null) {
          // The sheet title comes from the BankViewHolder's item view context, while the activity
          // comes from the PromotionHolder in l0.
          val holder: RecyclerView.ViewHolder = self.l1 as BankViewHolder
          val fragment = SparkNavigationFragment()
          fragment.url = url
          fragment.title = PaymentPromotionBottomSheetTitleSettings.getTitle(holder.itemView.context)
          // The sheet offers a close button and hides the back button.
          fragment.showCloseButton = true
          fragment.showBackButton = false
          FragmentLauncher.show(supportFragmentManager, fragment)
        }
      }
      return Unit
    }

    @JvmStatic
    fun `invoke$100`(self: AwS381S0200000_16_I1, arg: Any?): Any {
      val activity = self.l0 as HostActivity
      // Tracks the change click before the callback runs; the argument is ignored, and when l1 is
      // null only the tracking happens.
      PayRouteBuilder.trackButtonClick(activity, "tiktokec_button_click", "a2270.b82515.c69443.d74732", "change")
      PayRouteBuilder.trackAction("change")
      val callback = self.l1 as Function0<*>?
      callback?.invoke()
      return Unit
    }

    @JvmStatic
    fun `invoke$101`(self: AwS381S0200000_16_I1, arg: Any?): Any {
      val state = arg as PaymentState
      // Acts as a state reducer: the result is a copy of the incoming state with dialogContent
      // replaced by the content and callback captured in l0 and l1.
      val dialogData = DialogData(self.l0 as DialogContent, self.l1 as () -> Unit)
      return state.copy(dialogContent = dialogData)
    }

    @JvmStatic
    fun `invoke$102`(self: AwS381S0200000_16_I1, arg: Any?): Any {
      // Tracking fires only for the button_close element, but the callback in l1 runs for every
      // click event.
      if ((arg as ClickEvent).elementId == "button_close") {
        val activity = self.l0 as HostActivity
        PayRouteBuilder.trackButtonClick(activity, "tiktokec_button_click", "a2270.b82515.c69443.d52965", "close")
        PayRouteBuilder.trackAction("close")
      }
      val callback = self.l1 as Function0<*>?
      callback?.invoke()
      return Unit
    }

    @JvmStatic
    fun `invoke$103`(self: AwS381S0200000_16_I1, arg: Any?): Any {
      // The view model records the method that is checked at the moment this reducer runs, before
      // the new one is set; switching from a card to a wallet leaves the card in
      // previousPaymentMethod.
      val state = arg as PaymentState
      (self.l0 as PaymentViewModel).previousPaymentMethod = state.checkedPaymentMethod
      return state.copy(checkedPaymentMethod = self.l1 as PaymentMethod)
    }

    /**
     * Sets the shared holder's element to true before calling refresh, so any code that reads the
     * holder during or after the refresh sees true.
     */
    @JvmStatic
    fun `invoke$104`(self: AwS381S0200000_16_I1, arg: Any?): Any {
      (self.l0 as _04r6).element = true
      (self.l1 as PayHelper).refresh()
      return Unit
    }

    @JvmStatic
    fun `invoke$105`(self: AwS381S0200000_16_I1, arg: Any?): Any {
      // When the state has no summary, nothing happens regardless of the status.
      val summary = (arg as PaymentState).summary
      if (summary != null) {
        val status = self.l0 as SummaryPanelStatus
        val fragment = self.l1 as PaymentFragment
        // HIDE does nothing, EXPAND opens the summary dialog, and any other status throws
        // UnknownStateException.
        when (status) {
          SummaryPanelStatus.HIDE -> {}
          SummaryPanelStatus.EXPAND -> {
            val context = fragment.context
            // Each step from context to activity to fragment manager may yield null, and any null
            // quietly skips the dialog.
            if (context != null) {
              val activity: HostActivity? = ContextUtils.findActivity(context)
              if (activity != null) {
                val supportFragmentManager: FragmentManager? = activity.supportFragmentManager
                if (supportFragmentManager != null) {
                  val dialog = PaymentSummaryPanelDialog()
                  dialog.summary = summary
                  dialog.title = fragment.summaryTitle()
                  dialog.subtitle = fragment.summarySubtitle()
                  // The pay button text is set only when the checkout params ask for a pay button;
                  // otherwise the dialog keeps its own default.
                  if (fragment.checkoutParams.showPayButton) {
                    dialog.payButtonText = fragment.payButtonText()
                  }
                  // Paying from the dialog goes through a lambda that captures the fragment with
                  // selector 1318.
                  dialog.onPay = AwS519S0100000_16_I1(fragment, 1318)
                  dialog.onClose = fragment.closeListener()
                  // The SECOND_PAY button style and the cashier button info are each applied only
                  // when present, so a missing value leaves the dialog default in place.
                  val paymentData: PaymentMethodsData? = fragment.checkoutParams.paymentData
                  if (paymentData != null) {
                    val style: ButtonStyle? = paymentData.findButtonStyle(PaymentMode.SECOND_PAY)
                    if (style != null) {
                      dialog.buttonStyle = style
                    }
                  }
                  val currentPaymentData: PaymentMethodsData? = fragment.checkoutParams.paymentData
                  if (currentPaymentData != null) {
                    val cashierButtonInfo: ButtonInfo? = currentPaymentData.cashierButtonInfo
                    if (cashierButtonInfo != null) {
                      dialog.buttonInfo = cashierButtonInfo
                    }
                  }
                  // The order summary event is tracked only on this path, right after show, so it
                  // is never sent when the dialog could not be opened.
                  dialog.show(supportFragmentManager, "payment_summary_panel_dialog")
                  PaymentTracker.trackEvent("order_summary", paymentType = "split_payment")
                }
              }
            }
          }
          else -> throw UnknownStateException()
        }
      }
      return Unit
    }

    @JvmStatic
    fun `invoke$106`(self: AwS381S0200000_16_I1, arg: Any?): Any {
      // Empty input returns without invoking the l1 callback, but any non-empty input invokes it,
      // even when info was left unchanged.
      val input = arg as PhoneInputResult
      if (input.input.length > 0) {
        var info = self.l0 as PaymentInfo
        var countryCode = input.countryCode
        val phone = input.phoneNumber
        val checked = input.checked
        // The phone elements are rebuilt only when b0.LJJJJIZL returns false for both the country
        // code and the phone number.
        if (!b0.LJJJJIZL(countryCode) && !b0.LJJJJIZL(phone)) {
          // When v.LJJIIZI returns false for the code and the plus sign, a plus is prepended, so a
          // code of 34 becomes +34. The mobile phone then joins code and number, so +34 and
          // 600111222 give +34600111222.
          if (!v.LJJIIZI(countryCode, "+", false)) {
            countryCode = StringBuilderUtils.build(StringBuilderUtils.obtain().append('+').append(countryCode))
          }
          val mobilePhone = StringBuilderUtils.build(StringBuilderUtils.obtain().append(countryCode).append(phone))
          val mobilePhoneElement = PaymentElement("eg_pi_mb_bizum_c_d_local_es_mobile_phone", "mobile_phone",
            mobilePhone, true, false)
          val countryCodeElement = PaymentElement("eg_pi_mb_bizum_c_d_local_es_phone_country_code",
            "phone_country_code", countryCode, true, false)
          val phoneElement = PaymentElement("eg_pi_mb_bizum_c_d_local_es_phone", "phone", phone, true, false)
          val paymentMethodInfo: PaymentMethodInfo? = info.paymentMethodInfo
          if (paymentMethodInfo != null) {
            val paymentElements: List<PaymentElement>? = paymentMethodInfo.paymentElements
            // A null element list falls back to _02td, so the filter and the combine calls below
            // always receive a list.
            val elements: List<*> = paymentElements ?: _02td
            // Drop the old phone elements before adding the entered ones.
            val remaining = ArrayList<Any?>()
            for (item in elements) {
              val element = item as PaymentElement
              // Removal matches on the element key, so calling this again replaces the three phone
              // entries instead of adding duplicates.
              if (element.element != "eg_pi_mb_bizum_c_d_local_es_mobile_phone"
                && element.element != "eg_pi_mb_bizum_c_d_local_es_phone_country_code"
                && element.element != "eg_pi_mb_bizum_c_d_local_es_phone") {
                remaining.add(item)
              }
            }
            // The nesting passes phone outermost, then country code, then mobile phone, wrapped
            // around the remaining elements.
            val combined = ListUtils.combine(phoneElement,
              ListUtils.combine(countryCodeElement, ListUtils.combine(mobilePhoneElement, remaining)))
            // Only the element list and the checked flag change, and every other paymentMethodInfo
            // field is passed through as is. When paymentMethodInfo is null, info reaches the
            // callback unchanged.
            info = info.copy(
              paymentMethodInfo.copy(paymentMethodInfo.id, paymentMethodInfo.token, combined, checked,
                paymentMethodInfo.tenure, paymentMethodInfo.installmentPlanId,
                paymentMethodInfo.installmentOptionId, paymentMethodInfo.consultationId,
                paymentMethodInfo.isOneClickPay, paymentMethodInfo.isOneClickPayReselect,
                paymentMethodInfo.bankCode, paymentMethodInfo.bankName, paymentMethodInfo.installmentPlan,
                paymentMethodInfo.hideMarketingAmount, paymentMethodInfo.tenureCycle,
                paymentMethodInfo.paymentPriceParam, paymentMethodInfo.isAnchored))
          }
        }
        (self.l1 as Function1<Any?, Any?>).invoke(info)
      }
      return Unit
    }
  }
}
