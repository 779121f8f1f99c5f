/*
 * Holds one fixed frequency control config built from literal values, also exposed through a lazy
 * that returns that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.PhotoModeAfterCreationFreqCtrlConfig

object PhotoModeFreqCtrlConfigHolder {
    val config: PhotoModeAfterCreationFreqCtrlConfig = PhotoModeAfterCreationFreqCtrlConfig(3, 86400000L, 3, 5, 3, 1, 3, 3)

    val lazyConfig: Lazy<PhotoModeAfterCreationFreqCtrlConfig> = lazy { config }
}
