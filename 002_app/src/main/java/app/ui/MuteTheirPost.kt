/*
 * Mute event for types other than STORIES and ALL; getUserId returns uid.
 */
package app.ui

data class MuteTheirPost(
    val uid: String,
    val type: MuteType,
) : AwemeIdEvent(uid) {
    override fun getUserId(): String = uid
}
