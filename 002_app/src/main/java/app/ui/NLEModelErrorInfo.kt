/*
 * Runtime exception that carries an optional model response and config string, with a custom
 * toString showing both.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.sdk.data.NLEModelResponse

data class NLEModelErrorInfo(
        val response: NLEModelResponse? = null,
        val nleConfig: String? = null,
): RuntimeException() {
    /**
     * Replaces the data class toString, so the printed label differs from this class's name.
     */
    override fun toString(): String = "NLEModelException(response=$response, nleConfig=$nleConfig)"
}
