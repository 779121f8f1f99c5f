/*
 * Describes the re-prompt fallback settings as a data class whose JSON keys come from
 * SerializedName. Every field is nullable, and each getter supplies a default. DEFAULT, built with
 * no arguments, therefore yields enable true, guardVideoCount 20, maxCompliancePullCount 2 and
 * maxRePromptCount 2.
 */
package com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.prompttrigger

import app.ui.SerializedName

object PickYourPlanRePromptFallbackExperiment {

    data class Config(
        @SerializedName("enable")
        @JvmField val enableField: Boolean? = null,
        @SerializedName("guard_video_count")
        @JvmField val guardVideoCountField: Int? = null,
        @SerializedName("max_compliance_pull_count")
        @JvmField val maxCompliancePullCountField: Int? = null,
        @SerializedName("max_reprompt_count")
        @JvmField val maxRePromptCountField: Int? = null,
    ) {
        val enable: Boolean
            get() = enableField ?: true

        val maxCompliancePullCount: Int
            get() = maxCompliancePullCountField ?: 2

        val guardVideoCount: Int
            get() = guardVideoCountField ?: 20

        val maxRePromptCount: Int
            get() = maxRePromptCountField ?: 2
    }

    @JvmField
    val DEFAULT = Config()
}
