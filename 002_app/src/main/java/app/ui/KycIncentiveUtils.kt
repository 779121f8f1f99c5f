/*
 * Reports whether the activity info lists the KYC voucher activity id, checked only when the
 * banner flag is true; a null info, null list or unset flag all yield false.
 */
package app.ui

import webcast.api.profit.IapListResult

object KycIncentiveUtils {

    @JvmStatic
    fun hasKycIncentive(activityInfo: IapListResult.ActivityInfo?): Boolean {
        if (ViewUtils3.isTrue(activityInfo?.isShowBanner)) {
            activityInfo?.activityList?.forEach {
                if (it.activityId == KYC_VOUCHER_ACTIVITY_ID) {
                    return true
                }
            }
        }
        return false
    }

    private const val KYC_VOUCHER_ACTIVITY_ID = "kyc_incentive_001"
    const val DEFAULT_VALUE = 0
}
