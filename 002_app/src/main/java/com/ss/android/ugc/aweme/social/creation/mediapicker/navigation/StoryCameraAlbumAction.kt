/*
 * Route action that opens the story album picker: open picks the thread, then a feature flag
 * chooses between realOpenAlbum and realOpenAlbumV2. Both build the same EnterStoryParam from the
 * bundle's enter_method and enter_from, look up SocMediaPickerService through pluggableSpi, let
 * its permission service choose a storage-permission token from three candidates, and call
 * startStoryPublish. V2 also reads a type query parameter from the route url to set one flag in
 * the param.
 */
package com.ss.android.ugc.aweme.social.creation.mediapicker.navigation

import app.ui.AppCoroutineScope
import app.ui.DefaultPublishConfig
import app.ui.FeatureFlagN
import common.IoDispatcher
import app.ui.PublishMode

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.route.IRouteAction
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService

import kotlinx.coroutines.launch

class StoryCameraAlbumAction : IRouteAction {

    fun realOpenAlbum(context: Context?, bundle: Bundle?) {
        // A missing bundle or missing keys fall back to an empty enter_method and enter_from, and
        // every other argument is a fixed value.
        val param = EnterStoryParam(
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
        // If the service or its permission service is absent, the call does nothing and no error
        // is raised.
        pluggableSpi(SocMediaPickerService::class.java)?.let { socMediaPickerService ->
            val bpeaPermissionService = socMediaPickerService.getBpeaPermissionService()
            if (bpeaPermissionService != null) {
                // Three candidate tokens are passed in, and the returned token is handed on to
                // startStoryPublish.
                val bpeaToken = bpeaPermissionService.chooseBPEAToken(
                    "bpea-story_top_cell_request_read_storage_permission_target34",
                    "bpea-story_top_cell_request_read_storage_permission_target33",
                    "bpea-story_top_cell_request_read_storage_permission"
                )
                // With a null context nothing is launched, although the param and token have
                // already been built.
                if (context != null) {
                    bpeaPermissionService.startStoryPublish(
                        context as Activity,
                        param,
                        bpeaToken
                    )
                }
            }
        }
    }

    fun realOpenAlbumV2(context: Context?, url: String?, bundle: Bundle?) {
        // A null url skips parsing and leaves type null.
        val uri = url?.let { UriProtector.parse(it) }
        val type = uri?.let {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                it,
                TYPE
            )
        }
        // Uses the same arguments as realOpenAlbum except for one boolean, which is true only when
        // the url's type is exactly sub_only_story. For example, ?type=sub_only_story gives true,
        // while a missing parameter or a null url gives false.
        val param = EnterStoryParam(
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
            type == "sub_only_story",
            PublishMode.DEFAULT,
            null
        )
        pluggableSpi(SocMediaPickerService::class.java)?.let { socMediaPickerService ->
            val bpeaPermissionService = socMediaPickerService.getBpeaPermissionService()
            if (bpeaPermissionService != null) {
                val bpeaToken = bpeaPermissionService.chooseBPEAToken(
                    "bpea-story_top_cell_request_read_storage_permission_target34",
                    "bpea-story_top_cell_request_read_storage_permission_target33",
                    "bpea-story_top_cell_request_read_storage_permission"
                )
                if (context != null) {
                    bpeaPermissionService.startStoryPublish(
                        context as Activity,
                        param,
                        bpeaToken
                    )
                }
            }
        }
    }

    /**
     * On the main thread the open runs directly. From any other thread it is launched on the
     * app-wide scope with the IO dispatcher, so open returns before the page is started. The
     * feature flag is read when the work runs, not when open is called.
     */
    override fun open(context: Context?, url: String?, bundle: Bundle?) {
        // 检查当前是否在主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 在主线程，直接执行
            if (FeatureFlagN.isFeatureFlagNOn()) {
                realOpenAlbumV2(context, url, bundle)
            } else {
                realOpenAlbum(context, bundle)
            }
        } else {
            // 在子线程，使用协程切换到 IO 线程执行
            AppCoroutineScope.instance.launch(IoDispatcher.instance) {
                if (FeatureFlagN.isFeatureFlagNOn()) {
                    realOpenAlbumV2(context, url, bundle)
                } else {
                    realOpenAlbum(context, bundle)
                }
            }
        }
    }

    companion object {

        /**
         * Query parameter name read by realOpenAlbumV2.
         */
        const val TYPE: String = "type"
    }
}
