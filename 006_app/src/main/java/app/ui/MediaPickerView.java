/*
 * Contract for a component that shows and hides a media panel, exposes the chosen media as
 * LiveData and accepts a selection.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public interface MediaPickerView extends ApiComponent {
    LiveData<MediaModel> getMediaLiveData();

    void hideMediaPanel();

    void showMediaPanel();

    void selectMedia(MediaModel mediaModel);
}
