/*
 * Implements ICommentImageEditService as a no-op: it reports itself unavailable, and its launch
 * and clear calls return without doing anything.
 */
package com.ss.android.ugc.aweme.comment.image.api;

import android.content.Context;

import app.ui.ImageEditParams;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard;

public final class CommentImageEditServiceDummy implements ICommentImageEditService {
    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final void launchEditor(PortraitInputKeyboard fragment, Context context, ImageEditParams params) {
    }

    @Override
    public final void clearImageAlbumData() {
    }
}
