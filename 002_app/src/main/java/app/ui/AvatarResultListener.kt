/*
 * Receives pushed avatar results for one GenerateTask and completes the task on a match. A message
 * counts only if the key built from its style id and image uri equals the task's currentAvatarKey.
 * Status 1 reports 100% progress and success, statuses 9 and 3 to 7 report failure, and each
 * outcome is logged with its elapsed time. Once finished, the task ignores all later messages.
 * Progress and status messages are not handled.
 */
package app.ui

import webcast.data.multi_guest_social_data.Avatar

class AvatarResultListener(
    val task: GenerateTask
) : AvatarListener {
    override fun onAvatarMessage(avatar: Avatar?) {
        if (task.isFinished) {
            return
        }
        if (avatar != null) {
            val styleImageUri = AvatarDataManager.getAvatarKey(
                avatar.styleId,
                avatar.image?.getUri().orEmpty()
            )
            LiveLogger.info(
                "AvatarGenerateTask",
                "ignore generate avatar message" +
                        " currentAvatar=${task.currentAvatarKey}, resultAvatar=$styleImageUri"
            )
            if (task.currentAvatarKey == styleImageUri) {
                when (avatar.status) {
                    1 -> {
                        task.callback.onProgress(100)
                        task.callback.onSuccess(avatar)
                        // Elapsed time is whole seconds since the request began, so 4500 ms gives
                        // 4.
                        val styleTime =
                            (System.currentTimeMillis() - task.startTime) / 1000
                        MultiGuestAvatarReporter.reportAvatarGenerate(
                            task.styleId,
                            avatar.avatarId,
                            task.imageUri,
                            styleTime.toInt(),
                            true,
                            0,
                            "",
                            false
                        )
                    }

                    9, 3, 4, 5, 6, 7 -> {
                        task.callback.onFailed(avatar.status, avatar)
                        val styleTime =
                            (System.currentTimeMillis() - task.startTime) / 1000
                        MultiGuestAvatarReporter.reportAvatarGenerate(
                            task.styleId,
                            avatar.avatarId,
                            task.imageUri,
                            styleTime.toInt(),
                            false,
                            avatar.status,
                            avatar.failedReason,
                            false
                        )
                    }
                }
                // finish runs for every matching message. A status outside both branches ends the
                // task with no callback.
                task.finish()
            }
        }
    }

    override fun onProgressMessage(message: AvatarProgressMessage) {
        // 不监听
    }

    override fun onStatusMessage(message: AvatarStatusMessage) {
        // 不监听
    }
}
