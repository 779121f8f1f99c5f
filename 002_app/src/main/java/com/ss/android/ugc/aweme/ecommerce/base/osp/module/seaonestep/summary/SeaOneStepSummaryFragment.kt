/*
 * Shows the payment amount breakdown of the one-step order as a sheet that slides up from below
 * the screen. onCreateView inflates the layout one screen height down and invisible, then attaches
 * the view-tree owners. onViewCreated attaches a pre-draw listener once, wires a close button that
 * hides the fragment, fills the list with a single summary module built from the view model's bill
 * and payment data, and logs a tracking event. onHiddenChanged slides the content in and tracks
 * when the sheet is shown, and logs a stay-page event when it is hidden. The stored summaryInfo is
 * shared between setup and every tracking call.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityScope
import app.ui.AttrResolver
import app.ui.BackgroundBuilder
import app.ui.BulletinRecyclerView
import app.ui.CellRegistry
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EcJsonConverter
import app.ui.EcTrackUtils
import app.ui.EncodedText
import app.ui.FeatureFlag
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.IconDrawableBuilder
import app.ui.LegacyCellRegistry
import app.ui.MapMerger
import app.ui.ModuleData
import app.ui.OrderPaymentUtils
import app.ui.PaymentEventBus
import app.ui.RtlUtils
import app.ui.SummaryJsonSerializer
import app.ui.SummaryLayoutListener
import app.ui.SummaryUtils
import app.ui.ViewUtils
import app.ui.assemVM
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import online.lihon.tiktok.R

/**
 * Sea一步支付金额明细页面
 */
class SeaOneStepSummaryFragment : ECBaseFragment() {
    var summaryList: BulletinRecyclerView? = null

    /**
     * Ensures the pre-draw listener is attached only once per fragment instance, even if the view
     * is created again.
     */
    var hasAttachedObserver = false

    /**
     * Holds the single summary module; it stays null without bill info, and tracking then omits
     * "summary_info".
     */
    var summaryInfo: ModuleData? = null

    val viewModel by assemVM<OrderSubmitAssemViewModel>(ActivityScope)

    companion object {
        /**
         * 页面ID
         */
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZyAgOGshJismHELIOSJCBiOioyJyspOjs2OGs/PCI+KTc1Zxw2KQoiLBwnLTUfPCI+KTc1Dz0yLygpJzs="
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val activity = activity
        // Without an activity, no view is inflated and onCreateView returns null.
        val view = if (activity != null) {
            ViewUtils.inflate(ViewUtils.layoutInflaterOf(activity), R.layout.awl, container, false).also {
                // Offsetting by the full screen height starts the sheet off-screen below, so the
                // slide-up in slideUpContent brings it into view.
                ViewUtils.setTranslationY(it, it.resources.displayMetrics.heightPixels)
                ViewUtils.setVisibility(View.INVISIBLE, it)
            }
        } else {
            null
        }
        // A failure while binding the owners is swallowed here, and the inflated view is still
        // returned.
        runCatching {
            if (view != null) {
                // Registering the lifecycle, view-model store and saved-state owners on the root
                // lets view-tree lookups from child views resolve to this fragment.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(this.activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        var isHidden = hidden
        // The call and its argument go to the interceptor before any other work.
        val hookResult = HookCallBuilder().intercept(
            10501,
            "com/ss/android/ugc/aweme/ecommerce/base/osp/module/seaonestep/summary/SeaOneStepSummaryFragment",
            "onHiddenChanged",
            this,
            arrayOf<Any?>(isHidden),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70x0q03LozzJlRhMJYBZ871g+IknGa/e8Z+vqGjSILgXAdSjDQY1Vcln2gyhRYhJkxzG20b/S222pFwZsx0n8W2Fvoae3eGvmg=",
                    null
                )
            )
        )
        // When the call is intercepted, neither super nor any tracking runs.
        if (hookResult.isIntercepted) {
            return
        }
        // A non-null first argument from the interceptor overrides the incoming hidden flag.
        val replacedHidden = hookResult.args?.get(0)
        if (replacedHidden != null) {
            isHidden = replacedHidden as Boolean
        }
        super.onHiddenChanged(isHidden)
        // Becoming visible slides the sheet in and logs with the summary. Becoming hidden logs a
        // stay-page event that names this page and the previous one.
        if (!isHidden) {
            slideUpContent()
            val eventParams =
                viewModel.baseParams(false).apply {
                    summaryInfo?.let { SummaryJsonSerializer.serialize(it) }?.let {
                        put("summary_info", it)
                    }
                }
            val paymentParams = OrderPaymentUtils.paymentParams(viewModel.billInfoData)
            val extras = viewModel.eventParams.paramsFor("c35430.d0")

            EcTrackUtils.track(eventParams, paymentParams, extras)
        } else {
            val params = viewModel.baseParams(false).apply {
                summaryInfo?.let { SummaryJsonSerializer.serialize(it) }?.let {
                    put("summary_info", it)
                }
            }
            val paymentParams = OrderPaymentUtils.paymentParams(viewModel.billInfoData)
            val extras = viewModel.eventParams.paramsFor("c35430.d0")

            // Later puts win: base params override common ones, and the fixed page names override
            // both. Bill params and extras are merged in afterwards.
            val eventParams = LinkedHashMap<String, Any?>().apply {
                putAll(EcTrackUtils.commonParams)
                putAll(params)
                put("page_name", "order_summary")
                put("previous_page", "order_submit")
            }
            EcTrackUtils.addBillParams(eventParams, paymentParams)
            MapMerger.merge(eventParams, extras)

            EcJsonConverter.logEvent(
                "tiktokec_stay_page",
                eventParams,
                true
            )
        }
    }

