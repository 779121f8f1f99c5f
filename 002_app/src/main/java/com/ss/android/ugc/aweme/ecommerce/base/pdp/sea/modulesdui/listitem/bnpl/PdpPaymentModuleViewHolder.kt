package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.bnpl

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AbParamsProvider
import app.ui.BnplInstallmentView
import app.ui.DensityConverter
import app.ui.ExposureTracker
import app.ui.InstallmentPlanExposure
import app.ui.LazyFactory
import app.ui.ListUtils2
import app.ui.PaymentIconExposure
import app.ui.PaymentModuleData
import app.ui.PaymentModuleExposure
import app.ui.PaymentScrollListener
import app.ui.PaymentScrollView
import app.ui.ProductPackHelper
import app.ui.Reflection
import app.ui.ViewChildIterable
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.PdpHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import ecommerce.clicklisteners.ViewClickDispatcher
import ecommerce.listeners.ActionClickListener
import java.util.LinkedList
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS86S0201000_16_I1
import online.lihon.tiktok.R

class PdpPaymentModuleViewHolder(itemView: View) : PdpHolder(
    R.layout.ath,
    itemView,
    false,
) {
    var iconView: TuxIconView? = null
    @JvmField
    var scrollView: PaymentScrollView? = null
    val pdpViewModelLazy = Reflection.kotlinClassOf(SeaPdpViewModel::class.java).let {
        LazyFactory.create(AwS238S0300000_16_I1(this, it, it, 56))
    }
    val bnplViews = LinkedList<BnplInstallmentView>()
    var initTime: Long = System.currentTimeMillis()
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
    override fun onBind(data: Any?) {
        val model = data as PaymentModuleData
        (currentItem as PaymentModuleData).bnplInfo?.title?.let {
            if (AbParamsProvider.getInstance().useBoldTitle()) {
                itemView.findViewById<TuxTextView>(R.id.tvTitle).setTuxFont(
                    102,
                )
            }
            itemView.findViewById<TextView>(R.id.tvTitle).text = it
        }

        val subTitle = itemView.findViewById<TextView>(R.id.t_9)
        val subTitleText = (currentItem as PaymentModuleData).bnplInfo?.text
        if (subTitleText != null) {
            subTitle.text = subTitleText
            ViewVisibility.setVisibility(0, subTitle)
        } else {
            ViewHider.hide(subTitle)
        }
        val isAuth = (currentItem as PaymentModuleData).bnplInfo?.isAuth == true
        if (!isAuth) {
            ViewUtils.bindClickListener(
                ViewClickDispatcher(
                    this,
                    132,
                ),
                itemView,
            )
            ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.kgh))
            ViewHider.hide(getScrollView())
        } else {
            ViewHider.hide(subTitle)
            ViewHider.hide(itemView.findViewById<View>(R.id.kgh))
            ViewVisibility.setVisibility(0, getScrollView())
            getScrollView()?.setScrollViewListener(PaymentScrollListener(this))
            if (itemView.findViewById<ViewGroup>(R.id.nzi).childCount > 0) {
                // Move the previous plan views back into the reuse pool
                val group = itemView.findViewById<ViewGroup>(R.id.nzi)
                while (group.childCount > 0) {
                    val child = group.getChildAt(0)
                    ViewUtils.removeChild(child, group)
                    if (child is BnplInstallmentView) {
                        bnplViews.add(child)
                    }
                }
            }

            (currentItem as PaymentModuleData).bnplInfo?.installmentPlans?.forEachIndexed { i, installmentPlan ->
                val planView = ListUtils2.removeFirstOrNull(bnplViews) ?: BnplInstallmentView(itemView.context)
                val layoutParams: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                if (i != 0) {
                    layoutParams.marginStart = DensityConverter.dpToPx(8)
                }
                ViewUtils.applyLayoutParams(planView, layoutParams)
                planView.setView(
                    installmentPlan,
                    (pdpViewModelLazy.value as SeaPdpViewModel).productPack?.let { ProductPackHelper.isValid(it) } ?: false,
                    (currentItem as PaymentModuleData).bnplInfo?.isEligibleForPromo ?: false,
                )
                ViewUtils.setClickListener(planView, ActionClickListener(this, planView, installmentPlan, i, 2))
                val state = (pdpViewModelLazy.value as SeaPdpViewModel).skuPanelState
                if (state?.installmentPlan?.tenure == installmentPlan.tenure) {
                    planView.performClick()
                }
                itemView.findViewById<ViewGroup>(R.id.nzi).addView(planView)

                ExposureTracker.track(
                    planView,
                    InstallmentPlanExposure(),
                    AwS519S0100000_16_I1(installmentPlan, 2069),
                    AwS86S0201000_16_I1(i, this, installmentPlan, 18),
                )
            }
        }
        ExposureTracker.track(
            itemView,
            PaymentModuleExposure(),
            AFwS137S0000000_16_I1.`get$arr$`(572),
            AwS550S0100000_16_I1(model, 1043),
        )
        val info = model.bnplInfo
        if (info == null || info.isAuth != true) {
            iconView = iconView ?: itemView?.findViewById<TuxIconView>(R.id.kgh)
            ExposureTracker.track(
                iconView,
                PaymentIconExposure(),
                AFwS137S0000000_16_I1.`get$arr$`(573),
                AwS550S0100000_16_I1(model, 1044),
            )
        }
    }
    fun openSchema() {
        (currentItem as PaymentModuleData).bnplInfo?.schema?.let {
            val builder: Uri.Builder = UriProtector.parse(it).buildUpon()
                .appendQueryParameter("source", "product_detail")
            SmartRouter.buildRoute(itemView.context, builder.toString())
                .open()
        }
    }
    fun uncheckAllPlans() {
        val group = itemView.findViewById<ViewGroup>(R.id.nzi)
        ViewChildIterable(group, 4).filterIsInstance<BnplInstallmentView>().forEach {
            if (it.isPlanChecked()) {
                it.setChecked(false)
            }
        }
    }

    fun getScrollView(): PaymentScrollView? =
        scrollView ?: getContentView()?.findViewById<PaymentScrollView>(R.id.kbi).also { scrollView = it }
}
