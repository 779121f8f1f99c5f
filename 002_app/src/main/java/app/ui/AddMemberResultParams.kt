package app.ui

/** Param helper data-classes */
data class AddMemberResultParams(
    val memberNum: Int = 0,
    val networkDuration: Long = 0,
    val processDuration: Long = 0,
    val successMemberNum: Int = -1,
    val resultStatus: ResultStatus,
    val errorCode: Int? = null,
    val memberType: String = ""
)
