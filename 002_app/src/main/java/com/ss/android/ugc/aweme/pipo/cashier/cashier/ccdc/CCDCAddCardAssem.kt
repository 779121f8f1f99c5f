package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc

import app.ui.ActionButton2
import app.ui.ActivityResolver
import app.ui.AddressItem2
import app.ui.AssemEventBinder
import app.ui.AssemViewModelFactory
import app.ui.BillingListener
import app.ui.BulletinRecyclerView
import app.ui.CardInvalidValidator
import app.ui.CardNumberListener
import app.ui.CardNumberValidator
import app.ui.CardSupportChecker
import app.ui.CashierLogger
import app.ui.CashierParams3
import app.ui.DividerDecoration2
import app.ui.DslBuilderHolder
import app.ui.ElementDefinitions
import app.ui.ElementFlagListener
import app.ui.ElementState2
import app.ui.ElementType2
import app.ui.ElementVerifier
import app.ui.ErrorCode8
import app.ui.ExpirationListener
import app.ui.ExpirationValidator
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.GridSpanLookup2
import app.ui.IdentityDiffItem
import app.ui.IdentityMapperA8
import app.ui.IssueDateListener
import app.ui.LoadingDialog3
import app.ui.LoadingDrawable2
import app.ui.NfcCellModel
import app.ui.NoopComponentMarker
import app.ui.PayMethodType
import app.ui.PowerItemListProperty
import app.ui.RealBindHintItem
import app.ui.SaveNewCardItem
import app.ui.SecurityInfoItem2
import app.ui.SpacerItem
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.StringUtils6
import app.ui.SupportedBankItem
import app.ui.TitleItem
import app.ui.VerifyRule
import app.ui.ViewUtils
import app.ui.ViewVisibility3

import Y.AObjectS94S0100000_29_I1

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.ATMSupportedBankTypesViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.CCDCBillingStateElementViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.CCDCCardNumberElementViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.CCDCDateElementViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.CCDCDefaultBillingAddressSwitchViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.CCDCNfcScanTipsViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.CCDCNormalElementViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.CCDCRealBindHintViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.DividerLineViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.SaveNewCardViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.SecurityInfoViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.SpacerViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh.TitleViewHolder
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POConfiguration
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POIcon

import app.ui.click.AbS69S0100000_32_I1

import kotlin.Pair
import kotlin.jvm.internal.AFwS226S0000000_13_I1
import kotlin.jvm.internal.AFwS228S0000000_14_I1
import kotlin.jvm.internal.AwS30S0010000_32_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1

import unnamed.PipoCashierDistrictConfigSettings

class CCDCAddCardAssem : UIContentAssem() {
    @JvmField
    var feedbackPanel: LoadingDialog3? = null
    @JvmField
    var recyclerView: BulletinRecyclerView? = null
    @JvmField
    var actionButton: ActionButton2? = null
    @JvmField
    var contentView: View? = null
    @JvmField
    var container: FrameLayout? = null
    @JvmField
    var loadingContainer: LinearLayout? = null
    @JvmField
    var debugScoreView: AppCompatImageView? = null
    @JvmField
    val changeAvatarApi: Int = FeatureFlags52.value
    @JvmField
    val darkTextColors: AssemVMLazy
    @JvmField
    val feedbackPanelLazy: Lazy<*>?

    init {
        val steadyStateUserForm = NoopComponentMarker.INSTANCE
        val virtualCardForm = CCDCAddCardViewModel::class
        val supportedCardGroupList = DslBuilderHolder.defaultBuilder
        val wrapperModel = AObjectS94S0100000_29_I1(virtualCardForm, 254)
        val autoSoftProfileWrapperModel = IdentityMapperA8.INSTANCE
        darkTextColors = AssemViewModelFactory.create(this, AssemViewModelFactory.viewModelKey(this, virtualCardForm), steadyStateUserForm, supportedCardGroupList, wrapperModel, autoSoftProfileWrapperModel, null, true)
        feedbackPanelLazy = if (this.changeAvatarApi < 0) lazy(AwS532S0100000_29_I1(this, 848)) else null
    }

