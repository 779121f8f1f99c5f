/*
 * Adapts a local-video share model to the share item contract under the channel tako_local_video.
 * Getters read the model's video share info, and title and description fall back to an empty
 * string when null. getExtras copies the video url, thumbnail url and file hash into a new Bundle
 * for the share panel.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.share.base.model.ShareModel;
import com.ss.android.ugc.aweme.tako.share.panel.TakoVideoShareModel;

public final class LocalVideoShareItem extends BaseShareItem {

    /**
     * Set once by the constructor; every info getter dereferences its share info.
     */
    public final TakoVideoShareModel model;

    @Override
    public final String getDescription() {
        String description;
        description = this.model.takoVideoShareInfo.shareDescStr;
        return description == null ? "" : description;
    }

    @Override
    public final String getShareId() {
        // The id and page url are returned as stored, with no empty-string fallback.
        return this.model.takoVideoShareInfo.shareId;
    }

    @Override
    public final ShareModel getShareModel() {
        return this.model;
    }

    @Override
    public final Bundle getExtras() {
        Bundle bundle = new Bundle();
        TakoVideoShareModel takoVideoShareModel = this.model;
        // All three extras are strings written through the same helper, and each call builds a new
        // Bundle.
        ViewUtils.putString("tako_share_video_url", takoVideoShareModel.takoVideoShareInfo.videoUrl, bundle);
        ViewUtils.putString("tako_share_video_thumb", takoVideoShareModel.takoVideoShareInfo.thumbUrl, bundle);
        ViewUtils.putString("tako_share_video_filehash", takoVideoShareModel.takoVideoShareInfo.fileHash, bundle);
        return bundle;
    }

    @Override
    public final String getTitle() {
        String title;
        title = this.model.takoVideoShareInfo.shareTitleStr;
        return title == null ? "" : title;
    }

    @Override
    public final String getPageUrl() {
        return this.model.takoVideoShareInfo.sharePageUrl;
    }

    public LocalVideoShareItem(TakoVideoShareModel takoVideoShareModel) {
        this.model = takoVideoShareModel;
    }

    @Override
    public final String getChannel() {
        return "tako_local_video";
    }
}
