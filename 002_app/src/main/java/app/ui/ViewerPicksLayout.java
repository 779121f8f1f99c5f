/*
 * Custom layout showing a viewer-picks panel: an optional countdown, a row of gift cards with
 * optional scores, and a settlement clock animation. `bind` shows the panel, sets the countdown
 * and renders gifts. `resetView` switches to the settlement look and posts a timeout task on this
 * view. `onFinish` cancels that task and hides the panel. `settlementTask` is shared state, so at
 * most one posted task is tracked.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.livesetting.gift.ViewerWishesConfig;
import com.bytedance.android.livesdk.model.message.GameTricksGiftInfo;
import com.bytedance.android.livesdk.viewer_picks.model.GiftPick;
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore;
import com.bytedance.android.livesdk.viewer_picks.model.ViewerPicksInfo;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public final class ViewerPicksLayout extends ConstraintLayout implements ViewerPicksView {
    public final CountdownTask lottieView;
    public final LinearLayout giftContainer;
    public final StyledTextView countdownText;
    public final ConstraintLayout durationContainer;
    public DataChannel dataChannel;
    /**
     * Copied from the info in `bind`. It controls both the score labels and whether `resetView`
     * shows the settlement animation.
     */
    public boolean hasScore;
    /**
     * The currently posted settlement task, kept so it can be removed before reposting or on
     * finish.
     */
    public SettlementTimeoutTask settlementTask;

    public ViewerPicksLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewerPicksLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = ViewUtils.inflaterOf(context);
        ViewUtils.inflate(inflater, R.layout.i69, this, true);

        this.durationContainer = findViewById(R.id.faa);
        this.countdownText = findViewById(R.id.fah);
        this.lottieView = findViewById(R.id.e9u);
        this.giftContainer = findViewById(R.id.jeo);
    }

    /**
     * Rebuilds the gift row from scratch, one inflated card per item in list order, so calling it
     * again replaces rather than appends.
     */
    public final void renderGifts(List<GiftPickWithScore> list) {
        LinearLayout giftContainer = this.giftContainer;
        if (giftContainer != null) {
            ViewUtils.removeAllChildren(giftContainer);
        }

        // The container is looked up again by the same id as `giftContainer` and made visible
        // before cards are added.
        ViewGroup container = findViewById(R.id.jeo);
        VisibilityUtils.show(container);

        List<Long> giftPrices = new ArrayList<>();
        for (GiftPickWithScore item : list) {
            GiftPick giftPick = item.giftPick;
            // An item without a gift pick counts as price 0.
            long price = giftPick != null ? giftPick.giftPrice : 0L;
            giftPrices.add(price);
        }

        int index = 0;
        LayoutInflater inflater = ViewUtils.inflaterOf(getContext());

        for (Object itemObj : list) {
            int currentIndex = index + 1;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }

            GiftPickWithScore item = (GiftPickWithScore) itemObj;
            View giftView = ViewUtils.inflate(inflater, R.layout.i6_, container, false);

            View giftIcon = giftView.findViewById(R.id.jfs);
            TextView giftName = giftView.findViewById(R.id.jcv);
            TextView giftScore = giftView.findViewById(R.id.jcs);

            ImageLoadRequest imageRequest = ImageLoads.newRequest();
            GiftPick giftPick = item.giftPick;
            // Both the icon URL and the description become null when the gift pick is missing.
            imageRequest.url(giftPick != null ? giftPick.giftIcon : null);
            imageRequest.into(giftIcon);

            GiftPick giftPick2 = item.giftPick;
            String giftDesc = giftPick2 != null ? giftPick2.customizedDesc : null;
            giftName.setText(giftDesc);

            long score = item.score;
            // Scores under 1,000,000 show as plain digits, e.g. 999999 stays "999999". Larger ones
            // go through `formatCount` inside a string resource.
            String scoreText = score < 1000000L
                    ? String.valueOf(score)
                    : ResourceUtils.getString(2131855121, ViewerWishesStartChecker.formatCount(score));
            giftScore.setText(scoreText);

            if (!this.hasScore) {
                VisibilityUtils.hide(giftScore);
            }

            // Each card's listener gets the item, the whole list, this layout and the card's
            // zero-based position.
            ViewUtils.bindClickListener(new GiftPickClickListener(item, list, this, index), giftView);
            container.addView(giftView);
            index = currentIndex;
        }
    }

    @Override
    public final void updateCountdown(long seconds) {
        StyledTextView countdownText = this.countdownText;
        if (countdownText != null) {
            // Negative values are clamped, e.g. -5 displays as 0.
            long displaySeconds = seconds < 0L ? 0L : seconds;
            countdownText.setText(CountdownFormatter.format(displaySeconds));
        }
    }

    @Override
    public final void bind(ViewerPicksInfo info, boolean canEdit, DataChannel dataChannel, Long maxEditLeftSeconds) {
        VisibilityUtils.show(this);
        this.dataChannel = dataChannel;
        this.hasScore = info.hasScore;

        // The countdown shows only for timed picks, starting from `maxEditLeftSeconds`; null or
        // negative values start at 0.
        if (info.hasDuration) {
            VisibilityUtils.show(this.countdownText);
            VisibilityUtils.show(this.durationContainer);

            long seconds = 0L;
            if (maxEditLeftSeconds != null) {
                long left = maxEditLeftSeconds;
                if (left >= 0L) {
                    seconds = left;
                }
            }
            updateCountdown(seconds);
        } else {
            VisibilityUtils.hide(this.countdownText);
            VisibilityUtils.hide(this.durationContainer);
        }

        // Any settlement animation from an earlier round is hidden when new data is bound.
        VisibilityUtils.hide(this.lottieView);
        renderGifts(info.giftPickList);
    }

    @Override
    public final void resetView() {
        // Any earlier task is removed first, so repeated resets never leave two timeouts pending.
        SettlementTimeoutTask task = this.settlementTask;
        if (task != null) {
            HandlerHook.viewRemoveCallbacks(this, task);
        }
        this.settlementTask = null;

        updateCountdown(0L);

        // Only panels with scores switch from the countdown to the animated calculating clock.
        if (this.hasScore) {
            VisibilityUtils.hide(this.countdownText);
            VisibilityUtils.show(this.lottieView);

            AnimationControllerBuilder animBuilder = ImagePrefetcher.newControllerBuilder();
            animBuilder.setImageSource(ImageUrlBuilder.resourceUri("tiktok_live_match_resource",
                    "ttlive_match_calculating_clock.webp"));
            animBuilder.autoPlay = true;
            ImageController controller = animBuilder.build();

            CoverImageView lottieView = this.lottieView;
            if (lottieView != null) {
                lottieView.setController(controller);
            }

            SettlementTimeoutTask newTask = new SettlementTimeoutTask(this);
            this.settlementTask = newTask;

            // The configured duration is in seconds, e.g. 5 becomes a 5000 ms delay.
            long duration = ViewerWishesConfig.INSTANCE.getGetValue().settlementDuration * 1000L;
            HandlerHook.viewPostDelay(this, newTask, duration);
        }
    }

    @Override
    public final void updateGiftList(ViewerPicksInfo info, boolean canEdit) {
        renderGifts(info.giftPickList);
    }

    @Override
    public final void showGameTrick(GameTricksGiftInfo gameTricksGiftInfo) {
    }

    @Override
    public final void onFinish(boolean isPk) {
        SettlementTimeoutTask task = this.settlementTask;
        if (task != null) {
            HandlerHook.viewRemoveCallbacks(this, task);
        }
        this.settlementTask = null;
        VisibilityUtils.hide(this);
    }
}
