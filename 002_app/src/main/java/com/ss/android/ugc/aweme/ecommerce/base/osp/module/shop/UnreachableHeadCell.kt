package com.ss.android.ugc.aweme.ecommerce.base.osp.module.shop

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ConstraintSetBuilder
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.EventTracker
import app.ui.GlobalVMScope
import app.ui.ImageLoader
import app.ui.ImageTarget
import app.ui.LazyFactory
import app.ui.ListItem
import app.ui.LocalPropertyRef
import app.ui.NoopComponentMarker
import app.ui.OwnerVMScope
import app.ui.PreloadHelper
import app.ui.PropertyHandle
import app.ui.ReadOnlyPropertyRef
import app.ui.ReflectionRegistry
import app.ui.SharedVMScope
import app.ui.StringBuilderUtils
import app.ui.TextBinder
import app.ui.UnreachableHeadVO
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoSetting
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderSetting
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import lambdas.DelegatingProvider
import lambdas.LazyDelegatingProvider
import lambdas.ScopedOwnerProvider
import lambdas.ScopedOwnerResolver
import online.lihon.tiktok.R

class UnreachableHeadCell: ECPowerCell() {
    companion object {
        @JvmField
        val delegatedProperties: Array<PropertyHandle<Any>> = arrayOf(
            ReadOnlyPropertyRef(
                (UnreachableHeadCell::class.java),
                "vm",
                "getVm()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/vm/OrderSubmitAssemViewModel;",
                0
            ),
            LocalPropertyRef(
                (UnreachableHeadCell::class.java),
                "vm",
                "<v#0>",
                0
            )
        )
    }

    @JvmField
    val vmLazy: AssemVMLazy<OrderSubmitAssemViewModel>

    @JvmField
    var configured: Boolean = false

