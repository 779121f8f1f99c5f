/*
 * Animation lifecycle listener in which a single class serves many unrelated screens: each
 * instance holds a target object and a fixed index, and every callback switches on that index to
 * cast the target and update its views. Start branches typically show views, suspend a banner or
 * set up a layout transition. End and cancel branches restore alpha, padding, visibility or
 * layout, release controllers, or hand off to the target's own completion method. Some indices
 * chain work: index 61 fades a view and attaches a new listener with index 60, which posts a
 * follow-up runnable on the view's parent. The index and target must match, because each branch
 * casts the target to one specific type.
 */
package Y;

import X.AiReplyViewHolder;
import X.AnimationHost;
import X.AnimationView;
import X.BannerState;
import X.CardController;
import X.ChatHolder;
import X.ColorUtils3;
import X.ConstraintLayoutParams;
import X.ConstraintSetBuilder;
import X.ConstraintTransitionHelper;
import X.ExpandConfig;
import X.ExpandHolder;
import X.FadingView;
import X.FansClubAnimType;
import X.FinishCallback;
import X.FinishCardEvent;
import X.FollowCardViews;
import X.GiftPanelViewHolder2;
import X.GiftRecyclerView;
import X.HeaderTransitionListenerA;
import X.HeaderTransitionListenerB;
import X.ImageHolder;
import X.LiveFinishSmallCardManager;
import X.PaywallController;
import X.ProfileCardPresenter;
import X.ResourceUtils;
import X.SequenceUtils;
import X.StatusIndicator;
import X.StyledTextView;
import X.TextStyle3;
import X.TransitionCallbacks;
import X.TransitionHost;
import X.TransitionListener;
import X.ViewGroupChildren;
import X.ViewUtils;
import X.ViewUtils2;
import X.ViewUtils4;
import X.ViewVisibility;
import X.VisibilityAnimator;
import X.WatermarkDrawable;
import X.WatermarkView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.commentcombo.view.ExtendedCommentComboTrayWidget;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;
import com.bytedance.android.livesdk.impl.revenue.enigma.paywall.EnigmaPaywallDialog;
import com.bytedance.android.livesdk.like.widget.LikeUserInfoAnimWidget;
import com.bytedance.android.livesdk.marketing.ui.LiveMarketingWidget;
import com.bytedance.android.livesdk.microom.MicRoomUserInfoWidget;
import com.bytedance.android.livesdk.profile.cell.FrameExplanationCell;
import com.bytedance.android.livesdk.profile.cell.HeaderCell;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveUserInfoWidget;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.ss.android.ugc.aweme.series.payment.fragment.SeriesPurchaseSummaryFragment;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

/**
 * Extends AnimatorListenerAdapter so only start, end and cancel need overriding; the adapter's own
 * methods are empty, so the super calls in the branches have no effect of their own.
 */
public class ALAdapterS9S0100000_22_I1 extends AnimatorListenerAdapter {
    /**
     * Chooses the branch in every callback and never changes after construction; an index missing
     * from a callback's switch falls to its default, which only calls the superclass.
     */
    public final int switchIndex;
    /**
     * Cast to a different type per index, so the type passed in must match the index or the cast
     * throws ClassCastException on the first callback; index 35 allows null, and the branches for
     * 37 and 60 test for null before use.
     */
    public Object target;

    /**
     * The target comes first and the index second; for example, new
     * ALAdapterS9S0100000_22_I1(fadingView, 60) later posts a runnable on that view's parent when
     * its fade ends.
     */
    public ALAdapterS9S0100000_22_I1(Object target, int i) {
        this.switchIndex = i;
        this.target = target;
    }

