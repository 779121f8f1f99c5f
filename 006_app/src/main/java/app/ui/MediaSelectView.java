/*
 * Component API for a media picker: the selected media as LiveData, plus reload, direct selection
 * and showing the picker.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public interface MediaSelectView extends ApiComponent, CollectCountSource {
    LiveData<MediaModel> getMediaLiveData();

    void reload();

    void selectMedia(MediaModel mediaModel);

    void showPicker();
}
