/*
 * Handles the outcome of loading one cover in the four-card row built by
 * RecUserVideoLayout.bindVideoCovers, which also calls it directly with false when a cover URL is
 * missing. On success the card is shown with zero elevation. It gets either a repost icon or, if
 * the video is newer than the configured threshold, a new-post tag. It also gets a
 * VideoCardClickListener in mode 0 or 1 that holds the layout, the video, the state and the
 * onLoaded callback. On failure the card gets a no-op click listener.
 */
package app.ui;

import X._02pH;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import listeners.VideoCardClickListener;

import online.lihon.tiktok.R;

public final class VideoCoverLoadCallback extends _02pH implements Function2 {
    public final Aweme aweme;
    public final RecUserVideoCardView cardView;
    public final int index;
    /**
     * Passed on to the click listener rather than run here.
     */
    public final Function0<Unit> onLoaded;
    public final RecUserCardState userState;
    public final RecUserVideoLayout gridLayout;

    public VideoCoverLoadCallback(RecUserVideoCardView recUserVideoCardView, int i, RecUserCardState recUserCardState, Aweme aweme, Function0<Unit> function0, RecUserVideoLayout recUserVideoLayout) {
        super(2);
        this.cardView = recUserVideoCardView;
        this.index = i;
        this.userState = recUserCardState;
        this.aweme = aweme;
        this.onLoaded = function0;
        this.gridLayout = recUserVideoLayout;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxing throws on a null flag, so every caller passes an explicit true or false.
        boolean success = (Boolean) obj;
        String str = (String) obj2;

        if (success) {
            RecUserVideoCardView videoCardView = this.cardView;
            int oldVisibility = videoCardView.getVisibility();
            videoCardView.setVisibility(0);
            VisibilityMonitor.onVisibilityChanged(oldVisibility, 0, videoCardView);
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
            // Index at or after repostStartIndex means repost. With repostStartIndex 1, card 0 is
            // checked for a new-post tag and cards 1 to 3 show the repost icon.
            if (this.index >= this.userState.repostStartIndex) {
                StringBuilder repostLog = StringBuilderUtils.obtain();
                repostLog.append("Show Repost Icon video cover with index ");
                repostLog.append(this.index);
                repostLog.append(" for user with nickname ");
                repostLog.append(this.userState.user.getNickname());
                StringBuilderUtils.release(repostLog);
                TuxIconView videoCardRepostIconFromXml = this.cardView.getVideoCardRepostIconFromXml();
                // The lazy lookup can return null when the id is absent, and the icon is shown
                // only when it is found.
                if (videoCardRepostIconFromXml != null) {
                    ViewUtils.setIconVisibility(videoCardRepostIconFromXml, 0);
                }
                // Mode 0 marks the repost case for the click listener, while the other branch
                // passes 1.
                ViewUtils.setClickListener(videoCardView, new VideoCardClickListener(this.onLoaded, this.gridLayout, this.aweme, this.userState, 0));
            } else {
                ViewUtils.setClickListener(videoCardView, new VideoCardClickListener(this.onLoaded, this.gridLayout, this.aweme, this.userState, 1));
                // The creation time is in seconds and is converted to milliseconds for the
                // comparison below.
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
                // The age limit is newPostsThreshold days, read from the redesign setting. With a
                // threshold of 3, a post 2 days old (172,800,000 ms) passes and a post 4 days old
                // does not.
                if (System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(createTime) <= TimeUnit.DAYS.toMillis(FriendRecListExperiment.getRedesignSetting().newPostsThreshold)) {
                    StringBuilder newPostLog = StringBuilderUtils.obtain();
                    newPostLog.append("Show New Post Tag video cover with index ");
                    newPostLog.append(this.index);
                    newPostLog.append(" for user with nickname ");
                    newPostLog.append(this.userState.user.getNickname());
                    StringBuilderUtils.release(newPostLog);
                    TuxTag videoCardNewPostIconFromXml = this.cardView.getVideoCardNewPostIconFromXml();
                    if (videoCardNewPostIconFromXml != null) {
                        // Pads the tag with 6, 2, 6 and 3 dp, each rounded to whole pixels.
                        DrawableUtils.updatePadding(videoCardNewPostIconFromXml, DensityUtils.round(DimensionUtils.dpToPx(6)), DensityUtils.round(DimensionUtils.dpToPx(2)), DensityUtils.round(DimensionUtils.dpToPx(6)), DensityUtils.round(DimensionUtils.dpToPx(3)), 16);
                        // When the flag is on, the tag also gets a background with a 100 dp corner
                        // radius and a themed fill colour before it is shown.
                        if ((Boolean) FeatureFlags53.tagBackgroundEnabled.getValue()) {
                            BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
                            backgroundBuilder.cornerRadius = DimensionUtils.dpToPx(100);
                            backgroundBuilder.backgroundColorAttr = R.attr.zy;
                            videoCardNewPostIconFromXml.setBackground(backgroundBuilder.build(videoCardNewPostIconFromXml.getContext()));
                        }
                        ViewUtils.setTagVisibility(videoCardNewPostIconFromXml, 0);
                    }
                }
            }
        } else {
            // A failed or missing cover leaves the card with a no-op click listener and no badges.
            // str is null when the throwable had no message.
            ViewUtils.setClickListener(this.cardView, NoOpClickListener.INSTANCE);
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