    /**
     * Animator.cancel() calls onAnimationCancel and then onAnimationEnd, so any index handled in
     * both methods runs both branches after a cancel, cancel first.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        Animator animator2 = animator;
        // Indices 0 to 4 all target the co-host invite fragment's gift list: 0 and 2 restore full
        // alpha on every child, 1 and 3 restore 8 dp horizontal padding, and 4 restores only the
        // first child.
        switch (this.switchIndex) {
            case 0:
                super.onAnimationCancel(animator2);
                GiftRecyclerView giftRecyclerView = ((MultiCoHostBeInvitedFragment) this.target).getGiftRecyclerView();
                // Iterates a children view of the list rather than the adapter's data, so only
                // currently attached child views get alpha 1; recycled or detached items are not
                // touched.
                for (Iterator iterator = new ViewGroupChildren(giftRecyclerView).iterator(); iterator.hasNext();) {
                    View child = (View) iterator.next();
                    ViewUtils.setAlpha(child, 1.0f);
                }
                return;
            case 1:
                super.onAnimationCancel(animator2);
                GiftRecyclerView giftRecyclerView2 = ((MultiCoHostBeInvitedFragment) this.target).getGiftRecyclerView();
                // The dp value is converted to pixels and truncated to int, so on a 2.75 density
                // screen 8 dp becomes 22 px rather than 22.0.
                ViewUtils4.setPaddingLeft((int) ResourceUtils.dpToPx(8.0f), giftRecyclerView2);
                GiftRecyclerView giftRecyclerView3 = ((MultiCoHostBeInvitedFragment) this.target).getGiftRecyclerView();
                ViewUtils4.setPaddingRight((int) ResourceUtils.dpToPx(8.0f), giftRecyclerView3);
                return;
            case 2:
                super.onAnimationCancel(animator2);
                GiftRecyclerView giftRecyclerView4 = ((MultiCoHostBeInvitedFragment) this.target).getGiftRecyclerView();
                for (Iterator iterator = new ViewGroupChildren(giftRecyclerView4).iterator(); iterator.hasNext();) {
                    View child = (View) iterator.next();
                    ViewUtils.setAlpha(child, 1.0f);
                }
                return;
            case 3:
                super.onAnimationCancel(animator2);
                GiftRecyclerView giftRecyclerView5 = ((MultiCoHostBeInvitedFragment) this.target).getGiftRecyclerView();
                ViewUtils4.setPaddingLeft((int) ResourceUtils.dpToPx(8.0f), giftRecyclerView5);
                GiftRecyclerView giftRecyclerView6 = ((MultiCoHostBeInvitedFragment) this.target).getGiftRecyclerView();
                ViewUtils4.setPaddingRight((int) ResourceUtils.dpToPx(8.0f), giftRecyclerView6);
                return;
            case 4:
                super.onAnimationCancel(animator2);
                GiftRecyclerView giftRecyclerView7 = ((MultiCoHostBeInvitedFragment) this.target).getGiftRecyclerView();
                // firstOrNull returns null for a list with no attached children, which the null
                // check turns into a no-op.
                View firstChild = (View) SequenceUtils.firstOrNull(new ViewGroupChildren(giftRecyclerView7));
                if (firstChild != null) {
                    ViewUtils.setAlpha(firstChild, 1.0f);
                }
                return;
            // Cancel only refreshes the layout; the end branch for the same index then hides the
            // status view and shows the live-state holder.
            case 29:
                ((LiveRoomUserInfoWidget) this.target).refreshLayout();
                return;
            case 35:
                // Cancel does nothing for index 35, but the end branch that follows a cancel still
                // invokes the callback.
                return;
            case 39:
                LiveSheetFragment liveSheetFragment = (LiveSheetFragment) this.target;
                // Clears the busy flag and drops the pending callback; unlike the end branch,
                // cancel does not apply the pending sheet state.
                liveSheetFragment.FLAG_BITS = false;
                liveSheetFragment.pendingCallback = null;
                return;
            case 53:
                // The card controller may be null if the card was never created, so dismissal is
                // skipped then; end dismisses it too, so a cancelled run reaches dismiss twice.
                CardController cardController = ((ProfileCardPresenter) this.target).cardController;
                if (cardController != null) {
                    cardController.dismiss();
                }
                return;
            case 59:
                GiftPanelViewHolder2 giftPanelViewHolder2 = (GiftPanelViewHolder2) this.target;
                // Repaints the badge with the stored background and frequency limit, then clears
                // the dirty flag that onAnimationStart set for index 59.
                giftPanelViewHolder2.setBadgeBackground(giftPanelViewHolder2.badgeBackground, giftPanelViewHolder2.pendingFreqLimit);
                ((GiftPanelViewHolder2) this.target).badgeDirty = false;
                return;
            default:
                super.onAnimationCancel(animator2);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Animator animator2 = animator;
        switch (this.switchIndex) {
            case 0:
                super.onAnimationEnd(animator2);
                // Detaches this listener from the animator's own listener list, so a later run of
                // the same animator will not repeat this reset.
                animator2.getListeners().remove(this);
                GiftRecyclerView giftRecyclerView = ((MultiCoHostBeInvitedFragment) this.target).getGiftRecyclerView();
                for (Iterator iterator = new ViewGroupChildren(giftRecyclerView).iterator(); iterator.hasNext();) {
                    View child = (View) iterator.next();
                    ViewUtils.setAlpha(child, 1.0f);
                }
                return;
            case 2:
                super.onAnimationEnd(animator2);
                animator2.getListeners().remove(this);
                GiftRecyclerView giftRecyclerView2 = ((MultiCoHostBeInvitedFragment) this.target).getGiftRecyclerView();
                for (Iterator iterator = new ViewGroupChildren(giftRecyclerView2).iterator(); iterator.hasNext();) {
                    View child = (View) iterator.next();
                    ViewUtils.setAlpha(child, 1.0f);
                }
                return;
            case 5:
                super.onAnimationEnd(animator2);
                // Passes 4, the value of View.INVISIBLE, so the like animation view keeps its
                // layout space after hiding.
                ViewUtils.setAnimationViewVisibility(4, ((LikeUserInfoAnimWidget) this.target).lottieAnimationView);
                return;
            case 7:
                super.onAnimationEnd(animator2);
                // Indices 7 and 8 treat the target itself as the view and pass 8, the value of
                // View.GONE, once the animation finishes.
                ViewUtils.setVisibility(8, (View) this.target);
                return;
            case 8:
                super.onAnimationEnd(animator2);
                ViewUtils.setVisibility(8, (View) this.target);
                return;
            case 9:
                // Releases the paywall controller and then nulls the field, so a second end
                // callback finds null and skips the release.
                PaywallController paywallController = ((EnigmaPaywallDialog) this.target).anchorsScene;
                if (paywallController != null) {
                    paywallController.release();
                }
                ((EnigmaPaywallDialog) this.target).anchorsScene = null;
                return;
            case 10:
                View view = ((SeriesPurchaseSummaryFragment) this.target).summaryView;
                if (view != null) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams != null) {
                        // Collapses the summary view to zero height; requestLayout below is needed
                        // because changing the layout params object alone does not trigger a
                        // measure pass.
                        layoutParams.height = 0;
                    }
                }
                ScrollView scrollView = ((SeriesPurchaseSummaryFragment) this.target).summaryView;
                if (scrollView != null) {
                    scrollView.requestLayout();
                }
                ((SeriesPurchaseSummaryFragment) this.target).updateSummary();
                View view2 = ((SeriesPurchaseSummaryFragment) this.target).summaryView;
                if (view2 != null) {
                    ViewUtils2.resetTransform(view2);
                    view2.setAlpha(1.0f);
                }
                View view3 = ((SeriesPurchaseSummaryFragment) this.target).summaryView;
                if (view3 != null) {
                    ViewUtils2.resetTransform(view3);
                    view3.setTranslationY(0.0f);
                }
                View view4 = ((SeriesPurchaseSummaryFragment) this.target).summaryView;
                if (view4 != null) {
                    // Reads the old visibility before hiding, so animateVisibility receives the
                    // real transition; for example, VISIBLE (0) to GONE (8).
                    int visibility = view4.getVisibility();
                    view4.setVisibility(8);
                    VisibilityAnimator.animateVisibility(visibility, 8, view4);
                }
                return;
            case 11:
                super.onAnimationEnd(animator2);
                ConstraintProperty constraintProperty = (ConstraintProperty) this.target;
                // Sets margin 0 on side 7 of the constraint property, then apply() commits the
                // change to the view.
                constraintProperty.margin(7, 0);
                constraintProperty.apply();
                return;
            // Indices 12 to 14 share a pair of branches: start zeroes the vertical offset and end
            // also restores full alpha, so the view finishes opaque and in its resting position
            // even after a cancel.
            case 12:
            case 13:
            case 14:
                super.onAnimationEnd(animator2);
                ((ConstraintProperty) this.target).alpha(1.0f);
                ((ConstraintProperty) this.target).translationY(0.0f);
                return;
            case 16:
                super.onAnimationEnd(animator2);
                // Hides the icon once the fade is over; index 15 is the matching start branch that
                // shows it at full alpha.
                ViewUtils4.makeGone(((ImageHolder) this.target).getIconView());
                return;
            case 18:
                // Index 18 does all its work at start, so its end branch is empty on purpose and
                // must return here instead of reaching the default.
                return;
            case 20:
                super.onAnimationEnd(animator2);
                ViewUtils4.makeVisible(((FrameExplanationCell) this.target).frameLeft);
                ViewUtils4.makeVisible(((FrameExplanationCell) this.target).frameRight);
                // Shows the side frames again, then drops the cell's references to them before
                // resetFrames(), so that call works on null fields; only the center frame is
                // hidden afterwards.
                FrameExplanationCell frameExplanationCell = (FrameExplanationCell) this.target;
                frameExplanationCell.frameLeft = null;
                frameExplanationCell.frameRight = null;
                frameExplanationCell.resetFrames();
                ViewUtils4.makeGone(((FrameExplanationCell) this.target).frameCenter);
                return;
            case 21:
                ((FinishCallback) this.target).onFinished();
                return;
            case 22:
                ViewGroup.LayoutParams bannerLayoutParams = ((BannerState) this.target).bannerView.getLayoutParams();
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the banner drops any fixed size
                // the animation gave it before its state switches to followed.
                bannerLayoutParams.width = -2;
                bannerLayoutParams.height = -2;
                ViewUtils.applyLayoutParams(bannerLayoutParams, ((BannerState) this.target).bannerView);
                ((BannerState) this.target).setAnimType(FansClubAnimType.FOLLOWED);
                return;
            case 23:
            case 27:
                super.onAnimationEnd(animator2);
                // Recolors a GradientDrawable background in place using the banner's theme color;
                // any other background type leads to the static clearBackground call instead.
                if (((BannerState) this.target).bannerView.getBackground() instanceof GradientDrawable) {
                    ((GradientDrawable) ((BannerState) this.target).bannerView.getBackground())
                            .setColor(ColorUtils3.resolveColor(R.attr.cbc, ((BannerState) this.target).themeColor));
                    return;
                }
                BannerState.clearBackground();
                return;
            case 24:
                // Hides the title, then resets its alpha to 1 so a later show starts from fully
                // opaque rather than from the faded value.
                ViewVisibility.setVisibility(8, ((BannerState) this.target).titleView);
                ViewUtils.setAlphaBoost(((BannerState) this.target).titleView, 1.0f);
                ViewVisibility.setVisibility(8, ((BannerState) this.target).subtitleView);
                FollowCardViews followCardViews = ((BannerState) this.target).followCardViews;
                if (followCardViews != null) {
                    // Only index 24 notifies the follow card views; index 28 does the same hiding
                    // without that call.
                    followCardViews.notifyAnimationEnd();
                }
                return;
            case 28:
                ViewVisibility.setVisibility(8, ((BannerState) this.target).titleView);
                ViewUtils.setAlphaBoost(((BannerState) this.target).titleView, 1.0f);
                ViewVisibility.setVisibility(8, ((BannerState) this.target).subtitleView);
                return;
            case 29:
                // Pairs with the index 29 start branch, which expands the widget by 16 and
                // restores its layout.
                ViewVisibility.setVisibility(4, ((LiveRoomUserInfoWidget) this.target).statusView);
                ViewVisibility.setVisibility(0, ((LiveRoomUserInfoWidget) this.target).liveStateHolder);
                return;
            case 30:
                ((LiveRoomUserInfoWidget) this.target).collapse(16);
                ((LiveRoomUserInfoWidget) this.target).refreshLayout();
                ViewVisibility.setVisibility(8, ((LiveRoomUserInfoWidget) this.target).hintView);
                View backgroundView = ((LiveRoomUserInfoWidget) this.target).backgroundView;
                if (backgroundView != null) {
                    backgroundView.setBackgroundResource(R.drawable.eeu);
                }
                ((LiveRoomUserInfoWidget) this.target).audienceEndFragment.show();
                return;
            case 31:
                ((BannerState) this.target).setAnimType(FansClubAnimType.FOLLOWED);
                return;
            case 33:
                MicRoomUserInfoWidget micRoomUserInfoWidget = (MicRoomUserInfoWidget) this.target;
                BannerState bannerState = micRoomUserInfoWidget.bannerState;
                if (bannerState != null) {
                    // Lifts the suspension set by index 32 at start, then updates the banner with
                    // true; the two indices form a start and end pair around one animation.
                    bannerState.isSuspended = false;
                }
                micRoomUserInfoWidget.updateBanner(true);
                return;
            case 34:
                super.onAnimationEnd(animator2);
                ((AnimationHost) this.target).onAnimationFinished();
                return;
            case 35:
                // Index 35 takes a Kotlin Function0 as target and allows it to be null; because
                // end also follows a cancel, the callback runs either way.
                Function0 function0 = (Function0) this.target;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            case 36:
                View contentView = ((LiveEndCardWidget) this.target).contentView;
                if (contentView != null) {
                    ViewUtils.setVisibility(8, contentView);
                }
                // Reports the card dismissal event before the widget dismisses itself with the
                // reason "normal".
                LiveFinishSmallCardManager.onFinishCardEvent(FinishCardEvent.CARD_DISMISSED);
                ((LiveEndCardWidget) this.target).dismiss("normal");
                return;
            case 38:
                super.onAnimationEnd(animator2);
                // TransitionCallbacks only forwards to its listener; the header cells in the start
                // branches for 17 and 18 set that listener before running the transition.
                TransitionListener transitionListener = ((TransitionCallbacks) this.target).listener;
                if (transitionListener != null) {
                    transitionListener.onEnd();
                }
                return;
            case 39:
                LiveSheetFragment liveSheetFragment = (LiveSheetFragment) this.target;
                liveSheetFragment.FLAG_BITS = false;
                liveSheetFragment.pendingCallback = null;
                // Clears the flag and pending callback before applying the pending state, so
                // applySheetState sees the sheet as idle.
                liveSheetFragment.applySheetState(liveSheetFragment.pendingState);
                return;
            // Indices 40 and 41 only set a pivot at start, so their end is empty on purpose and
            // must not reach the default.
            case 40:
            case 41:
                return;
            case 42:
                super.onAnimationEnd(animator2);
                ViewUtils.setVisibility(8, ((LikeUserInfoAnimWidget) this.target).userInfoView);
                return;
            case 43:
                ProgrammedLiveUserInfoWidget programmedLiveUserInfoWidget = (ProgrammedLiveUserInfoWidget) this.target;
                // Reverses the start branch for index 6: the banner is unsuspended and updated
                // with true, and both badges become visible again.
                programmedLiveUserInfoWidget.bannerState.isSuspended = false;
                programmedLiveUserInfoWidget.updateBanner(true);
                ViewUtils4.makeVisible(((ProgrammedLiveUserInfoWidget) this.target).liveBadge);
                ViewUtils4.makeVisible(((ProgrammedLiveUserInfoWidget) this.target).rankBadge);
                return;
            case 44:
                super.onAnimationEnd(animator2);
                // Reapplies the paint style; the field can be null, and then nothing is drawn
                // differently.
                TextStyle3 textStyle3 = ((WatermarkDrawable) this.target).paintStyle;
                if (textStyle3 != null) {
                    textStyle3.apply();
                }
                return;
            // Resets the border and restores the maximum alpha to 255, the top of Android's 0 to
            // 255 alpha range; a non-null pending label then replaces the text, and the label is
            // cleared so it applies only once.
            case 45:
                WatermarkDrawable watermarkDrawable = (WatermarkDrawable) this.target;
                watermarkDrawable.borderWidth = 0;
                watermarkDrawable.maxAlpha = 255;
                String str = watermarkDrawable.label;
                if (str != null) {
                    watermarkDrawable.text = str;
                }
                watermarkDrawable.label = null;
                TextStyle3 textStyle32 = watermarkDrawable.paintStyle;
                if (textStyle32 != null) {
                    textStyle32.apply();
                }
                // Unlike most branches, the superclass call comes after the drawable's state has
                // been restored.
                super.onAnimationEnd(animator2);
                return;
            // Identical to index 45.
            case 46:
                WatermarkDrawable watermarkDrawable2 = (WatermarkDrawable) this.target;
                watermarkDrawable2.borderWidth = 0;
                watermarkDrawable2.maxAlpha = 255;
                String str2 = watermarkDrawable2.label;
                if (str2 != null) {
                    watermarkDrawable2.text = str2;
                }
                watermarkDrawable2.label = null;
                TextStyle3 textStyle33 = watermarkDrawable2.paintStyle;
                if (textStyle33 != null) {
                    textStyle33.apply();
                }
                super.onAnimationEnd(animator2);
                return;
            case 47:
                super.onAnimationEnd(animator2);
                WatermarkView watermarkView = ((ExpandConfig) this.target).label;
                if (watermarkView != null) {
                    // Redraws the label view so it reflects the state the animation finished in.
                    watermarkView.invalidate();
                }
                return;
            case 48:
                ((ExpandHolder) this.target).currentAnimator = null;
                return;
            case 49:
                ((ExtendedCommentComboTrayWidget) this.target).hide();
                return;
            case 51:
                View view5 = ((LiveMarketingWidget) this.target).getView();
                if (view5 != null) {
                    // Makes the view fully transparent before hiding the widget; the index 51
                    // start branch sets it back to alpha 1.
                    ViewUtils.setAlpha(view5, 0.0f);
                }
                ((LiveMarketingWidget) this.target).hide();
                return;
            case 52:
                View view6 = ((LiveMarketingWidget) this.target).marketingView;
                ViewGroup.LayoutParams params = null;
                if (view6 != null) {
                    params = view6.getLayoutParams();
                }
                // A null marketing view leaves params null, which fails instanceof, so every later
                // step is skipped when the view or its constraint params are missing.
                if (params instanceof ConstraintLayoutParams) {
                    ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) params;
                    if (constraintLayoutParams != null) {
                        constraintLayoutParams.width = 0;
                        // Width 0 with an end constraint of 0 lets the view stretch to the end;
                        // the start branch for index 52 sets this to -1 instead, so the constraint
                        // is added only when the animation ends.
                        constraintLayoutParams.endToEnd = 0;
                        View view7 = ((LiveMarketingWidget) this.target).marketingView;
                        if (view7 != null) {
                            ViewUtils.applyConstraintParams(view7, constraintLayoutParams);
                        }
                        View view8 = ((LiveMarketingWidget) this.target).marketingBadge;
                        if (view8 != null) {
                            ViewUtils.setAlpha(view8, 1.0f);
                        }
                        return;
                    }
                }
                return;
            case 53:
                CardController cardController = ((ProfileCardPresenter) this.target).cardController;
                if (cardController != null) {
                    cardController.dismiss();
                }
                return;
            case 54:
                // Shows the header and footer again and hides the animation view with 4, the value
                // of View.INVISIBLE; each view is checked for null first.
                View headerView = ((ProfileCardPresenter) this.target).headerView;
                if (headerView != null) {
                    ViewUtils.setVisibility(0, headerView);
                }
                View footerView = ((ProfileCardPresenter) this.target).footerView;
                if (footerView != null) {
                    ViewUtils.setVisibility(0, footerView);
                }
                AnimationView lottieView = ((ProfileCardPresenter) this.target).lottieView;
                if (lottieView != null) {
                    ViewUtils.setAnimationViewVisibility(4, lottieView);
                }
                return;
            case 56:
                super.onAnimationEnd(animator2);
                StatusIndicator statusIndicator = ((AiReplyViewHolder) this.target).statusIndicator;
                if (statusIndicator != null) {
                    // Indices 55 to 58 form two start and end pairs over a status indicator's
                    // children: 55 and 57 set visibility 0, while 56 and 58 set 8 when the
                    // animation ends.
                    ViewUtils.setChildVisibility(statusIndicator, 8);
                }
                return;
            case 58:
                super.onAnimationEnd(animator2);
                StatusIndicator statusIndicator2 = ((ChatHolder) this.target).statusIndicator;
                if (statusIndicator2 != null) {
                    ViewUtils.setChildVisibility(statusIndicator2, 8);
                }
                return;
            case 59:
                GiftPanelViewHolder2 giftPanelViewHolder2 = (GiftPanelViewHolder2) this.target;
                // Same as the cancel branch for index 59; the badge is repainted and the dirty
                // flag is cleared whichever way the animation stops.
                giftPanelViewHolder2.setBadgeBackground(giftPanelViewHolder2.badgeBackground, giftPanelViewHolder2.pendingFreqLimit);
                ((GiftPanelViewHolder2) this.target).badgeDirty = false;
                return;
            case 60:
                // Posts runnable index 223 on the parent, not on the view itself, and only when
                // the parent is a ViewGroup; a detached view has a null parent, so nothing is
                // posted.
                ViewParent parent = ((FadingView) this.target).getParent();
                if (parent instanceof ViewGroup) {
                    View parentView = (View) parent;
                    if (parentView != null) {
                        HandlerHook.viewPost(parentView, new ARunnableS118S0100000_22_I1((FadingView) this.target, 223));
                    }
                }
                return;
            case 61:
                View fadingView = (FadingView) this.target;
                // Starts the second stage of a chain: the view fades to alpha 0 over 200 ms, and a
                // new listener with index 60 posts the follow-up when that fade ends.
                fadingView.animate().alpha(0.0f).setDuration(200L).setListener(new ALAdapterS9S0100000_22_I1(fadingView, 60));
                return;
            default:
                // Also reached by indices that are valid only in other callbacks, such as 15 or 55
                // here.
                super.onAnimationEnd(animator2);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Animator animator2 = animator;
        switch (this.switchIndex) {
            case 6:
                // bannerState is read without a null check here, unlike the MicRoom branch for
                // index 32, so this widget must have a banner state before the animation starts.
                BannerState bannerState = ((ProgrammedLiveUserInfoWidget) this.target).bannerState;
                bannerState.isSuspended = true;
                ImageView badgeImage = bannerState.badgeImage;
                if (badgeImage != null) {
                    ViewVisibility.setVisibility(8, badgeImage);
                }
                ((ProgrammedLiveUserInfoWidget) this.target).updateBanner(false);
                ViewUtils4.makeGone(((ProgrammedLiveUserInfoWidget) this.target).liveBadge);
                ViewUtils4.makeGone(((ProgrammedLiveUserInfoWidget) this.target).rankBadge);
                return;
            case 12:
            case 13:
            case 14:
                // Zeroes the vertical offset when the animation begins; alpha is restored only at
                // end.
                super.onAnimationStart(animator2);
                ((ConstraintProperty) this.target).translationY(0.0f);
                return;
            case 15:
                super.onAnimationStart(animator2);
                // Shows the icon and forces alpha 1 so it is not left transparent from an earlier
                // fade-out by index 16.
                ViewUtils4.makeVisible(((ImageHolder) this.target).getIconView());
                ImageView iconImage = ((ImageHolder) this.target).getIconView();
                if (iconImage != null) {
                    ViewUtils.setAlphaCompat(iconImage, 1.0f);
                }
                return;
            case 17:
                ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                // Copies the container's current constraints, changes them, and writes them back;
                // applyTo must come last or the changes never reach the layout.
                constraintSet.clone((ConstraintLayout) ((HeaderCell) this.target).container);
                constraintSet.clear(R.id.user_name_group, 7);
                // Anchors the name group to a different sibling than index 18 uses, with the same
                // 16 dp margin.
                constraintSet.connect(R.id.pzk, 7, R.id.i03, 6, (int) ResourceUtils.dpToPx(16.0f));
                constraintSet.applyTo((ConstraintLayout) ((HeaderCell) this.target).container);
                LiveIconView iconView = ((HeaderCell) this.target).iconView;
                if (iconView != null) {
                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    // Index 17 sizes the icon to 14 dp square and index 18 to 16 dp, each
                    // truncated to whole pixels.
                    layoutParams.width = (int) ResourceUtils.dpToPx(14.0f);
                    layoutParams.height = (int) ResourceUtils.dpToPx(14.0f);
                    ViewUtils.applyViewLayoutParams(iconView, layoutParams);
                }
                StyledTextView titleText = ((HeaderCell) this.target).titleText;
                if (titleText != null) {
                    // The title starts with transparent text and visible here, so the transition
                    // listener can fade it in; index 18 hides it instead.
                    ViewUtils.setTextAlpha(titleText, 0.0f);
                }
                ViewUtils4.makeVisible(((HeaderCell) this.target).titleText);
                HeaderCell headerCell = (HeaderCell) this.target;
                TransitionHost transitionHost = headerCell.transitionHost;
                if (transitionHost != null) {
                    // The transition runs only when the cell has a transition host; without one,
                    // the constraint and size changes above still apply, but no listener is
                    // called.
                    TransitionCallbacks callbacks = new TransitionCallbacks();
                    callbacks.listener = new HeaderTransitionListenerA(headerCell);
                    ConstraintTransitionHelper.runTransition(transitionHost, callbacks);
                }
                return;
            case 18:
                ConstraintSetBuilder constraintSet2 = new ConstraintSetBuilder();
                constraintSet2.clone((ConstraintLayout) ((HeaderCell) this.target).container);
                constraintSet2.clear(R.id.user_name_group, 7);
                // Mirrors index 17 but connects to another anchor, keeps the icon at 16 dp, hides
                // the title and uses listener B.
                constraintSet2.connect(R.id.pzk, 7, R.id.a4o, 6, (int) ResourceUtils.dpToPx(16.0f));
                constraintSet2.applyTo((ConstraintLayout) ((HeaderCell) this.target).container);
                LiveIconView iconView2 = ((HeaderCell) this.target).iconView;
                if (iconView2 != null) {
                    ViewGroup.LayoutParams layoutParams2 = iconView2.getLayoutParams();
                    layoutParams2.width = (int) ResourceUtils.dpToPx(16.0f);
                    layoutParams2.height = (int) ResourceUtils.dpToPx(16.0f);
                    ViewUtils.applyViewLayoutParams(iconView2, layoutParams2);
                }
                StyledTextView titleText2 = ((HeaderCell) this.target).titleText;
                if (titleText2 != null) {
                    ViewUtils.setTextAlpha(titleText2, 0.0f);
                }
                ViewUtils4.makeGone(((HeaderCell) this.target).titleText);
                HeaderCell headerCell2 = (HeaderCell) this.target;
                TransitionHost transitionHost2 = headerCell2.transitionHost;
                if (transitionHost2 != null) {
                    TransitionCallbacks callbacks2 = new TransitionCallbacks();
                    callbacks2.listener = new HeaderTransitionListenerB(headerCell2);
                    ConstraintTransitionHelper.runTransition(transitionHost2, callbacks2);
                }
                return;
            case 19:
                super.onAnimationStart(animator2);
                ViewUtils4.makeInvisible(((FrameExplanationCell) this.target).frameRight);
                // Indices 19 and 20 hide both side frames at start; only index 20 has an end
                // branch that shows them again.
                ViewUtils4.makeInvisible(((FrameExplanationCell) this.target).frameLeft);
                return;
            case 20:
                super.onAnimationStart(animator2);
                ViewUtils4.makeInvisible(((FrameExplanationCell) this.target).frameLeft);
                ViewUtils4.makeInvisible(((FrameExplanationCell) this.target).frameRight);
                return;
            case 25:
            case 26:
                // Indices 25 and 26 only make the target view visible at start, so it is on screen
                // for the whole animation.
                ViewVisibility.setVisibility(0, (View) this.target);
                return;
            case 29:
                ((LiveRoomUserInfoWidget) this.target).expand(16);
                ((LiveRoomUserInfoWidget) this.target).restoreLayout();
                return;
            case 32:
                BannerState bannerState2 = ((MicRoomUserInfoWidget) this.target).bannerState;
                if (bannerState2 != null) {
                    // Suspends the banner and hides its badge image with a null check at each
                    // step; updateBanner(false) runs even when no banner state exists.
                    bannerState2.isSuspended = true;
                    ImageView badgeImage2 = bannerState2.badgeImage;
                    if (badgeImage2 != null) {
                        ViewVisibility.setVisibility(8, badgeImage2);
                    }
                }
                ((MicRoomUserInfoWidget) this.target).updateBanner(false);
                return;
            case 37:
                View view = (View) this.target;
                if (view != null) {
                    // Posts runnable index 145 on the view with a 500 ms delay, so it runs half a
                    // second after the animation starts, not when it ends.
                    HandlerHook.viewPostDelay(view, new ARunnableS118S0100000_22_I1(view, 145), 500L);
                }
                return;
            case 38:
                super.onAnimationStart(animator2);
                TransitionListener transitionListener = ((TransitionCallbacks) this.target).listener;
                if (transitionListener != null) {
                    transitionListener.onStart();
                }
                return;
            case 40:
            case 41:
                ((ViewGroup) this.target).setPivotX((int) ResourceUtils.dpToPx(35.0f));
                ((ViewGroup) this.target).setPivotY((int) ResourceUtils.dpToPx(35.0f));
                return;
            case 42:
                super.onAnimationStart(animator2);
                // Shows the user info view at start; index 42's end branch sets it to 8, the value
                // of View.GONE.
                ViewUtils.setVisibility(0, ((LikeUserInfoAnimWidget) this.target).userInfoView);
                return;
            case 50:
                ((ExtendedCommentComboTrayWidget) this.target).show();
                return;
            case 51:
                View view2 = ((LiveMarketingWidget) this.target).getView();
                // Restores the root view's alpha at start, undoing the alpha 0 set by the end
                // branch for the same index.
                if (view2 != null) {
                    ViewUtils.setAlpha(view2, 1.0f);
                }
                return;
            case 52:
                View view3 = ((LiveMarketingWidget) this.target).marketingView;
                ViewGroup.LayoutParams params = null;
                if (view3 != null) {
                    params = view3.getLayoutParams();
                }
                if (params instanceof ConstraintLayoutParams) {
                    ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) params;
                    if (constraintLayoutParams != null) {
                        constraintLayoutParams.width = 0;
                        // -1 removes the end constraint while the animation runs; the end branch
                        // sets it to 0, and the badge alpha is swapped the other way.
                        constraintLayoutParams.endToEnd = -1;
                        View view4 = ((LiveMarketingWidget) this.target).marketingView;
                        if (view4 != null) {
                            ViewUtils.applyConstraintParams(view4, constraintLayoutParams);
                        }
                        View view5 = ((LiveMarketingWidget) this.target).getView();
                        if (view5 != null) {
                            ViewUtils.setAlpha(view5, 1.0f);
                        }
                        View view6 = ((LiveMarketingWidget) this.target).marketingBadge;
                        if (view6 != null) {
                            ViewUtils.setAlpha(view6, 0.0f);
                        }
                        ((LiveMarketingWidget) this.target).resetLayout();
                        return;
                    }
                }
                return;
            case 55:
                super.onAnimationStart(animator2);
                StatusIndicator statusIndicator = ((AiReplyViewHolder) this.target).statusIndicator;
                if (statusIndicator != null) {
                    ViewUtils.setChildVisibility(statusIndicator, 0);
                }
                return;
            case 57:
                super.onAnimationStart(animator2);
                StatusIndicator statusIndicator2 = ((ChatHolder) this.target).statusIndicator;
                if (statusIndicator2 != null) {
                    ViewUtils.setChildVisibility(statusIndicator2, 0);
                }
                return;
            case 59:
                // Marks the badge dirty before repainting it, so setBadgeBackground runs with the
                // flag set until end or cancel clears it.
                GiftPanelViewHolder2 giftPanelViewHolder2 = (GiftPanelViewHolder2) this.target;
                giftPanelViewHolder2.badgeDirty = true;
                giftPanelViewHolder2.setBadgeBackground(giftPanelViewHolder2.badgeBackground, giftPanelViewHolder2.pendingFreqLimit);
                return;
            default:
                super.onAnimationStart(animator2);
                return;
        }
    }
}
