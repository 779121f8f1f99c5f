/*
 * Handles the media picker's returned intent. It reads the chosen MediaModel list from the
 * key_choose_media_data extra and rejects the result with a toast if the list is missing or empty,
 * or if any item lacks positive width and height. Otherwise it hands the same intent to launch
 * with request code 100, then finishes the host activity.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import kotlin.jvm.internal.AwS548S0100000_14_I1
import online.lihon.tiktok.R

class MediaChooseResultHandler(val activity: HostActivity) : ActivityResultListener2 {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

        val mediaModels: ArrayList<MediaModel>? =
            data.getParcelableArrayListExtra("key_choose_media_data")
        if (mediaModels.isNullOrEmpty()) {
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.oa_).isTuxToast(true)
            showToast(activity, 3076, builder)
            return
        }
        // One bad item rejects the whole batch: with three items where the second is 0 by 720, one
        // toast shows, nothing launches and the activity stays open.
        for (media in mediaModels!!) {
            if (media.width <= 0 || media.height <= 0) {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.mzs).isTuxToast(true)
                showToast(activity, 3076, builder)
                return
            }
        }
        launch(
            100, data, activity,
            LaunchTag(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkj9dPSVF/XyG/+XDBbwJ/OleZzFPj3ST1PeehAgxI+i0P/BAkBK5JYS3vnbOyvcKZlwUKl3XeiRnUMqKgJrZS8aO3PdOmGEqt84mSHpsUBHlpWj0/MWc5twnk9w9TA7PbA==",
                null
            )
        )
        activity.finish()
    }

    override fun release() {

    }

    override fun setResultCallback(callback: AwS548S0100000_14_I1) {

    }
}
