/*
 * Runtime exception data class that holds an optional model response and config string.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.sdk.data.NLEModelResponse

data class NLEModelException(
    val response: NLEModelResponse? = null,
    val nleConfig: String? = null,
): RuntimeException() {
}
