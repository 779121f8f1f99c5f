/*
 * Renders the shipping-address card on the order-submission list and keeps it in sync with two
 * shared view models. onBindItemView takes an Address2 item and shows either the address details
 * (with a loading skeleton) or one of three "add address" entries. It then pushes the item's
 * identity info into OspAddressViewModel state and binds one of three identity portals chosen by
 * document type. State changes in OspAddressViewModel trigger refresh(), which rebinds the cell. A
 * "shake" analytics event animates an identity entry, and shipping-action tracking fires only when
 * the action changes.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.address

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoCollectionStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECLatamOspFlowOpt
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspOptimizedV3
import app.ui.ECEventSubscriber
import app.ui.ListItem
import app.ui.ViewUtils
import app.ui.ErrorLogger
import app.ui.DimensionUtils
import app.ui.AttrResolver
import app.ui.ScreenUtils2
import app.ui.BackgroundBuilder
import app.ui.RichTextBinder
import app.ui.ButtonView
import app.ui.ImageScaleType
import app.ui.AnalyticsTracker
import app.ui.EcTrackUtils
import app.ui.ShippingAddressView
import app.ui.IdentityValueFormatter
import app.ui.IdentityFormHelper
import app.ui.IdentityDocType
import app.ui.AddressStateKeyH
import app.ui.AddressStateKeyI
import app.ui.AddressStateKeyJ
import app.ui.AddressStateKeyK
import app.ui.GsonProvider3
import app.ui.Address2
import app.ui.ServiceHolder6
import app.ui.ViewEnabler2
import app.ui.FeatureFlagOpt
import app.ui.ImageLoader4
import app.ui.ImageLoader18
import app.ui.ImpressionTracker
import app.ui.ImpressionConfig
import app.ui.LayoutInflaterHelper
import app.ui.ButtonIconLoadCallback
import app.ui.assemVM
import app.ui.hide
import app.ui.isNotNullAndNotEmpty
import app.ui.subscribe
import app.ui.subscriptionConfig
import online.lihon.tiktok.R

/**
 * Acts as both the list cell and the subscriber for the "ec_osp_address_module_shake" event, which
 * onEvent receives.
 */
class OspAddressCell : ECPowerCell(), ECEventSubscriber {
  /**
   * The order view model supplies tracking helpers, scene and location info, and feature texts,
   * while addressVM holds the identity state that this cell writes to and listens on.
   */
  val viewModel: OrderSubmitAssemViewModel by assemVM(
    OrderSubmitAssemViewModel::class
  )
  val addressVM: OspAddressViewModel by assemVM(OspAddressViewModel::class)

  /**
   * Holds the last shipping action that was tracked, so the tracking call runs only when the
   * action flips. It starts as null, so the first bind that is not loading always tracks.
   */
  var lastShippingAction: String? = null

  /**
   * Both tracker calls are skipped when userBehaviorTrackerS is null. The init time reported is
   * createTime - lastBindTime.
   */
  override fun onInit() {
    viewModel.userBehaviorTrackerS?.let {
      it.initView("shipping_address", itemView)
    }
    viewModel.userBehaviorTrackerS?.initTime(createTime - lastBindTime, "shipping_address")
  }

  override fun onCreate() {
    super.onCreate()
    // The same guarded subscription is repeated in onBindItemView, so whichever runs first
    // subscribes and the other does nothing.
    if (!shakeEventRegistered) {
      shakeEventRegistered = true
      AnalyticsTracker.instance().subscribe("ec_osp_address_module_shake", this)
    }

    // Each of the three subscriptions rebinds the cell through refresh() whenever its watched
    // addressVM state changes.
    subscribe(addressVM, AddressStateKeyI) {
      refresh()
    }

    val model = addressVM
    // Watches the J and K keys together. The subscription config depends on whether the model is
    // used in a reused scene.
    selectSubscribe(
      model,
      AddressStateKeyJ,
      AddressStateKeyK,
      subscriptionConfig(model.usedInReusedScene),
      null
    ) { _, _ ->
      refresh()
    }

    subscribe(addressVM, AddressStateKeyH) {
      refresh()
    }
  }

