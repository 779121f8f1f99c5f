package app.ui

import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/** The app's strings by their resource names; a name without a string gives itself. */
object LocalizedStrings {
    fun get(key: String): String {
        val context = pluggableSpi(IAppContextManagerService::class.java)?.applicationContext ?: return key
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) key else context.getString(id)
    }
}
