/*
 * View model for the series home top tab, supplying its default state, reporting hooks, home event
 * posting and the limited free service. The mode read at construction fixes how the service is
 * looked up. When the mode is below zero the lookup goes through a lazy value. Otherwise it goes
 * through a field that is filled on the first call.
 */
package com.ss.android.ugc.aweme.series.feed.tab

import X.EventBus4
import X.FeedTabType
import X.HomeEvent
import X.HomepageReporter
import X.LazyFactory
import X.LazyValue
import X.LimitedFreeConfig
import X.LoadAction
import X.LoadActionDispatcher
import X.MapUtils2
import X.ReportStatus
import X.SeriesHomeState
import X.SeriesProfileReporter
import X.ViewState
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesLimitedFreeService
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.BaseSeriesTopTabVM

class SeriesHomeTabVM : BaseSeriesTopTabVM() {

    @JvmField
    var limitedFreeService: ISeriesLimitedFreeService? = null

    @JvmField
    val creationJavaClass: Int = LimitedFreeConfig.mode

    /**
     * Created only when the mode is below zero, which is exactly when getCurrentSceneEnum takes
     * the lazy branch, so the !! there cannot see null.
     */
    @JvmField
    val creationVmLazy: LazyValue<ISeriesLimitedFreeService>? = if (creationJavaClass < 0) {
        LazyFactory.create {
            ServiceManager.get().getService(ISeriesLimitedFreeService::class.java)
        }
    } else {
        null
    }

    override fun defaultState(): ViewState {
        return SeriesHomeState()
    }

    // 配置值小于 0 时走懒加载，否则缓存首次获取到的服务
    override fun getCurrentSceneEnum(): ISeriesLimitedFreeService {
        return if (creationJavaClass < 0) {
            creationVmLazy!!.value
        } else {
            // The first call stores the looked-up service, and later calls return the stored
            // field.
            limitedFreeService ?: ServiceManager.get().getService(ISeriesLimitedFreeService::class.java).also {
                limitedFreeService = it
            }
        }
    }

    override fun getSeriesItems(): SeriesProfileReporter {
        return SeriesProfileReporter
    }

    override fun sendHomeEvent() {
        EventBus4.post(HomeEvent("HOME"))
    }

    override fun reportShow() {
        // Show records a success result for "homepage_series" with a new params map, while hide
        // only records the same key.
        HomepageReporter.recordResult("homepage_series", ReportStatus.SUCCESS, null, MapUtils2.newParams())
    }

    override fun reportHide() {
        HomepageReporter.record("homepage_series")
    }

    override fun onLoadAction(vo: LoadAction) {
        LoadActionDispatcher.dispatch(vo)
    }

    override fun getEnterFrom(): String {
        return "homepage_series"
    }

    companion object {
        @JvmField
        val debugMatcherView = FeedTabType.SERIES
    }
}
