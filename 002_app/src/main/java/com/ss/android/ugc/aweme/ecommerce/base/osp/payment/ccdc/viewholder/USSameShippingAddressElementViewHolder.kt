package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder

import app.lambda.AddressLazyAdapter
import app.lambda.AddressViewModelAdapter
import app.ui.DefaultViewModelFactory
import app.ui.DefaultVMScope
import app.ui.DensityConverter
import app.ui.DensityUtils
import app.ui.EventTracker
import app.ui.HostVMScope
import app.ui.ParentVMScope
import app.ui.SameShippingAddressItem
import app.ui.ScopedVMScope
import app.ui.SwitchView
import app.ui.ViewHider
import app.ui.ViewInflater
import app.ui.ViewModelHost
import app.ui.ViewPadding
import app.ui.ViewPaddingUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.CCDCAddCardLongTextAdjust
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel

import ecommerce.clicklisteners.ViewClickDispatcher

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1

import online.lihon.tiktok.R

class USSameShippingAddressElementViewHolder : PowerCell<SameShippingAddressItem>(), ViewModelHost {
    @JvmField
    var addressLayout: LinearLayout? = null

    @JvmField
    var checkBoxCache: SwitchView? = null

    // The view model is resolved according to the VM scope this cell lives in.
    val viewModel: CCDCAddCardViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = CCDCAddCardViewModel::class
        val keyProducer = AwS543S0100000_40_I1(viewModelClass, 1140)
        val argumentsProducer = AFwS220S0000000_40_I1.`get$arr$`(140)
        if (scope == HostVMScope) {
            AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 1150), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(238),
                AwS543S0100000_40_I1(this, 1133), AwS543S0100000_40_I1(this, 1135),
                AddressViewModelAdapter(this, 435), argumentsProducer, AwS543S0100000_40_I1(this, 1137), null,
                AwS543S0100000_40_I1(this, 1138)
            )
        } else if (scope is ScopedVMScope) {
            val ownerProducer = AwS543S0100000_40_I1(this, 1134)
            val receiverProducer = AddressViewModelAdapter(this, 434)
            val classProducer = AwS543S0100000_40_I1(viewModelClass, 1136)
            val scopedLazy = lazy(AddressLazyAdapter(scope, ownerProducer, 54))
            AssemVMLazy(
                classProducer, keyProducer, DefaultViewModelFactory(),
                AddressViewModelAdapter(scopedLazy, 436), AddressViewModelAdapter(scopedLazy, 437), receiverProducer,
                argumentsProducer, AddressViewModelAdapter(scopedLazy, 438), AddressViewModelAdapter(scopedLazy, 439),
                AddressViewModelAdapter(scopedLazy, 440)
            )
        } else if (scope == DefaultVMScope) {
            AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 1139), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(236),
                AwS543S0100000_40_I1(this, 1141), AwS543S0100000_40_I1(this, 1142),
                AddressViewModelAdapter(this, 441), argumentsProducer, AwS543S0100000_40_I1(this, 1143), null,
                AwS543S0100000_40_I1(this, 1144)
            )
        } else {
            if (scope != ParentVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 1145), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(237),
                AwS543S0100000_40_I1(this, 1146), AwS543S0100000_40_I1(this, 1147),
                AwS543S0100000_40_I1(this, 1148), argumentsProducer, null, null,
                AwS543S0100000_40_I1(this, 1149)
            )
        }
    }

    override fun getRootView(): View? {
        return itemView
    }

    fun getAddressLayout(): LinearLayout? {
        if (addressLayout == null) {
            addressLayout = getRootView()?.findViewById<LinearLayout>(R.id.v2d)
        }
        return addressLayout
    }

    fun getSameAddressCheckBox(): SwitchView? {
        if (checkBoxCache == null) {
            checkBoxCache = getRootView()?.findViewById<SwitchView>(R.id.v2e)
        }
        return checkBoxCache
    }

    override fun onBindItemView(item: SameShippingAddressItem) {
        super.onBindItemView(item)
        ViewPaddingUtils.apply(itemView, ViewPadding(DensityConverter.dpToPx(25)))
        itemView.setPadding(DensityUtils.dpToPx(16), itemView.paddingTop, DensityUtils.dpToPx(16), itemView.paddingBottom)
        val title = itemView.findViewById<TextView>(R.id.tvSasa)
        if (viewModel.shouldShowTitle() && title != null) {
            title.text = itemView.context.getString(2131841521)
        }
        if (CCDCAddCardLongTextAdjust.isEnabled) {
            itemView.findViewById<TextView>(R.id.tvBATitle)?.apply {
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            title?.apply {
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
        }

        if (item.shippingAddress == null) {
            ViewHider.hide(getAddressLayout())
        } else {
            ViewVisibility.setVisibility(0, getAddressLayout())
            getSameAddressCheckBox()!!.isChecked = true

            viewModel.setSameAddressChecked(true)
        }

        val addressView = itemView.findViewById<View>(R.id.v2d)
        ViewUtils.bindClickListener(ViewClickDispatcher(this, 46), addressView)

        if (getAddressLayout()!!.visibility == View.VISIBLE) {
            val params = HashMap<String, String>()
            params["button_status"] = if (getSameAddressCheckBox()!!.isChecked) "1" else "0"
            EventTracker.track("use_shipping_address", params, null)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewInflater.inflate(R.layout.b1o, parent, false)
    }
}
