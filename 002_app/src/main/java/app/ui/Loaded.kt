/*
 * Cache entry holding a loaded sidebar config. Equality, hash and text form all derive from config
 * alone, so two entries with equal configs compare equal.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig

internal class Loaded(@JvmField val config: SideBarRootComponentConfig) : CacheEntry() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Loaded) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder("Loaded(")
        sb.append("config=")
        sb.append(config)
        sb.append(')')
        return sb.toString()
    }
}