  /**
   * Removes the shake subscription that onCreate or onBindItemView added.
   */
  override fun onDestroy() {
    super.onDestroy()
    AnalyticsTracker.instance().unsubscribe("ec_osp_address_module_shake", this)
  }

  /**
   * Works in a fixed order: start timing, handle shake hiding, track the action, cache the
   * address, bind the address or add-entry views, push identity state, bind the identity portal,
   * and finally report the bind duration.
   */
  override fun onBindItemView(item: ListItem) {
    val address = item as Address2
    // Records the start time; the last line of this method reports the elapsed milliseconds.
    counter = System.currentTimeMillis()
    val addressEdit = itemView.findViewById<View>(R.id.aeq)
    val addressAdd = itemView.findViewById<View>(R.id.aer)
    val addNewShowHideByLatamFlow = itemView.findViewById<ImageLoader4>(R.id.aep)
    val needShakeAkamai = viewModel.needShakeAkamai
    // In shake mode, an item with hiddenForShake set becomes INVISIBLE, so it keeps its layout
    // space, and the bind stops here. Tracking, listeners, identity binding and the load-time
    // report are all skipped. A later bind with hiddenForShake not true makes the view visible
    // again.
    if (needShakeAkamai) {
      if (address.hiddenForShake == true) {
        ViewUtils.setVisibility(View.INVISIBLE, itemView)
        return
      } else {
        ViewUtils.setVisibility(View.VISIBLE, itemView)
      }
    }
    if (!shakeEventRegistered) {
      shakeEventRegistered = true
      AnalyticsTracker.instance().subscribe("ec_osp_address_module_shake", this)
    }
    ViewEnabler2.setEnabled(itemView, true)
    // Tracking fires only when the action differs from the last one and the item is neither
    // loading nor skeleton-disabled. For example, a first bind with isLoading=true is skipped and
    // lastShippingAction stays null. The next bind with an address tracks "edit_shipping" once,
    // and later rebinds with an address do not track again.
    val newShippingAction = if (address.hasAddress) "edit_shipping" else "add_new_shipping"
    if (newShippingAction != lastShippingAction && !(address.isLoading == true || address.skeletonDisabled == true)) {
      val trackParams = viewModel.commonTrackParams(false)
      // Falls back to 0 when the address has no delivery instruction info.
      trackParams["delivery_instruction_type"] = address.deliveryInstructionInfo?.instructionType ?: 0
      EcTrackUtils.trackShippingAction(
        action = newShippingAction, commonTrackParams = trackParams,
        isShakeAddress = address.shakeAddressType,
        isProcessAddress = address.processAddress.toString(),
        invalidReason = address.invalidInfo?.get("invalid_reason_code")?.toString())
      lastShippingAction = newShippingAction
    }
    if (ECOspOptimizedV3.isEnabled()) {
      // Keep a marked copy of the bound address for the optimized flow
      ServiceHolder6.lastAddress = address.copy(fromCache = true)
    }

    itemView.apply {
      val addImage = findViewById<ShippingAddressView>(R.id.jz3)
      val bgView = itemView.findViewById<View?>(R.id.b5f)
      // With an address, the detail view and its background are shown and all three add entries
      // are hidden, so the two branches never show both at once.
      if (address.hasAddress) {
        ScreenUtils2.setVisibility(View.VISIBLE, itemView.findViewById(R.id.jz3))
        ScreenUtils2.setVisibility(View.VISIBLE, bgView)
        addressEdit.hide()
        addressAdd.hide()
        addNewShowHideByLatamFlow.hide()
        addImage.setAddressInfo(address)

        addImage.apply {
          // The skeleton shows only when isLoading is true and skeletonDisabled is not true; the
          // content frame uses the opposite condition, so exactly one of them is visible. For
          // example, isLoading=true with skeletonDisabled=null shows the skeleton.
          val isShowSkeleton = address.isLoading == true && address.skeletonDisabled != true
          ViewUtils.setVisibility(if (isShowSkeleton) View.VISIBLE else View.GONE, orderSubmitAddressSkeleton1FromXml)
          ViewUtils.setVisibility(if (isShowSkeleton) View.VISIBLE else View.GONE, orderSubmitAddressSkeleton2FromXml)
          ViewUtils.setVisibility(if (!isShowSkeleton) View.VISIBLE else View.GONE, commerceFramelayoutFromXml)
        }
        // A tap opens the modify flow with the current scene and location info. Nothing happens if
        // shippingAddressUtils is null.
        ViewUtils.bindClickListener({
          shippingAddressUtils?.modify(this@apply, address, viewModel.orderCreateScene,
            lbsInfo = viewModel.lbsUpdateInfo)
        }, itemView.findViewById(R.id.jz3))

      } else {
        // Without an address, the details are hidden and exactly one add entry is shown.
        // FeatureFlagOpt takes precedence over the Latam visibility option, and addressEdit is the
        // fallback.
        addImage.hide()
        bgView.hide()

        // All three add entries share this lambda. It passes a clonePowerInfo() result rather than
        // the bound item itself.
        val addAddress2 = {
          shippingAddressUtils?.add(itemView, address.clonePowerInfo(), viewModel.orderCreateScene,
            lbsInfo = viewModel.lbsUpdateInfo)
        }

        if (FeatureFlagOpt.isEnabled()) {
          // Draws a rounded 8dp background whose color comes from a theme attribute.
          val background = BackgroundBuilder().also {
            it.cornerRadius = DimensionUtils.dp(8)
            it.backgroundAttrRes = R.attr.a0q
          }
          addressAdd.background = background.build(context)
          ScreenUtils2.setVisibility(View.VISIBLE, addressAdd)
          ViewUtils.bindClickListener({ addAddress2() }, addressAdd)
        } else if (ECLatamOspFlowOpt.isAddressVisibilityOptOpen()) {
          // Server-provided texts are used when present; otherwise the local string resources are
          // used.
          val title = viewModel.latamModels?.starlingTexts?.shippingAddressTitleLatamOpt?.text
            ?: addNewShowHideByLatamFlow.context.getString(2131837453)
          val hint = viewModel.latamModels?.starlingTexts?.addDeliveryAddressLatamOpt?.text
            ?: addNewShowHideByLatamFlow.context.getString(2131837452)
          addNewShowHideByLatamFlow.updateIcon(R.raw.icon_map_pin, title, hint)
          ScreenUtils2.setVisibility(View.VISIBLE, addNewShowHideByLatamFlow)
          ViewUtils.bindClickListener({ addAddress2() }, addNewShowHideByLatamFlow)
        } else {
          ScreenUtils2.setVisibility(View.VISIBLE, addressEdit)
          ViewUtils.bindClickListener({ addAddress2() }, addressEdit)
        }
      }
    }
    val identityInfo = address.identityInfo
    // The identity info is written synchronously into addressVM before any portal is bound. Click
    // handlers use setState instead. When identityInfo is null, the identity container is hidden.
    if (identityInfo != null) {
      addressVM.setStateImmediate { state ->
        state.copy(identityInfo = identityInfo)
      }
    } else {
      itemView.findViewById<View>(R.id.aj1)?.hide()
    }

    // If enableAddressIdentity is true, the container is hidden whatever the document type. Types
    // other than the three handled below leave the identity views as the previous binding left
    // them.
    val latamDocType = IdentityFormHelper.resolveIdentityDocType(address.identityInfo)
    if (address.identityInfo?.enableAddressIdentity == true) {
      itemView.findViewById<View>(R.id.aj1)?.hide()
    } else {
      when (latamDocType) {
        IdentityDocType.MX_RFC_CURP -> {
          address.identityInfo?.let {
            itemView.bindIdentityEntryPortal(
              identityInfo = it
            )
          }
        }
        IdentityDocType.BR_CPF -> {
          address.identityInfo?.let {
            itemView.bindLatamCpfEntryPortal(identityInfo = it)
          }
        }
        IdentityDocType.COMPLIANCE_COLLECTION -> {
          address.identityInfo?.let {
            itemView.bindOKRecipientPortal(identityInfo = it)
          }
        }
        else -> {}
      }
    }
    // Not reached when the item is hidden for shake, because that path returns early.
    viewModel.userBehaviorTrackerS?.initViewLoad(System.currentTimeMillis() - counter, "shipping_address")
  }

