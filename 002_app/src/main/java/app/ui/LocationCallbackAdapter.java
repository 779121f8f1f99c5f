/*
 * Passes the outcome of a location request to SearchLocationCacheData along with the fragment's
 * activity. On success it saves the data with code 0. On error it saves null with the reason code,
 * and the message is dropped. getActivity() returns null if the fragment is detached by then.
 */
package app.ui;

import com.bytedance.i18n.location.api.LocationData;
import com.ss.android.ugc.aweme.search.common.utils.SearchLocationCacheData;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

public final class LocationCallbackAdapter implements LocationCallback {

    public final SearchJediMixFeedFragment fragment;

    public LocationCallbackAdapter(SearchJediMixFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LocationData data) {
        SearchLocationCacheData.INSTANCE.saveLocation(data, fragment.getActivity(), 0);
    }

    @Override
    public void onError(int reasonCode, String errorMessage) {
        SearchLocationCacheData.INSTANCE.saveLocation(null, fragment.getActivity(), reasonCode);
    }
}
