package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.nfc.config.PipoNfcConfigModel

/** The NFC scan's settings, as the settings server sends them. */
object NfcSettings {
    fun get(): PipoNfcConfigModel =
        SettingsManager.getInstance().getValue("pipo_nfc_config", PipoNfcConfigModel::class.java, PipoNfcConfigModel())
}
