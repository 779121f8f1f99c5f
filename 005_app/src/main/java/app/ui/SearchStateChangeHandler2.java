/*
 * Loads or clears album data as the search state changes, and keeps the combined state in
 * viewfinderAttached. When either flag is true, the album loads, with a MediaSelectionChecker
 * attached only if album sync is wanted and media has not been checked yet. When both flags are
 * false and the previous combined state was true, the album map is cleared. In that case the media
 * list is also set to empty and loading is marked true.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.album.AlbumVM;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;

import java.util.LinkedHashMap;

import kotlin.Unit;

import kotlinx.coroutines.JobSupport;

public final class SearchStateChangeHandler2 extends LambdaBase implements ThreeArgFunction<ChatContentType, Boolean, Boolean, Unit> {
    public final VisualSearchTakePhotoFragment fragment;

    @Override
    public final Object invoke(Object unused, Object state, Object state2) {
        // The first argument is ignored; the state counts as on if either boolean is true.
        boolean searchState = (Boolean)state || (Boolean)state2;
        if (searchState) {
                if (fragment.getTakePhotoVM4().shouldSyncAlbum && !fragment.getTakePhotoVM4().mediaChecked) {
                        ((AlbumVM)fragment.albumVMLazy.getValue()).loadAlbum(((Fragment)fragment).getContext(), new MediaSelectionChecker(fragment));
                } else {
                        ((AlbumVM)fragment.albumVMLazy.getValue()).loadAlbum(((Fragment)fragment).getContext(), null);
                }
        } else if (fragment.viewfinderAttached) {
                AlbumVM albumVM = (AlbumVM)fragment.albumVMLazy.getValue();
                // Only when the feature flag is on is the current load job passed to LIZ and the
                // loading flag reset. The map and media list are cleared either way.
                if ((Boolean)FeatureFlags.INSTANCE.getValue()) {
                        JobSupport job = albumVM.loadJob;
                        if (job != null) {
                                job.LIZ(null);
                        }
                        albumVM.loadJob = null;
                        albumVM.isLoading = false;
                }
                ((LinkedHashMap)albumVM.albumMap).clear();
                ((MutableLiveData)albumVM.mediaLiveData).setValue(EmptyMediaList.INSTANCE);
                albumVM.setLoadingTrue();
        }
        // Stored after the branches, so the else-if test above sees the state from the previous
        // call.
        fragment.viewfinderAttached = searchState;
        return Unit.INSTANCE;
    }

    public SearchStateChangeHandler2(VisualSearchTakePhotoFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

}