  /**
   * Looks up eight views and returns without changing anything if any lookup fails. When hint text
   * is present, a required identity shows either the login-style entry (Latam option) or a button,
   * and an optional one shows a tip box. Without hint text, the tip and button are hidden. A
   * present identityInfoOption then overrides all of these with a name/value row.
   */
  private fun View.bindIdentityEntryPortal(identityInfo: IdentityInfo) {
    val addressIdentitySkeleton = findViewById<View>(R.id.aj1) ?: return
    val identityTipLayout = findViewById<View>(R.id.ppp) ?: return
    val identityTipText = findViewById<TextView>(R.id.ppq) ?: return
    val addIdentityButton = findViewById<ButtonView>(R.id.afm) ?: return
    val addIdentityLoginLayout = findViewById<ImageLoader4>(R.id.afl) ?: return
    val identityOptionTitleMX = findViewById<TextView>(R.id.kog) ?: return
    val identityOptionValueMX = findViewById<TextView>(R.id.koh) ?: return
    val identityOptionValueLayoutMX = findViewById<View>(R.id.jz7) ?: return

    ScreenUtils2.setVisibility(View.VISIBLE, addressIdentitySkeleton)
    if (identityInfo.hintText.isNotNullAndNotEmpty()) {
      if (identityInfo.identityRequired == true) {
        if (ECLatamOspFlowOpt.isAddressVisibilityOptOpen()) {
          identityTipLayout.hide()
          addIdentityButton.hide()
          addIdentityLoginLayout.updateIcon(
            R.raw.icon_person,
            identityInfo.title ?: addIdentityLoginLayout.context.getString(2131837455),
            identityInfo.hintText ?: addIdentityLoginLayout.context.getString(2131837454))
          ScreenUtils2.setVisibility(View.VISIBLE, addIdentityLoginLayout)
          // The click only writes this identityInfo into addressVM state; it does not open
          // anything directly.
          ViewUtils.bindClickListener({
            addressVM.setState {
              copy(identityInfo = identityInfo)
            }
          }, addIdentityLoginLayout)
        } else {
          identityTipLayout.hide()
          addIdentityLoginLayout.hide()
          ScreenUtils2.setVisibility(View.VISIBLE, addIdentityButton)
          addIdentityButton.text = identityInfo.hintText
          ViewUtils.bindClickListener({
            addressVM.setState {
              copy(identityInfo = identityInfo)
            }
          }, addIdentityButton)
        }
      } else {
        ScreenUtils2.setVisibility(View.VISIBLE, identityTipLayout)
        addIdentityButton.hide()
        addIdentityLoginLayout.hide()
        ViewUtils.bindClickListener({ }, identityTipLayout)
        val drawable = GradientDrawable()
        drawable.cornerRadius = DimensionUtils.dp(8)
        // Uses color 0 when the attribute cannot be resolved.
        drawable.setColor(AttrResolver.resolveColor(R.attr.a0q, context) ?: 0)
        identityTipLayout.background = drawable
        RichTextBinder.bindText(identityTipText, identityInfo.hintText, true)
        ImpressionTracker.bind(identityTipLayout, ImpressionConfig(), { }, { })
      }
    } else {
      identityTipLayout.hide()
      addIdentityButton.hide()
    }

    // An existing option hides every prompt and shows "name:" beside the value. For example, name
    // "ID" is shown as "ID:". The method returns here so the row is not hidden again.
    val identityInfoOption = identityInfo.identityInfoOption
    if (identityInfoOption != null) {
      identityTipLayout.hide()
      addIdentityButton.hide()
      addIdentityLoginLayout.hide()
      ScreenUtils2.setVisibility(View.VISIBLE, identityOptionValueLayoutMX)
      identityOptionTitleMX.text = "${identityInfoOption.name}:"
      identityOptionValueMX.text = identityInfoOption.value
      // The row is clickable only when an identity panel is present.
      if (identityInfo.identityInfoPanel != null) {
        ViewUtils.bindClickListener({
          addressVM.setState {
            copy(identityInfo = identityInfo)
          }
        }, identityOptionValueLayoutMX)
      }
      ImpressionTracker.bind(identityOptionValueLayoutMX, ImpressionConfig(), { }, { })
      return
    }
    identityOptionValueLayoutMX.hide()
  }

