/*
 * Ability contract for a photo selection: add, remove or clear MediaModel photos, confirm the
 * selection, and set a selection flag together with an icon URL.
 */
package com.ss.android.ugc.aweme.poi.commonalbum.ui;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public interface ITTLSPhotoAbility extends Ability2 {
    public void addPhoto(MediaModel mediaModel);

    public void clearPhotos();

    public void confirmSelection();

    public void removePhoto(MediaModel mediaModel);

    public void setSelectionState(boolean isSelect, String iconUrl);
}
