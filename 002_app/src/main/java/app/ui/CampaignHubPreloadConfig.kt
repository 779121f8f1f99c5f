/*
 * Pairs a channel name with the expire time that the preloader puts into its cache config.
 */
package app.ui

data class CampaignHubPreloadConfig(
    val channel: String,
    val expireTime: Long
)