  /**
   * Views are looked up as nullable, and each step skips any view not found instead of aborting.
   * Only options of type 3 are handled. An empty value shows an add prompt and sets the panel type
   * to "without_cpf_info". A non-empty value shows the formatted value. Any other option changes
   * nothing but the skeleton and leaves "with_cpf_info".
   */
  private fun View.bindLatamCpfEntryPortal(identityInfo: IdentityInfo) {
    val addIdentityButton = findViewById<ButtonView>(R.id.afm)
    val addIdentityLoginLayout = findViewById<ImageLoader4>(R.id.afl)
    val addressIdentitySkeleton = findViewById<View>(R.id.aj1)
    val identityOptionTitleMX = findViewById<TextView>(R.id.kog)
    val identityOptionValueMX = findViewById<TextView>(R.id.koh)
    val identityOptionValueLayoutMX = findViewById<View>(R.id.jz7)
    if (addressIdentitySkeleton != null) {
      ScreenUtils2.setVisibility(View.VISIBLE, addressIdentitySkeleton)
    }
    var orderSubmitAddressCpfPanelShowType = "with_cpf_info"
    val identityInfoOption = identityInfo.identityInfoOption
    if (identityInfoOption != null && identityInfoOption.type == 3 && identityInfoOption.value.isNullOrEmpty()) {
      identityOptionValueLayoutMX?.hide()
      val addIdentity = {
        addressVM.setState {
          copy(identityInfo = identityInfo)
        }
      }
      // The Latam visibility option picks the login-style entry over the plain button, matching
      // bindIdentityEntryPortal. Both entries share the addIdentity lambda.
      if (ECLatamOspFlowOpt.isAddressVisibilityOptOpen()) {
        addIdentityButton?.hide()
        if (addIdentityLoginLayout != null) {
          addIdentityLoginLayout.updateIcon(
            R.raw.icon_person,
            identityInfo.title ?: addIdentityLoginLayout.context.getString(2131837451),
            identityInfo.hintText ?: addIdentityLoginLayout.context.getString(2131837450))
          ScreenUtils2.setVisibility(View.VISIBLE, addIdentityLoginLayout)
          ViewUtils.bindClickListener({ addIdentity() }, addIdentityLoginLayout)
        }
      } else if (addIdentityButton != null) {
        ScreenUtils2.setVisibility(View.VISIBLE, addIdentityButton)
        // Keeps the button's existing text when hintText is null.
        identityInfo.hintText?.let { addIdentityButton.text = it }
        ViewUtils.bindClickListener({ addIdentity() }, addIdentityButton)
      }
      orderSubmitAddressCpfPanelShowType = "without_cpf_info"
    } else if (identityInfoOption != null && identityInfoOption.type == 3 && identityInfoOption.value.isNotNullAndNotEmpty()) {
      addIdentityButton?.hide()
      addIdentityLoginLayout?.hide()
      if (identityOptionValueLayoutMX != null) {
        ScreenUtils2.setVisibility(View.VISIBLE, identityOptionValueLayoutMX)
      }
      identityOptionTitleMX?.text = identityInfoOption.name
      identityOptionValueMX?.text = IdentityValueFormatter.formatIdentityValueMX(identityInfoOption.value)
      if (identityOptionValueLayoutMX != null) {
        ViewUtils.bindClickListener({
          addressVM.setState {
            copy(identityInfo = identityInfo)
          }
        }, identityOptionValueLayoutMX)
      }
    }

    if (addressIdentitySkeleton != null) {
      // The impression lambda returns the panel type that was chosen during this bind.
      ImpressionTracker.bind(addressIdentitySkeleton, ImpressionConfig(), { }, { orderSubmitAddressCpfPanelShowType })
    }
  }