    init {
        val scope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = ReflectionRegistry.classOf(OrderSubmitAssemViewModel::class.java)
        val keyFactory = AwS543S0100000_40_I1(viewModelClass, 742)
        val extrasFactory = AFwS220S0000000_40_I1.`get$arr$`(117)
        val lazy: AssemVMLazy<OrderSubmitAssemViewModel>
        if (scope == scope) {
            lazy = AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 752), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(175),
                AwS543S0100000_40_I1(this, 735), AwS543S0100000_40_I1(this, 737),
                DelegatingProvider(this, 267), extrasFactory, AwS543S0100000_40_I1(this, 739), null,
                AwS543S0100000_40_I1(this, 740)
            )
        } else if (scope is OwnerVMScope) {
            val ownerFactory = AwS543S0100000_40_I1(this, 736)
            val storeOwnerProvider = DelegatingProvider(this, 266)
            val ownerScope = scope
            val classFactory = AwS543S0100000_40_I1(viewModelClass, 738)
            val ownerLazy = LazyFactory.create(ScopedOwnerProvider(ownerScope, ownerFactory, 33))
            lazy = AssemVMLazy(
                classFactory, keyFactory, NoopComponentMarker(),
                DelegatingProvider(ownerLazy, 268), DelegatingProvider(ownerLazy, 269),
                storeOwnerProvider, extrasFactory, DelegatingProvider(ownerLazy, 270),
                DelegatingProvider(ownerLazy, 271), DelegatingProvider(ownerLazy, 272)
            )
        } else if (scope == SharedVMScope.INSTANCE) {
            lazy = AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 741), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(173),
                AwS543S0100000_40_I1(this, 743), AwS543S0100000_40_I1(this, 744),
                DelegatingProvider(this, 273), extrasFactory, AwS543S0100000_40_I1(this, 745), null,
                AwS543S0100000_40_I1(this, 746)
            )
        } else {
            if (scope != GlobalVMScope.INSTANCE) {
                throw IllegalArgumentException(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("Don't support this VMScope: ").append(scope).append(" there")
                    )
                )
            }
            lazy = AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 747), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(174),
                AwS543S0100000_40_I1(this, 748), AwS543S0100000_40_I1(this, 749),
                AwS543S0100000_40_I1(this, 750), extrasFactory, null, null, AwS543S0100000_40_I1(this, 751)
            )
        }
        vmLazy = lazy
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context: Context = parent.context
        return PreloadHelper.inflate(context, R.layout.b14, parent, false)
    }

    override fun onBindItemView(item: ListItem) {
        val head = item as UnreachableHeadVO
        if (head.showTitle) {
            val resource: Resources = itemView.context.resources
            itemView.findViewById<TextView>(R.id.title).text =
                resource.getQuantityString(R.plurals.osp__expired_items, head.itemCount)
            ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.title))
            ViewHider.hide(itemView.findViewById<View>(R.id.ga_))
        } else {
            ViewHider.hide(itemView.findViewById<View>(R.id.title))
            ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.ga_))
        }
        val userIconContainer = itemView.findViewById<View>(R.id.wa9)
        if (head.showSeller) {
            ViewVisibility.setVisibility(0, userIconContainer)
            val image: Image? = head.sellerAvatar
            if (image != null) {
                val urlModel = image.toThumbFirstImageUrlModel()
                if (urlModel != null) {
                    val request = ImageLoader.load(urlModel)
                    request.into(itemView.findViewById<View>(R.id.w_x) as ImageTarget)
                    ViewUtils.submit(request)
                    itemView.findViewById<ImageView>(R.id.w_x).setColorFilter(0x8000000)
                }
            }
            TextBinder.setTextOrHide(itemView.findViewById<TextView>(R.id.wad), head.sellerName, true)
        } else {
            ViewHider.hide(userIconContainer)
        }
        TextBinder.setTextOrHide(itemView.findViewById<TextView>(R.id.desc), head.description, true)
        val data: BillInfoData? = vmLazy.value.billInfoData
        if (data != null) {
            val settings: BillInfoSetting? = data.settings
            if (settings != null) {
                val mainOrderSetting: MainOrderSetting? = settings.mainOrderSetting
                if (mainOrderSetting != null) {
                    val skuCardStyle: Int? = mainOrderSetting.skuCardStyle
                    if (skuCardStyle != null && skuCardStyle == 2) {
                        val constraintSet = ConstraintSetBuilder()
                        constraintSet.cloneFrom(itemView as ConstraintLayout)
                        // 3 is the top side of the constraint
                        constraintSet.setMargin(R.id.title, 3, DimenUtils.dpToPx(12))
                        constraintSet.setMargin(R.id.desc, 3, DimenUtils.dpToPx(4))
                        constraintSet.applyTo(itemView as ConstraintLayout)
                        itemView.findViewById<TuxTextView>(R.id.title).setTuxFont(52)
                        val view = itemView.findViewById<TuxTextView>(R.id.desc)
                        view.setTextColorRes(R.attr.a2c)
                        view.setTuxFont(71)
                    }
                }
            }
        }
        if(!configured){
            configured = true
            val scope: Any = DefaultVMScope.INSTANCE
            val viewModelClass = ReflectionRegistry.classOf(OrderSubmitAssemViewModel::class.java)
            val keyFactory = AwS515S0100000_12_I1(viewModelClass, 132)
            val extrasFactory = AFwS220S0000000_40_I1.`get$arr$`(296)
            val localVmLazy: AssemVMLazy<OrderSubmitAssemViewModel>
            if (scope == scope) {
                localVmLazy = AssemVMLazy(
                    AwS543S0100000_40_I1(viewModelClass, 2247), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(495),
                    AwS527S0100000_24_I1(this, 1222), AwS518S0100000_15_I1(this, 1205),
                    DelegatingProvider(this, 876), extrasFactory, AwS518S0100000_15_I1(this, 1206), null,
                    AwS518S0100000_15_I1(this, 1189)
                )
            } else if (scope is OwnerVMScope) {
                val ownerFactory = AwS527S0100000_24_I1(this, 1221)
                val storeOwnerProvider = DelegatingProvider(this, 875)
                val ownerScope = scope
                val classFactory = AwS543S0100000_40_I1(viewModelClass, 2248)
                val ownerLazy = LazyFactory.create(ScopedOwnerResolver(ownerScope, ownerFactory, 18))
                localVmLazy = AssemVMLazy(
                    classFactory, keyFactory, NoopComponentMarker(),
                    LazyDelegatingProvider(ownerLazy, 700), LazyDelegatingProvider(ownerLazy, 701),
                    storeOwnerProvider, extrasFactory, LazyDelegatingProvider(ownerLazy, 702),
                    LazyDelegatingProvider(ownerLazy, 703), LazyDelegatingProvider(ownerLazy, 704)
                )
            } else if (scope == SharedVMScope.INSTANCE) {
                localVmLazy = AssemVMLazy(
                    AwS543S0100000_40_I1(viewModelClass, 2245), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(493),
                    AwS527S0100000_24_I1(this, 1216), AwS518S0100000_15_I1(this, 1193),
                    DelegatingProvider(this, 874), extrasFactory, AwS518S0100000_15_I1(this, 1195), null,
                    AwS518S0100000_15_I1(this, 1196)
                )
            } else {
                if (scope != GlobalVMScope.INSTANCE) {
                    throw IllegalArgumentException(
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("Don't support this VMScope: ").append(scope).append(" there")
                        )
                    )
                }
                localVmLazy = AssemVMLazy(
                    AwS543S0100000_40_I1(viewModelClass, 2246), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(494),
                    AwS525S0100000_22_I1(this, 490), AwS518S0100000_15_I1(this, 1199),
                    AwS518S0100000_15_I1(this, 1201), extrasFactory, null, null, AwS518S0100000_15_I1(this, 1202)
                )
            }
            val tracker = EventTracker.INSTANCE
            val params: HashMap<String, Any> = localVmLazy.value.buildTrackParams(false)
            params["item_num"] = head.itemCount
            EventTracker.logEvent(
                tracker, "expired_items", params, null, null, null, null, null, null, null, null, null, null, null,
                1048572
            )
        }
    }
}
