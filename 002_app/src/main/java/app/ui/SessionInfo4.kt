/*
 * Pairs a session uuid with its sessionId; toString prints them under the name SessionInfo.
 */
package app.ui

/**
 * @param uuid 会话唯一ID
 */
data class SessionInfo4(
    val uuid: String,
    val sessionId: String
) {
    override fun toString(): String = "SessionInfo(uuid=$uuid, sessionId=$sessionId)"
}
