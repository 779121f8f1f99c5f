/*
 * Photo chooser contract: status and selected media as LiveData, setting selection limits with a
 * tip resource, and clearing the selection.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public interface MediaSelectionView extends ApiComponent {
    LiveData<ChatPageState2> getStatus();

    LiveData<List<MediaModel>> getSelectedMedia();

    void updateSelectionCount(int maxCount, int selectedCount, int tipRes);

    void clearSelection();

}
