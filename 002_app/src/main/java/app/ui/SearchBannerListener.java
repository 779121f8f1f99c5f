/*
 * Receives a SearchCSIBannerItemModel together with a boolean shown flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.csi.profile.model.SearchCSIBannerItemModel;

public interface SearchBannerListener {

    void onBannerShown(SearchCSIBannerItemModel model, boolean shown);
}
