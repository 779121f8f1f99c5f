/*
 * Carries the inputs of the management screen: a string token, the launching Intent, the activity
 * kept only as a Context, and optional view options. Equality compares all four fields by value,
 * and hashCode combines the same four fields. Two instances that are equal therefore also hash
 * alike.
 */
package app.ui

import android.content.Context
import android.content.Intent

import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationManagementActivity

class TwoStepManagementHierarchyData(
    val interstitialToken: String,
    val activityIntent: Intent,
    activity: TwoStepVerificationManagementActivity?,
    val twoStepViewOptions: TwoStepViewOptions?
) : AddYoursDetailParams {
    /**
     * The activity is kept only as a nullable Context, so a null activity is allowed.
     */
    val activityContext: Context? = activity

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwoStepManagementHierarchyData) return false

        if (interstitialToken != other.interstitialToken) return false
        if (activityIntent != other.activityIntent) return false
        if (activityContext != other.activityContext) return false
        if (twoStepViewOptions != other.twoStepViewOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = interstitialToken.hashCode()
        result = 31 * result + activityIntent.hashCode()
        // Null fields add 0, so instances with null context or options still hash consistently
        // with equals.
        result = 31 * result + (activityContext?.hashCode() ?: 0)
        result = 31 * result + (twoStepViewOptions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TwoStepVerificationManagementHierarchyData(interstitialToken=$interstitialToken, activityIntent=$activityIntent, activityContext=$activityContext, twoStepViewOptions=$twoStepViewOptions)"
    }
}
