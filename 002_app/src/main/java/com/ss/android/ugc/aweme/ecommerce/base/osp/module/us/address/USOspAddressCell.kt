/*
 * Binds the shipping-address row of the order-submit screen. Each bind shows either the saved
 * address, with rich or plain text, a switch, a hint or error banner and a badge, or an
 * add-address prompt. Both view models are reached through lazies built in init and read by the
 * viewModel and addressVM getters. The per-instance fields remember what was last shown or logged,
 * so that module, switch and hint events fire only on a change or once. Every bind that is not cut
 * short by module hiding ends by reporting its own duration.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address

import shared.ActivityScope
import app.ui.AddressCellModel
import app.ui.AddressCellView
import shared.AnonScope
import shared.AssemEventBinder
import shared.AttrResolver
import shared.ButtonShowEvent
import app.ui.ColorFontResolver
import shared.DefaultScope
import shared.DimenUtils
import app.ui.DisableStyle
import shared.EmptyLazyProvider
import app.ui.ErrorTipsStyleFactory
import shared.FragmentScope
import shared.GsonProvider3
import shared.ListItem
import app.ui.ModuleConfig
import shared.RichTextBinder
import shared.ShowEventReporter
import shared.StringUtils
import shared.ThemeUtils
import shared.USAddressTrack
import app.ui.ViewHider
import shared.ViewInflater
import shared.ViewUtils
import shared.ViewVisibility
import shared.VisibilityHooks

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import online.lihon.tiktok.R

/**
 * Holds view state across rebinds of the same cell instance, so the tracking fields below persist
 * while the cell is reused.
 */
class USOspAddressCell : ECPowerCell() {
    val orderSubmitVMLazy: AssemVMLazy<*, *>
    val addressVMLazy: AssemVMLazy<*, *>
    /**
     * Internal codes stored in switchType. They are distinct from the payload's addressSwitchType
     * values 0 and 1.
     */
    val shipToAddressType = 1
    val pickupAddressType = 2
    /**
     * Receives the switch event of the latest bind, or null.
     */
    var lastSwitchEvent: String? = null
    /**
     * Last module event logged, either edit_shipping or add_new_shipping. It starts null, so the
     * first bind always logs.
     */
    var lastTrackedState: String? = null
    /**
     * Holds 0 until a known switch type is seen, then shipToAddressType or pickupAddressType.
     */
    var switchType = 0
    /**
     * Once set, later binds that reach the badge branch no longer touch the badge.
     */
    var badgeShown = false
    /**
     * Set the first time a hint with a link is bound, which limits the show report to one per
     * instance.
     */
    var hintShown = false

