package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder

import app.lambda.LazyAdapter
import app.lambda.ViewModelAdapter
import app.ui.ActualReceiver
import app.ui.CvvExperiment
import app.ui.CvvLayoutListener
import app.ui.DefaultViewModelFactory
import app.ui.DefaultVMScope
import app.ui.DensityUtils
import app.ui.EditFieldState
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.HostVMScope
import app.ui.InputFieldHolder
import app.ui.InputLimiter
import app.ui.LifecycleOwnerHolder
import app.ui.NameFieldItem
import app.ui.ParentVMScope
import app.ui.PaymentLogger
import app.ui.ReceiverHolder
import app.ui.ScopedVMScope
import app.ui.TextChecks
import app.ui.ViewModelHost
import app.ui.ViewPaddingUtils
import app.ui.ViewUtils
import app.ui.VMSubscriber

import android.text.InputType
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel

import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS37S0500000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1

class CCDCNormalElementViewHolderV2 : PowerCell<NameFieldItem>(), InputFieldHolder, VMSubscriber, ViewModelHost {
    @JvmField
    var layoutHeight: Int = 0

    // The view model is resolved according to the VM scope this cell lives in.
    val viewModel: CCDCAddCardViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = CCDCAddCardViewModel::class
        val keyProducer = AwS519S0100000_16_I1(viewModelClass, 1237)
        val argumentsProducer = AFwS179S0000000_16_I1.`get$arr$`(196)
        if (scope == HostVMScope) {
            AssemVMLazy(
                AwS519S0100000_16_I1(viewModelClass, 1247), keyProducer, AFwS137S0000000_16_I1.`get$arr$`(232),
                AwS519S0100000_16_I1(this, 1230), AwS519S0100000_16_I1(this, 1232),
                ViewModelAdapter(this, 545), argumentsProducer, AwS519S0100000_16_I1(this, 1234), null,
                AwS519S0100000_16_I1(this, 1235)
            )
        } else if (scope is ScopedVMScope) {
            val ownerProducer = AwS519S0100000_16_I1(this, 1231)
            val receiverProducer = ViewModelAdapter(this, 544)
            val classProducer = AwS519S0100000_16_I1(viewModelClass, 1233)
            val scopedLazy = lazy(LazyAdapter(scope, ownerProducer, 52))
            AssemVMLazy(
                classProducer, keyProducer, DefaultViewModelFactory(),
                ViewModelAdapter(scopedLazy, 546), ViewModelAdapter(scopedLazy, 547), receiverProducer,
                argumentsProducer, ViewModelAdapter(scopedLazy, 548), ViewModelAdapter(scopedLazy, 549),
                ViewModelAdapter(scopedLazy, 550)
            )
        } else if (scope == DefaultVMScope) {
            AssemVMLazy(
                AwS519S0100000_16_I1(viewModelClass, 1236), keyProducer, AFwS137S0000000_16_I1.`get$arr$`(230),
                AwS519S0100000_16_I1(this, 1238), AwS519S0100000_16_I1(this, 1239),
                ViewModelAdapter(this, 551), argumentsProducer, AwS519S0100000_16_I1(this, 1240), null,
                AwS519S0100000_16_I1(this, 1241)
            )
        } else {
            if (scope != ParentVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                AwS519S0100000_16_I1(viewModelClass, 1242), keyProducer, AFwS137S0000000_16_I1.`get$arr$`(231),
                AwS519S0100000_16_I1(this, 1243), AwS519S0100000_16_I1(this, 1244),
                AwS519S0100000_16_I1(this, 1245), argumentsProducer, null, null,
                AwS519S0100000_16_I1(this, 1246)
            )
        }
    }

    @JvmField
    val cvvKey: String = "ccdc_cvv"

    // True when the bound value is empty, or when a value is present but the input field shows no text.
    override fun isEmptyInput(): Boolean {
        val value = item?.fieldValue?.value
        if (!TextChecks.isEmpty(value)) {
            val view = itemView
            if (view is EditFieldState) {
                val inputView = view.getInputView()
                if (inputView != null) {
                    val editable = EditTextUtils.getText(
                        inputView,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Zl7Ib+d7IIde9k7qJhFBRq0a6iy0ggm+PBv0erhcznw+Kx09JNoncx7Zy+iw+jKgHCPY41nb2/DzAOe",
                            null
                        )
                    )
                    if (editable != null && editable.toString().length == 0) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    override fun getRootView(): View? {
        throw NullPointerException()
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): ActualReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun onBindItemView(normalItem: NameFieldItem) {
        super.onBindItemView(normalItem)
        ViewPaddingUtils.apply(itemView, normalItem.height)
        val isGlobalCvv = normalItem.fieldValue.element.id == "eg_ccdc_global_cvv"
        val leftPadding = if (isGlobalCvv) 0 else DensityUtils.dpToPx(16)
        PaymentLogger.log("onGlobalLayout normal height ${normalItem.height}")
        itemView.setPadding(leftPadding, itemView.paddingTop, DensityUtils.dpToPx(16), itemView.paddingBottom)
        if (normalItem.fieldValue.element.id == "eg_ccdc_global_cvv" && CvvExperiment.isEnabled()) {
            ViewUtils.adjustTopMargin(itemView.viewTreeObserver, CvvLayoutListener(this, normalItem))
        }
        val editField = itemView
        if (editField is EditFieldState) {
            if (normalItem.fieldValue.element.id == "eg_ccdc_global_cvv" && CvvExperiment.isEnabled()) {
                val paddingState = viewModel.paddingState
                val currentPadding = paddingState.paddings[cvvKey] ?: 0
                val maxPadding = paddingState.maxPadding
                editField.setExtraPaddingTop(if (currentPadding < maxPadding) maxPadding - currentPadding else 0)
            }
            val element = normalItem.fieldValue.element
            val field = normalItem.paymentMethod
            editField.setOnValueChange(AwS207S0300000_16_I1(this, field, element, 57))
            editField.setOnVerify(AwS37S0500000_16_I1(this, field, element, editField, normalItem, 4))
            editField.setOnErrorClear(AwS519S0100000_16_I1(normalItem, 1729))
            editField.setAfterValueChanged(AFwS179S0000000_16_I1.`get$arr$`(387))
            editField.setOnFocusChange(AwS207S0300000_16_I1(element, this, editField, 58))
            editField.bind(element, viewModel.pad(element.id ?: ""), normalItem.fieldValue.value)
            if (normalItem.fieldValue.element.id == "eg_ccdc_global_cvv") {
                editField.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER)
                InputLimiter.limit(editField.getInputView(), 4)
                editField.getInputView().setSingleLine()
            } else {
                editField.getInputView().setInputType(InputType.TYPE_CLASS_TEXT)
                InputLimiter.limit(editField.getInputView(), Integer.MAX_VALUE)
                editField.getInputView().setSingleLine()
            }
            editField.getInputView().imeOptions = normalItem.imeOptions
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return EditFieldState(parent.context)
    }

    override fun getEditView(): View? {
        val view = itemView
        return if (view is EditFieldState) view.getInputView() else null
    }
}
