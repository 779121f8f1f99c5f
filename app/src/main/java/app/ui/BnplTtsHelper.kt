/*
 * Shared singleton state: mutable text buffers, a flag set once from entry data, and lookups of
 * the two TTS_BNPL config strings.
 */
package app.ui

object BnplTtsHelper {
    var statusText: String = ""
    val paProcessState: String
    var logBuilder = StringBuilder("")
    var pendingText: String = ""

    init {
        val entryData = BnplSettings.entryData
        // Only an explicit false gives "yes"; null entry data or a null flag gives "no".
        paProcessState = if (entryData?.needPaProcess == false) "yes" else "no"
    }

    fun getTtsBnplPrimary(): String {
        return TtsConfigManager.findConfig("TTS_BNPL")?.primary.orEmpty()
    }

    fun getTtsBnplSecondary(): String {
        return TtsConfigManager.findConfig("TTS_BNPL")?.secondary.orEmpty()
    }
}
