/*
 * Relays publish events for one comment to the status store and the comment panel. Failure,
 * progress and success each update the comment's status with code 0, 1 or 2. Each then posts a
 * CommentPublishRunnable for the panel through MainThreadExecutor, with a different integer per
 * event (139, 140, 141). Failure also releases the CoverForwarder entry keyed by the model's
 * creation id. The start, report, ready-to-create, synthesis and cancel events do nothing.
 */
package app.ui;

import app.lambda.CommentPublishRunnable;
import app.publish.ServiceInitializer;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.story.publish.SocialPublishCallback;

public final class CommentPublishCallback implements SocialPublishCallback {
    public final Comment comment;
    public final CommentPanelView panel;

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onPublishStart(PublishModel publishModel) {
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onReportPublish() {
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onReadyToCreateAweme(PublishModel publishModel) {
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onSynthesisSuccess(PublishModel publishModel, String str) {
    }

    public CommentPublishCallback(Comment comment, CommentPanelView commentPanelView) {
        this.comment = comment;
        this.panel = commentPanelView;
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onPublishFailed(PublishModel publishModel, PublishParams3 publishParams3, String message) {
        String str;
        // Failure records status 0 with no aweme id and zero progress, before the panel update is
        // posted.
        ServiceInitializer.updateStatus(this.comment, 0, null, 0);
        // A null model or a null creation id falls back to an empty key, so release is still
        // called on every failure.
        if (publishModel == null || (str = publishModel.creationId) == null) {
            str = "";
        }
        CoverForwarder.release(str);
        // The panel update is posted through MainThreadExecutor rather than run inline here.
        MainThreadExecutor.post(new CommentPublishRunnable(this.panel, 139));
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("publish fail with errorCode:");
        builder.append(publishParams3.getErrorCode());
        StringBuilderUtils.release(builder);
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onPublishProgress(int i, PublishStatus publishStatus) {
        // Progress is stored as status 1 with the raw progress value i; the aweme id stays null
        // until success.
        ServiceInitializer.updateStatus(this.comment, 1, null, i);
        MainThreadExecutor.post(new CommentPublishRunnable(this.panel, 140));
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onPublishSuccess(PublishModel publishModel, CreateAwemeResponse createAwemeResponse) {
        Comment comment = this.comment;
        // The response's aweme must be non-null here; its id is stored with status 2 and zero
        // progress.
        String aid = createAwemeResponse.aweme.getAid();
        ServiceInitializer.updateStatus(comment, 2, aid, 0);
        MainThreadExecutor.post(new CommentPublishRunnable(this.panel, 141));
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onPublishCanceled(PublishModel publishModel, CourseCover courseCover, Object obj) {
    }
}
