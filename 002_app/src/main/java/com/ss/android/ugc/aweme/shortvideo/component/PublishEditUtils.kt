/*
 * Extension helpers over the publish edit model: create-template origin needs both the setting
 * switch and the model flag, and music blocks download only when the extracted music says so.
 */
package com.ss.android.ugc.aweme.shortvideo.component

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import settings.CreateTemplateSetting

fun VideoPublishEditModel.isFromCreateTemplate(): Boolean =
    CreateTemplateSetting.isEnabled() && creativeModel.pugcTemplateData.isFromCreateTemplate

/**
 * The service is looked up again on every read, and the result is false when none is found.
 */
val toastCenterEnabled: Boolean
    get() = (
        pluggableSpi(
            IAVPublishPageUIRefactorService::class.java,
        )?.enableToastCenter()
        ) ?: false

val VideoPublishEditModel.musicPreventDownload: Boolean
    get() = extractAVMusic(creativeModel.musicBuzModel)?.isPreventDownload == true
