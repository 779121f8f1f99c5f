/*
 * Contract for the comment image editor service: CommentImageEditServiceImpl reports available and
 * launches the editor activity, while CommentImageEditServiceDummy reports unavailable and ignores
 * both actions.
 */
package com.ss.android.ugc.aweme.comment.image.api;

import android.content.Context;

import app.ui.Companion;
import app.ui.ImageEditParams;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard;

public interface ICommentImageEditService {

    Companion companion = Companion.INSTANCE;

    boolean isAvailable();

    void launchEditor(PortraitInputKeyboard fragment, Context context, ImageEditParams params);

    void clearImageAlbumData();
}
