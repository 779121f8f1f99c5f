/*
 * Lays out up to four video cover cards in one row of equal squares separated by 1 dp gaps, and
 * binds each card to a video from the user's list. bindVideoCovers shows a card for each video,
 * rounds the outer corners and starts the cover load with a per-card callback that adds badges. It
 * hides cards that have no video and records the private, repost and new-post flags that
 * sendCardEvent later copies into the card event. onMeasure sizes the children from visibleCount,
 * and onLayout places them left to right until the width runs out.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class RecUserVideoLayout extends ViewGroup {
    /**
     * Set in bindVideoCovers from the bound state and copied into each event by sendCardEvent.
     */
    public boolean hasNewPostIcon;
    public boolean hasPrivateAccount;

    public boolean hasRepostIcon;
    /**
     * Number of equal columns that onMeasure divides the width into. It stays zero until
     * bindVideoCovers runs, and while it is zero child measuring is skipped.
     */
    public int visibleCount;

    public RecUserVideoLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);
    }

    public final void bindVideoCovers(RecUserCardState state, Function0 onCoverLoaded) {
        // number is how many cards get a video, at most four; for example a list of two videos
        // gives 2, so cards 0 and 1 are bound and cards 2 and 3 are hidden.
        int number = Math.min(4, state.awemeList.size());
        // Always four columns, whatever the video count, so the card width depends only on the
        // layout width.
        this.visibleCount = 4;
        for (int i = 0; i < 4; ++i) {
            View child = this.getChildAt(i);
            // Stops at the first child that is not a card, including a missing child past the end,
            // since instanceof is false for null.
            if (!(child instanceof RecUserVideoCardView)) {
                break;
            }

            RecUserVideoCardView cardView = (RecUserVideoCardView) child;
            if (cardView == null) {
                break;
            }

            int oldVisibility = cardView.getVisibility();
            // The card is made visible first because an earlier call may have set it to GONE.
            cardView.setVisibility(0);
            VisibilityMonitor.onVisibilityChanged(oldVisibility, 0, cardView);
            // A single video passes 10 dp only as the first radius argument. With several videos,
            // the first card gets it in the second and fourth slots and the last card in the third
            // and fifth, while middle cards are left unchanged. For example with three videos,
            // cards 0 and 2 are rounded and card 1 is not.
            if (number == 1) {
                int logFlag = LogConfig.level;
                RoundedCornerUtil.set(cardView, DimensionUtils.dpToPx(10), null, null, null, null);
            } else if (i == 0) {
                int logFlag = LogConfig.level;
                RoundedCornerUtil.set(cardView, null, DimensionUtils.dpToPx(10), null, DimensionUtils.dpToPx(10), null);
            } else if (i == number - 1) {
                int logFlag = LogConfig.level;
                RoundedCornerUtil.set(cardView, null, null, DimensionUtils.dpToPx(10), null, DimensionUtils.dpToPx(10));
            }

            // A null result sends the card to the hide branch below.
            Aweme aweme = (Aweme) ListUtils2.getOrNull(i, (List) state.awemeList);
            if (aweme != null) {
                // One callback per card carries its index, so on completion it can choose between
                // the repost and new-post badges.
                VideoCoverLoadCallback callback = new VideoCoverLoadCallback(cardView, i, state, aweme, onCoverLoaded, this);

                Video aweme_video = aweme.getVideo();
                // The cover counts as invalid when the video, its cover or the cover's URL list is
                // missing, or the list is empty.
                boolean isCoverUrlInvalid = (aweme_video == null ||
                        aweme_video.getCover() == null ||
                        aweme_video.getCover().getUrlList() == null ||
                        aweme_video.getCover().getUrlList().isEmpty());

                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("RecUserVideoCellRedesign bindVideoCover, hasInvalidUrl is ");
                sb.append(isCoverUrlInvalid);
                sb.append(", aweme.video?.cover is ");

                if (aweme_video != null) {
                    sb.append(aweme_video.getCover());
                } else {
                    sb.append((Object) null);
                }
                StringBuilderUtils.release(sb);

                if (isCoverUrlInvalid) {
                    // Shows a fallback resource and reports failure at once, so the card gets its
                    // failure click listener without any image load being started.
                    cardView.getVideoCardCoverFromXml().setActualImageResource(R.attr.a04);
                    callback.invoke(false, "Aweme Cover URL empty");
                } else {
                    // The request targets this card's cover view and sets a themed placeholder, a
                    // caller id and the small cache strategy. CoverImageLoadListener turns the
                    // outcome into the callback's success flag.
                    ImageRequest request = ImageLoader.load(
                            AvatarUrlMapper.toImageUrl(aweme_video.getCover())
                    );

                    request.into(cardView.getVideoCardCoverFromXml());
                    request.placeholder(AttrResolver.resolve(R.attr.a0q, cardView.getContext()));
                    request.callerId("RecUserVideoCellRedesign");
                    request.cacheStrategy = ImageCacheStrategy.SMALL;
                    request.listener(new CoverImageLoadListener(callback, cardView));
                }

            } else {
                // A card without a video gets a no-op click listener and GONE visibility, and
                // VisibilityMonitor is told the old and new values, as in the visible branch.
                ViewUtils.setClickListener(cardView, ViewHideClickListener.INSTANCE);
                int oldVisibility2 = cardView.getVisibility();
                cardView.setVisibility(8);
                VisibilityMonitor.onVisibilityChanged(oldVisibility2, 8, cardView);
            }
        }

        // These flags are read later by sendCardEvent: repost when repostStartIndex is positive,
        // new post when newPostCount is positive.
        hasPrivateAccount = state.user.isAccuratePrivateAccount();
        hasRepostIcon = state.repostStartIndex > 0;
        hasNewPostIcon = state.newPostCount > 0;
        int childCount = getChildCount();
        // Children beyond the video count are also hidden, including any past the fourth that the
        // loop above never visits; for example six children and three videos hides children 3, 4
        // and 5, then returns.
        if (childCount > state.awemeList.size()) {
            int number3 = state.awemeList.size();
            if (number3 < childCount) {
                do {
                    View child2 = getChildAt(number3);
                    ViewUtils.bindClickListener(RemovedViewClickListener.INSTANCE, child2);
                    ViewUtils.applyVisibility(8, child2);
                    if (number3 + 1 != childCount) {
                        number3++;
                    } else {
                        return;
                    }
                } while (true);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // One dp in pixels, used as the gap between cards.
        int number = (int) ScreenUtils2.dipToPx(1f, this.getContext());
        // Before any bind, visibleCount is zero; returning here avoids dividing by it and keeps
        // the sizes from super.onMeasure.
        if (visibleCount == 0) {
            int logFlag = LogConfig.level;
            return;
        }
        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Subtracts the gaps and splits the rest evenly, dropping any remainder through integer
        // division. For example a 400 px width with 2 px gaps and 4 columns gives (400 - 6) / 4 =
        // 98 px squares.
        int childWidthSize = ((specWidthSize - (number * (visibleCount - 1))) / visibleCount);
        int squareSize = childWidthSize;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY);

        Iterator it = new ViewGroupChildren(this).iterator();
        do {
            if (!it.hasNext()) {
                break;
            }
            View child = (View) it.next();
            // Every child, visible or not, is measured to the same exact square.
            child.measure(childWidthSpec, childHeightSpec);
        } while (true);

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(squareSize));
    }

    /**
     * Builds one card event from the flags stored by the last bindVideoCovers and posts it. A null
     * eventParams10 leaves enter-from and enter-method null.
     */
    public final void sendCardEvent(CardActionType cardActionType, EventParams10 eventParams10, User user) {
        CardEventBuilder builder = new CardEventBuilder(0);
        builder.isPrivateAccount = this.hasPrivateAccount;
        builder.hasRepost = this.hasRepostIcon;
        builder.hasNewPost = this.hasNewPostIcon;
        builder.actionType = cardActionType;
        String str = null;
        builder.setEnterFrom(eventParams10 != null ? eventParams10.enterFrom : null);
        if (eventParams10 != null) {
            str = eventParams10.enterMethod;
        }
        builder.setEnterMethod(str);
        if (CardShowSettings.isEnabled()) {
            builder.setShowType(CardShowType.CARD);
        }
        // The target user id and request id are added only when both switches are on and a user is
        // given; a null uid becomes an empty string.
        if (UserEventExperiment.isEnabled() && UserEventSetting.isEnabled() && user != null) {
            String uid = user.getUid();
            if (uid == null) {
                uid = "";
            }
            builder.toUserId = uid;
            builder.setRequestId(user.getRequestId());
        }
        builder.post();
    }

    @Override
    public final void onLayout(boolean change, int windowXPos, int windowYPos, int windowWidth, int windowHeight) {
        // Places children left to right with a 1 dp gap, keeping the right edge of the last placed
        // child in oneVideoCardView.
        int number = (int) ScreenUtils2.dipToPx(1f, this.getContext());
        int childCount = getChildCount();
        int oneVideoCardView = 0;
        int i = 0;
        for (; i < childCount; ++i) {
            View child = getChildAt(i);
            if (i == 0) {
                // A child whose right edge would reach or pass the width is not placed, and the
                // loop stops with i at that child.
                if (child.getMeasuredWidth() >= windowWidth) {
                    break;
                }
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            } else {
                // For example with a 400 px width, 98 px children and 2 px gaps, the right edges
                // are 98, 198, 298 and 398, so the fifth child (edge 498) stops the loop at i = 4.
                if (child.getMeasuredWidth() + oneVideoCardView + number >= windowWidth) {
                    break;
                }
                child.layout(oneVideoCardView + number, 0, oneVideoCardView + number + child.getMeasuredWidth(), child.getMeasuredHeight());
                // The gap is added to the running edge here, and the child's width is added after
                // the if-else.
                oneVideoCardView = oneVideoCardView + number;
            }
            oneVideoCardView = oneVideoCardView + child.getMeasuredWidth();
        }
        // Every child fitted: keep them all.
        if (i >= childCount) {
            // With i at the last index, the removal below removes zero children.
            i = getChildCount() - 1;
        }
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, (View) null);
        // Removes every child after index i from the layout.
        removeViewsInLayout(i + 1, getChildCount() - i - 1);
    }
}
