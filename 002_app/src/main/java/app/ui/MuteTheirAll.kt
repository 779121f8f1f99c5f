/*
 * Mute event for type ALL; carries user id and type, and getUserId returns uid.
 */
package app.ui

data class MuteTheirAll(
    val uid: String,
    val type: MuteType,
) : AwemeIdEvent(uid) {
    override fun getUserId(): String = uid
}
