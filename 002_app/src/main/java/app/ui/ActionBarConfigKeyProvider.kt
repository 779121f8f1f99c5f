/*
 * Builds a per-user key by appending '_' and the current user id to a fixed prefix, so id 42 gives
 * key_action_bar_button_config_list_42; a null or "-1" id gives null.
 */
package app.ui

import com.bytedance.keva.Keva

object ActionBarConfigKeyProvider {
    var keva: Keva? = null

    fun getConfigKey(): String? {
        var str = CurrentUserProvider.currentId()
        if (str == "-1" || str == null) {
            return null
        }
        var sb = StringBuilderUtils.obtain()
        sb.append("key_action_bar_button_config_list")
        sb.append('_')
        sb.append(str)
        return StringBuilderUtils.release(sb)
    }
}
