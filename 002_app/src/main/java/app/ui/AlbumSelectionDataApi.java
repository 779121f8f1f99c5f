/*
 * Contract for the album's selected-media list: select, add, remove, replace or clear entries,
 * with a ChooseSelectionType attached to additions. It also answers membership and position
 * queries, and exposes the current list and single selection events as flows.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.List;

public interface AlbumSelectionDataApi extends ApiComponent {
    void selectMedia(TikTokMediaModel p0, ChooseSelectionType p1);

    void replaceSelection(List<? extends TikTokMediaModel> p0);

    void addMedia(TikTokMediaModel p0, ChooseSelectionType p1);

    void addMediaList(List<? extends TikTokMediaModel> p0, ChooseSelectionType p1);

    void removeMedia(TikTokMediaModel p0);

    void clearSelection();

    boolean isMediaSelected(TikTokMediaModel p0);

    int indexOfMedia(TikTokMediaModel p0);

    TikTokMediaModel getMediaAt(int p0, int p1);

    List<TikTokMediaModel> getSelectedMedia();

    Flow<List<TikTokMediaModel>> getSelectedMediaFlow();

    Flow<SelectionEvent> getSelectionFlow();
}
