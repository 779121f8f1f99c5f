/*
 * Mute event for type STORIES; carries user id and type, and getUserId returns uid.
 */
package app.ui

data class MuteTheirStory(
    val uid: String,
    val type: MuteType,
) : AwemeIdEvent(uid) {
    override fun getUserId(): String = uid
}
