/*
 * Holds an edit model and a sticker source mode as plain mutable fields on an AndroidX ViewModel.
 */
package com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.ui;

import app.ui.Photo2StickerSource;

import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class IMCustomStickerCreationSharedViewModel extends ViewModel {

    public VideoPublishEditModel editModel;

    public Photo2StickerSource mode;
}
