/*
 * Serializable conversation relation key: type, id and integer wire type.
 */
package app.ui

import java.io.Serializable

data class ConversationRelation(
    val type: ConversationType,
    val id: String,
    val wireType: Int,
) : Serializable {
    companion object {
        const val serialVersionUID = 1L
    }
}
