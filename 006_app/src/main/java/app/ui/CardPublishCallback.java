/*
 * Publish callback tied to one inspiration card presenter; of all publish events, only
 * onPublishStart acts. When publishing starts, it marks the card's playback as stopped. If the
 * card holds an Aweme, it then posts a CardStartTask for that Aweme to the card's view. Every
 * other event, including progress, success, failure and cancel, is ignored.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.story.publish.SocialPublishCallback;

public final class CardPublishCallback implements SocialPublishCallback {

    public final InspirationCardPresenter card;

    public CardPublishCallback(InspirationCardPresenter presenter) {
        card = presenter;
    }
    @Override
    public void onReadyToCreateAweme(PublishModel model) {
    }
    @Override
    public void onPublishStart(PublishModel model) {
        StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("onPublishStart of this card's task, remove aid=")
                .append(card.aweme == null ? null : card.aweme.getAid())
                .append(" promptId=")
                .append(card.material == null ? null : card.material.promptId));
        // Set before the post, so the flag is already true when the posted task later runs from
        // the view's queue.
        card.playbackStopped = true;
        // Read once into a local, so the posted task gets this Aweme even if card.aweme changes
        // afterwards.
        Aweme aw = card.aweme;
        if (aw != null) {
            HandlerHook.viewPost(card.view, new CardStartTask(card, aw));
        }
    }
    @Override
    public void onPublishSuccess(PublishModel model, CreateAwemeResponse response) {
    }
    @Override
    public void onPublishFailed(PublishModel model, PublishFailure failure, String message) {
    }
    @Override
    public void onPublishCanceled(PublishModel model, CourseCover cover, Object obj) {
    }
    @Override
    public void onPublishProgress(int progress, PublishProgress progressData) {
    }
    @Override
    public void onReportPublish() {
    }
    @Override
    public void onSynthesisSuccess(PublishModel model, String url) {
    }
}
