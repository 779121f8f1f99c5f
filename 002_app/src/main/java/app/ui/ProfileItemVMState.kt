/*
 * View state of a profile item: the user, business text, and the relation label and button modes,
 * which default to none.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class ProfileItemVMState(
    val user: IMUser? = null,
    val businessInfo: String = "",
    val relationLabelMode: ProfileRelationLabel = NoRelationLabel,
    val relationButtonMode: ProfileRelationMode = NoRelationButton,
) : ViewState
