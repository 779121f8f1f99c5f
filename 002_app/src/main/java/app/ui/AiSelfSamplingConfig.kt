/*
 * Supplies the AI self sampling rate string, which shouldRequest parses into a float.
 */
package app.ui

object AiSelfSamplingConfig {

    val samplingRate = lazyString {
        AiContentSettings.aiSelfSamplingRate()
    }
}
