/*
 * Lazily creates one shared default sidebar config on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig

internal object DefaultSidebarHolder {
    @JvmField
    val holder = lazy { SideBarRootComponentConfig() }
}
