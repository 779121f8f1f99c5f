/*
 * Adapts a batch-share model to the share item contract used by the share panel. Each getter
 * returns the model itself, the fixed channel name tako, or one field of the model's share info.
 * Title and description fall back to an empty string when null, and getExtras packs the share id
 * and message count into a Bundle.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.share.base.model.ShareModel;
import com.ss.android.ugc.aweme.tako.share.panel.TakoBatchShareModel;

public final class BatchShareItem extends BaseShareItem {

    /**
     * Set once by the constructor; every info getter dereferences its share info, so a model
     * without share info makes them throw.
     */
    public final TakoBatchShareModel model;

    @Override
    public final String getDescription() {
        String description;
        description = this.model.takoBatchShareInfo.shareDescStr;
        return description == null ? "" : description;
    }

    @Override
    public final String getShareId() {
        // Unlike title and description, the id is returned as stored, with no empty-string
        // fallback, and the same holds for the page url.
        return this.model.takoBatchShareInfo.shareId;
    }

    @Override
    public final ShareModel getShareModel() {
        return this.model;
    }

    @Override
    public final Bundle getExtras() {
        // A new Bundle is built on each call, so a caller that edits it does not change later
        // results.
        Bundle bundle = new Bundle();
        TakoBatchShareModel takoBatchShareModel = this.model;
        BatchShareInfo batchShareInfo = takoBatchShareModel.takoBatchShareInfo;
        ViewUtils.putString("tako_batch_share_id", batchShareInfo.shareId, bundle);
        bundle.putInt("tako_batch_msg_count", takoBatchShareModel.takoBatchShareInfo.messageCount);
        return bundle;
    }

    @Override
    public final String getTitle() {
        String title;
        title = this.model.takoBatchShareInfo.shareTitleStr;
        return title == null ? "" : title;
    }

    @Override
    public final String getPageUrl() {
        return this.model.takoBatchShareInfo.sharePageUrl;
    }

    public BatchShareItem(TakoBatchShareModel takoBatchShareModel) {
        this.model = takoBatchShareModel;
    }

    @Override
    public final String getChannel() {
        return "tako";
    }
}
