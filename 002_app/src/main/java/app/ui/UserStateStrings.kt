/*
 * Joins state names into one comma-separated string, each with a dollar prefix. States A and B
 * give "$A,$B".
 */
package app.ui

import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.UserState

object UserStateStrings {
    fun joinStates(list: List<UserState>): String {
        val states = list.joinToString(separator = ",") { "$${it.name}" }
        return states
    }
}
