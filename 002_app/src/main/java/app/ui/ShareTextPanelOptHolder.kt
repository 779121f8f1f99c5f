/*
 * The default panel option is true-valued, and lazyConfig fetches the stored option once, on first
 * access.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.api.experiment.ShareTextPanelOpt

object ShareTextPanelOptHolder {
    val default: ShareTextPanelOpt = ShareTextPanelOpt(true)
    val lazyConfig = lazy { SettingsReader.get(ShareTextPanelOpt::class.java, default) }
}
