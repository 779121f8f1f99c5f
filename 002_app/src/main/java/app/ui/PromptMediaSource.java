/*
 * Exposes the selected media as LiveData, along with a way to clear it.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public interface PromptMediaSource extends ApiComponent {

    LiveData<MediaModel> getMediaModel();

    void reset();
}
