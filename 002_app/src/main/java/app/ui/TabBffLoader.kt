/*
 * Extends the shop search repo with a single tab request callback built from the result ability
 * provider and search entry info, logging its setup at construction. After the base class returns
 * a page-loading task, a notification runnable runs on the main thread: at once when already
 * there, otherwise posted to a main-looper handler. A null task from the base skips the
 * notification.
 */
package app.ui

import Y.ARunnableS131S0100000_35_I1
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.bff.EcSimpleTabBffResultAbility
import kotlin.jvm.internal.AwS257S0300000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS600S0100000_35_I1
import kotlin.jvm.internal.AwS630S0100000_35_I1

class TabBffLoader(
    vm: MixShopSearchBizVM,
    pageCallback: AwS630S0100000_35_I1,
    config: TabLoaderConfig,
    loadCallback: AwS600S0100000_35_I1,
    resultAbilityProvider: AwS538S0100000_35_I1,
    searchEnterInfo: SearchEnterInfo,
) : ShopSearchRepo(
    vm, config, listOf(
        TabRequestCallback(resultAbilityProvider, searchEnterInfo)
    ), loadCallback, pageCallback
) {

    /**
     * Unchecked cast of the constructor argument to a function returning the result ability.
     */
    val resultAbilityProvider: () -> EcSimpleTabBffResultAbility =
        resultAbilityProvider as () -> EcSimpleTabBffResultAbility

    /**
     * Created once per loader and reused for every post to the main thread.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    override fun loadPageData(segmentList: List<HttpHeader2>, params: TabLoadParams): TaskExecutor<ApiResult2<n_2>>? {
        val t = super.loadPageData(segmentList, params)
        if (t != null) {
            val notifyTask = ARunnableS131S0100000_35_I1(this, 113)
            // Off the main thread the task is posted to the main handler instead of run directly.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                HandlerUtils.post(mainHandler, notifyTask)
                // Off the main thread the caller gets the task before the notification runs; on
                // the main thread the notification has already run when the task is returned.
                return t
            }
            notifyTask.run()
        }
        return t
    }

    /**
     * Runs after the two property initializers above, so both are set by the time it logs.
     */
    init {
        EcSimpleTabLogger.log(AwS257S0300000_35_I1(searchEnterInfo, pageCallback, loadCallback, 17))
    }

}
