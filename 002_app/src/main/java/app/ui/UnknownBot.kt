/*
 * Represents a bot as a BotInfo while keeping its raw scene number and raw JSON. It has an empty
 * display name and no avatars, and StatusKeys computes its status key from the bot itself.
 */
package app.ui

data class UnknownBot(
    override val id: String,
    override val scene: BotScene,
    override val status: Int,
    override val createTime: Long,
    override val updateTime: Long,
    val rawDataJson: String,
    val rawScene: Int
) : BotInfo {
    override val displayName: String
        get() = ""
    override val displayAvatarUrl: String?
        get() = null
    override val messageAvatarUrl: String?
        get() = null
    override val statusKey: StatusKey
        get() = StatusKeys.of(this)

    override fun toString(): String =
        "UnknownBot(id=$id, scene=$scene, rawScene=$rawScene, status=$status, createTime=$createTime, " +
            "updateTime=$updateTime, rawDataJson=$rawDataJson)"

    companion object
}
