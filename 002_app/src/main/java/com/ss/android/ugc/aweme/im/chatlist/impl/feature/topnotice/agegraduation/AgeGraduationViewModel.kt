/*
 * Decides whether the graduation banner shows and publishes it through bannerLiveData. refresh
 * clears the banner for non-graduates; for graduates it serves the per-user bannerCache on a hit,
 * or starts a GraduationCheckCoroutine on the IO scope on a miss. reportShowEvent sends the show
 * analytics at most once per instance and reports to IAgeGradService once. hideBanner publishes an
 * invisible item and writes false to GraduationManager's cache.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.AgeGraduationBannerItem
import app.ui.AgeGraduationHolder
import app.ui.AppEventService
import app.ui.CurrentUserProvider
import app.ui.GraduationCheckCoroutine
import app.ui.GraduationManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IAgeGradService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AgeGraduationViewModel(
    val onShowCallback: () -> Unit,
    val onHideCallback: () -> Unit
): ViewModel() {
    @Volatile
    var isRefreshing = false
    /**
     * Turns false after the first show event, so each instance sends it at most once.
     */
    var canReportShow = true
    /**
     * A separate once-flag for the IAgeGradService report, unaffected by visibility.
     */
    var graduationReported = false
    
    /**
     * SupervisorJob keeps one failed check from cancelling the scope for later refreshes; the
     * empty handler drops exceptions.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    val bannerLiveData = MutableLiveData<AgeGraduationBannerItem?>()

    /**
     * The same object as bannerLiveData, exposed for observers.
     */
    val bannerState: MutableLiveData<AgeGraduationBannerItem?> = bannerLiveData

    // Banner visibility per user id.
    val bannerCache: MutableMap<String, Boolean> = LinkedHashMap()

    fun refresh() {
        // Message is built but not written to the log.
        val message = "AgeGraduationViewModel refresh isGraduateUser = ${GraduationManager.isGraduateUser()}"
        AgeGraduationHolder.ageGraduation.prepareLog()

        if (GraduationManager.isGraduateUser()) {
            val userId = CurrentUserProvider.getCurrentUserId()
            // A cache hit needs no coroutine: true posts a visible item and false posts null;
            // postValue may be called from any thread.
            if (bannerCache.containsKey(userId)) {
                if (bannerCache[userId] == true) {
                    bannerLiveData.postValue(AgeGraduationBannerItem(visible = true))
                    return
                }
                bannerLiveData.postValue(null)
                return
            }
            // On a miss, refresh returns without touching bannerLiveData and leaves the check to
            // the coroutine.
            scope.launch(exceptionHandler) {
                GraduationCheckCoroutine(this@AgeGraduationViewModel, userId).run()
            }
            return
        }
        // setValue is synchronous and must run on the main thread.
        bannerLiveData.value = null
    }

    fun reportShowEvent() {
        // Message is built but not written to the log.
        val message = "AgeGraduationViewModel reportShowEvent canReportShow = $canReportShow"
        AgeGraduationHolder.ageGraduation.prepareLog()

        // 仅在可以上报且banner可见时上报一次
        if (canReportShow) {
            // A null or invisible item sends nothing and leaves canReportShow true, so a later
            // call can still report.
            val bannerItem = bannerLiveData.value
            if (bannerItem?.visible == true) {
                canReportShow = false
                AppEventService.current().sendEvent(
                    "graduation_notification_show",
                    mapOf("enter_from" to "notification_page")
                )
            }
        }

        // Runs whatever canReportShow and visibility are.
        if (!graduationReported) {
            pluggableSpi(IAgeGradService::class.java)?.reportShow("dm")
            graduationReported = true
        }
    }

    fun hideBanner() {
        AgeGraduationHolder.ageGraduation.prepareLog()
        
        // A visible=false item makes the widget's provideDataList return an empty list;
        // bannerCache is left unchanged.
        bannerLiveData.value = AgeGraduationBannerItem(visible = false)
        
        GraduationManager.graduationCache[GraduationManager.KEY] = false
    }
}
