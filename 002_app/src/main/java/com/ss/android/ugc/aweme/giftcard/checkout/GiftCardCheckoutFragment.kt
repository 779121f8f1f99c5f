package com.ss.android.ugc.aweme.giftcard.checkout

import app.ui.AbilityLocator
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityScope
import app.ui.AppContextProvider
import app.ui.ArgumentsProvider
import app.ui.AssemLoader
import app.ui.AssemVMExtras
import app.ui.AssemVMFactory
import app.ui.CashierChannel
import app.ui.CashierLogger
import app.ui.CashierPage
import app.ui.CheckoutDialog
import app.ui.CoroutineLauncher
import app.ui.CustomScope
import app.ui.DefaultErrorMsg
import app.ui.DialogBuilder2
import app.ui.DialogHelper
import app.ui.ErrorLogger
import app.ui.EventCenter5
import app.ui.FeatureFlags9
import app.ui.FragmentUtils2
import app.ui.FragmentVmInitializer
import app.ui.HostProvider
import app.ui.InitFlow
import app.ui.LazyFactory
import app.ui.LifecycleProvider
import app.ui.LocaleProvider
import app.ui.MapUtils2
import app.ui.MerchantSession
import app.ui.NoopComponentMarkerB
import app.ui.OrderState
import app.ui.PageAnnotation
import app.ui.PayResultFlow
import app.ui.PipoEventListener
import app.ui.RechargeTracker3
import app.ui.SavedStateProvider
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelStoreProvider
import app.ui.ViewUtils
import app.reflect.ReflectLambda94
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.giftcard.ab.ErrorMsgShowModel
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierService
import com.ss.android.ugc.aweme.pipo.errorsdk.IErrorCodeSdk
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.UUID
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R

