/*
 * Serves the paid-content awareness banner. It reads the banner setting from the current user,
 * either through a lazy value or through a field filled on first success, depending on a flag.
 * attachAwareBanner queues a popup task that receives the shared disposable bag.
 * isAwareBannerShown compares a per-user display count against the configured maximum. The two
 * logging methods each send a one-element event list.
 */
package com.ss.android.ugc.aweme.series.banner.serviceimpl

import android.widget.FrameLayout
import com.bytedance.keva.Keva
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.PaidContentAwareBannerSetting
import com.ss.android.ugc.aweme.series.promote.EventTypes
import com.ss.android.ugc.aweme.series.promote.PromoteImpressionEvent
import com.ss.android.ugc.aweme.service.IPaidContentAwareBannerService
import app.ui.ActivityScope
import app.ui.ApiCall
import app.ui.Disposable2
import common.DisposableBag
import app.ui.FeatureFlags52
import common.LazyFactory
import common.LazyValue
import app.ui.PaidContentAwareBannerTask
import app.ui.PopupCountStore
import common.PromoteApiProvider
import app.ui.SchedulerProvider
import app.ui.ServiceLocator3
import app.ui.UserService2
import java.util.Collections

class SeriesAwareBannerServiceImpl : IPaidContentAwareBannerService {

    /**
     * Read once at construction. A negative value selects the lazy path in getAwareBannerSetting.
     */
    @JvmField
    val flagValue = FeatureFlags52.flagValue

    @JvmField
    val settingLazy: LazyValue<PaidContentAwareBannerSetting>? = if (flagValue < 0) {
        LazyFactory.createLazy { ServiceLocator3.getUserService().getCurUser().paidContentAwareBannerSetting }
    } else null

    @JvmField
    var cachedSetting: PaidContentAwareBannerSetting? = null

    @JvmField
    val disposables = DisposableBag()

    /**
     * On the non-negative path a null setting is not cached, so each call asks the user service
     * again until it gets a non-null value. On the lazy path the first result is kept, even if it
     * is null.
     */
    fun getAwareBannerSetting(): PaidContentAwareBannerSetting? {
        if (flagValue < 0) {
            return settingLazy!!.value
        }
        var setting = cachedSetting
        if (setting == null) {
            setting = ServiceLocator3.getUserService().getCurUser().paidContentAwareBannerSetting
            cachedSetting = setting
        }
        return setting
    }

    override fun showAwareBanner() {
        // Empties the bag that attachAwareBanner hands to each task and that isAwareBannerShown
        // adds its logging subscription to.
        disposables.clear()
    }

    override fun attachAwareBanner(lifecycleOwner: ActivityScope, container: FrameLayout) {
        // The setting is fetched twice. After the first non-null result, both paths return that
        // same value.
        if (getAwareBannerSetting() != null) {
            PopupManager.enqueue(
                PaidContentAwareBannerTask(lifecycleOwner, getAwareBannerSetting(), disposables, container),
                true
            )
        }
    }

    override fun logSeriesImpression(): ApiCall<BaseResponse> {
        // Each call builds a new one-element event list. The two logging methods differ only in
        // the type code they pass.
        val eventTypes = Collections.singletonList<EventTypes>(EventTypes(14, null))
        return PromoteApiProvider.getApi()
            .logPromoteImpression(PromoteImpressionEvent(null, eventTypes))
    }

    override fun logSeriesClick(): ApiCall<BaseResponse> {
        val eventTypes = Collections.singletonList<EventTypes>(EventTypes(16, null))
        return PromoteApiProvider.getApi()
            .logPromoteImpression(PromoteImpressionEvent(null, eventTypes))
    }

    override fun isAwareBannerShown(): Boolean {
        val setting = getAwareBannerSetting()
        if (setting != null) {
            val countStore: Keva = PopupCountStore.popupCountKeva.value
            val userId = (ServiceLocator3.getUserService() as UserService2).getCurUserId()
            // The count is keyed by the current user id and defaults to 0. For example, with a
            // maximum of 3, a stored 3 fires the impression log and returns false, while a stored
            // 2 returns true.
            if (countStore.getInt(userId, 0) >= PopupCountStore.awareBannerSetting.value.awareBannerMaxDisplayCount) {
                // Runs on the computation scheduler. The disposable is kept in the bag so that
                // showAwareBanner can clear it.
                val disposable: Disposable2 = logSeriesImpression()
                    .subscribeOn(
                        SchedulerProvider.computation()
                    ).subscribe()
                disposables.add(disposable)
                return false
            }
            return true
        }
        // With no setting the banner counts as not shown, and nothing is logged.
        return false
    }
}
