/*
 * Immutable creation-result record holding ids, type labels, counts, durations, status and error;
 * the internal constructor keeps construction inside this module.
 */
package app.ui

data class CreateResultParams internal constructor(
    val convId: String?,
    val chatType: String,
    val groupType: String,
    val memberNum: Int,
    val networkDuration: Long,
    val processDuration: Long,
    val successMemberNum: Int = -1,
    val resultStatus: ResultStatus,
    val errorCode: Int? = null,
    val errorMsg: String = ""
)
