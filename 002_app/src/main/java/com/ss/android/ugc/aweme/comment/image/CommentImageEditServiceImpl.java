/*
 * Launches the comment image editor activity and clears album data from shared editor state.
 * launchEditor copies the fields of ImageEditParams into extras on the caller's intent, or on a
 * new one, and starts it through FragmentFinder with the params' request code and flag.
 * clearImageAlbumData works only on the static ExitFlags.swapper.
 */
package com.ss.android.ugc.aweme.comment.image;

import android.content.Context;
import android.content.Intent;

import app.ui.EditInitResult;
import app.ui.ExitFlags;
import app.ui.FragmentFinder;
import app.ui.ImageEditParams;
import app.ui.PromptSegmentSwapper;

import com.ss.android.ugc.aweme.comment.image.api.ICommentImageEditService;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo;

public final class CommentImageEditServiceImpl implements ICommentImageEditService {
    public final boolean available;

    public CommentImageEditServiceImpl() {
        available = true;
    }

    @Override
    public final void clearImageAlbumData() {
        // Returns with nothing changed when no swapper is stored or it has no init result.
        // Otherwise it nulls the album data on the current data source and then installs a copy of
        // the init result built from that same data source.
        PromptSegmentSwapper target = ExitFlags.swapper;
        if (target == null) {
            return;
        }
        EditInitResult ei = target.initResult;
        if (ei == null) {
            return;
        }
        ei.dataSource.setImageAlbumData(null);
        EditInitResult r = EditInitResult.copy(ei, ei.dataSource, null, 62);
        target.initResult = r;
        ExitFlags.swapper = target;
    }

    @Override
    public final boolean isAvailable() {
        return this.available;
    }

    @Override
    public final void launchEditor(PortraitInputKeyboard fragment, Context context, ImageEditParams params) {
        String pageId = CommentImageEditActivity._pnsPageId;
        Intent intent = params.intent;
        if (intent == null) {
            intent = new Intent(context, CommentImageEditActivity.class);
        }
        // setClass runs even on a reused caller intent, so the target is CommentImageEditActivity
        // whatever class the intent named before.
        intent.setClass(context, CommentImageEditActivity.class);
        intent.putExtra("image_edit_model", params.model);
        intent.putExtra("image_edit_crop_only", params.cropOnly);
        intent.putExtra("image_edit_path", params.path);
        intent.putExtra("image_edit_aweme", params.aweme);
        intent.putExtra("image_edit_enter_from", params.enterFrom);
        intent.putExtra("image_edit_session_id", params.sessionId);
        intent.putExtra("is_from_internal_image_page", params.fromInternal);
        intent.putExtra("image_edit_is_multi_photo_mode", params.multiPhoto);
        CommentImageModel model = params.model;
        LivePhotoInfo liveInfo;
        String str;
        // The preview-mode extra is written only when the model, its live photo info and a
        // non-empty preview string all exist; putExtra returns the intent, never null, so the
        // removal is then skipped. In every other case the key is removed, which drops a value a
        // reused intent may still carry.
        if (model == null || (liveInfo = model.getLivePhotoInfo()) == null || (str = liveInfo.getLivePhotoPreviewModeStr()) == null || str.length() <= 0 || intent.putExtra("image_edit_livephoto_preview_mode", str) == null) {
            intent.removeExtra("image_edit_livephoto_preview_mode");
        }
        intent.putExtra("image_edit_static_photo_count", params.staticCount);
        intent.putExtra("image_edit_live_photo_count", params.liveCount);
        Intent p = intent;
        FragmentFinder.launch(fragment, fragment, p, params.requestCode, null, params.requestFlag);
    }
}
