/*
 * Observable source behind StylizeCallback.start. On subscription it hands the emitter to the job
 * and emits a progress event at 0. A result with status 1 is downloaded. Otherwise generation runs
 * from the crop path, or after onCropReady supplies one, and a null onCropReady ends the stream
 * with an error.
 */
package app.ui

import X._03Sq
import X._06jX
import X._08Y0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import webcast.data.multi_guest_social_data.Avatar

class AvatarTaskSubscriber(
    val task: StylizeCallback
) : _06jX<AvatarLoadEvent> {
    override fun subscribe(emitter: _08Y0<AvatarLoadEvent>) {
        TraceLogger.begin("GenerateTask@b0b7.start\$1")
        task.emitter = emitter
        emitter.onNext(
            AvatarLoadEvent(
                task,
                StateEnum.STATE_PROGRESS,
                0
            )
        )
        val avatar = task.avatarResult
        if (avatar == null || avatar.status != 1) {
            if (task.cropFilePath != null) {
                // 直接生成
                task.generateAvatar()
            } else {
                // With a null onCropReady the safe call yields null, so the elvis branch fires
                // onError.
                task.onCropReady?.invoke { imageUri ->
                    task.cropFilePath = imageUri
                    task.generateAvatar()
                } ?: emitter.onError(Throwable("avatar get crop file error"))
            }
        } else {
            downloadAvatar(task, avatar)
        }
        TraceLogger.end("GenerateTask@b0b7.start\$1")
    }

    private fun downloadAvatar(task: StylizeCallback, avatar: Avatar) {
        LiveLogger.info("GenerateTask", "downloadAvatar")
        // The result is stored before the cancel check, so a cancelled job still keeps it.
        task.avatarResult = avatar
        if (task.cancelled) {
            return
        }
        val callback = DownloadAvatarCallback(task, avatar)
        // The download runs in a new coroutine scope, and DownloadAvatarCallback carries the
        // outcome back to the job.
        CoroutineScope(_03Sq.LIZJ).launch {
            ImageCache.downloadAvatar(avatar, callback)
        }
    }

}
