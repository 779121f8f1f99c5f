/*
 * Immutable record of a collab config, two platform strings and an after-auth flag; the data class
 * supplies equality from all four fields.
 */
package app.ui

data class RecFriendsDetail(
    val config: CollabConfig,
    val platforms: String,
    val skipPlatforms: String,
    val isAfterAuth: Boolean
) : ChannelHolderInterface {
    /**
     * Replaces the data-class text; the printed prefix is NewVersionRecFriendsDetail, not this
     * class's name.
     */
    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("NewVersionRecFriendsDetail(config=").append(config)
                .append(", platforms=").append(platforms).append(", skipPlatforms=").append(skipPlatforms)
                .append(", isAfterAuth=").append(isAfterAuth).append(')')
        )
    }
}
