/*
 * Writes one repost log entry built from the upvote view's params, repost state and player
 * progress, tagged with enter-from "normal" and method "quick_repost", and returns Unit whether or
 * not anything was logged.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Logs the quick-repost event when quick repost is available.
public final class QuickRepostAction extends LambdaBase implements Function0 {
    public final UpvoteVideoAssemNew upvoteView;

    public QuickRepostAction(UpvoteVideoAssemNew view) {
        super(0);
        this.upvoteView = view;
    }

    @Override
    public final Object invoke() {
        // Availability is checked each time the action runs, so the same action can log on one run
        // and skip on another.
        if (this.upvoteView.isQuickRepostAvailable()) {
            RepostEventLogger logger = RepostEventLogger.instance;
            VideoItemParams params = (VideoItemParams) ParamsResolver.resolve(this.upvoteView);
            String eventType = params.mEventType;
            Aweme aweme = this.upvoteView.getRepostState().aweme;
            // stateLiveData must already hold a value, because the result of getValue() is cast
            // and dereferenced without a check.
            PlayerEventState state = (PlayerEventState) ((AssemViewModel) this.upvoteView.stateLiveData.getValue()).getState();
            Double progress;
            double progressValue;
            // A missing player state or ratio is logged as 0.0.
            if (state != null && (progress = state.progressRatio) != null) {
                progressValue = progress;
            } else {
                progressValue = 0.0;
            }
            UpvoteVideoAssemNew view = this.upvoteView;
            // Unlike the bubble log, the enter method is an empty string and fromDetail is false;
            // the fragment found for the view is turned into a tag by FragmentUtils5.toTag before
            // it is passed on.
            RepostEventLogger.logRepost(logger, eventType, "normal", aweme, "quick_repost", "", false, progressValue,
                    FragmentUtils5.toTag(FragmentUtils3.findFragment(view)), null, null, null, null, 3840);
        }

        return Unit.INSTANCE;
    }
}
