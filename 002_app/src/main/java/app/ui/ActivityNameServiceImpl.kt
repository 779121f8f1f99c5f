/*
 * Answers the video service's requests for activity classes with the record-permission and
 * draft-box activities, so callers can launch them by class without depending on them directly.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.services.video.IActivityNameService
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity
import com.ss.android.ugc.aweme.tools.draft.DraftBoxActivity

class ActivityNameServiceImpl : IActivityNameService {
    override fun getVideoRecordPermissionActivityClass(): Class<out Activity?> {
        return VideoRecordPermissionActivity::class.java
    }

    override fun getDraftBoxActivity(): Class<out Activity?> {
        return DraftBoxActivity::class.java
    }

    companion object {
        @JvmField
        val instance = LazyFactory.create { ActivityNameServiceImpl() }
    }
}
