/*
 * Relation button mode that carries the user; toString prints it as RelationButton.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class RelationButton2(val user: IMUser) : ProfileRelationMode() {
    override fun toString(): String = "RelationButton(user=$user)"
}