    fun buildElements() {
        val stateActionList = viewModel.currentOption() ?: return
        var list = arrayListOf<Any>()
        val arrayList = arrayListOf<ElementState2>()
        val autoSoftProfileStateActionList = stateActionList.formInfo
        var bps: PayMethodType? = null
        val autoSoftProfileList = autoSoftProfileStateActionList?.elements
        var index = 0
        var i = 0
        val totalEventsCount = autoSoftProfileList?.size ?: 0
        while (index < totalEventsCount) {
            val imageNewView = autoSoftProfileList?.get(i)
            val keywordList = imageNewView!!.id
            if (!StringUtils4.hasText(keywordList)) { ++i; ++index
                continue
            } else {
                var imageNewView2: ElementState2? = null
                val headerType = imageNewView.paramName
                if (headerType != null) {
                    when (headerType) {
                        "expiration_date" -> imageNewView2 = ElementState2(imageNewView.id, ElementType2.EXPIRATION_DATE, imageNewView.paramName, imageNewView.needEncrypted, null, 48)
                        "cvv" -> imageNewView2 = ElementState2(imageNewView.id, ElementType2.CVV, imageNewView.paramName, imageNewView.needEncrypted, null, 48)
                        "holder_name" -> imageNewView2 = ElementState2(imageNewView.id, ElementType2.HOLDER_NAME, imageNewView.paramName, imageNewView.needEncrypted, null, 48)
                        "card_number" -> imageNewView2 = ElementState2(imageNewView.id, ElementType2.CARD_NUMBER, imageNewView.paramName, imageNewView.needEncrypted, null, 48)
                        "issue_date" -> imageNewView2 = ElementState2(imageNewView.id, ElementType2.ISSUE_DATE, imageNewView.paramName, imageNewView.needEncrypted, null, 48)
                    }
                }
                if (imageNewView2 != null) arrayList.add(imageNewView2)
                index++
                ++i
                continue
            }
        }
        val arrayList2x = arrayListOf<ElementState2>()
        val detail = payParams?.paymentData?.rawTextAndIcon()
        var detailTitle = if (detail != null) {
            val it = detail.billingAddressTitle
            if (it == null) null
            else if (!(it.length > 0)) null
            else it
        } else null
        val autoSoftProfileAccountFormInfo = stateActionList.formInfo
        val autoSoftProfileStateActionStyle = autoSoftProfileAccountFormInfo?.elements
        index = 0
        var autoSoftProfileStyledTextBlock = 0
        val list2 = autoSoftProfileStateActionStyle?.size ?: 0
        while (index < list2) {
            val imageNewBase = autoSoftProfileStateActionStyle?.get(autoSoftProfileStyledTextBlock)
            val render = imageNewBase!!.id
            if (!StringUtils4.hasText(render) || !imageNewBase.paramName.equals("address", true)) { ++autoSoftProfileStyledTextBlock; ++index
                continue
            } else {
                val detailBrowserData = imageNewBase.subElementList
                detailBrowserData?.forEach {
                    if (StringUtils4.hasText(it.id)) {
                        val detailDataType = viewModel
                        val detailListener = it.paramName
                        // Value already entered for this field, else the address autofill value
                        val b = if (detailListener != null && detailListener.length > 0) {
                            val extra = detailDataType.selectedOptionElements.find { it ->
                                it.paramName == detailListener
                            }
                            extra?.paramValue ?: (detailDataType.cashierParams?.option?.formInfo?.autoFillInfo?.address?.subElementAutoFill ?: emptyMap())[detailListener]
                        } else null
                        var imageNewView2: ElementState2? = null
                        val userGender = it.paramName
                        if (userGender != null) {
                            when (userGender) {
                                "billing_country_region" -> {
                                    val detailProfileInfoManager = payParams
                                    imageNewView2 = null
                                    val payParams2 = detailProfileInfoManager?.paymentData ?: return@forEach
                                    val imageNewView = viewModel
                                    val screenBackNavStateLambda = ElementType2.BILLING_COUNTRY_REGION
                                    val payParams3 = PipoCashierDistrictConfigSettings.getCountryCode(payParams2.region.code)
                                    imageNewView.fillElements(mapOf(Pair(screenBackNavStateLambda, payParams3)))
                                }
                                "billing_city" -> imageNewView2 = ElementState2(it.id, ElementType2.BILLING_CITY, it.paramName, it.needEncrypted, b, 32)
                                "billing_postal_code" -> imageNewView2 = ElementState2(it.id, ElementType2.BILLING_POSTAL_CODE, it.paramName, it.needEncrypted, b, 32)
                                "billing_street" -> imageNewView2 = ElementState2(it.id, ElementType2.BILLING_STREET, it.paramName, it.needEncrypted, b, 32)
                                "billing_state" -> imageNewView2 = ElementState2(it.id, ElementType2.BILLING_STATE, it.paramName, it.needEncrypted, b, 32)
                            }
                        }
                        imageNewView2?.let { arrayList2x.add(it) }
                    }
                }
                autoSoftProfileStyledTextBlock++
                index++
            }
        }
        val detailInitCurtains = viewModel
        detailInitCurtains.autoFillElements = arrayList2x.toList()
        if (!detailInitCurtains.autoFillApplied && !arrayList2x.isEmpty()) {
            val detailInitInner = detailInitCurtains.cashierParams?.option?.formInfo?.autoFillInfo?.address?.subElementAutoFill ?: emptyMap()
            if (!detailInitInner.isEmpty() && detailInitCurtains.canAutoFill()) {
                detailInitCurtains.autoFillApplied = true
                detailInitCurtains.autoFillPending = true
            }
        }
        val detailInitWithData = viewModel
        val detailHasTitle = !arrayList2x.isEmpty() && (detailInitWithData.cashierParams?.option?.formInfo?.autoFillInfo?.address?.subElementAutoFill ?: emptyMap()).isEmpty().not()
        // Billing fields are listed unless the autofilled address stands in for them
        val detailHasUserData = !arrayList2x.isEmpty() && (!detailHasTitle || !viewModel.autoFillPending)
        CashierLogger.with("Cashier").log(4, StringBuilderUtils.toStr(StringBuilderUtils.create().append("element vo list: ").append(arrayList)))
        val contactTypeToExtra = viewModel.buildStateActions(arrayList, detailHasUserData)
        list.addAll(contactTypeToExtra)
        val detailInitCenter = viewModel
        val list3 = arrayListOf<Any>()
        val it2 = detailInitCenter.cashierParams
        if (it2 != null) {
            list3.add(SpacerItem(24))
            val bindType = detailInitCenter.currentOption()?.config?.bindType
            val isReal = bindType == POConfiguration.CCDCBindType.REAL
            if (!isReal) {
                val securityInfo = it2.paymentData.rawTextAndIcon()
                if (securityInfo != null) {
                    val saveCardInfo = securityInfo.securityInfo?.saveCardInfo
                    if (saveCardInfo != null) {
                        list3.add(SaveNewCardItem(AwS535S0100000_32_I1(it2, 1120)))
                    }
                }
            }
            list3.add(SecurityInfoItem2(AwS535S0100000_32_I1(it2, 1121)))
            if (isReal) {
                val bottomInfoText = it2.paymentData.globalDisplayInfo?.textStyle?.ccdcBottomInfoText
                if (StringUtils6.isNotEmpty(bottomInfoText)) {
                    list3.add(RealBindHintItem(AwS535S0100000_32_I1(it2, 1122)))
                }
            }
        }
        list.addAll(list3)
        if (!arrayList2x.isEmpty()) {
            list.add(SpacerItem(16))
            list.add(IdentityDiffItem())
            detailTitle?.let { list.add(TitleItem(it)) }
            val detailTitleItem = viewModel.cashierParams?.option?.formInfo?.autoFillInfo?.address
            if (detailTitleItem != null && detailHasTitle) {
                val detailTitleShouldBe = detailTitleItem.displayTitle
                val detailSubtitleShouldBe = detailTitleItem.displaySubtitle
                list.add(AddressItem2(detailTitleShouldBe, detailSubtitleShouldBe))
            }
        }
        if (detailHasUserData) {
            val detailInitText = viewModel.buildStateActions(arrayList2x, false)
            list.addAll(detailInitText)
        }
        if (viewModel.isAtmCard()) {
            val detailInitTypeAttr = payParams?.paymentData
            if (detailInitTypeAttr != null) {
                val resolveActionMode = viewModel.resolveActionMode(detailInitTypeAttr)
                if (resolveActionMode != null) {
                    val list4 = resolveActionMode.subOptions ?: emptyList()
                    val detailInitTypeAttrValues = ArrayList<POIcon>()
                    for (icon2 in list4) {
                        val iconProperty = icon2.displayInfo.icon
                        if (iconProperty != null) detailInitTypeAttrValues.add(iconProperty)
                    }
                    if (!detailInitTypeAttrValues.isEmpty()) {
                        val atmBankPageBankTipText = detailInitTypeAttr.rawTextAndIcon()?.atmAddCardPageSupportedBankTipText
                        list.add(SupportedBankItem(atmBankPageBankTipText, detailInitTypeAttrValues))
                    }
                }
            }
        }
        list.add(SpacerItem(24))
        if (!viewModel.isAtmCard()) {
            if (CardSupportChecker.isNfcSupported(getContext_2())) {
                val activity = getContext_2()
                if (activity != null) {
                    val activityHost = ActivityResolver.findActivity(activity)
                    if (activityHost != null) {
                        val manager = activityHost.supportFragmentManager
                        if (manager != null) {
                            var recyclerViewAutoSoft: View? = recyclerView
                            if (recyclerViewAutoSoft == null) { val stateActionListCenter = LJJIZ(); recyclerViewAutoSoft = stateActionListCenter?.findViewById<View>(online.lihon.tiktok.R.id.rd8); recyclerView = recyclerViewAutoSoft as BulletinRecyclerView? }
                            val stateActionListAutoSoftProfileViewModel = recyclerViewAutoSoft!!
                            stateActionListAutoSoftProfileViewModel.setPadding(stateActionListAutoSoftProfileViewModel.getPaddingLeft(), 0, stateActionListAutoSoftProfileViewModel.getPaddingRight(), stateActionListAutoSoftProfileViewModel.getPaddingBottom())
                            val tokoData = getContext_2()?.let { ActivityResolver.findActivity(it) }
                            val tokoDataPayRequestId = false
                            val detailInitTitle = payParams
                            val detailInitShouldBeKeys = if (detailInitTitle != null) {
                                val payRequestId = detailInitTitle.payRequest.payRequestId
                                bps = detailInitTitle.payMethodType()
                                payRequestId
                            } else null
                            val checkTokoNfcSupport = bps == PayMethodType.TOKO
                            ListProtector.add(list, 0, NfcCellModel(manager, tokoData, tokoDataPayRequestId, detailInitShouldBeKeys, checkTokoNfcSupport))
                        }
                    }
                }
            }
        }
        viewModel.setStateImmediate(AwS566S0100000_32_I1(list, 442))
        val stateModel = viewModel
        stateModel.setState(AwS30S0010000_32_I1(viewModel.verifyAllElements(), 14))
    }