    init {
        // The scope is fixed to ActivityScope, so the first branch of each when below is the one
        // taken.
        val vmScope: Any = ActivityScope
        val vmClazz = OrderSubmitAssemViewModel::class
        val vmClassProducer = { vmClazz }
        val extrasProducer = { null }
        orderSubmitVMLazy = when (vmScope) {
            ActivityScope -> AssemVMLazy(
                { vmClazz.java.name },
                vmClassProducer,
                { null },
                { this },
                { this },
                { this },
                extrasProducer,
                { this },
                null,
                { this },
            )
            is FragmentScope -> {
                // The ownerLazy is shared by every owner-related producer in this branch.
                val hostProducer = { this }
                // The owner is resolved only once, on first use
                val ownerLazy = lazy { vmScope.findOwner(hostProducer) }
                AssemVMLazy(
                    { vmClazz.java.name },
                    vmClassProducer,
                    EmptyLazyProvider(),
                    { ownerLazy.value },
                    { ownerLazy.value },
                    { this },
                    extrasProducer,
                    { ownerLazy.value },
                    { ownerLazy.value },
                    { ownerLazy.value },
                )
            }
            AnonScope -> AssemVMLazy(
                { vmClazz.java.name },
                vmClassProducer,
                { null },
                { this },
                { this },
                { this },
                extrasProducer,
                { this },
                null,
                { this },
            )
            DefaultScope -> AssemVMLazy(
                { vmClazz.java.name },
                vmClassProducer,
                { null },
                { this },
                { this },
                { this },
                extrasProducer,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
        }
        // The address view model is built the same way, with its own class and extras producers.
        val addressVMClazz = OspAddressViewModel::class
        val addressVMClassProducer = { addressVMClazz }
        val addressExtrasProducer = { null }
        addressVMLazy = when (vmScope) {
            ActivityScope -> AssemVMLazy(
                { addressVMClazz.java.name },
                addressVMClassProducer,
                { null },
                { this },
                { this },
                { this },
                addressExtrasProducer,
                { this },
                null,
                { this },
            )
            is FragmentScope -> {
                val hostProducer = { this }
                // The owner is resolved only once, on first use
                val ownerLazy = lazy { vmScope.findOwner(hostProducer) }
                AssemVMLazy(
                    { addressVMClazz.java.name },
                    addressVMClassProducer,
                    EmptyLazyProvider(),
                    { ownerLazy.value },
                    { ownerLazy.value },
                    { this },
                    addressExtrasProducer,
                    { ownerLazy.value },
                    { ownerLazy.value },
                    { ownerLazy.value },
                )
            }
            AnonScope -> AssemVMLazy(
                { addressVMClazz.java.name },
                addressVMClassProducer,
                { null },
                { this },
                { this },
                { this },
                addressExtrasProducer,
                { this },
                null,
                { this },
            )
            DefaultScope -> AssemVMLazy(
                { addressVMClazz.java.name },
                addressVMClassProducer,
                { null },
                { this },
                { this },
                { this },
                addressExtrasProducer,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
        }
    }

    /**
     * If moduleManager is null, both registration and create-cost reporting are skipped.
     */
    override fun onInit() {
        viewModel.moduleManager?.registerView("shipping_address", itemView)
        viewModel.moduleManager?.reportCreateCost(createTime - lastBindTime, "shipping_address")
    }

    override fun onBindItemView(u: ListItem) {
        val addressCellModel = u as AddressCellModel
        // This is the start time for the bind-cost report at the end. The hideCta early return
        // skips that report.
        counter = System.currentTimeMillis()
        // INVISIBLE keeps the row's space. When the cell is not hidden it is set VISIBLE again, so
        // a reused cell hidden earlier comes back. If hiding is disabled, visibility is left as it
        // is.
        if (viewModel.enableModuleHiding) {
            if (addressCellModel.address.hideCta == true) {
                ViewUtils.updateVisibility(View.INVISIBLE, itemView)
                return
            }
            ViewUtils.updateVisibility(View.VISIBLE, itemView)
        }
        val address = addressCellModel.address
        val trackEventName: String
        if (address.hasAddress) {
            // The old and new visibility go to VisibilityHooks, so listeners see the transition.
            itemView.findViewById<View>(R.id.us_order_submit_address_exist).apply {
                val oldVisibility = visibility
                visibility = View.VISIBLE
                VisibilityHooks.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
            }
            ViewUtils.setViewVisibility(View.GONE, itemView.findViewById<ConstraintLayout>(R.id.us_order_submit_address_add_address_cta))
            val addressCellView = itemView.findViewById<AddressCellView>(R.id.us_order_submit_address_exist)
            viewModel
            // This single callback forwards an action id plus this address to the view model. It
            // is shared by the rich info, the switch and the hint banner.
            val addressClick = { actionId: Int -> addressVM.onAddressAction(address, actionId) }
            // True when the address is editable, or when editableFlag is explicitly false. A null
            // flag counts as true, so on its own it does not enable the row.
            val addressEnable = address.isEditable || (address.editableFlag ?: true).not()
            // Rich info with show type 0 replaces the plain name and address texts
            val mainRichInfo = address.richInfoList?.firstOrNull { it.showType == 0 }
            if (mainRichInfo != null) {
                addressCellView.richInfo = mainRichInfo
                addressCellView.bindRichInfo(!addressEnable, mainRichInfo, addressClick)
            } else {
                // Plain path: the address text view is shown and any rich container is hidden, so
                // content from an earlier rich bind does not linger.
                ViewVisibility.update(View.VISIBLE, addressCellView.usOrderSubmitAddressUserAddressFromXml)
                val llRichContainerFromXml = addressCellView.llRichContainerFromXml
                if (llRichContainerFromXml != null) {
                    ViewHider.hide(llRichContainerFromXml)
                }
                val usOrderSubmitAddressUserNameFromXml = addressCellView.usOrderSubmitAddressUserNameFromXml
                RichTextBinder.setRichText(usOrderSubmitAddressUserNameFromXml, address.userName, true)
                usOrderSubmitAddressUserNameFromXml.setTextColorRes(if (addressEnable) R.attr.a2i else R.attr.a2a)
                addressCellView.usOrderSubmitAddressUserAddressFromXml.run {
                    text = address.addressText
                    setTextColorRes(if (addressEnable) R.attr.a2i else R.attr.a2a)
                    // Adds 4dp of extra spacing between lines and keeps the normal line height
                    // multiplier.
                    setLineSpacing(DimenUtils.dpToPx(4).toFloat(), 1.0F)
                }
            }
            addressCellView.switchRichInfo = address.switchRichInfo
            // Passes the inverse of addressEnable, as the rich-info binding above does.
            addressCellView.bindSwitch(address.switchRichInfo, addressClick, !addressEnable)
            val etErrorTipsFromXml = addressCellView.etErrorTipsFromXml
            val hintMessage = address.hintMessage
            // A hint message takes precedence over errorMsg for the same banner view.
            if (hintMessage != null) {
                val link = hintMessage.link
                // The banner counts as clickable only when the link is non-null and non-empty.
                val clickable = !(link == null || link.isEmpty())
                val icon = hintMessage.icon
                // Picks the dark or light server color by the current theme. If that string is
                // missing, it falls back to a theme attribute, and then to 0, which is
                // transparent.
                val textColorStr = if (ThemeUtils.isDarkMode(etErrorTipsFromXml.context)) hintMessage.textColor?.darkColor else hintMessage.textColor?.color
                val textColor = if (textColorStr != null) ColorProtector.parseColor(textColorStr)
                else AttrResolver.resolveColor(R.attr.a2c, etErrorTipsFromXml.context) ?: 0
                etErrorTipsFromXml.style = DisableStyle(null, icon, textColor, 0, hintMessage.icon != null, clickable)
                etErrorTipsFromXml.msg = hintMessage.text
                etErrorTipsFromXml.background = GradientDrawable().apply {
                    cornerRadius = DimenUtils.dpToPx(8).toFloat()
                    val backgroundColorStr = if (ThemeUtils.isDarkMode(etErrorTipsFromXml.context)) hintMessage.backgroundColor?.darkColor else hintMessage.backgroundColor?.color
                    setColor(
                        if (backgroundColorStr != null) ColorProtector.parseColor(backgroundColorStr)
                        else AttrResolver.resolveColor(R.attr.a0d, etErrorTipsFromXml.context) ?: 0
                    )
                }
                // A tap on the banner reports the banner view's own id as the action id.
                etErrorTipsFromXml.setAction(hintMessage.link) { addressClick(etErrorTipsFromXml.id) }
            } else {
                // This branch rebuilds style, message, background and action. Clearing the action
                // stops a reused view from keeping an earlier hint link.
                etErrorTipsFromXml.style = ErrorTipsStyleFactory.create(address.errorStyleType)
                etErrorTipsFromXml.msg = address.errorMsg
                etErrorTipsFromXml.background = GradientDrawable().apply {
                    cornerRadius = DimenUtils.dpToPx(8).toFloat()
                    setColor(AttrResolver.resolveColor(R.attr.a0q, etErrorTipsFromXml.context) ?: 0)
                }
                etErrorTipsFromXml.setAction(null, null)
            }
            // The badge is hidden when the address is not editable and editableFlag is not false.
            // Otherwise it is shown on the first such bind only.
            if (!address.isEditable && address.editableFlag != false) ViewUtils.updateVisibility(View.GONE, itemView.findViewById<View>(R.id.us_order_submit_address_badge))
            else if (!badgeShown) {
                badgeShown = true
                ViewUtils.updateVisibility(View.VISIBLE, itemView.findViewById<View>(R.id.us_order_submit_address_badge))
            }
            // Tapping the saved address opens editing for it.
            ViewUtils.setClickListener({ addressVM.editAddress(itemView.context, address) }, itemView.findViewById<View>(R.id.us_order_submit_address_exist))
            trackEventName = "edit_shipping"
        } else {
            itemView.findViewById<View>(R.id.us_order_submit_address_exist).apply {
                val oldVisibility = visibility
                visibility = View.GONE
                VisibilityHooks.onVisibilityChanged(oldVisibility, View.GONE, this)
            }
            val addAddressLayout = itemView.findViewById<ConstraintLayout>(R.id.us_order_submit_address_add_address_cta)
            if (addAddressLayout != null) {
                ViewUtils.setViewVisibility(View.VISIBLE, addAddressLayout)
            }
            val ctaTextModel = address.ctaText
            // Falls back to "Add an address" when the CTA text is absent.
            RichTextBinder.setTextOrDefault(itemView.findViewById<TextView>(R.id.us_cta_desc), ctaTextModel?.text, "Add an address")
            itemView.findViewById<TuxTextView>(R.id.us_cta_desc).setTextColorRes(ColorFontResolver.resolveColorRes(ctaTextModel?.textColor, null))
            ViewUtils.setClickListener({ addressVM.addAddress(itemView.context, address) }, itemView.findViewById<View>(R.id.us_order_submit_address_add_address_cta))
            trackEventName = "add_new_shipping"
        }
        // Subscribes on every bind, forwarding each ADDRESS_UPDATE event to the address view
        // model.
        AssemEventBinder.subscribe(this, viewModel, ModuleConfig.ADDRESS_UPDATE, null) { addressVM.onAddressUpdate(it) }
        RichTextBinder.setTextOrDefault(itemView.findViewById<TextView>(R.id.us_order_submit_address_module_name), addressCellModel.address.moduleName, "Shipping address")
        // Logs only when the state flips. For example, binding a saved address logs edit_shipping,
        // rebinding it logs nothing, and a later bind with no address logs add_new_shipping.
        if (trackEventName != lastTrackedState) {
            val trackParams = viewModel.getCommonTrackParams(false)
            // A missing delivery instruction is reported as type 0.
            trackParams["delivery_instruction_type"] = addressCellModel.address.deliveryInstructionInfo?.instructionType ?: 0
            // The value is stringified via toString. It is null when extraMap or the key is
            // missing.
            val invalidReasonCode = addressCellModel.address.extraMap?.get("invalid_reason_code")?.toString()
            USAddressTrack.logAddressModule(trackEventName, trackParams, null, null, null, addressCellModel.address.invalidCode, null, invalidReasonCode)
            lastTrackedState = trackEventName
        }
        // Maps payload 0 to ship_to_an_address and payload 1 to choose_pickup_location. For
        // example, switchType 0 and payload 0 logs and stores 1, a repeat of 0 logs nothing, and
        // then payload 1 logs and stores 2. Null or other values log nothing and leave switchType
        // unchanged.
        val currentSwitchType = addressCellModel.address.switchRichInfo?.addressSwitchType
        val currentSwitchEvent: String?
        val isSameVal: Boolean
        // The switch option is logged only when it differs from the last bound one
        if (currentSwitchType != null) {
            if (currentSwitchType == 0) {
                currentSwitchEvent = "ship_to_an_address"
                if (switchType != shipToAddressType) {
                    isSameVal = false
                    switchType = shipToAddressType
                } else isSameVal = true
            } else if (currentSwitchType == 1) {
                currentSwitchEvent = "choose_pickup_location"
                if (switchType != pickupAddressType) {
                    isSameVal = false
                    switchType = pickupAddressType
                } else isSameVal = true
            } else {
                currentSwitchEvent = null
                isSameVal = false
            }
        } else {
            currentSwitchEvent = null
            isSameVal = false
        }
        lastSwitchEvent = currentSwitchEvent
        if (currentSwitchEvent != null && !isSameVal) USAddressTrack.logSwitchOption(currentSwitchEvent)
        // A show event is reported only when daInfo parses to a map with a non-empty string
        // button_name. hintShown is set even when it is not, so a later bind never retries.
        if (hintShown.not()) {
            val hintMessage = addressCellModel.address.hintMessage
            if (hintMessage != null && hintMessage.link != null) {
                hintShown = true
                val daInfoMap = GsonProvider3.parseToMap(hintMessage.daInfo)
                val buttonName = daInfoMap?.get("button_name")
                if (StringUtils.isNotEmpty(buttonName as? String)) {
                    ShowEventReporter.reportOnShow(itemView, ButtonShowEvent()) { daInfoMap }
                }
            }
        }
        // Reports the time elapsed since counter was set at the start of this bind.
        viewModel.moduleManager?.reportBindCost(System.currentTimeMillis() - counter, "shipping_address")
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * The view is inflated without attaching it to the parent, which is left to the list. It is
     * then tagged for lookup.
     */
    override fun onCreateItemView(group: ViewGroup): View {
        val view = ViewInflater.inflate(group.context, R.layout.b2s, group, false)
        view.tag = "address_item_view"
        return view
    }

    /**
     * The first read creates or fetches the view model through orderSubmitVMLazy.
     */
    val viewModel: OrderSubmitAssemViewModel
        get() = orderSubmitVMLazy.value as OrderSubmitAssemViewModel

    /**
     * Fetched the same way through addressVMLazy, and cast to the address view model type.
     */
    val addressVM: OspAddressViewModel
        get() = addressVMLazy.value as OspAddressViewModel
}
