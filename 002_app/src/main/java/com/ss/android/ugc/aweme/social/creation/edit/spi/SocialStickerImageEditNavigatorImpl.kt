/*
 * Opens the image edit page for a story built from a social sticker event. It needs a host
 * activity, and both the canvas image and the sticker image named in the parsed remix info must
 * exist as local files; otherwise the callback gets false. It then builds a publish model from a
 * bundle of entry values taken from the event's mob data. It stores a copy of the remix info whose
 * first field is set to true and attaches the event data to the model. Finally it passes the
 * canvas image to the canvas service, whose success result is forwarded to the callback.
 */
package com.ss.android.ugc.aweme.social.creation.edit.spi

import android.content.Context
import android.os.Bundle
import app.ui.HostActivity
import app.ui.LocalFile
import app.ui.ServiceLocator5
import app.ui.ShortVideoContextFactory
import app.ui.StoryRemixInfoParser
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.social.sticker.api.ISocialStickerImageEditNavigator
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData

class SocialStickerImageEditNavigatorImpl : ISocialStickerImageEditNavigator {
    override fun openImageEdit(
        context: Context,
        storyData: StorySocialEventPrepareData,
        callback: (result: Boolean) -> Unit,
    ) {
        // 1. Require an activity context
        val activity = context as? HostActivity ?: return callback(false)

        // 2. Parse remix info from model
        val remixInfo = StoryRemixInfoParser.parse(storyData)
        val canvasImagePath = remixInfo.canvasImagePath
        val stickerPath = remixInfo.externalSticker?.imagePath
        if (
            canvasImagePath.isNullOrEmpty() ||
            !LocalFile(canvasImagePath).exists() ||
            stickerPath.isNullOrEmpty() ||
            !LocalFile(stickerPath).exists()
        ) {
            // Any missing path or missing file ends the call with false before any bundle or model
            // is built.
            return callback(false)
        }

        // 3. Prepare publishModel and Bundle
        val mobParam = storyData.enterEditParam.mobData
        val bundle = Bundle()
        ViewUtils.putString("shoot_way", mobParam.shootWay, bundle)
        ViewUtils.putString("enter_from", mobParam.enterFrom, bundle)
        ViewUtils.putString("enter_method", mobParam.enterMethod, bundle)
        // The shoot_ keys repeat the same enter_from and enter_method values under a second name.
        ViewUtils.putString("shoot_enter_from", mobParam.enterFrom, bundle)
        ViewUtils.putString("shoot_enter_method", mobParam.enterMethod, bundle)
        bundle.putBoolean(IMAGE_EDIT_STORY_FROM, true)
        val publishModel = ShortVideoContextFactory.create(bundle).apply {
            creativeModel.commonMobModel.isUploadDirectEnter = true
        }
        // copy is called positionally. Only the first argument gets a new value, true; every other
        // argument passes back the existing field.
        val remixParam = remixInfo.copy(
            true,
            remixInfo.externalSticker,
            remixInfo.originalItemId,
            remixInfo.originalItemAuthorId,
            remixInfo.remixUserId,
            remixInfo.canvasImageUrl,
            remixInfo.canvasImagePath,
        )
        // The copy replaces the remix info on the event's enter-edit param, which the next line
        // then attaches to the publish model.
        storyData.enterEditParam.setStoryRemix(remixParam)
        publishModel.creativeModel.storyEventStickerData = storyData.enterEditParam

        // 4. Navigate to image edit page
        ServiceLocator5.get().getCanvasService().photoCanvasGoNext(
            activity,
            canvasImagePath,
            publishModel,
            null,
            true,
            null,
            null,
            { success: Boolean -> callback(success) },
        )
    }

    companion object {
        /**
         * Bundle key that every call sets to true before the publish model is created from the
         * bundle.
         */
        private const val IMAGE_EDIT_STORY_FROM = "is_story_entrance"
    }
}
