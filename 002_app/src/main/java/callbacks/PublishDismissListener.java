/*
 * Logs a claim-show event when a dialog tied to a VideoPublishEditModel is dismissed. Both
 * variants gather the same fields from the model and pass them, with the caller's source string
 * and int page type, to ClaimShowTracker.logClaimShow, so they record identical events.
 */
package callbacks;

import app.ui.ClaimShowTracker;
import app.ui.EditModelUtils;
import app.ui.VideoFlagHelper;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public class PublishDismissListener implements DialogInterface.OnDismissListener {

    public final int variant;
    public Object model;
    /**
     * The int page type comes from the caller. The string page type is separate and is derived
     * from the model by EditModelUtils; both are logged.
     */
    public int pageType;
    public String source;

    public PublishDismissListener(int pageType, VideoPublishEditModel model, String source, int variant) {
        this.variant = variant;
        this.model = model;
        this.source = source;
        this.pageType = pageType;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.variant;
        Object target = this.model;
        String from = this.source;
        int type = this.pageType;
        switch (i) {
            case 0:
                String creationId = ((VideoPublishEditModel) target).getCreationId();
                VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) target;
                String shootWay = videoPublishEditModel.mShootWay;
                // A null shoot way is sent as an empty string, so the tracker never receives null
                // for it.
                String shootWayOrEmpty = shootWay == null ? "" : shootWay;
                String pageSource = EditModelUtils.getPageSource(videoPublishEditModel);
                // This local String shadows the int field. The field's value was already copied
                // into type, so type is the int that gets logged.
                String pageType = EditModelUtils.getPageType((VideoPublishEditModel) target);
                int videoLength = ((VideoPublishEditModel) target).getVideoLength();
                // The flag is passed as 1 or 0, not as a boolean.
                int flagged = VideoFlagHelper.isFlagged((VideoPublishEditModel) target) ? 1 : 0;
                // Argument order: the int page type sits between pageSource and videoLength, and
                // the string page type comes last.
                ClaimShowTracker.logClaimShow(creationId, shootWayOrEmpty, from, pageSource, type, videoLength, flagged, pageType);
                break;
            case 1:
                String creationId2 = ((VideoPublishEditModel) target).getCreationId();
                VideoPublishEditModel videoPublishEditModel2 = (VideoPublishEditModel) target;
                String shootWay2 = videoPublishEditModel2.mShootWay;
                String shootWayOrEmpty2 = shootWay2 == null ? "" : shootWay2;
                String pageSource2 = EditModelUtils.getPageSource(videoPublishEditModel2);
                String pageType2 = EditModelUtils.getPageType((VideoPublishEditModel) target);
                int videoLength2 = ((VideoPublishEditModel) target).getVideoLength();
                int flagged2 = VideoFlagHelper.isFlagged((VideoPublishEditModel) target) ? 1 : 0;
                // Same field gathering and argument order as variant 0, so both variants log the
                // same event.
                ClaimShowTracker.logClaimShow(creationId2, shootWayOrEmpty2, from, pageSource2, type, videoLength2, flagged2, pageType2);
                break;
            default:
                break;
        }
    }
}
