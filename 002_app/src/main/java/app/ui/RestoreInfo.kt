/*
 * An immutable snapshot of restore status, progress, resulting model JSON and error details,
 * emitted as a template restore advances.
 */
package app.ui

data class RestoreInfo(
    val status: RestoreStatus = RestoreStatus.DEFAULT,
    val progress: Int = 0,
    val nleModelJson: String? = null,
    val errorCode: Int? = null,
    val errorMsg: String = ""
) {
    override fun toString(): String =
        "NleRestoreInfo(status=$status, progress=$progress, nleModelJson=$nleModelJson, errorCode=$errorCode, errorMsg=$errorMsg)"
}
