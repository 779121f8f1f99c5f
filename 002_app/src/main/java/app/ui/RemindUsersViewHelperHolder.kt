/*
 * Resolves the remind-users view helper from Factory once and then reuses that possibly null
 * result.
 */
package app.ui

import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersViewHelper

object RemindUsersViewHelperHolder {

    private val helperLazy = lazy { Factory.getService(IRemindUsersViewHelper::class.java) }

    fun getHelper(): IRemindUsersViewHelper? = helperLazy.value
}
