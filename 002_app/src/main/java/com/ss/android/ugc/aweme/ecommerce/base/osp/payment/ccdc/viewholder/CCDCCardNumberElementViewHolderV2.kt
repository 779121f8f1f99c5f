package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder

import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DensityConverter
import app.ui.DensityUtils
import app.ui.EditItemHolder
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.GlobalVMScope
import app.ui.ItemBindable
import app.ui.KeyedVMScope
import app.ui.LazyFactory
import app.ui.ListHelper
import app.ui.ListItem2
import app.ui.ParamFieldItem
import app.ui.PaymentFieldState
import app.ui.ReflectionSupport
import app.ui.SharedVMScope
import app.ui.StringBuilderUtils
import app.ui.StringChecks
import app.ui.StyleApplier
import app.ui.StyleParams
import app.ui.ViewModelHost
import app.ui.ViewModelOwner

import lambdas.ObjectLambda3
import lambdas.ObjectLambda4
import lambdas.RunnableLambda

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel

import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS37S0500000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

class CCDCCardNumberElementViewHolderV2 :
    PowerCell<ListItem2>(), ViewModelHost, EditItemHolder, ItemBindable {

    @JvmField
    var inputIndex = 0

    @JvmField
    var autoFocusDone = false

    @JvmField
    var cachedParamValue: String? = null

    @JvmField
    var bindingInProgress = false

    @JvmField
    val viewModelLazy: AssemVMLazy<CCDCAddCardViewModel>

    val viewModel: CCDCAddCardViewModel
        get() = viewModelLazy.value

    init {
        val scope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = ReflectionSupport.kotlinClassOf(CCDCAddCardViewModel::class.java)
        val keyFactory = AwS519S0100000_16_I1(viewModelClass, 1179)
        val stateFactory = AFwS179S0000000_16_I1.`get$arr$`(191)
        val vmLazy: AssemVMLazy<CCDCAddCardViewModel>
        if (scope == SharedVMScope.INSTANCE) {
            vmLazy = AssemVMLazy(
                AwS519S0100000_16_I1(viewModelClass, 1189), keyFactory, AFwS137S0000000_16_I1.`get$arr$`(222),
                AwS519S0100000_16_I1(this as ViewModelOwner, 1172), AwS519S0100000_16_I1(this as ViewModelOwner, 1174),
                ObjectLambda4(this, 521), stateFactory, AwS519S0100000_16_I1(this as ViewModelOwner, 1176), null,
                AwS519S0100000_16_I1(this as ViewModelOwner, 1177)
            )
        } else if (scope is KeyedVMScope) {
            val ownerProducer = AwS519S0100000_16_I1(this as ViewModelOwner, 1173)
            val hostOwnerProducer = ObjectLambda4(this, 520)
            val keyedScope = scope as KeyedVMScope
            val classProducer = AwS519S0100000_16_I1(viewModelClass, 1175)
            val scopedOwner = LazyFactory.create(ObjectLambda3(keyedScope, ownerProducer, 49))
            val storeProducer = ObjectLambda4(scopedOwner, 522)
            val lifecycleProducer = ObjectLambda4(scopedOwner, 523)
            val receiverProducer = ObjectLambda4(scopedOwner, 524)
            val hostProducer = ObjectLambda4(scopedOwner, 525)
            val parentProducer = ObjectLambda4(scopedOwner, 526)
            vmLazy = AssemVMLazy(
                classProducer, keyFactory, DefaultViewModelFactory(), storeProducer, lifecycleProducer,
                hostOwnerProducer, stateFactory, receiverProducer, hostProducer, parentProducer
            )
        } else if (scope == scope) {
            vmLazy = AssemVMLazy(
                AwS519S0100000_16_I1(viewModelClass, 1178), keyFactory, AFwS137S0000000_16_I1.`get$arr$`(220),
                AwS519S0100000_16_I1(this as ViewModelOwner, 1180), AwS519S0100000_16_I1(this as ViewModelOwner, 1181),
                ObjectLambda4(this, 527), stateFactory, AwS519S0100000_16_I1(this as ViewModelOwner, 1182), null,
                AwS519S0100000_16_I1(this as ViewModelOwner, 1183)
            )
        } else {
            if (scope != GlobalVMScope.INSTANCE) {
                throw IllegalArgumentException(
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append("Don't support this VMScope: ")
                            .append(scope).append(" there")
                    )
                )
            }
            vmLazy = AssemVMLazy(
                AwS519S0100000_16_I1(viewModelClass, 1184), keyFactory, AFwS137S0000000_16_I1.`get$arr$`(221),
                AwS519S0100000_16_I1(this as ViewModelOwner, 1185), AwS519S0100000_16_I1(this as ViewModelOwner, 1186),
                AwS519S0100000_16_I1(this as ViewModelOwner, 1187), stateFactory, null, null,
                AwS519S0100000_16_I1(this as ViewModelOwner, 1188)
            )
        }
        viewModelLazy = vmLazy
    }

    override fun onBindItemView(item: ListItem2) {
        val safeItem = item as ParamFieldItem
        super.onBindItemView(safeItem)

        StyleApplier.apply(itemView, StyleParams(DensityConverter.fromDp(25), 0, 0, 0, false, 0, true, 254))
        itemView.setPadding(
            DensityUtils.dpToPx(16), itemView.paddingTop, DensityUtils.dpToPx(16),
            itemView.paddingBottom
        )
        val fieldStateHolder = itemView
        if (fieldStateHolder is PaymentFieldState) {
            val elementDTO = safeItem.elementField.element
            val paymentMethod = safeItem.paymentMethod
            fieldStateHolder.setCCI(paymentMethod.getCCI())
            fieldStateHolder.setParentPaymentMethod(safeItem.paymentMethod)
            fieldStateHolder.setPaymentSubPaymentMethodList(safeItem.paymentMethod.subPaymentMethods)
            fieldStateHolder.setIconsProvider(AwS519S0100000_16_I1(safeItem, 1730))
            fieldStateHolder.setOnFocusChange(AwS381S0200000_16_I1(this, elementDTO, 163))
            fieldStateHolder.setOnPaymentMethodIdentify(AwS550S0100000_16_I1(this, 436))

            bindingInProgress = false
            val elementId = elementDTO.id
            val paramElement = ListHelper.firstOrNull(viewModel.getParamElements(elementId ?: ""))
            cachedParamValue = paramElement?.paramValue

            fieldStateHolder.setAfterValueChanged(
                AwS37S0500000_16_I1(fieldStateHolder, safeItem, this, elementDTO, paymentMethod, 5)
            )
            fieldStateHolder.setOnValueChange(
                AwS37S0500000_16_I1(fieldStateHolder, safeItem, this, elementDTO, paymentMethod, 6)
            )
            fieldStateHolder.setOnVerify(
                AwS37S0500000_16_I1(fieldStateHolder, safeItem, this, elementDTO, paymentMethod, 7)
            )
            fieldStateHolder.setOnErrorClear(AwS519S0100000_16_I1(safeItem, 1731))
            fieldStateHolder.setRequestOCR(AwS519S0100000_16_I1(this, 1732))

            bindingInProgress = true
            val paramField = safeItem.elementField
            val oldValue = paramField.formattedValue ?: paramField.paramValue
            fieldStateHolder.bindElement(elementDTO, viewModel.getParamElements(elementDTO.id ?: ""), oldValue)
            bindingInProgress = false

            getEditText()?.imeOptions = safeItem.imeOptions
            getEditText()?.setSingleLine()

            if (!autoFocusDone) {
                val editText = fieldStateHolder.editText
                val editable = EditTextUtils.getText(
                    editText,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Zl7Ib+d7IIde9k7qJhFBRq0a6iy3wYm8d92+eT+1n04O9pKBAu916/Yg+o2sNG9r95lww1wnuWpWAoXuAlcqUtU20RoP12dtg2InJR0e1njfCgu3x2kw6sc6T2b/xocj68W8LLVwPXA0xYtP2VL1dri19zvrdWqnWMTBl999KjPbAwUFPMcP/32LrJmeKB7finB8PDotujPD9Y6lCOU1oHnj03FTQ==",
                        null
                    )
                )
                if (editable != null && editable.toString().isEmpty()) {
                    HandlerHook.viewPostDelay(editText, RunnableLambda(editText, this, 20), 400L)
                }
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return PaymentFieldState(parent.context)
    }

    override fun getContainerView(): View {
        return null as View
    }

    override fun getEditText(): EditText? {
        val view = itemView
        var text: EditText? = null
        if (view is PaymentFieldState) {
            text = view.inputView
        }
        return text
    }

    override fun isInputEmpty(): Boolean {
        val safeItem = getItem() as ParamFieldItem?
        val paramValue = safeItem?.elementField?.paramValue
        if (!StringChecks.isNotEmpty(paramValue)) {
            val text = getEditText()
            if (text != null) {
                val editable = EditTextUtils.getText(
                    text,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Zl7Ib+d7IIde9k7qJhFBRq0a6iy3wYm8d92+eT+1n04O9pKBAu916/Yg+o2sNG9r95lwgZXk82icgsB9rVFrA==",
                        null
                    )
                )
                if (editable != null && editable.toString().isEmpty()) {
                    return true
                }
            }
            return false
        }
        return true
    }
}
