package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder

import app.ui.BindTipItem
import app.ui.BooleanEvent
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.EventSubscribe
import app.ui.GlobalVMScope
import app.ui.ItemBindable
import app.ui.KeyedVMScope
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.ReflectionSupport
import app.ui.SharedVMScope
import app.ui.StringBuilderUtils
import app.ui.StringChecks
import app.ui.ViewUtils
import app.ui.ViewVisibilityUtils

import lambdas.ObjectLambda
import lambdas.ObjectLambda2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class CCDCBindCardTipsViewHolder : PowerCell<ListItem2>(), ItemBindable {

    @JvmField
    var bindTip: String? = null

    @JvmField
    val viewModelLazy: AssemVMLazy<CCDCAddCardViewModel>

    private val viewModel: CCDCAddCardViewModel
        get() = viewModelLazy.value

    init {
        val scope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = ReflectionSupport.kotlinClassOf(CCDCAddCardViewModel::class.java)
        val keyFactory = AwS543S0100000_40_I1(viewModelClass, 1122)
        val stateFactory = AFwS220S0000000_40_I1.`get$arr$`(139)
        val vmLazy: AssemVMLazy<CCDCAddCardViewModel>
        if (scope == SharedVMScope.INSTANCE) {
            vmLazy = AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 1132), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(235),
                AwS543S0100000_40_I1(this, 1115), AwS543S0100000_40_I1(this, 1117),
                ObjectLambda(this, 427), stateFactory, AwS543S0100000_40_I1(this, 1119), null,
                AwS543S0100000_40_I1(this, 1120)
            )
        } else if (scope is KeyedVMScope) {
            val ownerProducer = AwS543S0100000_40_I1(this, 1116)
            val hostOwnerProducer = ObjectLambda(this, 426)
            val keyedScope = scope as KeyedVMScope
            val classProducer = AwS543S0100000_40_I1(viewModelClass, 1118)
            val scopedOwner = LazyFactory.create(ObjectLambda2(keyedScope, ownerProducer, 53))
            val storeProducer = ObjectLambda(scopedOwner, 428)
            val lifecycleProducer = ObjectLambda(scopedOwner, 429)
            val receiverProducer = ObjectLambda(scopedOwner, 430)
            val hostProducer = ObjectLambda(scopedOwner, 431)
            val parentProducer = ObjectLambda(scopedOwner, 432)
            vmLazy = AssemVMLazy(
                classProducer, keyFactory, DefaultViewModelFactory(), storeProducer, lifecycleProducer,
                hostOwnerProducer, stateFactory, receiverProducer, hostProducer, parentProducer
            )
        } else if (scope == scope) {
            vmLazy = AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 1121), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(233),
                AwS543S0100000_40_I1(this, 1123), AwS543S0100000_40_I1(this, 1124),
                ObjectLambda(this, 433), stateFactory, AwS543S0100000_40_I1(this, 1125), null,
                AwS543S0100000_40_I1(this, 1126)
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
                AwS543S0100000_40_I1(viewModelClass, 1127), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(234),
                AwS543S0100000_40_I1(this, 1128), AwS543S0100000_40_I1(this, 1129),
                AwS543S0100000_40_I1(this, 1130), stateFactory, null, null, AwS543S0100000_40_I1(this, 1131)
            )
        }
        viewModelLazy = vmLazy
    }

    fun updateBindTipVisibility() {
        if (viewModel.shouldShowBindTips() && StringChecks.isNotEmpty(bindTip)) {
            ViewVisibilityUtils.show(itemView.findViewById<View>(R.id.tvBindTip))
            return
        }
        ViewUtils.hide(itemView.findViewById<View>(R.id.tvBindTip))
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        EventBus.getDefault().register(this)
        SettingsManager.getInstance()
        if (SettingsManager.getBooleanValue("pipo_ccdc_bind_tips_attach_fix", true)) {
            updateBindTipVisibility()
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onNeedSaveStatusChange(event: BooleanEvent) {
        if (event.value) {
            ViewVisibilityUtils.show(itemView.findViewById<View>(R.id.tvBindTip))
            return
        }
        ViewUtils.hide(itemView.findViewById<View>(R.id.tvBindTip))
    }

    override fun onBindItemView(item: ListItem2) {
        val bindTips = item as BindTipItem
        bindTip = bindTips.tipText
        updateBindTipVisibility()
        itemView.findViewById<TextView>(R.id.tvBindTip).text = bindTips.tipText
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(R.layout.ao6, parent, false)
    }

    override fun getContainerView(): View {
        return null as View
    }
}
