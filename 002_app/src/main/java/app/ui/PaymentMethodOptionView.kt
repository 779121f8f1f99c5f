package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import online.lihon.tiktok.R

class PaymentMethodOptionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    private var containerView: LinearLayout? = null
    private var itemUpperView: PaymentMethodItemView? = null
    private var itemUnderView: PaymentMethodItemView? = null
    private val featureFlag: Int = FeatureFlags52.value
    private var itemList: List<PaymentMethodItemView?>? = null
    private val lazyItemList: LazyValue<List<PaymentMethodItemView?>>? =
        if (featureFlag < 0) LazyFactory.create(AFwS137S0000000_16_I1.`get$arr$`(736)) else null
    var payItemView: PaymentMethodItemView? = null
    var bindItemView: PaymentMethodItemView? = null

    init {
        RichTextBinder.inflate(R.layout.alo, this, true)
    }

    fun getContainerFromXml(): LinearLayout? {
        var view = containerView
        if (view == null) {
            view = findViewById(R.id.f16)
            containerView = view
        }
        return view
    }

    fun setContainerFromXml(layout: LinearLayout?) {
        containerView = layout
    }

    fun getItemUnderFromXml(): PaymentMethodItemView? {
        var view = itemUnderView
        if (view == null) {
            view = findViewById(R.id.c75)
            itemUnderView = view
        }
        return view
    }

    fun setItemUnderFromXml(value: PaymentMethodItemView?) {
        itemUnderView = value
    }

    fun getItemUpperFromXml(): PaymentMethodItemView? {
        var view = itemUpperView
        if (view == null) {
            view = findViewById(R.id.c76)
            itemUpperView = view
        }
        return view
    }

    fun setItemUpperFromXml(value: PaymentMethodItemView?) {
        itemUpperView = value
    }

    internal fun setBindItemChecked(checked: Boolean) {
        bindItemView?.setChecked(checked)
    }

    internal fun setPayItemChecked(checked: Boolean) {
        payItemView?.setChecked(checked)
    }

    fun setLeftPadding(padding: Int) {
        RichTextBinder.setLeftPadding(padding, getContainerFromXml())
    }

    fun bindItems(
        title: String?,
        subtitle: String?,
        bindTitle: String?,
        bindSubtitle: String?,
        tip: String?,
        showSubtitle: Boolean,
        swapBind: Boolean,
        payChecked: Boolean,
        bindChecked: Boolean,
        onItemClick: Function1<PaymentMethodOptionView, Unit>?,
        paymentMethod: PaymentMethod,
        onPayChecked: Function1<PaymentMethod?, Unit>?,
        onBindChecked: Function1<PaymentMethod?, Unit>?,
        onTipClick: Function0<Unit>?
    ) {
        if (swapBind) {
            ListProtector.set(getItemList(), 0, getItemUpperFromXml())
            ListProtector.set(getItemList(), 1, getItemUnderFromXml())
        } else {
            ListProtector.set(getItemList(), 0, getItemUnderFromXml())
            ListProtector.set(getItemList(), 1, getItemUpperFromXml())
        }
        payItemView = ListProtector.get(getItemList(), 1)
        bindItemView = ListProtector.get(getItemList(), 0)
        ListProtector.get(getItemList(), 0)?.bind(
            bindTitle,
            bindSubtitle,
            bindChecked,
            true,
            tip,
            showSubtitle,
            onTipClick,
            onBindChecked,
            paymentMethod.bindAndPay?.paymentMethod
        )
        ListProtector.get(getItemList(), 1)?.bind(
            title,
            subtitle,
            payChecked,
            false,
            null,
            showSubtitle,
            AwS412S0200000_16_I1(onItemClick, this, 25),
            onPayChecked,
            paymentMethod
        )
    }

    fun getItemList(): List<PaymentMethodItemView?> {
        val lazyValue = lazyItemList
        if (lazyValue != null) {
            return lazyValue.getValue() as List<PaymentMethodItemView?>
        }
        var list = itemList
        if (list == null) {
            list = mutableListOf<PaymentMethodItemView?>(null, null)
            itemList = list
        }
        return list
    }
}
