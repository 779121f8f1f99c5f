/*
 * Handles the outcome of loading one cover on a redesigned card. On success it shows the card and
 * clears its elevation. It then shows the repost icon, or for cards before repostStartIndex it
 * checks whether the video is recent enough for a new-post tag. Both paths install a
 * RedesignVideoCardClickListener with mode 0 or 1, together with the card's paging and listener
 * context. On failure it installs a no-op click listener. Each branch also builds a diagnostic
 * message and releases it to StringBuilderUtils.
 */
package app.ui;

import X._02pH;

import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import listeners.RedesignVideoCardClickListener;

/**
 * Implements Function2 taking a Boolean success flag and a String message, and always returns
 * Unit.
 */
public final class RedesignVideoCoverLoadCallback extends _02pH implements Function2 {
    public final Aweme aweme;
    public final RedesignCardView cardView;
    public final EnterPage pageType;
    public final int index;
    public final RedesignCoverListener coverListener;
    public final boolean isNewPostEnabled;
    public final boolean isRepostEnabled;
    public final int gridSpan;
    public final RecUserRedesignState userState;
    public final User user;

    /**
     * Stores its arguments unchanged: z and z2 become isRepostEnabled and isNewPostEnabled, i is
     * the card index and i2 the gridSpan, all forwarded to the click listener.
     */
    public RedesignVideoCoverLoadCallback(RedesignCardView redesignCardView, int i, RecUserRedesignState recUserRedesignState, Aweme aweme, boolean z, boolean z2, User user, EnterPage enterPage, int i2, RedesignCoverListener redesignCoverListener) {
        super(2);
        this.cardView = redesignCardView;
        this.index = i;
        this.userState = recUserRedesignState;
        this.aweme = aweme;
        this.isRepostEnabled = z;
        this.isNewPostEnabled = z2;
        this.user = user;
        this.pageType = enterPage;
        this.gridSpan = i2;
        this.coverListener = redesignCoverListener;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxing throws if the first argument is null, so callers must pass a non-null flag.
        boolean success = (Boolean) obj;
        String str = (String) obj2;

        if (success) {
            RedesignCardView videoCardView = this.cardView;
            int oldVisibility = videoCardView.getVisibility();
            videoCardView.setVisibility(0);
            VisibilityMonitor.onVisibilityChanged(oldVisibility, 0, videoCardView);
            // Elevation is reset to zero on every successful load.
            TouchUtil.setElevation(videoCardView, 0.0f);
            int logFlag = LogConfig.level;
            StringBuilder successLog = StringBuilderUtils.obtain();
            successLog.append("Load success with reason on video cover with index ");
            successLog.append(this.index);
            successLog.append(" for user with nickname ");
            successLog.append(this.userState.user.getNickname());
            successLog.append(", background as ");
            successLog.append(this.cardView.getBackground());
            StringBuilderUtils.release(successLog);
            // Cards at or after repostStartIndex count as reposts. With repostStartIndex 2, cards
            // 0 and 1 take the new-post path and cards 2 and 3 take the repost path; with the
            // default of 0, every card takes the repost path.
            if (this.index >= this.userState.repostStartIndex) {
                StringBuilder repostLog = StringBuilderUtils.obtain();
                repostLog.append("Show Repost Icon video cover with index ");
                repostLog.append(this.index);
                repostLog.append(" for user with nickname ");
                repostLog.append(this.userState.user.getNickname());
                StringBuilderUtils.release(repostLog);
                // The click listener below gets mode 0 for a repost card, while the other branch
                // passes 1.
                ViewUtils.setIconVisibility(this.cardView.getVideoCardRepostIconFromXml(), 0);
                ViewUtils.attachClickListener(videoCardView, new RedesignVideoCardClickListener(this.isRepostEnabled, this.isNewPostEnabled, this.user, this.pageType, this.gridSpan, this.coverListener, this.aweme, this.userState, 0));
            } else {
                ViewUtils.attachClickListener(videoCardView, new RedesignVideoCardClickListener(this.isRepostEnabled, this.isNewPostEnabled, this.user, this.pageType, this.gridSpan, this.coverListener, this.aweme, this.userState, 1));
                // getCreateTime is treated as seconds and converted to milliseconds before it is
                // compared with the current time.
                long createTime = this.aweme.getCreateTime();
                StringBuilder timeLog = StringBuilderUtils.obtain();
                timeLog.append("Create time: ");
                timeLog.append(TimeUnit.SECONDS.toMillis(createTime));
                timeLog.append(", Current time: ");
                timeLog.append(System.currentTimeMillis());
                timeLog.append(", Gap: ");
                timeLog.append(TimeUnit.DAYS.toMillis(FriendRecListExperiment.getRedesignSetting().newPostsThreshold));
                timeLog.append(", user with nickname ");
                timeLog.append(this.userState.user.getNickname());
                StringBuilderUtils.release(timeLog);
                // A post counts as new when its age is at most seven days. For example a post
                // created 3 days ago is 259,200,000 ms old, which is within 604,800,000 ms, so it
                // gets the tag.
                if (System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(createTime) <= TimeUnit.DAYS.toMillis(Long.valueOf(7).longValue())) {
                    StringBuilder newPostLog = StringBuilderUtils.obtain();
                    newPostLog.append("Show New Post Tag video cover with index ");
                    newPostLog.append(this.index);
                    newPostLog.append(" for user with nickname ");
                    newPostLog.append(this.userState.user.getNickname());
                    StringBuilderUtils.release(newPostLog);
                    TuxTag videoCardNewPostIconFromXml = this.cardView.getVideoCardNewPostIconFromXml();
                    // Pads the tag with 4 dp and 1 dp values, each rounded to whole pixels, before
                    // it is shown.
                    DrawableUtils.updatePadding(videoCardNewPostIconFromXml, DensityUtils.round(DimensionUtils.dpToPx(4)), DensityUtils.round(DimensionUtils.dpToPx(1)), DensityUtils.round(DimensionUtils.dpToPx(4)), DensityUtils.round(DimensionUtils.dpToPx(1)), 16);
                    ViewUtils.setTagVisibility(videoCardNewPostIconFromXml, 0);
                }
            }
        } else {
            // A failed load leaves the card with a no-op click listener and no badges; the
            // message, which may be null, only goes into the diagnostic text.
            ViewUtils.attachClickListener(this.cardView, LoadFailClickListener.INSTANCE);
            int logFlag = LogConfig.level;
            StringBuilder failLog = StringBuilderUtils.obtain();
            failLog.append("Load fails with reason on video cover with index ");
            failLog.append(this.index);
            failLog.append(" for user with nickname ");
            failLog.append(this.userState.user.getNickname());
            failLog.append(" as ");
            failLog.append(str);
            StringBuilderUtils.release(failLog);
        }
        return Unit.INSTANCE;
    }
}
