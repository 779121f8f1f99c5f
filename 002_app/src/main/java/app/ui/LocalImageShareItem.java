/*
 * Adapts a local-image share model to the share item contract under the channel tako_local_image.
 * Getters read the model's image share info, and title and description fall back to an empty
 * string when null. getExtras passes the image url and the info's isAIGC flag to the share panel
 * in a new Bundle.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.share.base.model.ShareModel;
import com.ss.android.ugc.aweme.tako.share.panel.TakoImageShareModel;

public final class LocalImageShareItem extends BaseShareItem {

    /**
     * Set once by the constructor; every info getter dereferences its share info.
     */
    public final TakoImageShareModel model;

    @Override
    public final String getDescription() {
        String description;
        description = this.model.takoImageShareInfo.shareDescStr;
        return description == null ? "" : description;
    }

    @Override
    public final String getShareId() {
        // The id and page url are returned as stored, with no empty-string fallback.
        return this.model.takoImageShareInfo.shareId;
    }

    @Override
    public final ShareModel getShareModel() {
        return this.model;
    }

    @Override
    public final Bundle getExtras() {
        Bundle bundle = new Bundle();
        TakoImageShareModel takoImageShareModel = this.model;
        // The url is written through ViewUtils.putString, while the flag is written with
        // putBoolean, the Bundle's own method.
        ViewUtils.putString("tako_share_image_url", takoImageShareModel.takoImageShareInfo.imageUrl, bundle);
        bundle.putBoolean("tako_share_is_aigc", takoImageShareModel.takoImageShareInfo.isAIGC());
        return bundle;
    }

    @Override
    public final String getTitle() {
        String title;
        title = this.model.takoImageShareInfo.shareTitleStr;
        return title == null ? "" : title;
    }

    @Override
    public final String getPageUrl() {
        return this.model.takoImageShareInfo.sharePageUrl;
    }

    public LocalImageShareItem(TakoImageShareModel takoImageShareModel) {
        this.model = takoImageShareModel;
    }

    @Override
    public final String getChannel() {
        return "tako_local_image";
    }
}