    /**
     * This does nothing until the view has been laid out with a positive height.
     */
    fun slideUpContent() {
        val contentView = view ?: return
        if (contentView.height <= 0) {
            return
        }
        // Cancelling first stops an animation already running, so two animations never compete
        // over translationY.
        contentView.animate().cancel()
        // A view at rest is first pushed down by its own height so the slide is visible. For
        // example, a height of 800 starts at 800 and animates to 0 over 300 ms. A view stopped
        // midway, say at 400, continues from there.
        if (contentView.translationY == 0f) {
            ViewUtils.setTranslationY(contentView, contentView.height)
        }
        contentView.animate()
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The root stays invisible here; the pre-draw listener receives the root and this
        // fragment.
        ViewUtils.setVisibility(View.INVISIBLE, view)

        if (!hasAttachedObserver) {
            hasAttachedObserver = true
            val rootView = this.view
            if (rootView != null) {
                ViewUtils.addOnPreDrawListener(rootView.viewTreeObserver, SummaryLayoutListener(rootView, this))
            }
        }

        val close = view.findViewById<TuxIconView>(R.id.v8e)
        if (close != null) {
            context?.let { context ->
                val attributeColor = AttrResolver.resolveAttr(R.attr.a2c, context)
                val closeIconDrawable = IconDrawableBuilder().apply {
                    width = DensityUtils.toPx(DimensionUtils.dp(20))
                    height = DensityUtils.toPx(DimensionUtils.dp(20))
                    iconRes = R.raw.icon_x_mark_small
                    tintColor = attributeColor
                    tintAttr = R.attr.a2c
                }.build(context)

                val closeBG = BackgroundBuilder().apply {
                    width = DensityUtils.toPx(DimensionUtils.dp(28))
                    height = DensityUtils.toPx(DimensionUtils.dp(28))
                    colorAttr = R.attr.a0q
                    cornerRadius = DimensionUtils.dp(200)
                }.build(context)
                val layer = RtlUtils.layer(closeIconDrawable, closeBG)
                close.setImageDrawable(layer)
            }
            ViewUtils.bindClickListener({
                // Hiding rather than removing keeps the view, so onHiddenChanged(true) fires and
                // the next show can animate it again. Allowing state loss lets the commit go
                // through even after state has been saved.
                parentFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
            }, close)
        }
        val commonTitle = view.findViewById<TextView>(R.id.v8f)

        summaryList = view.findViewById(R.id.sn9)
        // The flag selects which cell set is registered; registration must come before updateCells
        // below.
        if (FeatureFlag.isEnabled()) {
            CellRegistry.registerCells(summaryList)
        } else {
            LegacyCellRegistry.registerLegacyCells(summaryList)
        }
        // With the item animator removed, cell updates apply without change animations.
        summaryList?.itemAnimator = null

        val billInfoData = viewModel.billInfoData
        val initDataList = mutableListOf<ModuleData>()

        commonTitle.text = view.context.getString(2131833786)

        billInfoData?.let { billInfo ->
            val paymentInfo = viewModel.paymentInfo
            val paymentMethodsData = billInfo.paymentMethods
            // The triple carries whether installments apply first, then the payment title, then
            // the installments.
            val resolvePayment =
                PaymentEventBus.resolvePayment(
                    paymentInfo,
                    paymentMethodsData,
                    true,
                    true
                )
            val isInstallments = resolvePayment.first
            val installments = resolvePayment.third
            val paymentTitle = resolvePayment.second
            val summaryModule = SummaryUtils.createOrderSummaryModule(
                billInfo,
                paymentTitle,
                isInstallments,
                0,
                installments
            )
            summaryInfo = ModuleData.create(summaryModule, null, false, true).also {
                initDataList.add(it)
            }
        }

        // Without bill info, the list is given an empty list.
        summaryList?.state?.updateCells(initDataList, null)

        val eventParams =
            viewModel.baseParams(false).apply {
                summaryInfo?.let { SummaryJsonSerializer.serialize(it) }?.let {
                    put("summary_info", it)
                }
            }
        val paymentParams = OrderPaymentUtils.paymentParams(viewModel.billInfoData)
        // This first event at view creation uses the same parameters as the show path in
        // onHiddenChanged.
        EcTrackUtils.track(eventParams, paymentParams, viewModel.eventParams.paramsFor("c35430.d0"))
    }
}
