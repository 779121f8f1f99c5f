/*
 * Runs a KYC precheck before the exchange and reports its outcome. loadStage resets the stage
 * params, gets a KycExchangeViewModel and subscribes to checkKyc, adding the subscription to a bag
 * that onCleared disposes. reportKycResult turns a response or an error into a
 * "livesdk_exchange_kyc_return" log event. onShow starts the KYC timer with the subclass's
 * exchangeType and updates a stored task entry, and subclasses supply exchangeType and
 * showExchange.
 */
package com.bytedance.android.live.wallet.viewmodel.exchange.base

import android.content.Context
import app.ui.CoinVersionReporter
import common.DisposableBag
import app.ui.EventChannel4
import app.ui.EventLogger12
import app.ui.EventReporter10
import app.ui.ExchangeStageParams
import app.ui.FeatureFlags52
import app.ui.JsonUtils2
import app.ui.KycExchangeViewModel
import app.ui.KycPrecheckResult
import common.LazyFactory
import common.LazyValue
import common.MapUtils2
import app.ui.ResponseMapper
import app.ui.TaskRunnable2
import app.ui.TaskStorage
import com.bytedance.android.live.wallet.viewmodel.exchange.ExchangeDialogVM
import Y.ActionConsumer5
import Y.DispatchingConsumer5

abstract class ExchangeFirstStageVM(
    val context: Context,
    val stageParams: ExchangeStageParams
) : ExchangeDialogVM() {

    val stageConstant: Int = FeatureFlags52.defaultValue
    val disposables = DisposableBag()
    var cachedTimer: KycExchangeViewModel? = null
    /**
     * Non-null only when stageConstant is negative, which is the same condition under which
     * loadStage and onShow dereference it with !!; otherwise cachedTimer is created on first use
     * and reused.
     */
    val lazyTimer: LazyValue? = if (stageConstant < 0) LazyFactory.create() { KycExchangeViewModel() } else null


    final override fun loadStage() {
        stageParams.reset()
        val timer = if (this.stageConstant < 0) {
            this.lazyTimer!!.value as KycExchangeViewModel
        } else {
            this.cachedTimer ?: KycExchangeViewModel().also { this.cachedTimer = it }
        }
        val observable = timer
            .checkKyc()
            .map(ResponseMapper())
            .doOnNext(DispatchingConsumer5(timer, null, this.context, 1))
            .doFinally(TaskRunnable2(this, 1))
            .subscribe(
                ActionConsumer5(this, 39),
                ActionConsumer5(this, 40)
            )
        // Keeping the subscription in the bag lets onCleared cancel an in-flight check when the
        // view model goes away.
        disposables.add(observable)
    }

    /**
     * An exception takes precedence over the response; with no exception, a missing response or a
     * response without an error counts as success.
     */
    fun reportKycResult(response: KycPrecheckResult?, apiException: Throwable?) {
        try {
            val paramsMap = buildKycParams()
            if (apiException != null) {
                CoinVersionReporter.reportKycError(apiException, paramsMap)
            } else {
                val kycError = response?.error
                if (response == null || kycError == null) {
                    paramsMap["status"] = "success"
                    // "1" or "0" reflects the response's cacheHit, and "-1" marks that no response
                    // arrived.
                    paramsMap["kyc_hit_cache"] = response?.let { if (it.cacheHit) "1" else "0" } ?: "-1"
                }
                else 
                {
                    // Error paths leave "status" unset and pass the map to reportKycError, which
                    // receives the same map that is logged afterwards.
                    CoinVersionReporter.reportKycError(kycError, paramsMap)
                }                    
            }
            EventLogger12.log(
                EventReporter10.DEFAULT,
                EventChannel4.BOTH,
                "livesdk_exchange_kyc_return",
                JsonUtils2.toJson(MapUtils2.copyOf(paramsMap)),
                null,
                120
            )
        } catch (th: Throwable) {
            // Reporting is best-effort; failures are ignored
        }
    }

    /**
     * exchangeType 0 maps to "ug_exchange", 1 to "anchor_income", and any other value to an empty
     * string.
     */
    fun buildKycParams(): MutableMap<String, String> {
        return MapUtils2.fromPairs(
            Pair("exchange_type", when (this.exchangeType) { 0 -> "ug_exchange"; 1 -> "anchor_income"; else -> "" }),
            Pair("exchange_scenario", this.exchangeScenario),
            Pair("charge_reason", this.exchangeInfo.chargeReason),
            Pair("request_page", "live_detail")
        )
    }
    abstract val exchangeType: Int

    abstract fun showExchange()

    final override fun onCleared() {
        super.onCleared()
        this.disposables.dispose()
    }

    override fun onShow() {
        val timer = if (this.stageConstant < 0) {
            this.lazyTimer!!.value as KycExchangeViewModel?
        } else {
            this.cachedTimer ?: KycExchangeViewModel().also { this.cachedTimer = it }
        }
        timer?.startTimer(0, this.exchangeType, 111)
        val currentConfig = TaskStorage.read(1)
        // The task entry is written only when a stored config exists for key 1.
        if (currentConfig != null) {
            TaskStorage.write(currentConfig, "daily_ug_consume_task", this.exchangeInfo.scenarioId)
        }
    }
}
