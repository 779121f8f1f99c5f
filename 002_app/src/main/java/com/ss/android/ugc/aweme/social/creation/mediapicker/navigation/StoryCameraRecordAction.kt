/*
 * Route action that opens the story recording page directly. open runs realOpenRecord on the main
 * thread or, from other threads, on the IO dispatcher. realOpenRecord builds an EnterStoryParam
 * from the bundle and hands it to the permission service of SocMediaPickerService. The route url
 * is not used.
 */
package com.ss.android.ugc.aweme.social.creation.mediapicker.navigation

import app.ui.AppCoroutineScope
import app.ui.DefaultPublishConfig
import common.IoDispatcher
import app.ui.PublishMode

import android.content.Context
import android.os.Bundle
import android.os.Looper

import com.bytedance.router.route.IRouteAction
import com.ss.android.ugc.aweme.creative.model.StoryUploadPageEntranceType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService

import kotlinx.coroutines.launch

class StoryCameraRecordAction : IRouteAction {

    fun realOpenRecord(context: Context?, bundle: Bundle?) {
        // A record_mode of reveal_story or reveal_only selects the reveal variant, which differs
        // from the default only by passing 9 instead of 18 and by passing
        // StoryUploadPageEntranceType.REVEAL_ONLY. Any other mode, a missing key or a null bundle
        // takes the default branch.
        val param = when (bundle?.getString("record_mode")) {
            "reveal_story", "reveal_only" -> EnterStoryParam(
                "story",
                bundle?.getString("enter_method") ?: "",
                bundle?.getString("enter_from") ?: "",
                null,
                null,
                null,
                null,
                null,
                ShootExtraData(
                    null, "", 0, false, null, null, null, null, null, null, null, null, null, false,
                    null, null, null, null, null, null, null, null, null, false, false
                ),
                true,
                false,
                false,
                0,
                0.0f,
                9,
                DefaultPublishConfig(),
                null,
                null,
                null,
                null,
                StoryUploadPageEntranceType.REVEAL_ONLY,
                false,
                null,
                false,
                PublishMode.DEFAULT,
                null
            )

            else -> EnterStoryParam(
                "story",
                bundle?.getString("enter_method") ?: "",
                bundle?.getString("enter_from") ?: "",
                null,
                null,
                null,
                null,
                null,
                ShootExtraData(
                    null, "", 0, false, null, null, null, null, null, null, null, null, null, false,
                    null, null, null, null, null, null, null, null, null, false, false
                ),
                true,
                false,
                false,
                0,
                0.0f,
                18,
                DefaultPublishConfig(),
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                false,
                PublishMode.DEFAULT,
                null
            )
        }

        // A null context skips the launch entirely, and the safe calls skip it when the service or
        // its permission service is missing.
        if (context != null) {
            val service = pluggableSpi(SocMediaPickerService::class.java)?.getBpeaPermissionService()
            // Unlike the album action, no permission token is chosen here, and null is passed in
            // its place.
            service?.openStoryRecordingPageDirectly(context, param, null)
        }
    }

    /**
     * Off the main thread the launch is queued on the app scope, so open returns before the
     * recording page is requested.
     */
    override fun open(context: Context?, url: String?, bundle: Bundle?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            realOpenRecord(context, bundle)
        } else {
            AppCoroutineScope.instance.launch(IoDispatcher.instance) {
                realOpenRecord(context, bundle)
            }
        }
    }
}
