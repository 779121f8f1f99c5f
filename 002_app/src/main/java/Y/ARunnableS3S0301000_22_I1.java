/*
 * Runs one of four callbacks chosen by kind, reading three untyped fields and an int index whose
 * roles differ per kind. Kind 0 positions a stroke and a dots Lottie view so both are centered on
 * an anchor view inside a container, then shows them and loads a one-shot animation into each.
 * Kind 1 forwards to an EmoteTouchHandler together with the handler's current target. Kinds 2 and
 * 3 make the same PayResultDispatcher call with a fixed -1, the index and an error, and differ
 * only in their trace label. Kinds 0, 2 and 3 are bracketed by TraceLogger, and all four pass
 * throwables through ExceptionFilter.
 */
package Y;

import X.EmoteTouchHandler;
import X.ExceptionFilter;
import X.ImageLoader2;
import X.ListUtils3;
import X.LottieAnimationView;
import X.LottieLoadCallback;
import X.PayResultDispatcher;
import X.PayResultListener;
import X.TraceLogger;
import X.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;
import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.ArrayList;

public class ARunnableS3S0301000_22_I1 implements Runnable {
    /**
     * Selects the branch in run; any other value does nothing.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    /**
     * List position of the Lottie views for kind 0, the int passed to handleEmote for kind 1, and
     * the second int passed to dispatch for kinds 2 and 3.
     */
    public int index;

