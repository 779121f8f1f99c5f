/*
 * Converts a batch of permission results into one tracking event per permission and copies camera
 * and microphone grants into the shared PermissionStateHolder. applyPermissionResults drives both
 * steps in that order; reportPermissionResults pairs the constructor's permission names with the
 * grant codes by index.
 */
package app.ui

/**
 * 权限请求回调：上报各项权限的授权结果，并同步相机/麦克风权限状态
 */
class MediaPermissionTracker(
    val permissionHolder: PermissionStateHolder,
    val permissions: Array<String>?
) : PermissionCallback5 {

    /**
     * 先上报埋点，再按权限更新相机/麦克风状态
     */
fun applyPermissionResults(vararg results: PermissionResult) {

        // Encodes each result as 0 for granted and -1 otherwise, in the order received;
        // reportPermissionResults treats only 0 as authorized.
        val permissionResults = IntArray(results.size) { index ->
            if (results[index].isGranted()) 0 else -1
        }

        // 上报埋点
        reportPermissionResults(
            permissions = permissions,
            grantResults = permissionResults
        )

        // Only the camera and audio-recording permissions update state; any other permission is
        // reported but not stored.
        for (result in results) {
            val permission = result.permission
            if (permission == "android.permission.CAMERA") {
                permissionHolder.stateOf(PermissionType.CAMERA).setValue(result.isGranted())
            } else if (permission == "android.permission.RECORD_AUDIO") {
                permissionHolder.stateOf(PermissionType.RECORD_AUDIO).setValue(result.isGranted())
            }
        }
    }

fun reportPermissionResults(
        permissions: Array<String>?,
        grantResults: IntArray,
    ) {

        val commonModel = permissionHolder.model.commonModel
        val groupMap = PermissionUtils5.getPermissionGroupMap()
        if (permissions == null || permissions.isEmpty() || grantResults.isEmpty()) {
            return
        }
        val results = ArrayList<Pair<String, Boolean>>()
        // Pairs by position and drops names without a matching code, e.g. three names and two
        // results yield two events.
        permissions.forEachIndexed { index, permission ->
            if (index < grantResults.size) {
                results.add(permission to (grantResults[index] == 0))
            }
        }
        for (item in results) {
            val eventParams = ParamBuilder()
            eventParams.putAll(
                PermissionUtils5.buildParams(
                    enterFrom = commonModel.enterFrom,
                    enterMethod = commonModel.enterDM ?: "",
                    chatType = commonModel.chatType,
                    permissionTypes = arrayOf(item.first),
                    isAuthorized = item.second,
                ),
            )
            EventTracker2.track(
                "asking_permission_action",
                eventParams.values,
            )
        }
    }

    override fun onCanceled() {
    }
}
