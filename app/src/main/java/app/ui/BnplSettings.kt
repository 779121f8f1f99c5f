package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.biz.bnpl.biz.entry.BNPLEntryAssem
import com.ss.android.ugc.aweme.biz.bnpl.network.model.BNPLEntryData
import serialization.SerializedKey

/** Pay-later's settings, and the entry data that it last had from the server and last went on with. */
object BnplSettings {
    @Volatile
    var latestData: BNPLEntryData? = null

    @Volatile
    var entryData: BNPLEntryData? = null

    /** Whether the entry verifies the user where the server asks (setting "pipo_bnpl_entry_verify_enabled", off by default). */
    fun isEnabled() = SettingsManager.getInstance().getBooleanValue("pipo_bnpl_entry_verify_enabled", false)
}

class BodyWrapper(val body: JsonObject)

class VerifyParams(val bodyWrapper: BodyWrapper, val verifyInfo: String)

class VerifyRequestExtra(val verificationTicket: String?)

class VerifyRequest(val verifyParams: VerifyParams, val verifyRequestExtra: VerifyRequestExtra)

/** Goes on with the entry once the user is verified. */
class BnplVerifyCallback(val assem: BNPLEntryAssem, val data: BNPLEntryData, val timestamp: Long?, val fragment: Fragment) {
    fun onVerified() {
        assem.homePageDisplayed = false
        assem.onEntryDataReady(data, timestamp)
    }
}

/** A scene's texts (setting "pipo_tts_configs": a list of them). */
class TtsConfig(
    @field:SerializedKey("scene") val scene: String?,
    @field:SerializedKey("primary") val primary: String?,
    @field:SerializedKey("secondary") val secondary: String?,
)

object TtsConfigManager {
    fun findConfig(scene: String): TtsConfig? =
        SettingsManager.getInstance().getValue("pipo_tts_configs", Array<TtsConfig>::class.java, emptyArray()).firstOrNull { it.scene == scene }
}