    /**
     * One argument order serves every kind, so the caller must pass objects of the types the
     * chosen kind casts to. Otherwise run throws a ClassCastException unless the filter suppresses
     * it.
     */
    public ARunnableS3S0301000_22_I1(Object obj, Object obj2, int i, Object obj3, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            TraceLogger.begin("EndIncentiveSettlementFragmentV2@f702.playTaskLottieV2$r$1");
            try {
                // The fragment's canPlayTaskLottie check on the anchor view gates the whole
                // animation step.
                if (((EndIncentiveSettlementFragmentV2) this.first).canPlayTaskLottie((View) this.second)) {
                    int position = this.index;
                    // Requires the index to be valid in both Lottie lists and requires both the
                    // anchor and the container to be attached to a window before any location is
                    // read.
                    if (position >= 0 && position < ((ArrayList) ((EndIncentiveSettlementFragmentV2) this.first).strokeLottieViews).size() && this.index < ((ArrayList) ((EndIncentiveSettlementFragmentV2) this.first).dotsLottieViews).size() && ((View) this.second).isAttachedToWindow() && ((FrameLayout) this.third).isAttachedToWindow()) {
                        EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2 = (EndIncentiveSettlementFragmentV2) this.first;
                        View view = (View) this.second;
                        int lottieIndex = this.index;
                        FrameLayout frameLayout = (FrameLayout) this.third;
                        // Center of the anchor view, relative to the container.
                        int[] viewLocation = new int[2];
                        view.getLocationInWindow(viewLocation);
                        // Example: an anchor at window position (100, 400) sized 80 by 40 has its
                        // center at (140, 420); with the container at (20, 300), the offset is
                        // (120, 120).
                        int centerX = viewLocation[0] + view.getWidth() / 2;
                        int centerY = viewLocation[1] + view.getHeight() / 2;
                        int[] containerLocation = new int[2];
                        frameLayout.getLocationInWindow(containerLocation);
                        int offsetX = centerX - containerLocation[0];
                        int offsetY = centerY - containerLocation[1];
                        // If this lookup returns null, or a view's layout params are of another
                        // type below, nothing further is placed or played.
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ListUtils3.getOrNull(lottieIndex, endIncentiveSettlementFragmentV2.strokeLottieViews);
                        if (lottieAnimationView != null) {
                            ViewGroup.LayoutParams layoutParams = lottieAnimationView.getLayoutParams();
                            if (layoutParams instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                                // Subtracting half the view's layout size puts the view's center
                                // on the offset: a 200-wide view at offset 120 gets a start margin
                                // of 20.
                                layoutParams2.setMarginStart(offsetX - lottieAnimationView.getLayoutParams().width / 2);
                                layoutParams2.topMargin = offsetY - lottieAnimationView.getLayoutParams().height / 2;
                                ViewUtils.applyLayoutParams(lottieAnimationView, layoutParams2);
                                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ListUtils3.getOrNull(lottieIndex, endIncentiveSettlementFragmentV2.dotsLottieViews);
                                if (lottieAnimationView2 != null) {
                                    ViewGroup.LayoutParams layoutParams3 = lottieAnimationView2.getLayoutParams();
                                    if (layoutParams3 instanceof FrameLayout.LayoutParams) {
                                        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) layoutParams3;
                                        layoutParams4.setMarginStart(offsetX - lottieAnimationView2.getLayoutParams().width / 2);
                                        layoutParams4.topMargin = offsetY - lottieAnimationView2.getLayoutParams().height / 2;
                                        ViewUtils.applyLayoutParams(lottieAnimationView2, layoutParams4);
                                        // Visibility and playback start only after both views are
                                        // positioned, so a missing or mismatched dots view leaves
                                        // the stroke view moved but not shown.
                                        ViewUtils.applyVisibility(0, lottieAnimationView);
                                        // loop(false) makes each animation play once.
                                        lottieAnimationView.loop(false);
                                        // Each view gets its own LottieLoadCallback, naming the
                                        // same file that the view loads.
                                        ImageLoader2.loadAnimation(lottieAnimationView, "tiktok_live_broadcast_demand_12", "ttlive_finish_encourage_progress_stroke.zip", true, new LottieLoadCallback(lottieAnimationView, "ttlive_finish_encourage_progress_stroke.zip"));
                                        ViewUtils.applyVisibility(0, lottieAnimationView2);
                                        lottieAnimationView2.loop(false);
                                        ImageLoader2.loadAnimation(lottieAnimationView2, "tiktok_live_broadcast_demand_12", "ttlive_finish_encourage_progress_dots.zip", true, new LottieLoadCallback(lottieAnimationView2, "ttlive_finish_encourage_progress_dots.zip"));
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                // An unsuppressed throwable is rethrown and skips TraceLogger.end.
                if (!ExceptionFilter.shouldSuppress(th)) {
                    throw th;
                }
            }
            TraceLogger.end("EndIncentiveSettlementFragmentV2@f702.playTaskLottieV2$r$1");
        } else if (i == 1) {
            try {
                EmoteTouchHandler emoteTouchHandler = (EmoteTouchHandler) this.first;
                // currentTarget is read from the handler when this runs, not when the runnable was
                // built.
                emoteTouchHandler.handleEmote(emoteTouchHandler.currentTarget, (View) this.second, this.index, (EmoteModel) this.third);
            } catch (Throwable th) {
                if (!ExceptionFilter.shouldSuppress(th)) {
                    throw th;
                }
            }
        } else if (i == 2) {
            TraceLogger.begin("PayManager@437b.chargePay$1$onPositive$1");
            try {
                // The error stored in second and the diamond's iapId are passed along with the
                // fixed -1 and the index.
                PayResultDispatcher.INSTANCE.dispatch((PayResultListener) this.first, -1, this.index, (Throwable) this.second, ((Diamond) this.third).iapId);
            } catch (Throwable th) {
                if (!ExceptionFilter.shouldSuppress(th)) {
                    throw th;
                }
            }
            TraceLogger.end("PayManager@437b.chargePay$1$onPositive$1");
        } else if (i == 3) {
            TraceLogger.begin("PayManager@437b.chargePayForNonLiveBusiness$createFailBlock$1$2");
            try {
                // Makes the same call as kind 2; only the trace label differs.
                PayResultDispatcher.INSTANCE.dispatch((PayResultListener) this.first, -1, this.index, (Throwable) this.second, ((Diamond) this.third).iapId);
            } catch (Throwable th) {
                if (!ExceptionFilter.shouldSuppress(th)) {
                    throw th;
                }
            }
            TraceLogger.end("PayManager@437b.chargePayForNonLiveBusiness$createFailBlock$1$2");
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind to the default Object string.
        return this.kind + "_" + super.toString();
    }
}
