/*
 * Answers commerce entrance questions from the TCM config held by TcmConfigHolder, and each check
 * fetches the config again through getTcmConfig rather than keeping it. The checks combine the
 * config's flags with login state or a compliance service. When no config is held, every check
 * returns false.
 */
package app.commerce

import app.ui.MusicServiceHolder
import app.ui.ServiceLocator5
import app.ui.TcmConfigHolder
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.TcmConfig
import com.ss.android.ugc.aweme.services.IFoundationAVServiceProxy

object TcmHelper {

    /**
     * Asks MusicServiceHolder for the commerce service before reading the holder. Callers get null
     * when no config is held.
     */
    fun getTcmConfig(): TcmConfig? {
        MusicServiceHolder.getCommerceService()
        return TcmConfigHolder.get()
    }

    fun isTcmCreator(): Boolean = getTcmConfig()?.isTcmCreator() ?: false

    /**
     * Three gates run in order: the post-entrance flag, then creator status, then compliance. Any
     * false gate ends the check early.
     */
    fun shouldShowBcEntrance(): Boolean {
        val enableForAllCreators = getTcmConfig()?.getUseBcEntranceInPost() ?: false
        if (!enableForAllCreators) {
            return false
        }
        val allowBcConfig = getTcmConfig()?.isTcmCreator() ?: false
        if (!allowBcConfig) {
            return false
        }
        val proxy = pluggableSpi(IFoundationAVServiceProxy::class.java)
        // Because && short-circuits, the compliance service is asked only when the
        // IFoundationAVServiceProxy plugin and its complianceService are both present. Without
        // them the entrance counts as not degraded, and true is returned.
        val degradeCompliance = proxy != null && proxy.complianceService() != null &&
            ComplianceServiceProvider.getComplianceService().isBcEntranceDegraded()
        val result = !degradeCompliance
        return result
    }

    // show business card entrance for non creator users
    fun isBcEntranceForNonCreator(): Boolean {
        val serviceLocator = ServiceLocator5.get()
        val accountService = serviceLocator.getAccountService()
        val isLoggedIn = accountService.isLoggedIn()
        // 如果用户已登录，返回false
        if (isLoggedIn) {
            return false
        }
        val enableForAllCreators = getTcmConfig()?.getUseBcEntranceInPost() ?: false
        if (!enableForAllCreators) {
            return false
        }
        // The default of true is applied before the negation, so a missing config counts as a
        // creator and gives false.
        val isNonCreator = !(getTcmConfig()?.isTcmCreator() ?: true)
        return isNonCreator
    }

    /**
     * A missing config or threshold object gives false.
     */
    fun isBcUsageConfirmThresholdApp(): Boolean {
        val useBcEntranceOnStage = getTcmConfig()?.getBcUsageConfirmThreshold()
        return useBcEntranceOnStage?.getApp() ?: false
    }
}
