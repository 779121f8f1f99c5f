/*
 * Supplies runtime settings: minTimestamp never goes below the fixed feedLimit floor, and
 * dataSaverStatus maps the data saver API to 1 or 0, giving 0 when the API is absent.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.IDataSaverSettingApi

object AppSettingsProvider : AppRuntimeSettings {
  override val minTimestamp: Long
    get() {
      val feedLimit = 1651461897000L
      val current = Clock.timestamp
      return if (current < feedLimit) feedLimit else current
    }

  override val dataSaverStatus: Int
    get() =
      pluggableSpi(IDataSaverSettingApi::class.java)?.let { if (it.isDataSaverEnabled()) 1 else 0 }
        ?: 0
}
