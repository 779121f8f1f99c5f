/*
 * Declares what the social-link edit screen needs from its host: the user, whether links can be
 * edited, the shown link types in order with their values, item binding, and a listener for link
 * changes.
 */
package com.ss.android.ugc.profile.business.profile.edit

import android.view.View
import app.ui.Ability2
import com.ss.android.ugc.aweme.profile.model.User

interface IProfileEditLinkAbility : Ability2 {
    fun getUser(): User?
    fun canEditLinks(): Boolean
    fun getShownLinkTypes(): List<Int>?
    fun getProfileLinkValues(): Map<Int, String>?
    fun isLinkEditable(): Boolean
    fun bindLinkItem(position: Int, view: View, callback: (Boolean) -> Unit)
    fun setOnLinksChangedListener(listener: (Boolean) -> Unit)
}
