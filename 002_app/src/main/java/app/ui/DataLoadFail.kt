/*
 * Ad state "data_load_fail" that carries a failure detail reason code.
 */
package app.ui

internal data class DataLoadFail(
    val failedDetailReasonCode: String = ""
) : AdState("data_load_fail")
