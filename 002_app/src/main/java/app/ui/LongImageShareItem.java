/*
 * Adapts a long-image share model to the share item contract under the channel tako. Besides the
 * usual getters, it is the only item shown that also overrides getContentTypes, declaring the
 * share as a single photo. Title and description fall back to an empty string, and getExtras puts
 * the share id and message count in a new Bundle.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.share.base.model.ShareContentType;
import com.ss.android.ugc.aweme.share.base.model.ShareModel;
import com.ss.android.ugc.aweme.tako.share.panel.TakoLongImageShareModel;

public final class LongImageShareItem extends BaseShareItem {

    /**
     * Set once by the constructor; every info getter dereferences its share info.
     */
    public final TakoLongImageShareModel model;

    @Override
    public final String getDescription() {
        String description;
        description = this.model.takoLongImageShareInfo.shareDescStr;
        return description == null ? "" : description;
    }

    @Override
    public final String getShareId() {
        return this.model.takoLongImageShareInfo.shareId;
    }

    @Override
    public final ShareContentType[] getContentTypes() {
        // A new one-element array is returned on each call, so a caller can change it without
        // affecting later calls.
        return new ShareContentType[]{ShareContentType.PHOTO};
    }

    @Override
    public final ShareModel getShareModel() {
        return this.model;
    }

    @Override
    public final Bundle getExtras() {
        Bundle bundle = new Bundle();
        TakoLongImageShareModel takoLongImageShareModel = this.model;
        LongImageShareInfo longImageShareInfo = takoLongImageShareModel.takoLongImageShareInfo;
        // The extras use tako_long_image keys, so they do not collide with the batch item's keys
        // even though both report the channel tako.
        ViewUtils.putString("tako_long_image_share_id", longImageShareInfo.shareId, bundle);
        bundle.putInt("tako_long_image_msg_count", takoLongImageShareModel.takoLongImageShareInfo.messageCount);
        return bundle;
    }

    @Override
    public final String getTitle() {
        String title;
        title = this.model.takoLongImageShareInfo.shareTitleStr;
        return title == null ? "" : title;
    }

    @Override
    public final String getPageUrl() {
        return this.model.takoLongImageShareInfo.sharePageUrl;
    }

    public LongImageShareItem(TakoLongImageShareModel takoLongImageShareModel) {
        this.model = takoLongImageShareModel;
    }

    @Override
    public final String getChannel() {
        return "tako";
    }
}
