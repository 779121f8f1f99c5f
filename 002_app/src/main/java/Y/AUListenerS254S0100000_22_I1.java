/*
 * Routes ValueAnimator frame updates to one of one hundred static handlers, chosen by the integer
 * kind fixed at construction. Each handler casts the shared target object to the type it expects
 * and pushes the current animated value into it. Most read getAnimatedValue and a few read
 * getAnimatedFraction. The value becomes alpha, scale, translation, scroll offset, width, height,
 * margin, colour, text or a custom progress field, followed by whatever refresh that target needs,
 * such as invalidate, apply or a layout update. The listener keeps no state of its own between
 * frames; anything remembered, such as a flag or the last state, lives in the target. Whoever
 * creates it must pair each kind with a target of the matching type and an animator whose values
 * have the boxed type that handler casts to.
 */
package Y;

import app.ui.AiReplyViewHolder;
import app.ui.AlphaTarget;
import app.ui.AnimatedImageView;
import app.ui.BannerState;
import app.ui.ChatHolder;
import app.ui.ContainerView;
import app.ui.CountdownView;
import app.ui.ExpandHolder;
import app.ui.ExtendedMessageViewHolder;
import app.ui.GiftRecyclerView;
import app.ui.GuidePopupView;
import app.ui.IconTarget;
import app.ui.ImageScaleHolder;
import app.ui.KitHost;
import app.ui.LayoutUtils;
import app.ui.ListItemHolder;
import app.ui.LiveCenterIconHolder;
import app.ui.Logger;
import app.ui.MaskDrawable;
import app.ui.MaskedView;
import app.ui.PriceCardHolder;
import app.ui.ProgressTarget;
import app.ui.ProgressView;
import app.ui.PropertyHolder;
import app.ui.RangeView;
import app.ui.Refreshable;
import app.ui.ResourceUtils;
import app.ui.ScalableView;
import app.ui.ScrollHolder;
import app.ui.SequenceUtils;
import app.ui.SlidePair;
import app.ui.StringBuilderUtils;
import app.ui.StyledTextView;
import app.ui.TextPairHolder;
import app.ui.TextStyle3;
import app.ui.TitleHolder;
import app.ui.ViewGroupChildren;
import app.ui.ViewUtils;
import app.ui.WatermarkDrawable;
import app.ui.WatermarkView;
import app.ui.WidthTarget;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.legal.LegalAssem;
import com.bytedance.android.livesdk.interaction.custompoll.CustomPollCardWidget;
import com.bytedance.android.livesdk.like.widget.LikeUserInfoAnimWidget;
import com.bytedance.android.livesdk.liveevent.LiveEventDescCardWidget;
import com.bytedance.android.livesdk.marketing.ui.LiveMarketingWidget;
import com.bytedance.android.livesdk.profile.cell.FrameExplanationCell;
import com.bytedance.android.livesdk.profile.ui.LiveProfileSheet;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.FansClubJoinDialog;
import com.bytedance.android.livesdk.widget.RecommendSwipeOptWidget;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * One instance serves one animator: kind picks the handler once, and target carries the object
 * that handler changes on every frame.
 */
public class AUListenerS254S0100000_22_I1 implements ValueAnimator.AnimatorUpdateListener {
   /**
    * Final, so a listener never switches handlers after construction; the target stored next to it
    * must match what the chosen handler casts to.
    */
   public final int kind;
    /**
     * Held as Object and cast by the selected handler on every frame, so a target of the wrong
     * type fails with ClassCastException at the first update, not at construction. Because it is
     * public and not final, it can be replaced between frames, and the next update acts on the new
     * object.
     */
    public Object target;

