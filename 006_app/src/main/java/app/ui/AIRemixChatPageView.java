/*
 * Read side of a chat page: selected media list and page state as LiveData, plus config, source
 * id, an enabled flag and clearSelection.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public interface AIRemixChatPageView extends MessageFeatureBase {

    void clearSelection();

    CreativeInputController getConfig();

    String getSourceId();

    LiveData<List<MediaModel>> getSelectedMedia();

    boolean isEnabled();

    LiveData<ChatPageState2> getPageState();

}
