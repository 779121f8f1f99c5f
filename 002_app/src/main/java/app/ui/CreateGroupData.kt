/*
 * Mutable state for one group-creation run: business line and scene, progress status, entry flags,
 * timing marks, and a map of extra string parameter maps.
 */
package app.ui

data class CreateGroupData(
    var bizLine: String = "",
    var bizScene: String = "",
    var status: GroupCreateStatus = GroupCreateStatus.UNSTARTED,
    var hasClickedHeader: Boolean = false,
    var fromContactPanel: Boolean = false,
    var isFirstRequestInPanel: Boolean = true,
    var createTotalDurationStart: Long = 0L,
    var fakeWriteSuccessTimeStamp: Long = 0L,
    val eventExtraParamsMap: MutableMap<String, Map<String, String>> = mutableMapOf()
)