    override fun onViewCreated(view: View) {
        val detailParams = payParams
        if (detailParams != null) {
            viewModel.cashierParams = detailParams
            val listSize = detailParams.option.availableOptions()
            val detailOptionItem = listSize?.getOrNull(0)?.copy()
            viewModel.selectedOption = detailOptionItem
            val key = detailOptionItem?.let { if (it.key.length > 0) it.key else it.id ?: "" }
            viewModel.optionKey = key
            val detailVerifier = ElementVerifier(detailParams.paymentData, ElementDefinitions.ELEMENT)
            viewModel.elementVerifier = detailVerifier
            val cardNumberQualifierTypeErrorCode = ElementType2.CARD_NUMBER
            val invalidCardQualifierRes = ErrorCode8.CARD_UNSUPPORTED
            val invalidCardPaymentRes = CardNumberValidator(viewModel)
            detailVerifier.rules.add(VerifyRule(cardNumberQualifierTypeErrorCode, null, invalidCardPaymentRes, invalidCardQualifierRes))
            val verifier = viewModel.elementVerifier
            verifier?.rules?.add(VerifyRule(cardNumberQualifierTypeErrorCode, null, CardInvalidValidator(viewModel), ErrorCode8.CARD_INVALID))
            val verifyResultVerifier = viewModel.elementVerifier
            verifyResultVerifier?.rules?.add(VerifyRule(ElementType2.EXPIRATION_DATE, null, ExpirationValidator(viewModel), ErrorCode8.DATE_HAS_BEEN_EXPIRED))
        }
        viewModel.hostActivity = FragmentUtils3.getActivity(this)
        val disposer = PowerItemListProperty.INSTANCE
        AssemEventBinder.subscribe(this, viewModel, disposer, null, AFwS228S0000000_14_I1.`get$arr$`(35), 6)
        AssemEventBinder.subscribe(this, viewModel, CardNumberListener.INSTANCE, null, AwS597S0100000_32_I1(this, 17), 6)
        AssemEventBinder.subscribe(this, viewModel, ExpirationListener.INSTANCE, null, AFwS226S0000000_13_I1.`get$arr$`(50), 6)
        AssemEventBinder.subscribe(this, viewModel, IssueDateListener.INSTANCE, null, AwS597S0100000_32_I1(this, 82), 6)
        AssemEventBinder.subscribe(this, viewModel, ElementFlagListener.INSTANCE, null, AwS594S0100000_29_I1(this, 103), 6)
        AssemEventBinder.subscribe(this, viewModel, BillingListener.INSTANCE, null, AwS597S0100000_32_I1(this, 81), 6)
        var recyclerView2: View? = recyclerView
        if (recyclerView2 == null) {
            val textView1 = LJJIZ()
            recyclerView2 = textView1?.findViewById<View>(online.lihon.tiktok.R.id.rd8)
            recyclerView = recyclerView2 as BulletinRecyclerView?
        }
        val detailInfoContainer = recyclerView2 as BulletinRecyclerView
        val manager = GridLayoutManager(detailInfoContainer.getContext(), 2)
        manager.spanSizeLookup = GridSpanLookup2(detailInfoContainer, this)
        detailInfoContainer.setLayoutManager(manager)
        detailInfoContainer.addItemDecoration(DividerDecoration2())
        detailInfoContainer.setLifecycleOwner(this)
        detailInfoContainer.registerViewHolders(CCDCCardNumberElementViewHolder::class.java, CCDCNormalElementViewHolder::class.java, CCDCDateElementViewHolder::class.java, SaveNewCardViewHolder::class.java, SecurityInfoViewHolder::class.java, CCDCRealBindHintViewHolder::class.java, SpacerViewHolder::class.java, CCDCNfcScanTipsViewHolder::class.java, CCDCBillingStateElementViewHolder::class.java, DividerLineViewHolder::class.java, TitleViewHolder::class.java, CCDCDefaultBillingAddressSwitchViewHolder::class.java, ATMSupportedBankTypesViewHolder::class.java)
        viewModel.stateCallback = AwS566S0100000_32_I1(this, 443)
        val actionButton2 = actionButton()!!
        actionButton2.setEnabled(viewModel.verifyAllElements())
        ViewUtils.bindClickListener(AbS69S0100000_32_I1(this, 12, 42), actionButton2)
        payParams?.let { payParams ->
            val btnStringsBtn = viewModel.currentOption()?.config?.bindType
            val ctaStringsClear = btnStringsBtn == POConfiguration.CCDCBindType.REAL
            if (payParams.useAlternateButtonText) {
                val noteMuted = getContext_2()
                actionButton2.setText(noteMuted?.getString(2131859537))
            } else if (ctaStringsClear) {
                val btnStringsThrow: String? = payParams.paymentData.globalDisplayInfo?.textStyle?.ccdcCtaButtonText
                    ?: getContext_2()?.getString(2131859540)
                    ?: pluggableSpi(IAppContextManagerService::class.java)?.applicationContext?.getString(2131859540)
                actionButton2.setText(btnStringsThrow)
            }
        }
        when (payParams?.payMethodType()) {
            PayMethodType.TOKO -> {
                var lucid: View? = loadingContainer
                if (lucid == null) { val layout3 = LJJIZ(); lucid = layout3?.findViewById<View>(online.lihon.tiktok.R.id.zc3); loadingContainer = lucid as LinearLayout? }
                ViewVisibility3.show(lucid)
                var scoreView: View? = debugScoreView
                if (scoreView == null) { val frame2 = LJJIZ(); scoreView = frame2?.findViewById<View>(online.lihon.tiktok.R.id.zc5); debugScoreView = scoreView as AppCompatImageView? }
                (scoreView as AppCompatImageView).setImageDrawable(LoadingDrawable2())
            }
            else -> {
                var lucid: View? = loadingContainer
                if (lucid == null) { val layout3 = LJJIZ(); lucid = layout3?.findViewById<View>(online.lihon.tiktok.R.id.zc3); loadingContainer = lucid as LinearLayout? }
                ViewVisibility3.hide(lucid)
            }
        }
        var group: View? = container
        if (group == null) { val layout2 = LJJIZ(); group = layout2?.findViewById<View>(online.lihon.tiktok.R.id.xue); container = group as FrameLayout? }
        val store = group as FrameLayout
        val iconValue = payParams?.topView
        if (iconValue == null) {
            ViewVisibility3.hide(store)
        } else {
            // Move the provided top view from its old parent into this container
            val parent = iconValue.renderingView.parent
            if (parent is ViewGroup) ViewUtils.removeFromParent(iconValue.renderingView, parent)
            ViewUtils.removeAllChildren(store)
            store.addView(iconValue.renderingView, FrameLayout.LayoutParams(-1, -2))
            ViewVisibility3.show(store)
            iconValue.onRendered.invoke(null)
        }
        val payMethodType2 = payParams?.payMethodType()
        if (payMethodType2 == PayMethodType.TOKO) {
            getContext_2()?.let { actionButton()!!.updateStyle(AwS545S0100000_11_I1(it, 143)) }
        } else {
            actionButton()!!.setButtonVariant(0)
        }
        buildElements()
    }

    fun feedbackPanel(): LoadingDialog3? {
        if (this.changeAvatarApi < 0) return feedbackPanelLazy!!.value as LoadingDialog3?
        var group = feedbackPanel
        if (group == null) { group = getContext_2()?.let { LoadingDialog3(it) }; feedbackPanel = group; }
        return group
    }

    fun actionButton(): ActionButton2? {
        var button: View? = actionButton
        if (button == null) { val layout2 = LJJIZ(); button = layout2?.findViewById<View>(online.lihon.tiktok.R.id.cqo); actionButton = button as ActionButton2?; }
        return button as ActionButton2?
    }

    val viewModel: CCDCAddCardViewModel
        get() {
            val vm = darkTextColors
            return vm.value as CCDCAddCardViewModel
        }

    companion object {
        @JvmField
        var payParams: CashierParams3? = null
    }
}
