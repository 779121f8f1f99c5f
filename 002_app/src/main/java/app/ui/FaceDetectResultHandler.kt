/*
 * Handles the album selection result: runs face detection on the first chosen MediaModel, records
 * the detection time under a task-tracker node and logs the outcome. A detected face stops the
 * flow with a dialog whose OK finishes the activity, and the face-pop event is reported. Otherwise
 * the intent is posted to the main thread for the current SelectMaterialScene to handle. The
 * companion assembles album parameters into tracking events, and setListener and onDetach do
 * nothing.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene
import kotlin.jvm.internal.AwS548S0100000_14_I1
import online.lihon.tiktok.R

/**
 * AiTheaterSelectMaterial scene 基于人脸检测结果的分支处理
 */
class FaceDetectResultHandler(private val activity: HostActivity) : ActivityResultListener2 {
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        val mediaList = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
        // A null or empty list skips everything, including timing, logging and the scene handoff.
        if (!mediaList.isNullOrEmpty()) {
            val startTime = System.currentTimeMillis()
            // Only the first item is checked, and the two timestamps bracket just this call.
            val isFaceDetected = FaceDetectHelper.detect(mediaList[0])
            val endTime = System.currentTimeMillis()
            
            val node = TaskTracker.child(
                TaskTracker.root(),
                LogCategory.DETECT,
                TaskKey.of(TaskModule.AI_THEATER, "face_detect")
            )
            // TimerCallback takes end then start, so the node covers only the detect call, and it
            // is ended right away.
            node.callback(TimerCallback(endTime, startTime))
            node.end()
            
            logInfo(LogTag6.faceDetect, "ai theater face detect result:${isFaceDetected}")
            if (isFaceDetected) {
                // 检测结果为 true 时弹窗提示,不再继续后续处理
                val albumParams = data.parseAlbumParams()
                val themedContext = ThemedDialogContext(activity, R.style.y1)
                val builder = DialogBuilder(themedContext)
                builder.setTitle(R.string.ihw)
                builder.setMessage(R.string.ihu)
                builder.setButtons {
                    setPositiveAction(android.R.string.ok) {
                        activity.finish()
                    }
                }
                DialogController(builder).show()
                trackFaceDetect("ttcrt_discern_face_pop", albumParams)
                // Returning here keeps the data from ever reaching the scene.
                return
            }
            // Hands off only when a registry and a current scene exist and that scene is a
            // SelectMaterialScene.
            activity.getFragmentRegistry()?.currentScene()?.let { scene ->
                if (scene is SelectMaterialScene) {
                    // handleData is posted to run later, not called inline.
                    MainThreadExecutor4.post {
                        scene.handleData(data)
                    }
                }
            }
        }
    }

    companion object {
        fun trackFaceDetect(event: String, albumParams: AlbumCommonParams?) {
            val track = EventParamsBuilder()
            track.add("creation_id", albumParams?.creationId)
            // is_draft is 1 only when params exist and isDraft is true; null params give 0.
            track.addInt(if (albumParams?.isDraft == true) 1 else 0, "is_draft")
            track.add("shoot_way", albumParams?.shootWay)
            // AIGC entrance info is added only when it is present.
            albumParams?.aigcInfo?.let { entranceInfo ->
                AigcEventHelper.addInfo(track, event, entranceInfo)
            }
            EventReporter.onEvent(event, track.params)
        }
    }

    override fun setListener(function: AwS548S0100000_14_I1) {
    }

    override fun onDetach() {
    }
}
