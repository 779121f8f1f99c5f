/*
 * Handles integer event codes sent to the upvote view and writes repost analytics for two of them.
 * Each branch reads the view's params, repost state, bubble state and player state at the moment
 * of the call, so it logs whatever those hold then. A null code, or any code other than 1 or 3,
 * does nothing, and the payload argument is never read.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Event observer: logs the bubble event for code 1 and the show event for code 3 when eligible.
public final class AssemEventObserver extends LambdaBase implements Function2 {
    public final UpvoteVideoAssemNew upvoteView;

    public AssemEventObserver(UpvoteVideoAssemNew view) {
        super(2);
        this.upvoteView = view;
    }

    @Override
    public final Object invoke(Object event, Object payload) {
        // The cast throws ClassCastException if the first argument is not an Integer; a null code
        // skips both branches and returns Unit.
        Integer eventCode = (Integer) event;
        Object noParams = null;
        if (eventCode != null) {
            if (eventCode.intValue() == 1) {
                UpvoteVideoAssemNew view = this.upvoteView;
                // A dismissed view returns at once, so no bubble log is written for it.
                if (view.isDismissed) {
                    return Unit.INSTANCE;
                }

                RepostEventLogger logger = RepostEventLogger.instance;
                ParamsHolder holder = view.paramsHolder;
                String eventType = ((VideoItemParams) (holder != null ? holder.videoItemParams : noParams)).mEventType;
                String enterFrom = this.upvoteView.getBubbleState().bubbleInfo.enterFrom;
                Aweme aweme = this.upvoteView.getRepostState().aweme;
                String enterMethod = this.upvoteView.getBubbleState().bubbleInfo.enterMethod;
                boolean fromDetail = this.upvoteView.getBubbleState().bubbleInfo.fromDetail;
                PlayerEventState state = (PlayerEventState) ((AssemViewModel) this.upvoteView.stateLiveData.getValue()).getState();
                Double progress;
                double progressValue;
                // Progress falls back to 0.0 when there is no player state or it holds no ratio,
                // so a video that has reported no progress is logged as 0.0.
                if (state != null && (progress = state.progressRatio) != null) {
                    progressValue = progress;
                } else {
                    progressValue = 0.0;
                }
                // Logged with the fixed label "bubble"; the trailing nulls and the final integer
                // are passed to the logger as they are.
                RepostEventLogger.logRepost(logger, eventType, enterFrom, aweme, "bubble", enterMethod, fromDetail, progressValue, null, null, null, null, null, 3968);
            }

            // Code 3 needs quick repost to be available and the RepostFeature2 switch to be off;
            // both are checked on every call.
            if (eventCode.intValue() == 3 && this.upvoteView.isQuickRepostAvailable() && !RepostFeature2.isEnabled()) {
                RepostEventLogger logger = RepostEventLogger.instance;
                String eventType = ((VideoItemParams) ParamsResolver.resolve(this.upvoteView)).mEventType;
                Aweme aweme = this.upvoteView.getRepostState().aweme;
                RepostContext repostContext = this.upvoteView.getRepostContext();
                boolean renderedAsNoteGuide = false;
                if (repostContext != null) {
                    StyledView styledView = repostContext.styledView;
                    // The flag turns true only when a repost context exists, its styled view is a
                    // StyledView, and that view last rendered as a note guide; in every other case
                    // false is logged.
                    if (styledView instanceof StyledView && styledView != null && styledView.getLastRenderedAsNoteGuide()) {
                        renderedAsNoteGuide = true;
                    }
                }

                // Logged as "show" with a fixed false before the note-guide flag.
                RepostEventLogger.logEvent(logger, "show", eventType, aweme, false, renderedAsNoteGuide, null, null, 104);
            }
        }

        return Unit.INSTANCE;
    }
}
