/*
 * Contract for the live-photo preview view. Callers show or hide it, give it a media list, a
 * position, live-photo info and extra string info keyed by string, and bind a grid listener. They
 * can also look up a media item's thumbnail view and observe preview events as a flow.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.List;
import java.util.Map;

public interface LivePhotoPreviewView extends ApiComponent {
    void show();

    void hide();

    void setMediaList(List<? extends TikTokMediaModel> p0);

    void setPosition(int p0);

    void setLivePhotoInfo(Map<String, LivePhotoInfo> p0);

    void setExtraInfo(Map<String, String> p0);

    void bindListener(app.ui.MediaGridListener p0);

    View getThumbnailView(TikTokMediaModel p0);

    Flow<PreviewState> getEventFlow();
}
