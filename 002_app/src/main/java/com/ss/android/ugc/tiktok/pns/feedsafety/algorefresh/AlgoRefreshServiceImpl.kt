/*
 * Implements the algorithm refresh service. It sends one stop request at a time through a Retrofit
 * client, posts start and unavailable notices on the main looper, and reads or clears the enabled
 * flag and status kept in InitialStatusConfig. The client comes from a lazy delegate when
 * LazyInitConfig.mode is negative, and otherwise from a field filled on first use.
 */
package com.ss.android.ugc.tiktok.pns.feedsafety.algorefresh

import X.ActivityProvider
import X.ActivityUtils
import X.AlgoRefreshStatus
import X.AlgoRefreshVariant
import X.ApiConstants
import X.ApiUnavailableRunnable
import X.DialogHelper
import X.FeedbackPanelViewModel
import X.InitialStatusConfig
import X.LazyInitConfig
import X.RefreshFlags
import X.StopAlgoRefreshCallback
import X.StopRequestStartedRunnable
import X.ToastBuilder
import X.ViewUtils
import android.os.Looper
import com.bytedance.assem.arch.core.Assem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.compliance.api.model.DigitalWellbeingBean
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.feedsafety.api.algorefresh.IAlgoRefreshService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import online.lihon.tiktok.R

class AlgoRefreshServiceImpl : IAlgoRefreshService {
    var algoRefreshApi: AlgoRefreshApi? = null

    var feedbackPanel: FeedbackPanelViewModel? = null

    // A negative mode uses the lazy delegate; otherwise the api is cached in algoRefreshApi
    val lazyMode = LazyInitConfig.mode
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Gate for requestStopAlgoRefresh: the first caller flips it to true, and calls made while it
     * stays true return at once.
     */
    val isStopping = AtomicBoolean(false)

    val algoRefreshApiLazy: Lazy<AlgoRefreshApi?>? =
        if (lazyMode < 0) lazy {
            pluggableSpi(IRetrofitFactory::class.java)
                ?.createClient(ApiConstants.API_HOST)?.create(AlgoRefreshApi::class.java)
        } else null

    override fun requestStopAlgoRefresh() {
        if (!isStopping.compareAndSet(false, true)) {
            return
        }

        // The started notice is posted before the client lookup, so it goes out even when the api
        // turns out to be unavailable.
        ViewUtils.post(handler, StopRequestStartedRunnable(this))

        val api: AlgoRefreshApi?
        if (lazyMode < 0) {
            api = algoRefreshApiLazy!!.value
        } else {
            var cached = algoRefreshApi
            if (cached == null) {
                // A null client is not cached, so a later request tries again.
                cached = pluggableSpi(IRetrofitFactory::class.java)
                    ?.createClient(ApiConstants.API_HOST)?.create(AlgoRefreshApi::class.java)
                algoRefreshApi = cached
            }
            api = cached
        }
        if (api == null) {
            ViewUtils.post(handler, ApiUnavailableRunnable(this))
            return
        }
        // Sends the stop request with argument 1; StopAlgoRefreshCallback handles the asynchronous
        // result.
        api.stopAlgoRefresh(1).enqueue(StopAlgoRefreshCallback(this))
    }

    override fun clearAlgoRefreshState() {
        InitialStatusConfig.setAlgoRefreshEnabled(false)
        val status = AlgoRefreshStatus.DEFAULT
        // Variant 0 only disables the flag; any other variant also resets the status to its
        // default.
        if (AlgoRefreshVariant.variant() != 0) {
            InitialStatusConfig.setStatus(status)
        }
    }

    /**
     * Only variants 1 and 3 report the enabled flag; for example, variant 2 gives false even when
     * enabled.
     */
    override fun isAlgoRefreshActive(): Boolean = when (AlgoRefreshVariant.variant()) {
        1, 3 -> isAlgoRefreshEnabled()
        else -> false
    }

    override fun isAlgoRefreshEnabled(): Boolean = InitialStatusConfig.isEnabled()

    override fun updateFromDigitalWellbeing(bean: DigitalWellbeingBean?) {
        val dwbTmp = bean as? DigitalWellbeingBean
        // While RefreshFlags.enabled is set, the bean is ignored; otherwise a null bean or null
        // status disables refresh.
        if (RefreshFlags.enabled) return
        InitialStatusConfig.setAlgoRefreshEnabled(dwbTmp?.algoRefreshStatus ?: false)
    }

    fun cancelRefreshAndMaybeShowDialog(showDialog: Boolean) {
        // Dismisses and drops any open feedback panel; then, if asked and an activity resolves,
        // shows a cancelable message.
        feedbackPanel?.let { DialogHelper.dismiss(it) }
        feedbackPanel = null

        if (showDialog) {
            ActivityProvider.currentActivityRef()?.activity()?.let {
                ActivityUtils.resolve(it)
            }?.let {
                ToastBuilder(it).apply {
                    setMessageRes(R.string.b6w)
                    setCancelable(true)
                }.show()
            }
        }
    }

    override fun getAssemClass(): KClass<out Assem> {
        return AlgoRefreshAssem::class
    }
}