  /**
   * Parses the recipient daInfo JSON into a map that is sent with the impression. A filled note
   * shows the recipient row with an avatar or a default icon. An unfilled note shows the add
   * button with a loaded or default icon. With neither, the container is shown and its children
   * are left untouched.
   */
  private fun View.bindOKRecipientPortal(identityInfo: IdentityInfo) {
    val recipientIdentityInfo = identityInfo.recipientIdentityInfo
    val daInfoMap = recipientIdentityInfo?.daInfo?.let { GsonProvider3.parseToMap(it) }
    val addIdentityOkButtonDef = itemView.findViewById<LinearLayout>(R.id.txb)

    ScreenUtils2.setVisibility(View.VISIBLE, addIdentityOkButtonDef)
    ViewUtils.bindClickListener({
      addressVM.setState {
        copy(identityInfo = identityInfo)
      }
    }, addIdentityOkButtonDef)
    val addIdentityOkButton = addIdentityOkButtonDef.findViewById<ButtonView>(R.id.tx_)
    val recipientIdLayout = addIdentityOkButtonDef.findViewById<View>(R.id.jz_)
    if ((recipientIdentityInfo?.filledNote).isNotNullAndNotEmpty()) {
      val model = addressVM
      // Once a filled note exists, the recipient panel visibility is set to false inside
      // withState.
      model.withState {
        model.setRecipientPanelVisible(false)
      }
      addIdentityOkButton.hide()
      ScreenUtils2.setVisibility(View.VISIBLE, recipientIdLayout)
      addIdentityOkButtonDef.findViewById<TextView>(R.id.tv_recipient_id_number).text = recipientIdentityInfo?.filledNote
      val iconProfileView = addIdentityOkButtonDef.findViewById<View>(R.id.m5c)
      val avatarIv = addIdentityOkButtonDef.findViewById<SmartImageView>(R.id.m5b)
      val avatarImage = recipientIdentityInfo?.filledNoteIcon?.requireImage(avatarIv.context)
      if (avatarImage != null) {
        iconProfileView.hide()
        ScreenUtils2.setVisibility(View.VISIBLE, avatarIv)
        // The request is given its scale type and target before display() starts the load.
        val request = ImageLoader18.load(avatarImage)
        request.scaleType = ImageScaleType.FIT_CENTER
        request.into(avatarIv)
        request.display()
      } else {
        ScreenUtils2.setVisibility(View.VISIBLE, iconProfileView)
        avatarIv.hide()
      }
    } else if ((recipientIdentityInfo?.unfilledNote).isNotNullAndNotEmpty()) {
      recipientIdLayout.hide()
      addIdentityOkButton.text = recipientIdentityInfo?.unfilledNote
      ScreenUtils2.setVisibility(View.VISIBLE, addIdentityOkButton)
      val iconImage = recipientIdentityInfo?.unfilledNoteIcon?.requireImage(addIdentityOkButton.context)
      if (iconImage != null) {
        // The icon loads asynchronously, and the callback receives this cell and the button to
        // apply the result. Without an icon, a plus icon with a themed tint is used.
        ImageLoader18.load(iconImage).fetch(ButtonIconLoadCallback(this, addIdentityOkButton))
      } else {
        addIdentityOkButton.setButtonStartIcon(R.raw.icon_plus)
        addIdentityOkButton.setIconTintColorRes(R.attr.a2a)
      }
    }
    ImpressionTracker.bind(addIdentityOkButtonDef, ImpressionConfig(), { }, { daInfoMap })
  }

