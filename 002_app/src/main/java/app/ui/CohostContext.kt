package app.ui

/**
 * 连麦邀请相关埋点上下文（按需存证）
 */
data class CohostContext(
    val uid: String,
    val isFriend: Boolean,
    val enterFrom: String,
    val autoCohostSourceType: String,
    val notOpenPanelWhenAutoCohostFailure: Boolean,
    val showAnimationForAutoCohostUser: Boolean,
    val autoQuickCohostInvite: Boolean,
    val autoMatchScene: String,
    val autoMatchEntrance: String,
    val autoCohostUIDs: String,
    val autoCohostRoomIDs: String,
    val tracks: Map<String, String>
)