@PageAnnotation
class GiftCardCheckoutFragment : BaseFragment(), IGiftCardCheckoutCashierAbility, PipoEventListener {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiIlLzswKTcoZyHELIOSw7LSYnJjonZgIlLzsQKTcoCic2Ky4jPDsVOiQrJCo9PA=="
    }

    val viewModelLazy: AssemVMLazy<GiftCardCheckoutVM>

    var cashier: CashierPage? = null

    val flavor: Int = FeatureFlags9.flavor

    var savedSoftInputMode = 16

    val sessionId: String =
        UUID.randomUUID().toString()

    val cashierLazy = if (flavor < 0) {
        LazyFactory.create(
            AwS535S0100000_32_I1(this, 400)
        )
    } else null

    init {
        val scope: Any = NoopComponentMarkerB
        val vmClass = GiftCardCheckoutVM::class
        val factory = ReflectLambda94(vmClass, 38)
        val initializer = FragmentVmInitializer
        // The scope is fixed here, so the first branch is the one taken.
        viewModelLazy = when {
            scope == NoopComponentMarkerB -> AssemVMLazy(
                AssemVMFactory.keyOf(this, vmClass),
                factory,
                AssemVMExtras(),
                ViewModelStoreProvider(this, true),
                SavedStateProvider(this, true),
                ReflectLambda94(this, 39),
                initializer,
                HostProvider(this, true),
                LifecycleProvider(this, true),
                ArgumentsProvider(this, true)
            )
            scope is CustomScope -> {
                val ownerFactory = ReflectLambda94(this, 40)
                ViewModelLazyFactory.create(
                    this,
                    scope,
                    AssemVMFactory.keyOf(this, vmClass),
                    factory,
                    ownerFactory,
                    initializer,
                    null,
                    null,
                    null
                )
            }
            scope == ActivityScope -> AssemVMLazy(
                AssemVMFactory.keyOf(this, vmClass),
                factory,
                AssemVMExtras(),
                AssemVMFactory.activityStoreOwner(this),
                AssemVMFactory.activityStateOwner(this),
                ReflectLambda94(this, 41),
                initializer,
                HostProvider(this, false),
                LifecycleProvider(this, false),
                ArgumentsProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventCenter5().unregister("pipo_pay_result", this)
        MerchantSession.errorSdk = null
    }

    override fun provideCashier(): CashierPage? = createCashier()

    fun createCashier(): CashierPage? {
        if (flavor < 0) return cashierLazy!!.value as CashierPage?
        var cached = cashier
        if (cached == null) {
            val ctx = getActivity()
            cached = if (ctx == null) {
                null
            } else {
                pluggableSpi(IPIPOCashierService::class.java)
                    ?.createCashierPage(ctx, sessionId, UUID.randomUUID().toString(), CashierChannel.GIFT_CARD)
            }
            cashier = cached
        }
        return cached
    }

    fun getVm(): GiftCardCheckoutVM = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zS(AwS559S0100000_25_I1(this, 92))
        activityConfiguration(AFwS205S0000000_32_I1.`get$arr$`(201))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = ViewUtils.inflate(
            inflater,
            R.layout.cev,
            container,
            false
        ) as? View

        runCatching {
            view?.let { v ->
                ViewTreeLifecycleOwner.set(
                    v,
                    getViewLifecycleOwner()
                )
                ViewTreeViewModelStoreOwner.set(v, this)
                v.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    this
                )
                ActivityHostBinder.bind(getActivity() as? ActivityHost)
            }
        }

        return view
    }

    override fun onEvent(orderId: String, paymentStatus: String) {
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            PayResultFlow(
                this,
                orderId,
                paymentStatus,
                null
            ),
            3
        )
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(savedSoftInputMode)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.apply {
            savedSoftInputMode = attributes.softInputMode
            // SOFT_INPUT_ADJUST_NOTHING while the checkout is shown
            setSoftInputMode(48)
        }
    }

    fun showPaymentDeclined(msgInput: String?) {
        val text: String =
            if ((SettingsManager.LIZLLL().LJIIIIZZ(
                    "pipo_gift_card_checkout_force_fixed_errmsg",
                    ErrorMsgShowModel::class.java, DefaultErrorMsg.model) as ErrorMsgShowModel?
                    ?: DefaultErrorMsg.model).force) {
                if ((SettingsManager.LIZLLL()
                        .LJIIIIZZ(
                            "pipo_gift_card_checkout_force_fixed_errmsg",
                            ErrorMsgShowModel::class.java, DefaultErrorMsg.model) as ErrorMsgShowModel?
                        ?: DefaultErrorMsg.model).mode == 1
                ) {
                    requireContext().getString(R.string.PCT_G_Sent_Recharged_Failed_Toast)
                } else {
                    requireContext().getString(R.string.p1e)
                }
            } else {
                msgInput ?: requireContext().getString(R.string.p1e)
            }

        RechargeTracker3.logEvent(
            "pipo_popup_show",
            MapUtils2.of(
                Pair("event_type", "show"),
                Pair("popup_id", "payment_declined")
            )
        )

        val builder = DialogBuilder2(requireContext())
        builder.setTitle(R.string.p1i)
        builder.setMessage(text)
        DialogHelper.bindActions(builder, AFwS205S0000000_32_I1.`get$arr$`(202))
        builder.cancelable = false
        CheckoutDialog(builder).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AssemLoader.load(
            this,
            false,
            null,
            AwS559S0100000_25_I1(this, 93),
            3
        )
        val host = FragmentUtils2.abilityHost(this, null)
        val owner = this
        val clazz = IGiftCardCheckoutCashierAbility::class.java
        AbilityLocator.register(host, owner, clazz, null, null)
        val page = createCashier()
        page?.setEventListener(OrderState(this))

        EventCenter5().register("pipo_pay_result", this)

        val merchantId = arguments?.getString("merchant_id")
        val merchantUserId = arguments?.getString("merchant_user_id")
        if (merchantId != null) {
            try {
                // Re-create the error code SDK only when the merchant changes.
                if (merchantId.length != 0 && merchantUserId != null && merchantUserId.length != 0
                    && (merchantId != MerchantSession.merchantId || merchantUserId != MerchantSession.merchantUserId)
                ) {
                    MerchantSession.merchantId = merchantId
                    MerchantSession.merchantUserId = merchantUserId
                    val currentLocaleStr: String = try {
                        LocaleProvider.get().getCurrentLocaleStr(AppContextProvider.appContext()) ?: "en"
                    } catch (e: Exception) {
                        ErrorLogger.report(e)
                        "en"
                    }
                    CashierLogger.tag("Cashier")
                        .log(
                            4,
                            "init error sdk, mid=" + merchantId + ", muid=" + merchantUserId + ", locale=" + currentLocaleStr
                        )
                    val sdk = pluggableSpi(IErrorCodeSdk::class.java)
                    MerchantSession.errorSdk = sdk?.createClient(
                        "general_embedded_cashier",
                        currentLocaleStr,
                        merchantId ?: "",
                        merchantUserId ?: ""
                    )
                }
            } catch (e: Exception) {
                ErrorLogger.report(e)
                CashierLogger.tag("Cashier").log(4, "init error sdk fail")
            }
        }

        CoroutineLauncher.launch(lifecycleScope, null, null, InitFlow(this, null), 3)
    }
}