  /**
   * Inflates the card layout without attaching it and tags the root with "address_item_view".
   */
  override fun onCreateItemView(parent: ViewGroup): View {
    val context: Context = parent.context
    val view = LayoutInflaterHelper.inflate(context, R.layout.b4z, parent, false)
    view.tag = "address_item_view"
    return view
  }

  /**
   * Ignores every other event. The target depends on the identity collection style: STYLE0
   * animates the aeq view, and STYLE1 animates the tx_ button. Other styles, a null identityInfo
   * or a view that is not found do nothing. Any exception, for example from loading the animation,
   * is logged as a string rather than thrown.
   */
  override fun onEvent(event: String, value: String?) {
    if (event != "ec_osp_address_module_shake") return
    runCatching {
      val anim: Animation =
        AnimationUtils.loadAnimation(itemView.context, R.anim.be)
      addressVM.state.identityInfo?.apply {
        when (identityInfoCollectionStyle) {
          IdentityInfoCollectionStyle.STYLE0 -> itemView.findViewById<ButtonView>(R.id.aeq)
            ?.startAnimation(anim)
          IdentityInfoCollectionStyle.STYLE1 -> itemView.findViewById<ButtonView>(R.id.tx_)
            ?.startAnimation(anim)
          else -> {}
        }
      }
      itemView
    }.onFailure { ErrorLogger.log(it.toString()) }
  }
}
