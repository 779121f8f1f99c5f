package com.ss.android.ugc.aweme.giftcard.checkout

import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BulletinRecyclerView
import app.ui.CashierPage
import app.ui.CheckoutSession2
import app.ui.CheckoutVmInitializer
import app.ui.DensityUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.EventCenter5
import app.ui.FeatureFlags9
import app.ui.LazyFactory
import app.ui.LazyValue3
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.NoopComponentMarkerB
import app.ui.Property31
import app.ui.Property33
import app.ui.Property34
import app.ui.Property35
import app.ui.Property36
import app.ui.RechargeTracker3
import app.ui.SpacingDecoration
import app.ui.SubscribeConfigs
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.navigation.TuxNavBar
import com.google.gson.n_2
import com.ss.android.ugc.aweme.giftcard.checkout.cell.CashierCell
import com.ss.android.ugc.aweme.giftcard.checkout.cell.SendHowCell
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import kotlin.jvm.internal.AFwS157S0000000_32_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS620S0100000_25_I1
import app.reflect.ReflectLambda97
import app.captured.CapturedAction
import online.lihon.tiktok.R

class GiftCardCheckoutAssem : UIContentAssem() {

    val flavor: Int = FeatureFlags9.flavor

    var cashierAbility: CashierPage? = null

    val navBar = LazyFactory.create(AwS535S0100000_32_I1(this, 393))
    val recyclerView = LazyFactory.create(AwS535S0100000_32_I1(this, 395))
    val headerView = LazyFactory.create(AwS535S0100000_32_I1(this, 398))
    val titleView = LazyFactory.create(AwS535S0100000_32_I1(this, 392))
    val footerView = LazyFactory.create(AwS535S0100000_32_I1(this, 397))
    val loadingView = LazyFactory.create(AwS535S0100000_32_I1(this, 399))
    val contentView = LazyFactory.create(AwS535S0100000_32_I1(this, 396))
    val confirmButton = LazyFactory.create(AwS535S0100000_32_I1(this, 394))
    val emptyView = LazyFactory.create(AwS535S0100000_32_I1(this, 390))

    val cashierLazy = if (flavor < 0) {
        LazyFactory.create(
            AwS535S0100000_32_I1(this, 391)
        )
    } else null

    val vmLazy: AssemVMLazy<GiftCardCheckoutVM> = AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, GiftCardCheckoutVM::class),
        NoopComponentMarkerB,
        DslBuilderHolder.defaultBuilder,
        ReflectLambda97(GiftCardCheckoutVM::class, 107),
        CheckoutVmInitializer,
        null,
        true
    )

    var finished = false

    var closeReported = false

    var cachedSource: String? = null

    val sourceHolder = LazyValue3(
        checkSupervisorPrepared(),
        ViewModelFactory(
            this,
            CheckoutSession2::class.java,
            "GIFT_CARD_CHECKOUT_SOURCE_KEY"
        )
    )

    val defaultSource = if (flavor < 0) {
        LazyFactory.create(
            AFwS157S0000000_32_I1.`get$arr$`(100)
        )
    } else null

    fun getVm(): GiftCardCheckoutVM = vmLazy.value

    fun getCashier(): CashierPage? {
        if (flavor < 0) return cashierLazy!!.value as CashierPage?
        var cached = cashierAbility
        if (cached == null) {
            val host = AbilityLocator.hostOf(this)
            val ability = AbilityLocator.find(
                host,
                IGiftCardCheckoutCashierAbility::class.java,
                null
            )
            cached = ability?.provideCashier()
            cashierAbility = cached
        }
        return cached
    }

    fun reportClosed(success: Boolean) {
        if (closeReported) return
        closeReported = true
        EventCenter5().sendEvent(
            "giftcard_checkout_closed",
            n_2()
                .also { it.LJJIFFI(success, "payment_completed") }
                .toString()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        reportClosed(false)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val nav = navBar.value as TuxNavBar
        val navActions = NavActions()
        navActions.setStartMode(0)
        val backIcon = NavBarIconConfig()
        backIcon.reset()
        backIcon.iconRes = R.raw.icon_chevron_left_offset_ltr
        backIcon.setOnClick(AwS535S0100000_32_I1(this, 1032))
        navActions.setStartActions(arrayOf<NavAction>(backIcon))
        val titleModel = NavBarItemModel()
        titleModel.text =
            if (flavor < 0) {
                defaultSource!!.value as String
            } else {
                cachedSource ?: "".also { source ->
                    cachedSource = source
                }
            }
        navActions.title = titleModel
        nav.setNavActions(navActions)
        RechargeTracker3.reportAction("back")

        val list = recyclerView.value as RecyclerView
        list.setLayoutManager(
            LinearLayoutManager(
                LJJIZ().getContext(),
                1,
                false
            )
        )
        (list as BulletinRecyclerView).registerCell(SendHowCell::class.java)
        list.registerCell(CashierCell::class.java)
        list.addItemDecoration(
            SpacingDecoration(
                getContext()?.let { ctx ->
                    AttrResolver.resolveColor(R.attr.a0_, ctx)
                } ?: 0,
                DensityUtils.round(DpConverter.toPx(8))
            )
        )

        ViewUtils.bindClickListener(CapturedAction(this, 53), confirmButton.value as View)

        val vm = getVm()
        val session = sourceHolder.value as CheckoutSession2?
        vm.session = session
        RechargeTracker3.lastEventTime = vm.lastEventTime
        RechargeTracker3.enterFrom = session?.enterFrom
        RechargeTracker3.enterMethod = session?.enterMethod
        RechargeTracker3.previousPage = session?.previousPage
        RechargeTracker3.entranceType = session?.entranceType
        RechargeTracker3.trackSource = session?.trackSource

        getVm().asyncSubscribe(
            Property33,
            this,
            onError = AwS566S0100000_32_I1(this, 406),
            onLoading = AwS535S0100000_32_I1(this, 1034),
            onSuccess = AwS566S0100000_32_I1(this, 407)
        )
        val model = getVm()
        selectSubscribe(
            model,
            Property36,
            Property31,
            SubscribeConfigs.forScene(model.usedInReusedScene),
            null,
            AwS620S0100000_25_I1(this, 32)
        )

        getVm().asyncSubscribe(
            Property34,
            this,
            onError = AwS566S0100000_32_I1(this, 408),
            onLoading = AwS528S0100000_25_I1(this, 2084),
            onSuccess = AwS566S0100000_32_I1(this, 403)
        )

        getVm().asyncSubscribe(
            Property35,
            this,
            onError = AwS566S0100000_32_I1(this, 404),
            onLoading = AwS528S0100000_25_I1(this, 2085),
            onSuccess = AwS566S0100000_32_I1(this, 405)
        )

        getVm().submitCheckout()
    }

    fun dismissCashier() {
        if (getContext() != null) {
            getCashier()?.dismiss()
        }
    }
}