    /**
     * Takes the target first and kind second; both are stored as given, with no check that they
     * belong together.
     */
    public AUListenerS254S0100000_22_I1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Dispatches to the update handler selected by kind.
    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // Each case calls the static handler with the same numeric suffix and returns at once. A
        // kind outside 0 to 99 matches no case, and because there is no default branch every
        // update then does nothing.
        switch (kind) {
            case 0:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$0(this, it);
                return;
            case 1:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$1(this, it);
                return;
            case 2:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$2(this, it);
                return;
            case 3:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$3(this, it);
                return;
            case 4:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$4(this, it);
                return;
            case 5:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$5(this, it);
                return;
            case 6:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$6(this, it);
                return;
            case 7:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$7(this, it);
                return;
            case 8:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$8(this, it);
                return;
            case 9:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$9(this, it);
                return;
            case 10:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$10(this, it);
                return;
            case 11:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$11(this, it);
                return;
            case 12:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$12(this, it);
                return;
            case 13:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$13(this, it);
                return;
            case 14:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$14(this, it);
                return;
            case 15:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$15(this, it);
                return;
            case 16:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$16(this, it);
                return;
            case 17:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$17(this, it);
                return;
            case 18:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$18(this, it);
                return;
            case 19:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$19(this, it);
                return;
            case 20:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$20(this, it);
                return;
            case 21:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$21(this, it);
                return;
            case 22:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$22(this, it);
                return;
            case 23:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$23(this, it);
                return;
            case 24:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$24(this, it);
                return;
            case 25:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$25(this, it);
                return;
            case 26:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$26(this, it);
                return;
            case 27:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$27(this, it);
                return;
            case 28:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$28(this, it);
                return;
            case 29:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$29(this, it);
                return;
            case 30:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$30(this, it);
                return;
            case 31:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$31(this, it);
                return;
            case 32:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$32(this, it);
                return;
            case 33:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$33(this, it);
                return;
            case 34:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$34(this, it);
                return;
            case 35:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$35(this, it);
                return;
            case 36:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$36(this, it);
                return;
            case 37:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$37(this, it);
                return;
            case 38:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$38(this, it);
                return;
            case 39:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$39(this, it);
                return;
            case 40:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$40(this, it);
                return;
            case 41:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$41(this, it);
                return;
            case 42:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$42(this, it);
                return;
            case 43:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$43(this, it);
                return;
            case 44:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$44(this, it);
                return;
            case 45:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$45(this, it);
                return;
            case 46:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$46(this, it);
                return;
            case 47:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$47(this, it);
                return;
            case 48:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$48(this, it);
                return;
            case 49:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$49(this, it);
                return;
            case 50:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$50(this, it);
                return;
            case 51:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$51(this, it);
                return;
            case 52:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$52(this, it);
                return;
            case 53:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$53(this, it);
                return;
            case 54:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$54(this, it);
                return;
            case 55:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$55(this, it);
                return;
            case 56:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$56(this, it);
                return;
            case 57:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$57(this, it);
                return;
            case 58:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$58(this, it);
                return;
            case 59:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$59(this, it);
                return;
            case 60:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$60(this, it);
                return;
            case 61:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$61(this, it);
                return;
            case 62:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$62(this, it);
                return;
            case 63:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$63(this, it);
                return;
            case 64:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$64(this, it);
                return;
            case 65:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$65(this, it);
                return;
            case 66:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$66(this, it);
                return;
            case 67:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$67(this, it);
                return;
            case 68:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$68(this, it);
                return;
            case 69:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$69(this, it);
                return;
            case 70:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$70(this, it);
                return;
            case 71:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$71(this, it);
                return;
            case 72:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$72(this, it);
                return;
            case 73:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$73(this, it);
                return;
            case 74:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$74(this, it);
                return;
            case 75:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$75(this, it);
                return;
            case 76:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$76(this, it);
                return;
            case 77:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$77(this, it);
                return;
            case 78:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$78(this, it);
                return;
            case 79:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$79(this, it);
                return;
            case 80:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$80(this, it);
                return;
            case 81:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$81(this, it);
                return;
            case 82:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$82(this, it);
                return;
            case 83:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$83(this, it);
                return;
            case 84:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$84(this, it);
                return;
            case 85:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$85(this, it);
                return;
            case 86:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$86(this, it);
                return;
            case 87:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$87(this, it);
                return;
            case 88:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$88(this, it);
                return;
            case 89:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$89(this, it);
                return;
            case 90:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$90(this, it);
                return;
            case 91:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$91(this, it);
                return;
            case 92:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$92(this, it);
                return;
            case 93:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$93(this, it);
                return;
            case 94:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$94(this, it);
                return;
            case 95:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$95(this, it);
                return;
            case 96:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$96(this, it);
                return;
            case 97:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$97(this, it);
                return;
            case 98:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$98(this, it);
                return;
            case 99:
                AUListenerS254S0100000_22_I1.onAnimationUpdate$99(this, it);
                return;
        }
    }

    /**
     * Writes the Float value straight into the view's progress field, then invalidate asks the
     * platform to redraw the view so the new progress shows.
     */
    public static final void onAnimationUpdate$0(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ProgressView progressView = (ProgressView) this$0.target;
        progressView.progress = (Float) it.getAnimatedValue();
        progressView.invalidate();
    }

    /**
     * The value is cast to Float without a type check, so an animator built with int values throws
     * ClassCastException here.
     */
    public static final void onAnimationUpdate$1(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((AlphaTarget) this$0.target).setAlpha((Float) it.getAnimatedValue());
    }

    /**
     * Unlike handler 1, any value that is not a Float, including null, is ignored, and the
     * widget's alpha stays as it was instead of the call throwing.
     */
    public static final void onAnimationUpdate$2(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        Object obj = it.getAnimatedValue();
        if (obj instanceof Float) {
            ((Widget) this$0.target).setAlpha((Float) obj);
        }
    }

    /**
     * Treats the value as a height: it is logged, truncated toward zero by the int cast (120.7
     * becomes 120), and applied to the fragment's recycler view.
     */
    public static final void onAnimationUpdate$3(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        // Each frame builds the log text in a StringBuilder taken from StringBuilderUtils.obtain
        // and passes the result of release to Logger.log.
        Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("animate0To1MemberWithHeader").append(", height = ").append(progress)));
        LayoutUtils.applyHeight((int) progress, ((MultiCoHostBeInvitedFragment) this$0.target).getRecyclerView());
    }

    /**
     * Fades every child currently attached to the recycler view to one shared alpha. The child
     * count is logged first, then each child is logged before it is faded.
     */
    public static final void onAnimationUpdate$4(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        MultiCoHostBeInvitedFragment fragment = (MultiCoHostBeInvitedFragment) this$0.target;
        Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("zero to two, mCoHostUsersRecyclerView animator alpha == ").append(progress)
                .append(", mCoHostUsersRecyclerView.childCount = ")
                .append(fragment.getRecyclerView().getChildCount()).append(' ')));
        // Only the children present in the group at this frame are touched; the count logged above
        // is read before the loop starts.
        GiftRecyclerView recyclerView = fragment.getRecyclerView();
        for (Iterator iterator = new ViewGroupChildren(recyclerView).iterator(); iterator.hasNext(); ) {
            View children = (View) iterator.next();
            Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("zero to two, children it2 = ").append(children)));
            ViewUtils.setAlpha(children, progress);
        }
    }

    /**
     * Same height step as handler 3 with a different log label; the Float is cut to a whole number
     * before applyHeight.
     */
    public static final void onAnimationUpdate$5(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("animate0To1MemberWithoutHeader").append(", height == ").append(progress)));
        LayoutUtils.applyHeight((int) progress, ((MultiCoHostBeInvitedFragment) this$0.target).getRecyclerView());
    }

    /**
     * One animated value goes to both the top and the bottom margin, so the two stay equal and
     * change together; for example, 12.9 gives 12 on each side.
     */
    public static final void onAnimationUpdate$6(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("mCoHostUsersRecyclerView animator margin == ").append(progress)));
        MultiCoHostBeInvitedFragment fragment = (MultiCoHostBeInvitedFragment) this$0.target;
        LayoutUtils.applyTopMargin((int) progress, fragment.getRecyclerView());
        LayoutUtils.applyBottomMargin((int) progress, fragment.getRecyclerView());
    }

    /**
     * Height step for another transition; truncation and the target view match handler 3.
     */
    public static final void onAnimationUpdate$7(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("animate2To1Member").append(", mCoHostUsersRecyclerView animator height == ").append(progress)));
        LayoutUtils.applyHeight((int) progress, ((MultiCoHostBeInvitedFragment) this$0.target).getRecyclerView());
    }

    /**
     * Height step again, differing from handler 3 only in its log label.
     */
    public static final void onAnimationUpdate$8(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("animateFrom0WithHeader").append(", animator height == ").append(progress)));
        LayoutUtils.applyHeight((int) progress, ((MultiCoHostBeInvitedFragment) this$0.target).getRecyclerView());
    }

    /**
     * Same fade-all-children loop as handler 4, with this transition's own log labels.
     */
    public static final void onAnimationUpdate$9(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        MultiCoHostBeInvitedFragment fragment = (MultiCoHostBeInvitedFragment) this$0.target;
        Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("animatefrom0WithoutHeader").append(", mCoHostUsersRecyclerView animator alpha == ").append(progress)
                .append(", mCoHostUsersRecyclerView.childCount = ")
                .append(fragment.getRecyclerView().getChildCount()).append(' ')));
        GiftRecyclerView recyclerView = fragment.getRecyclerView();
        for (Iterator iterator = new ViewGroupChildren(recyclerView).iterator(); iterator.hasNext(); ) {
            View children = (View) iterator.next();
            Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("animatefrom0WithoutHeader").append(", children it2 = ").append(children)));
            ViewUtils.setAlpha(children, progress);
        }
    }

    /**
     * Height step for the no-header path, identical in effect to handler 5.
     */
    public static final void onAnimationUpdate$10(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("animatefrom0WithoutHeader").append(", height == ").append(progress)));
        LayoutUtils.applyHeight((int) progress, ((MultiCoHostBeInvitedFragment) this$0.target).getRecyclerView());
    }

    /**
     * Equal top and bottom margins from one value, as in handler 6.
     */
    public static final void onAnimationUpdate$11(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("animatefrom0WithoutHeader").append(", margin == ").append(progress)));
        MultiCoHostBeInvitedFragment fragment = (MultiCoHostBeInvitedFragment) this$0.target;
        LayoutUtils.applyTopMargin((int) progress, fragment.getRecyclerView());
        LayoutUtils.applyBottomMargin((int) progress, fragment.getRecyclerView());
    }

    /**
     * Height step for the one-member transition.
     */
    public static final void onAnimationUpdate$12(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("animateFrom1Member").append(", animator height == ").append(progress)));
        LayoutUtils.applyHeight((int) progress, ((MultiCoHostBeInvitedFragment) this$0.target).getRecyclerView());
    }

    /**
     * Fades only the first child of the recycler view, and only when there are enough children: at
     * least four when the fragment has a header, at least three when it does not.
     */
    public static final void onAnimationUpdate$13(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        MultiCoHostBeInvitedFragment fragment = (MultiCoHostBeInvitedFragment) this$0.target;
        Logger.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("animateFrom1Member").append(", childView animator alpha == ").append(progress)
                .append(", mCoHostUsersRecyclerView.childCount = ")
                .append(fragment.getRecyclerView().getChildCount()).append(", ")));
        // For example, with hasHeader true and 3 children neither branch runs and no view changes,
        // while with hasHeader false and 3 children the first child fades.
        if (fragment.hasHeader && fragment.getRecyclerView().getChildCount() >= 4) {
            // firstOrNull yields null for an empty group, which the check below skips, although
            // the count test above already requires children.
            View firstOrNull = (View) SequenceUtils.firstOrNull(new ViewGroupChildren(fragment.getRecyclerView()));
            if (firstOrNull != null) {
                ViewUtils.setAlpha(firstOrNull, progress);
            }
        } else if (!fragment.hasHeader && fragment.getRecyclerView().getChildCount() >= 3) {
            View firstOrNull2 = (View) SequenceUtils.firstOrNull(new ViewGroupChildren(fragment.getRecyclerView()));
            if (firstOrNull2 != null) {
                ViewUtils.setAlpha(firstOrNull2, progress);
            }
        }
    }

    /**
     * The value must be an Integer offset. Setting scrollX moves the text inside the view
     * horizontally, not the view itself.
     */
    public static final void onAnimationUpdate$14(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((TextView) this$0.target).setScrollX((Integer) it.getAnimatedValue());
    }

    /**
     * Slides the left group out. Alpha is 1 - v and translation is -v * distance, so v = 0.25 with
     * distance 100 gives alpha 0.75 and a shift of 25 to the left, and v = 1 leaves the group
     * fully transparent and a whole distance away.
     */
    public static final void onAnimationUpdate$15(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        SlidePair slidePair = (SlidePair) this$0.target;
        ViewUtils.setGroupAlpha(1.0f - (Float) valueAnimator.getAnimatedValue(), slidePair.leftGroup);
        ViewUtils.setGroupTranslationX((Float) valueAnimator.getAnimatedValue() * slidePair.distance * -1, slidePair.leftGroup);
    }

    /**
     * Mirror of handler 15 for the right group coming in. Alpha is v and translation is (1 - v) *
     * distance, so v = 0.25 with distance 100 gives alpha 0.25 and 75 to the right, ending at
     * alpha 1 and offset 0 when v = 1. When both handlers receive the same values, the two groups
     * trade places.
     */
    public static final void onAnimationUpdate$16(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        SlidePair slidePair = (SlidePair) this$0.target;
        ViewUtils.setGroupAlpha((Float) valueAnimator.getAnimatedValue(), slidePair.rightGroup);
        ViewUtils.setGroupTranslationX((1.0f - (Float) valueAnimator.getAnimatedValue()) * slidePair.distance, slidePair.rightGroup);
    }

    /**
     * Same horizontal text scroll as handler 14; the value must be an Integer.
     */
    public static final void onAnimationUpdate$17(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((TextView) this$0.target).setScrollX((Integer) it.getAnimatedValue());
    }

    /**
     * Values that are not Integers are skipped, so the container height follows int animators
     * only.
     */
    public static final void onAnimationUpdate$18(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        Object value = it.getAnimatedValue();
        if (value instanceof Integer) {
            LegalAssem legalAssem = (LegalAssem) this$0.target;
            int height = (Integer) value;
            // The layout params object is changed in place and then passed back through
            // applyLayoutParams. Only that call makes the new height take effect, because writing
            // the height field alone does not start a layout pass.
            ContainerView containerView = legalAssem.getContainerView();
            ViewGroup.LayoutParams layoutParams = legalAssem.getContainerView().getLayoutParams();
            layoutParams.height = height;
            ViewUtils.applyLayoutParams(containerView, layoutParams);
        }
    }

    /**
     * Applies the same Float alpha to every option view of the poll card, in the order the
     * collection iterates.
     */
    public static final void onAnimationUpdate$19(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        Iterator it = ((CustomPollCardWidget) this$0.target).optionViews.iterator();
        while (it.hasNext()) {
            ViewUtils.setAlpha((View) it.next(), (Float) animation.getAnimatedValue());
        }
    }

    /**
     * Drives a progress bar and an avatar from one integer timeline. The bar fills between 200 and
     * 400, while the avatar's alpha and scale share one value that rises, overshoots above 1 and
     * settles at 1.
     */
    public static final void onAnimationUpdate$20(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animator) {
        int progress = (Integer) animator.getAnimatedValue();
        LikeUserInfoAnimWidget widget = (LikeUserInfoAnimWidget) this$0.target;
        float value;
        // From 0 up to 199, both the bar and the avatar stay at 0.
        if (progress >= 0 && progress < 200) {
            value = 0.0f;
            ViewUtils.setBarProgress(widget.progressBar, 0.0f);
        } else if (progress < 200 || progress >= 400) {
            ViewUtils.setBarProgress(widget.progressBar, 1.0f);
            // Only negative progress reaches this case, and the avatar gets a value of 1.
            if (progress < 200) {
                value = 1.0f;
            } else if (progress < 450) {
                value = 0.0046f * (progress - 200);
            } else if (progress < 600) {
                value = 0.96f + (progress - 600) * -0.0012666667f;
            } else if (progress > 1200) {
                value = 1.0f;
            } else {
                // From 600 to 1200 the value climbs slowly: 0.96 + (p - 600) * 6.6666704e-05 gives
                // 0.96 at 600 and about 1.0 at 1200, so each piece joins the next without a jump.
                value = 0.96f + (progress - 600) * 6.6666704e-05f;
            }
        } else {
            // Between 200 and 399 the bar fills linearly as p * 0.005 - 1, giving 0 at 200, 0.5 at
            // 300 and 0.995 at 399. The avatar grows as 0.0046 * (p - 200), reaching 0.46 at 300.
            ViewUtils.setBarProgress(widget.progressBar, progress * 0.005f - 1.0f);
            value = 0.0046f * (progress - 200);
        }
        // Alpha and scale receive the same number, so the avatar fades and grows in step on every
        // frame.
        ViewUtils.setAvatarAlpha(widget.likeAvatarView, value);
        ViewUtils.setAvatarScale(widget.likeAvatarView, value);
    }

    /**
     * The kit host may be null, and then the frame is dropped; the Float is cast only after that
     * check.
     */
    public static final void onAnimationUpdate$21(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        KitHost kitHost = ((LiveEventDescCardWidget) this$0.target).kitHost;
        if (kitHost != null) {
            ViewUtils.setKitAlpha(kitHost, (Float) valueAnimator.getAnimatedValue());
        }
    }

    /**
     * Fades the whole sheet container. A null container means the frame does nothing, and the
     * value is not even read.
     */
    public static final void onAnimationUpdate$22(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        ViewGroup sheetContainer = ((LiveProfileSheet) this$0.target).sheetContainer;
        if (sheetContainer != null) {
            ViewUtils.setGroupAlpha((Float) valueAnimator.getAnimatedValue(), sheetContainer);
        }
    }

    /**
     * Body identical to handler 22: a null-checked fade of the sheet container.
     */
    public static final void onAnimationUpdate$23(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        ViewGroup sheetContainer = ((LiveProfileSheet) this$0.target).sheetContainer;
        if (sheetContainer != null) {
            ViewUtils.setGroupAlpha((Float) valueAnimator.getAnimatedValue(), sheetContainer);
        }
    }

    /**
     * Splits one value between the two ends of the transition pair: the first gets 1 - v and the
     * second gets v. For example, v = 0.3 gives 0.7 and 0.3, so their sum always stays 1.
     */
    public static final void onAnimationUpdate$24(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        FansClubJoinDialog dialog = (FansClubJoinDialog) this$0.target;
        dialog.transitionPair.first.setProgress(1 - (Float) it.getAnimatedValue());
        dialog.transitionPair.second.setProgress((Float) it.getAnimatedValue());
    }

    /**
     * Passes the raw animated value, of any type and possibly null, to the Kotlin function held in
     * target, which does all casting itself.
     */
    public static final void onAnimationUpdate$25(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((Function1) this$0.target).invoke(it.getAnimatedValue());
    }

    /**
     * Moves the hint view horizontally by the Float value; nothing happens while the view
     * reference is null.
     */
    public static final void onAnimationUpdate$26(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        View hintView = ((RecommendSwipeOptWidget) this$0.target).hintView;
        if (hintView != null) {
            ViewUtils.setTranslationX(hintView, (Float) it.getAnimatedValue());
        }
    }

    /**
     * Sets the horizontal translation through the ConstraintProperty; unlike handler 28, no apply
     * call follows.
     */
    public static final void onAnimationUpdate$27(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).translationX(((Float) it.getAnimatedValue()).floatValue());
    }

    /**
     * Sets the margin selected by the constant 7 to the Integer value, then calls apply so the new
     * margin is committed on every frame.
     */
    public static final void onAnimationUpdate$28(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ConstraintProperty property = (ConstraintProperty) this$0.target;
        property.margin(7, ((Integer) it.getAnimatedValue()).intValue());
        property.apply();
    }

    /**
     * Handlers 29 through 35 share this body: unbox the Float and set it as the property's alpha.
     * A value that is not a Float throws ClassCastException.
     */
    public static final void onAnimationUpdate$29(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    /**
     * Same alpha step as handler 29.
     */
    public static final void onAnimationUpdate$30(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    /**
     * Same alpha step as handler 29.
     */
    public static final void onAnimationUpdate$31(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$32(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$33(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$34(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate$35(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    /**
     * Moves the lower end of the range to the Integer value, then recomputes through the static
     * updateRange. That method is given the view after the field is written, so it sees the new
     * start.
     */
    public static final void onAnimationUpdate$36(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        RangeView rangeView = (RangeView) this$0.target;
        rangeView.startValue = (Integer) it.getAnimatedValue();
        RangeView.updateRange(rangeView);
    }

    /**
     * Counterpart of handler 36 for the upper end; updateRange again runs after the field is
     * written.
     */
    public static final void onAnimationUpdate$37(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        RangeView rangeView = (RangeView) this$0.target;
        rangeView.endValue = (Integer) it.getAnimatedValue();
        RangeView.updateRange(rangeView);
    }

    /**
     * Shifts both icons horizontally by the animated value minus the cell's xOffset; for example,
     * a value of 40 with an xOffset of 10 gives 10. Each icon is skipped when null.
     */
    public static final void onAnimationUpdate$38(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        FrameExplanationCell cell = (FrameExplanationCell) this$0.target;
        float it = (Float) animation.getAnimatedValue() - cell.xOffset;
        AnimatedImageView animatedImageView = cell.leftIcon;
        if (animatedImageView != null) {
            ViewUtils.offsetX(animatedImageView, it);
        }
        AnimatedImageView animatedImageView2 = cell.rightIcon;
        if (animatedImageView2 != null) {
            ViewUtils.offsetX(animatedImageView2, it);
        }
    }

    /**
     * Vertical counterpart of handler 38: both icons move by the value minus yOffset, each guarded
     * for null.
     */
    public static final void onAnimationUpdate$39(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        FrameExplanationCell cell = (FrameExplanationCell) this$0.target;
        float it = (Float) animation.getAnimatedValue() - cell.yOffset;
        AnimatedImageView animatedImageView = cell.leftIcon;
        if (animatedImageView != null) {
            ViewUtils.offsetY(animatedImageView, it);
        }
        AnimatedImageView animatedImageView2 = cell.rightIcon;
        if (animatedImageView2 != null) {
            ViewUtils.offsetY(animatedImageView2, it);
        }
    }

    /**
     * Scales both icons uniformly: the same value goes to X and Y of the left icon, then of the
     * right one. The field is reread and null-checked before each call.
     */
    public static final void onAnimationUpdate$40(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        float it = (Float) animation.getAnimatedValue();
        FrameExplanationCell cell = (FrameExplanationCell) this$0.target;
        AnimatedImageView animatedImageView = cell.leftIcon;
        if (animatedImageView != null) {
            ViewUtils.setScaleX(animatedImageView, it);
        }
        AnimatedImageView animatedImageView2 = cell.leftIcon;
        if (animatedImageView2 != null) {
            ViewUtils.setScaleY(animatedImageView2, it);
        }
        AnimatedImageView animatedImageView3 = cell.rightIcon;
        if (animatedImageView3 != null) {
            ViewUtils.setScaleX(animatedImageView3, it);
        }
        AnimatedImageView animatedImageView4 = cell.rightIcon;
        if (animatedImageView4 != null) {
            ViewUtils.setScaleY(animatedImageView4, it);
        }
    }

    /**
     * Same horizontal offset as handler 38, measured from xOffset.
     */
    public static final void onAnimationUpdate$41(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        FrameExplanationCell cell = (FrameExplanationCell) this$0.target;
        float it = (Float) animation.getAnimatedValue() - cell.xOffset;
        AnimatedImageView animatedImageView = cell.leftIcon;
        if (animatedImageView != null) {
            ViewUtils.offsetX(animatedImageView, it);
        }
        AnimatedImageView animatedImageView2 = cell.rightIcon;
        if (animatedImageView2 != null) {
            ViewUtils.offsetX(animatedImageView2, it);
        }
    }

    /**
     * Same vertical offset as handler 39, measured from yOffset.
     */
    public static final void onAnimationUpdate$42(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        FrameExplanationCell cell = (FrameExplanationCell) this$0.target;
        float it = (Float) animation.getAnimatedValue() - cell.yOffset;
        AnimatedImageView animatedImageView = cell.leftIcon;
        if (animatedImageView != null) {
            ViewUtils.offsetY(animatedImageView, it);
        }
        AnimatedImageView animatedImageView2 = cell.rightIcon;
        if (animatedImageView2 != null) {
            ViewUtils.offsetY(animatedImageView2, it);
        }
    }

    /**
     * Same uniform scaling of both icons as handler 40.
     */
    public static final void onAnimationUpdate$43(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        float it = (Float) animation.getAnimatedValue();
        FrameExplanationCell cell = (FrameExplanationCell) this$0.target;
        AnimatedImageView animatedImageView = cell.leftIcon;
        if (animatedImageView != null) {
            ViewUtils.setScaleX(animatedImageView, it);
        }
        AnimatedImageView animatedImageView2 = cell.leftIcon;
        if (animatedImageView2 != null) {
            ViewUtils.setScaleY(animatedImageView2, it);
        }
        AnimatedImageView animatedImageView3 = cell.rightIcon;
        if (animatedImageView3 != null) {
            ViewUtils.setScaleX(animatedImageView3, it);
        }
        AnimatedImageView animatedImageView4 = cell.rightIcon;
        if (animatedImageView4 != null) {
            ViewUtils.setScaleY(animatedImageView4, it);
        }
    }

    /**
     * A missing or non-Float value becomes 0 rather than throwing, so a mismatched animator sets
     * alpha 0 instead of crashing.
     */
    public static final void onAnimationUpdate$44(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        Object num = it.getAnimatedValue();
        float value = num instanceof Float ? (Float) num : 0.0f;
        ViewUtils.setAlpha((View) this$0.target, value);
    }

    /**
     * Same alpha step with a fallback of 0 as handler 44.
     */
    public static final void onAnimationUpdate$45(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        Object num = it.getAnimatedValue();
        float value = num instanceof Float ? (Float) num : 0.0f;
        ViewUtils.setAlpha((View) this$0.target, value);
    }

    /**
     * Scales the holder's image uniformly, with 0 for non-Float values. The image reference is
     * read and null-checked again before the Y scale.
     */
    public static final void onAnimationUpdate$46(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        Object num = it.getAnimatedValue();
        float value = num instanceof Float ? (Float) num : 0.0f;
        ImageScaleHolder holder = (ImageScaleHolder) this$0.target;
        ImageView imageView = holder.imageView;
        if (imageView != null) {
            ViewUtils.setImageScaleX(imageView, value);
        }
        ImageView imageView2 = holder.imageView;
        if (imageView2 != null) {
            ViewUtils.setImageScaleY(imageView2, value);
        }
    }

    /**
     * Same uniform image scaling with a fallback of 0 as handler 46.
     */
    public static final void onAnimationUpdate$47(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        Object num = it.getAnimatedValue();
        float value = num instanceof Float ? (Float) num : 0.0f;
        ImageScaleHolder holder = (ImageScaleHolder) this$0.target;
        ImageView imageView = holder.imageView;
        if (imageView != null) {
            ViewUtils.setImageScaleX(imageView, value);
        }
        ImageView imageView2 = holder.imageView;
        if (imageView2 != null) {
            ViewUtils.setImageScaleY(imageView2, value);
        }
    }

    /**
     * Scales the target itself on both axes by the same number, using 0 when the value is not a
     * Float.
     */
    public static final void onAnimationUpdate$48(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        Object num = it.getAnimatedValue();
        float value = num instanceof Float ? (Float) num : 0.0f;
        ViewUtils.setTargetScaleX((ScalableView) this$0.target, value);
        ViewUtils.setTargetScaleY((ScalableView) this$0.target, value);
    }

    /**
     * Same two-axis scaling as handler 48.
     */
    public static final void onAnimationUpdate$49(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        Object num = it.getAnimatedValue();
        float value = num instanceof Float ? (Float) num : 0.0f;
        ViewUtils.setTargetScaleX((ScalableView) this$0.target, value);
        ViewUtils.setTargetScaleY((ScalableView) this$0.target, value);
    }

    /**
     * The width changes only when it differs from the current one, so a repeated value skips
     * updateLayoutParams and the layout pass it brings. A view without layout params is left
     * alone.
     */
    public static final void onAnimationUpdate$50(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        int it = (Integer) valueAnimator.getAnimatedValue();
        View view = (View) this$0.target;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams.width != it) {
            layoutParams.width = it;
            ViewUtils.updateLayoutParams(view, layoutParams);
        }
    }

    /**
     * Ignores the animated value and asks the target to refresh on every frame, so the target must
     * read whatever state it needs by itself.
     */
    public static final void onAnimationUpdate$51(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        ((Refreshable) this$0.target).refresh();
    }

    /**
     * The value is an Integer colour for the banner background. It is applied only when the
     * background is a GradientDrawable; any other background, or none, calls the static
     * reportNonGradient instead.
     */
    public static final void onAnimationUpdate$52(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        BannerState bannerState = (BannerState) this$0.target;
        if (bannerState.backgroundView.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) bannerState.backgroundView.getBackground()).setColor(((Integer) animation.getAnimatedValue()).intValue());
            return;
        }
        BannerState.reportNonGradient();
    }

    /**
     * Same background colour step as handler 52, including the reportNonGradient path.
     */
    public static final void onAnimationUpdate$53(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        BannerState bannerState = (BannerState) this$0.target;
        if (bannerState.backgroundView.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) bannerState.backgroundView.getBackground()).setColor(((Integer) animation.getAnimatedValue()).intValue());
            return;
        }
        BannerState.reportNonGradient();
    }

    /**
     * Scales the extra icon. A non-Float value falls back to 1 here, whereas handlers 46 to 49
     * fall back to 0.
     */
    public static final void onAnimationUpdate$54(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        Object num = animation.getAnimatedValue();
        float value = num instanceof Float ? (Float) num : 1.0f;
        LiveIconView liveIconView = ((LiveCenterIconHolder) this$0.target).extraIcon;
        if (liveIconView != null) {
            ViewUtils.setIconScale(liveIconView, value);
        }
    }

    /**
     * Does not read the animated value. On each frame it moves the mask edge of a masked item view
     * to the view's current right edge in right-to-left layouts, and to its left edge otherwise.
     */
    public static final void onAnimationUpdate$55(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ListItemHolder listItemHolder = (ListItemHolder) this$0.target;
        // A null holder, an item view that is not a MaskedView, or a null mask drawable each make
        // the frame a no-op.
        View itemView = listItemHolder != null ? listItemHolder.itemView : null;
        if (itemView instanceof MaskedView) {
            MaskedView maskedView = (MaskedView) itemView;
            MaskDrawable maskDrawable = maskedView.maskDrawable;
            if (maskDrawable != null) {
                maskDrawable.setMaskEdge(ResourceUtils.isRtl() ? maskedView.getRight() : maskedView.getLeft());
            }
        }
    }

    /**
     * Same alpha step as handler 29.
     */
    public static final void onAnimationUpdate$56(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    /**
     * Same alpha step as handler 29.
     */
    public static final void onAnimationUpdate$57(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    /**
     * Same alpha step as handler 29.
     */
    public static final void onAnimationUpdate$58(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    /**
     * Vertical counterpart of handler 27; the unboxed Float goes to translationY with no apply
     * call.
     */
    public static final void onAnimationUpdate$59(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).translationY(((Float) it.getAnimatedValue()).floatValue());
    }

    /**
     * Same alpha step as handler 29.
     */
    public static final void onAnimationUpdate$60(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    /**
     * Same alpha step as handler 29.
     */
    public static final void onAnimationUpdate$61(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    /**
     * Skips the frame when the value is not a Float and leaves alpha as it was, where handlers 44
     * to 49 would substitute 0.
     */
    public static final void onAnimationUpdate$62(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        Object num = it.getAnimatedValue();
        Float valueOf = num instanceof Float ? (Float) num : null;
        if (valueOf != null) {
            ((ConstraintProperty) this$0.target).alpha(valueOf.floatValue());
        }
    }

    /**
     * getProperty may return null, and then the frame is ignored. The Float is unboxed before that
     * check, so a wrong value type still throws.
     */
    public static final void onAnimationUpdate$63(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float alpha = (Float) it.getAnimatedValue();
        ConstraintProperty constraintProperty = ((PropertyHolder) this$0.target).getProperty();
        if (constraintProperty != null) {
            constraintProperty.alpha(alpha);
        }
    }

    /**
     * Same null-guarded alpha step as handler 63.
     */
    public static final void onAnimationUpdate$64(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float alpha = (Float) it.getAnimatedValue();
        ConstraintProperty constraintProperty = ((PropertyHolder) this$0.target).getProperty();
        if (constraintProperty != null) {
            constraintProperty.alpha(alpha);
        }
    }

    /**
     * Scales the group uniformly by progress and fades it in twice as fast, capped at 1. For
     * example, progress 0.3 gives alpha 0.6, and from 0.5 onward alpha stays at 1 while the scale
     * keeps growing.
     */
    public static final void onAnimationUpdate$65(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        ViewGroup group = (ViewGroup) this$0.target;
        ViewUtils.setGroupScaleX(progress, group);
        ViewUtils.setGroupScaleY(progress, group);
        float alpha = progress * 2;
        ViewUtils.setGroupAlpha(alpha > 1.0f ? 1.0f : alpha, group);
    }

    /**
     * Scrolls the holder's scroll view horizontally to the Integer offset.
     */
    public static final void onAnimationUpdate$66(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ScrollHolder) this$0.target).scrollView.setScrollX((Integer) it.getAnimatedValue());
    }

    /**
     * Stores the Integer as the text's alpha and re-applies the paint style so the change reaches
     * drawing. Without a style nothing is re-applied, and the stored value waits for a later
     * apply.
     */
    public static final void onAnimationUpdate$67(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        StyledTextView styledTextView = (StyledTextView) this$0.target;
        styledTextView.alpha = (Integer) it.getAnimatedValue();
        TextStyle3 textStyle3 = styledTextView.paintStyle;
        if (textStyle3 != null) {
            textStyle3.apply();
        }
    }

    /**
     * Same store-then-apply pattern as handler 67, for the border width.
     */
    public static final void onAnimationUpdate$68(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        StyledTextView styledTextView = (StyledTextView) this$0.target;
        styledTextView.borderWidth = (Integer) it.getAnimatedValue();
        TextStyle3 textStyle3 = styledTextView.paintStyle;
        if (textStyle3 != null) {
            textStyle3.apply();
        }
    }

    /**
     * Same store-then-apply pattern as handler 67, for maxAlpha.
     */
    public static final void onAnimationUpdate$69(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        StyledTextView styledTextView = (StyledTextView) this$0.target;
        styledTextView.maxAlpha = (Integer) it.getAnimatedValue();
        TextStyle3 textStyle3 = styledTextView.paintStyle;
        if (textStyle3 != null) {
            textStyle3.apply();
        }
    }

    /**
     * Body identical to handler 67: an alpha write followed by a style apply.
     */
    public static final void onAnimationUpdate$70(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        StyledTextView styledTextView = (StyledTextView) this$0.target;
        styledTextView.alpha = (Integer) it.getAnimatedValue();
        TextStyle3 textStyle3 = styledTextView.paintStyle;
        if (textStyle3 != null) {
            textStyle3.apply();
        }
    }

    /**
     * Sets the drawable's shadow progress and invalidates its host view so the shadow is redrawn.
     * With no host view, the value is only stored.
     */
    public static final void onAnimationUpdate$71(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        WatermarkDrawable watermarkDrawable = (WatermarkDrawable) this$0.target;
        watermarkDrawable.shadowProgress = (Float) it.getAnimatedValue();
        WatermarkView watermarkView = watermarkDrawable.watermarkView;
        if (watermarkView != null) {
            watermarkView.invalidate();
        }
    }

    /**
     * Same store-then-invalidate pattern as handler 71, for the Integer shadow alpha.
     */
    public static final void onAnimationUpdate$72(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        WatermarkDrawable watermarkDrawable = (WatermarkDrawable) this$0.target;
        watermarkDrawable.shadowAlpha = (Integer) it.getAnimatedValue();
        WatermarkView watermarkView = watermarkDrawable.watermarkView;
        if (watermarkView != null) {
            watermarkView.invalidate();
        }
    }

    /**
     * Body identical to handler 72.
     */
    public static final void onAnimationUpdate$73(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        WatermarkDrawable watermarkDrawable = (WatermarkDrawable) this$0.target;
        watermarkDrawable.shadowAlpha = (Integer) it.getAnimatedValue();
        WatermarkView watermarkView = watermarkDrawable.watermarkView;
        if (watermarkView != null) {
            watermarkView.invalidate();
        }
    }

    /**
     * Translates the title view leftward by the value, so 30 becomes -30. Non-Float values leave
     * the title where it is.
     */
    public static final void onAnimationUpdate$74(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        Object num = it.getAnimatedValue();
        Float valueOf = num instanceof Float ? (Float) num : null;
        if (valueOf != null) {
            ViewUtils.setTranslationX(((TitleHolder) this$0.target).titleView, -valueOf.floatValue());
        }
    }

    /**
     * Feeds the Integer value to the drawable's setLevel; Drawable levels run from 0 to 10000.
     */
    public static final void onAnimationUpdate$75(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((AnimatedDrawable2) this$0.target).setLevel((Integer) it.getAnimatedValue());
    }

    /**
     * Same scale-and-fast-fade step as handler 65: alpha is progress times two, capped at 1.
     */
    public static final void onAnimationUpdate$76(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        float progress = (Float) it.getAnimatedValue();
        ViewGroup group = (ViewGroup) this$0.target;
        ViewUtils.setGroupScaleX(progress, group);
        ViewUtils.setGroupScaleY(progress, group);
        float alpha = progress * 2;
        ViewUtils.setGroupAlpha(alpha > 1.0f ? 1.0f : alpha, group);
    }

    public static final void onAnimationUpdate$77(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        Object value = valueAnimator.getAnimatedValue();
        Integer num = value instanceof Integer ? (Integer) value : null;
        // A missing or non-Integer value counts as 0, so it takes the first branch below.
        int time = num != null ? num : 0;
        CountdownView countdownView = (CountdownView) this$0.target;
        // A non-negative time shows the prompt text, a dot and the number, so 7 gives prompt text
        // followed by .7. A negative time with a non-empty suffix shows the suffix, a dot and time
        // + 10, so -3 shows .7 after the suffix. Any other case shows the fixed text 00:00:00.0.
        countdownView.setText(time >= 0
                ? StringBuilderUtils.release(StringBuilderUtils.obtain().append(countdownView.promptText).append('.').append(time))
                : countdownView.suffixText.length() > 0
                ? StringBuilderUtils.release(StringBuilderUtils.obtain().append(countdownView.suffixText).append('.').append(time + 10))
                : "00:00:00.0");
    }

    /**
     * Fades the widget's root view. A non-Float value or a null view leaves the view unchanged.
     */
    public static final void onAnimationUpdate$78(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        Object num = it.getAnimatedValue();
        Float valueOf = num instanceof Float ? (Float) num : null;
        if (valueOf != null) {
            float alpha = valueOf.floatValue();
            View view = ((LiveMarketingWidget) this$0.target).getView();
            if (view != null) {
                ViewUtils.setAlpha(view, alpha);
            }
        }
    }

    /**
     * One value serves as both the shimmer view's alpha and its uniform scale, with 0 for
     * non-Float values, so the shimmer grows and fades in together. The value is read and checked
     * twice, but both reads are the same within one frame.
     */
    public static final void onAnimationUpdate$79(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        PriceCardHolder holder = (PriceCardHolder) this$0.target;
        Object valueAlpha = it.getAnimatedValue();
        Float valueOf = valueAlpha instanceof Float ? (Float) valueAlpha : null;
        float valueAlpha2 = valueOf != null ? valueOf.floatValue() : 0.0f;
        holder.shimmerView.setAlpha(valueAlpha2);
        Object valueScale = it.getAnimatedValue();
        Float valueOf2 = valueScale instanceof Float ? (Float) valueScale : null;
        float valueScale2 = valueOf2 != null ? valueOf2.floatValue() : 0.0f;
        holder.shimmerView.setScaleX(valueScale2);
        holder.shimmerView.setScaleY(valueScale2);
    }

    /**
     * Sets the price text's alpha through ViewUtils, using 0 when the value is not a Float.
     */
    public static final void onAnimationUpdate$80(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        TextView textView = ((PriceCardHolder) this$0.target).priceView;
        Object value = valueAnimator.getAnimatedValue();
        Float valueOf = value instanceof Float ? (Float) value : null;
        ViewUtils.setTextAlpha(valueOf != null ? valueOf.floatValue() : 0.0f, textView);
    }

    /**
     * Acts only once the animation fraction reaches 0.95, and only the first time: it starts a
     * one-shot fade of the fade view to alpha 1, then sets cardState so later frames skip this
     * block.
     */
    public static final void onAnimationUpdate$81(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        // A threshold is used rather than an exact fraction because animation frames do not land
        // on any given fraction exactly.
        if (valueAnimator.getAnimatedFraction() >= 0.95f) {
            GuidePopupView popupView = (GuidePopupView) this$0.target;
            if (!popupView.cardState) {
                View view = popupView.fadeView;
                if (view != null) {
                    ViewPropertyAnimator animate = view.animate();
                    if (animate != null) {
                        ViewPropertyAnimator alpha = animate.alpha(1.0f);
                        if (alpha != null) {
                            alpha.start();
                        }
                    }
                }
                // cardState is set even when the fade view is null, so this block does not run
                // again for the popup until something else clears the flag.
                popupView.cardState = true;
            }
        }
    }

    /**
     * Uses the animator's fraction, not its value, for both the progress target and the badge
     * alpha, so the animator's own value range has no effect here.
     */
    public static final void onAnimationUpdate$82(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        GuidePopupView popupView = (GuidePopupView) this$0.target;
        ProgressTarget progressTarget = popupView.progressTarget;
        if (progressTarget != null) {
            ViewUtils.setProgressValue(progressTarget, valueAnimator.getAnimatedFraction());
        }
        View view = popupView.badgeView;
        // The badge is faded only while it is VISIBLE (constant 0); a hidden or gone badge keeps
        // its alpha.
        if (view != null && view.getVisibility() == 0) {
            View view2 = popupView.badgeView;
            if (view2 != null) {
                ViewUtils.setAlpha(view2, valueAnimator.getAnimatedFraction());
            }
        }
    }

    /**
     * Unlike handler 82, this reads the animated value, using 0 when it is not a Float, and fades
     * the badge without checking its visibility.
     */
    public static final void onAnimationUpdate$83(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        GuidePopupView popupView = (GuidePopupView) this$0.target;
        ProgressTarget progressTarget = popupView.progressTarget;
        if (progressTarget != null) {
            Object value = valueAnimator.getAnimatedValue();
            Float valueOf = value instanceof Float ? (Float) value : null;
            ViewUtils.setProgressValue(progressTarget, valueOf != null ? valueOf.floatValue() : 0.0f);
        }
        View view = popupView.badgeView;
        if (view != null) {
            Object value2 = valueAnimator.getAnimatedValue();
            Float valueOf2 = value2 instanceof Float ? (Float) value2 : null;
            ViewUtils.setAlpha(view, valueOf2 != null ? valueOf2.floatValue() : 0.0f);
        }
    }

    /**
     * Same fraction-driven progress and visibility-gated badge fade as handler 82.
     */
    public static final void onAnimationUpdate$84(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        GuidePopupView popupView = (GuidePopupView) this$0.target;
        ProgressTarget progressTarget = popupView.progressTarget;
        if (progressTarget != null) {
            ViewUtils.setProgressValue(progressTarget, valueAnimator.getAnimatedFraction());
        }
        View view = popupView.badgeView;
        if (view != null && view.getVisibility() == 0) {
            View view2 = popupView.badgeView;
            if (view2 != null) {
                ViewUtils.setAlpha(view2, valueAnimator.getAnimatedFraction());
            }
        }
    }

    /**
     * Same value-driven progress and badge fade as handler 83.
     */
    public static final void onAnimationUpdate$85(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        GuidePopupView popupView = (GuidePopupView) this$0.target;
        ProgressTarget progressTarget = popupView.progressTarget;
        if (progressTarget != null) {
            Object value = valueAnimator.getAnimatedValue();
            Float valueOf = value instanceof Float ? (Float) value : null;
            ViewUtils.setProgressValue(progressTarget, valueOf != null ? valueOf.floatValue() : 0.0f);
        }
        View view = popupView.badgeView;
        if (view != null) {
            Object value2 = valueAnimator.getAnimatedValue();
            Float valueOf2 = value2 instanceof Float ? (Float) value2 : null;
            ViewUtils.setAlpha(view, valueOf2 != null ? valueOf2.floatValue() : 0.0f);
        }
    }

    /**
     * Sets the chat status icon's alpha from the Float value; a null icon skips the frame.
     */
    public static final void onAnimationUpdate$86(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        IconTarget iconTarget = ((ChatHolder) this$0.target).statusIcon;
        if (iconTarget != null) {
            ViewUtils.setIconAlpha(iconTarget, (Float) it.getAnimatedValue());
        }
    }

    /**
     * Same null-guarded status icon fade as handler 86.
     */
    public static final void onAnimationUpdate$87(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        IconTarget iconTarget = ((ChatHolder) this$0.target).statusIcon;
        if (iconTarget != null) {
            ViewUtils.setIconAlpha(iconTarget, (Float) animation.getAnimatedValue());
        }
    }

    /**
     * Same null-guarded status icon fade as handler 86.
     */
    public static final void onAnimationUpdate$88(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        IconTarget iconTarget = ((ChatHolder) this$0.target).statusIcon;
        if (iconTarget != null) {
            ViewUtils.setIconAlpha(iconTarget, (Float) animation.getAnimatedValue());
        }
    }

    /**
     * Same null-guarded status icon fade as handler 86.
     */
    public static final void onAnimationUpdate$89(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        IconTarget iconTarget = ((ChatHolder) this$0.target).statusIcon;
        if (iconTarget != null) {
            ViewUtils.setIconAlpha(iconTarget, (Float) animation.getAnimatedValue());
        }
    }

    /**
     * Sets the reply icon's alpha from the Float value; a null icon skips the frame.
     */
    public static final void onAnimationUpdate$90(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        IconTarget iconTarget = ((AiReplyViewHolder) this$0.target).replyIcon;
        if (iconTarget != null) {
            ViewUtils.setIconAlpha(iconTarget, (Float) it.getAnimatedValue());
        }
    }

    /**
     * Same null-guarded reply icon fade as handler 90.
     */
    public static final void onAnimationUpdate$91(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        IconTarget iconTarget = ((AiReplyViewHolder) this$0.target).replyIcon;
        if (iconTarget != null) {
            ViewUtils.setIconAlpha(iconTarget, (Float) animation.getAnimatedValue());
        }
    }

    /**
     * Same null-guarded reply icon fade as handler 90.
     */
    public static final void onAnimationUpdate$92(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        IconTarget iconTarget = ((AiReplyViewHolder) this$0.target).replyIcon;
        if (iconTarget != null) {
            ViewUtils.setIconAlpha(iconTarget, (Float) animation.getAnimatedValue());
        }
    }

    /**
     * Same null-guarded reply icon fade as handler 90.
     */
    public static final void onAnimationUpdate$93(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animation) {
        IconTarget iconTarget = ((AiReplyViewHolder) this$0.target).replyIcon;
        if (iconTarget != null) {
            ViewUtils.setIconAlpha(iconTarget, (Float) animation.getAnimatedValue());
        }
    }

    /**
     * Treats the Integer value as a discrete state and calls updateState only when it changes, so
     * a run of frames with the same state triggers a single update. currentState is written before
     * updateState runs. Non-Integer values are ignored.
     */
    public static final void onAnimationUpdate$94(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        if (value instanceof Integer) {
            int state = (Integer) value;
            ExtendedMessageViewHolder holder = (ExtendedMessageViewHolder) this$0.target;
            if (state != holder.currentState) {
                holder.currentState = state;
                holder.updateState(state);
            }
        }
    }

    /**
     * Expands the view: alpha follows progress, and height is progress times expandedHeight,
     * truncated. For example, 0.5 with an expandedHeight of 400 gives 200.
     */
    public static final void onAnimationUpdate$95(AUListenerS254S0100000_22_I1 this$0, ValueAnimator valueAnimator) {
        float progress = (Float) valueAnimator.getAnimatedValue();
        ExpandHolder expandHolder = (ExpandHolder) this$0.target;
        ViewUtils.setAlpha(expandHolder.view, progress);
        ViewGroup.LayoutParams layoutParams = expandHolder.view.getLayoutParams();
        layoutParams.height = (int) (progress * expandHolder.expandedHeight);
        // refreshLayout and requestLayout both run after the height field is written, so the new
        // size is picked up by the next layout pass.
        LayoutUtils.refreshLayout(expandHolder.view);
        expandHolder.view.requestLayout();
        // onComplete is invoked on every update, not only when the animation ends.
        expandHolder.onComplete.invoke();
    }

    public static final void onAnimationUpdate$96(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((ConstraintProperty) this$0.target).alpha(((Float) it.getAnimatedValue()).floatValue());
    }

    /**
     * Colours the primary text white, with the Integer value as its alpha; Color.argb expects 0
     * (transparent) to 255 (opaque) for each channel.
     */
    public static final void onAnimationUpdate$97(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((TextPairHolder) this$0.target).primaryText.setTextColor(Color.argb(((Integer) it.getAnimatedValue()).intValue(), 255, 255, 255));
    }

    /**
     * Same white-with-animated-alpha colour as handler 97, applied to the secondary text.
     */
    public static final void onAnimationUpdate$98(AUListenerS254S0100000_22_I1 this$0, ValueAnimator it) {
        ((TextPairHolder) this$0.target).secondaryText.setTextColor(Color.argb(((Integer) it.getAnimatedValue()).intValue(), 255, 255, 255));
    }

    /**
     * Writes the Integer width into the view's layout params when they exist, then passes them to
     * updateLayoutParams on every frame, without the unchanged-width check handler 50 makes.
     */
    public static final void onAnimationUpdate$99(AUListenerS254S0100000_22_I1 this$0, ValueAnimator animator) {
        WidthTarget widthTarget = (WidthTarget) this$0.target;
        ViewGroup.LayoutParams it = widthTarget.view.getLayoutParams();
        if (it != null) {
            it.width = (Integer) animator.getAnimatedValue();
        }
        ViewUtils.updateLayoutParams(widthTarget.view, it);
    }
}
