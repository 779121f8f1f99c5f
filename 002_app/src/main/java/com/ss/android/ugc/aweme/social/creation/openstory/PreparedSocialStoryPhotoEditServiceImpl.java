/*
 * Opens the story photo editor for a single local image. open first checks that the path is a file
 * and decodes only the bitmap bounds to get width and height. It returns false for a missing file
 * or a non-positive size. createIntent then builds a one-clip canvas at the image's natural size
 * and the default duration, and wraps it in an edit intent with slideshow and story-event-sticker
 * extras. It also fills the intent's creative data with one album import entry. Any throwable from
 * building or launching makes open return false instead of propagating.
 */
package com.ss.android.ugc.aweme.social.creation.openstory;

import app.ui.CreativeIntentHelper;
import app.ui.EditIntentBuilder;
import app.ui.EditRouter;
import app.ui.ListUtils;
import app.ui.LocalFile;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.StoryPhotoInput;
import app.ui.VideoDefaults;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Size;

import com.ss.android.ugc.aweme.canvas.CanvasExtra;
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam;
import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.album.AlbumModel;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.social.creation.api.edit.IPreparedSocialStoryPhotoEditService;

import java.util.Collections;

public final class PreparedSocialStoryPhotoEditServiceImpl implements IPreparedSocialStoryPhotoEditService {
    /**
     * One builder, reused and passed to EditIntentBuilder.build for every intent this instance
     * creates.
     */
    public final EditIntentBuilder editLauncher = new EditIntentBuilder();

    @Override
    public final boolean open(Context context, StoryPhotoInput storyPhotoInput) {
        Object runCatching;
        // A missing path or a directory returns here, before any decode is attempted.
        if (!new LocalFile(storyPhotoInput.filePath).isFile()) {
            return false;
        }

        String path = storyPhotoInput.filePath;
        // Decode only the bounds to get the image size
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile loads no pixels and only fills outWidth and
        // outHeight. On a decode failure it leaves them non-positive, which the check below
        // catches.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int outWidth = options.outWidth;
        // Example: a 1080x1920 JPEG passes with width 1080 and height 1920, while an unreadable
        // file with outWidth -1 returns false.
        if (outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }

        // Catches Throwable, not only Exception, so errors from createIntent or openEditor also
        // end as false.
        try {
            Intent createIntent = createIntent(storyPhotoInput, outWidth, options.outHeight);
            EditRouter.get().openEditor(context, createIntent, true);
            runCatching = Boolean.TRUE;
            Result2.constructor_impl(runCatching);
        } catch (Throwable e) {
            runCatching = new ResultFailure(e);
            Result2.constructor_impl(runCatching);
        }
        Result2.exceptionOrNull_impl(runCatching);
        // Any failure while building or opening the editor reports false
        return (Boolean) (Result2.isFailure_impl(runCatching) ? Boolean.FALSE : runCatching);
    }

    /**
     * Width and height must be the decoded pixel size. They feed the canvas extra, the edit Size
     * and the import info, so all three describe the same image.
     */
    public final Intent createIntent(StoryPhotoInput storyPhotoInput, int width, int height) {
        CreativeInfo creativeInfo = new CreativeInfo(storyPhotoInput.creationId, 0, null, 6, null);

        int defaultDuration = VideoDefaults.get().defaultDuration;
        // The same file path fills both source lists. The canvas extra carries the image's width
        // and height, the default duration and scale factors of 1.0.
        CanvasVideoData canvasVideoData = new CanvasVideoData(ListUtils.listOf(storyPhotoInput.filePath), Collections.singletonList(storyPhotoInput.filePath), null, null, new CanvasExtra(0, width, height, 0, defaultDuration, 1.0f, 1.0f, false, new CanvasGestureConfig(true, true, true, true, false, 2, false, false, false), null, 1.0f, 0, 0), 0, null, 0, null, null, null, null, false, null, 16364, null);
        CanvasFilterParam canvasFilterParam = new CanvasFilterParam();
        // Transform for clip 0, the only clip, at scale 1 so the image is shown unzoomed.
        canvasFilterParam.setClipIndex(0);
        canvasFilterParam.setScaleFactor(1.0f);
        canvasVideoData.putTransform(canvasFilterParam);

        Intent build = EditIntentBuilder.build(this.editLauncher, creativeInfo, canvasVideoData, storyPhotoInput.editParams, null, new Size(width, height), 8);
        build.putExtra("enter_from", storyPhotoInput.enterFrom);
        build.putExtra("origin", 0);
        build.putExtra("content_type", "slideshow");
        build.putExtra("content_source", "upload");
        build.putExtra("is_story_event_sticker", true);
        // Records the moment the intent was built, in epoch milliseconds, for the edit page.
        build.putExtra("extra_start_enter_edit_page", System.currentTimeMillis());
        CreativeIntentHelper.get(build).storyEventStickerData = storyPhotoInput.storyEventStickerData;
        CreativeIntentHelper.get(build).nleInfoModel.isCanvasNleBackedImage = true;
        // A photoCount of 1 matches the single ImportVideoInfo added below.
        CreativeIntentHelper.get(build).albumModel.photoCount = 1;
        AlbumModel albumModel = CreativeIntentHelper.get(build).albumModel;
        ImportVideoInfo[] importVideoInfoArr = new ImportVideoInfo[1];
        // The import entry repeats the same width, height and file path used for the canvas.
        importVideoInfoArr[0] = new ImportVideoInfo(width, height, 0, 0, "0", 0, 0, null, null, 0, 0.0f, storyPhotoInput.filePath, storyPhotoInput.filePath, false, null, null, 0, 124812, null);
        albumModel.importInfoList = ListUtils.asList(importVideoInfoArr);
        // Event data repeats the enterFrom extra and adds shootEnterMethod from the same input.
        CreativeIntentHelper.get(build).eventData.enterFrom = storyPhotoInput.enterFrom;
        CreativeIntentHelper.get(build).eventData.shootEnterMethod = storyPhotoInput.shootEnterMethod;
        return build;
    }
}
