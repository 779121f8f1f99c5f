/*
 * Routes ViewTreeObserver global-layout callbacks to one of twelve static handlers chosen by
 * dispatchType, casting target to the type each handler expects. The callback fires after a layout
 * pass, when views have real sizes. The handlers use those sizes to decide whether text fits,
 * resize a button, record layout timings, start a marquee or an entry animation, or show a hidden
 * view. Types 3, 4, 6 and 11 remove the listener at once; type 0 removes it once a width is
 * measured, and type 1 when its recyclerView exists. Types 2, 5, 7, 9 and 10 never remove it in
 * their own code, so they run on every layout pass.
 */
package app.ui;

import app.lambda.TaggedRunnable;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.walletnew.RechargeDialogNew;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialog.AbsNewFansClubJoinDialog;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.VEChooseVideoCoverFragment;
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import online.lihon.tiktok.R;

public class GlobalLayoutDispatcher2 implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the handler. The switch covers 0 to 11 and ignores any other value.
     */
    public final int dispatchType;
    /**
     * Cast by each handler to its own expected type; a mismatched type throws ClassCastException
     * on the first layout callback.
     */
    public Object target;

    /**
     * Waits until hintTextView has a measured width. Until then it returns without removing
     * itself, so it runs again on the next layout.
     */
    public static final void onGlobalLayout$0(GlobalLayoutDispatcher2 _this) {
        if (((VEChooseVideoCoverFragment) _this.target).hintTextView.getMeasuredWidth() > 0) {
            VEChooseVideoCoverFragment fragment = (VEChooseVideoCoverFragment) _this.target;
            // The hint stays visible only while its text fits on one line
            boolean fits = fragment.hintTextView.getPaint().measureText(fragment.hintTextView.getText().toString()) <= ((float) ((fragment.hintTextView.getWidth() - fragment.hintTextView.getPaddingStart()) - fragment.hintTextView.getPaddingEnd()));
            // Example: a 300 px wide view with 16 px padding on each side leaves 268 px. Text
            // measuring 250 px keeps the hint visible; text measuring 290 px hides it (8) and
            // recenters the content.
            if (fits) {
                VEChooseVideoCoverFragment vEChooseVideoCoverFragment2 = (VEChooseVideoCoverFragment) _this.target;
                ViewUtils.changeVisibility(0, vEChooseVideoCoverFragment2.hintTextView);
            } else if (!fits) {
                VEChooseVideoCoverFragment vEChooseVideoCoverFragment3 = (VEChooseVideoCoverFragment) _this.target;
                ViewUtils.changeVisibility(8, vEChooseVideoCoverFragment3.hintTextView);
                VEChooseVideoCoverFragment vEChooseVideoCoverFragment4 = (VEChooseVideoCoverFragment) _this.target;
                ConstraintLayout layout = vEChooseVideoCoverFragment4.rootLayout;
                View view = vEChooseVideoCoverFragment4.contentView;
                // Center the content view in the parent
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(layout);
                constraintSet.clear(view.getId(), 3);
                constraintSet.connect(view.getId(), 6, 0, 6, 0);
                constraintSet.connect(view.getId(), 7, 0, 7, 0);
                constraintSet.connect(view.getId(), 3, 0, 3, 0);
                constraintSet.connect(view.getId(), 4, 0, 4, 0);
                constraintSet.applyTo(layout);
            }
            // The listener is removed in both branches once a real width was seen, so the check
            // and any constraint change happen once.
            ViewTreeObserver viewTreeObserver = ((VEChooseVideoCoverFragment) _this.target).hintTextView.getViewTreeObserver();
            ViewUtils.removeOnGlobalLayoutListener(viewTreeObserver, _this);
        }
    }

    /**
     * Removes itself first, so the timing is taken from the first layout only. If recyclerView is
     * null, the listener stays attached.
     */
    public static final void onGlobalLayout$1(GlobalLayoutDispatcher2 _this) {
        ViewTreeObserver viewTreeObserver;
        View view = ((PageLoadTracker) _this.target).recyclerView;
        if (view != null && (viewTreeObserver = view.getViewTreeObserver()) != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(_this);
            ListenerHelper.onListenerRemoved(viewTreeObserver, _this, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
        // Reports only when the page has not already loaded and tracking is enabled. Because
        // enabled is cleared before reporting, a later call skips the report. Example: created at
        // uptime 1000 ms and laid out at 1450 ms gives an elapsed 450 ms, which goes to
        // LayoutTimeReporter with createCostMillis.
        if (!((PageLoadTracker) _this.target).isLoaded) {
            if (((PageLoadTracker) _this.target).enabled) {
                ((PageLoadTracker) _this.target).enabled = false;
                long elapsed = SystemClock.uptimeMillis() - ((PageLoadTracker) _this.target).createTimeMillis;
                // uptimeMillis is read again here, so lastLayoutUptime can be slightly later than
                // the instant used for elapsed.
                LayoutTimings.lastLayoutUptime = SystemClock.uptimeMillis();
                LayoutTimings.lastLayoutDuration = elapsed;
                LayoutTimeReporter.report(elapsed, ((PageLoadTracker) _this.target).createCostMillis);
            }
        }
    }

    /**
     * Refreshes the touch point on every layout pass.
     */
    public static final void onGlobalLayout$2(GlobalLayoutDispatcher2 _this) {
        ((TouchPointView) _this.target).refreshTouchPoint();
    }

    /**
     * Removes itself before deciding, so it reacts to a single layout.
     */
    public static final void onGlobalLayout$3(GlobalLayoutDispatcher2 _this) {
        ViewTreeObserver viewTreeObserver = ((MarqueeTextView2) _this.target).getViewTreeObserver();
        ViewUtils.removeOnGlobalLayoutListener(viewTreeObserver, _this);
        // When the view has a width and is VISIBLE (0), any pending startMarqueeRunnable on
        // diContainer is removed before it is posted again. This way, this path queues at most one
        // copy.
        if (((MarqueeTextView2) _this.target).getWidth() > 0 && ((MarqueeTextView2) _this.target).getVisibility() == 0) {
            MarqueeTextView2 marqueeTextView = (MarqueeTextView2) _this.target;
            marqueeTextView.diContainer.removeCallbacks(marqueeTextView.startMarqueeRunnable);
            MarqueeTextView2 marqueeTextView2 = (MarqueeTextView2) _this.target;
            ViewUtils.post(marqueeTextView2.diContainer, marqueeTextView2.startMarqueeRunnable);
            return;
        }
        // Not shown on screen: log and stop without scheduling anything.
        if (!((MarqueeTextView2) _this.target).isShown()) {
            Logger7.info("TakeStageMarquee", "onGlobalLayout. isShown is false, skip");
            return;
        }
        // Reaching here means isShown() is true but the width is still 0 or less. A TaggedRunnable
        // tagged scheduleTryStartMarquee is posted through HandlerHook.viewPost to try again
        // later.
        MarqueeTextView2 marqueeTextView3 = (MarqueeTextView2) _this.target;
        HandlerHook.viewPost(marqueeTextView3, new TaggedRunnable(marqueeTextView3, "scheduleTryStartMarquee", 2));
    }

    /**
     * Runs once. The switcher's width is stored in switcherWidth before updateSwitcherLayout is
     * called.
     */
    public static final void onGlobalLayout$4(GlobalLayoutDispatcher2 _this) {
        ViewTreeObserver viewTreeObserver = ((RollingTextView) _this.target).getViewTreeObserver();
        ViewUtils.removeOnGlobalLayoutListener(viewTreeObserver, _this);
        ((RollingTextView) _this.target).switcherWidth = ((RollingTextView) _this.target).animTextStickerView.getWidth();
        ((RollingTextView) _this.target).updateSwitcherLayout();
    }

    /**
     * A missing button counts as width 0.
     */
    public static final void onGlobalLayout$5(GlobalLayoutDispatcher2 _this) {
        int width;
        int width2;
        View view = ((AbsNewFansClubJoinDialog) _this.target).joinButton;
        if (view != null) {
            width = view.getWidth();
        } else {
            width = 0;
        }
        View view2 = ((AbsNewFansClubJoinDialog) _this.target).actionButton;
        if (view2 != null) {
            width2 = view2.getWidth();
        } else {
            width2 = 0;
        }
        // Shrink the action button so both buttons fit in the dialog
        int i = width + width2;
        int i2 = ((AbsNewFansClubJoinDialog) _this.target).dialogWidth;
        // Example: join 200 px plus action 150 px against a dialogWidth of 300 gives an overshoot
        // of 50, so the action button becomes 100 px. On the next pass the sum equals dialogWidth,
        // so the width stays put. If the sum already fits, the width is written back unchanged.
        if (i > i2) {
            width2 -= i - i2;
        }
        // The params are handed back through setLayoutParams so the new width applies. A view
        // without params passes null.
        StyledTextView styledTextView = ((AbsNewFansClubJoinDialog) _this.target).actionButton;
        if (styledTextView != null) {
            ViewGroup.LayoutParams layoutParams = styledTextView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width2;
            } else {
                layoutParams = null;
            }
            ViewUtils.setLayoutParams(styledTextView, layoutParams);
        }
    }

    /**
     * Runs once after the first layout, when getHeight is known.
     */
    public static final void onGlobalLayout$6(GlobalLayoutDispatcher2 _this) {
        ViewTreeObserver viewTreeObserver = ((View) _this.target).getViewTreeObserver();
        ViewUtils.removeOnGlobalLayoutListener(viewTreeObserver, _this);
        // Passing true makes the children share the set's interpolator, the DecelerateInterpolator
        // set below.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(new AlphaAnimation(0.0f, 1.0f));
        View view = (View) _this.target;
        // The view slides up from its height minus 12 dp to its resting place while fading in. For
        // example, a 100 px view where 12 dp is 24 px starts 76 px lower.
        animationSet.addAnimation(new TranslateAnimation(0.0f, 0.0f, view.getHeight() - ResourceUtils.dpToPx(12.0f), 0.0f));
        animationSet.setDuration(300);
        animationSet.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(animationSet);
    }

    /**
     * otpView and listContainer are looked up lazily by id under the dialog's root view and cached
     * in the dialog. While they stay null, later passes repeat the lookup.
     */
    public static final void onGlobalLayout$7(GlobalLayoutDispatcher2 _this) {
        LinearLayout linearLayout;
        int measuredHeight;
        if (((RechargeDialogNew) _this.target).otpView == null) {
            RechargeDialogNew rechargeDialogNew = (RechargeDialogNew) _this.target;
            View view = rechargeDialogNew.getView();
            if (view != null) {
                view = view.findViewById(R.id.cgs);
            }
            rechargeDialogNew.otpView = view;
        }
        // Nothing more to do once otpView is visible.
        if (!ViewUtils3.isVisible(((RechargeDialogNew) _this.target).otpView)) {
            if (((RechargeDialogNew) _this.target).listContainer == null) {
                RechargeDialogNew rechargeDialogNew2 = (RechargeDialogNew) _this.target;
                View view2 = rechargeDialogNew2.getView();
                if (view2 != null) {
                    view2 = view2.findViewById(R.id.mvr);
                }
                rechargeDialogNew2.listContainer = (LinearLayout) view2;
            }
            RechargeDialogNew rechargeDialogNew3 = (RechargeDialogNew) _this.target;
            linearLayout = rechargeDialogNew3.listContainer;
            if (linearLayout != null) {
                measuredHeight = linearLayout.getHeight();
            } else {
                measuredHeight = 0;
            }
            int height = rechargeDialogNew3.getListView().getHeight();
            int paddingTop = ((RechargeDialogNew) _this.target).getListView().getPaddingTop();
            int paddingBottom = ((RechargeDialogNew) _this.target).getListView().getPaddingBottom();
            // The list view is shorter than the container plus its vertical padding. Example: a
            // 480 px container with 16 px top and bottom padding needs 512 px, so a 500 px list
            // view leads to otpView being shown.
            if (height < measuredHeight + paddingTop + paddingBottom) {
                // otpView is looked up once more. If the id still finds nothing, the handler
                // returns without showing anything.
                if (((RechargeDialogNew) _this.target).otpView == null) {
                    RechargeDialogNew rechargeDialogNew4 = (RechargeDialogNew) _this.target;
                    View view3 = rechargeDialogNew4.getView();
                    if (view3 != null) {
                        view3 = view3.findViewById(R.id.cgs);
                    }
                    rechargeDialogNew4.otpView = view3;
                    if (view3 == null) {
                        return;
                    }
                }
                ViewUtils3.show(((RechargeDialogNew) _this.target).otpView);
            }
        }
    }

    /**
     * Delegates entirely to the fragment.
     */
    public static final void onGlobalLayout$8(GlobalLayoutDispatcher2 _this) {
        ((SubscriptionPrivilegeDetailFragment) _this.target).onLayoutReady();
    }

    /**
     * Hides overflowMaskView unless the text overflows. The measured text width is scaled by 1.05
     * before it is compared with width plus extraWidth. Example: a 200 px text becomes 210 against
     * 180 + 20 = 200, an overflow of 10, so the handler returns and the mask stays. A 180 px text
     * gives 189, no overflow, so the mask is hidden.
     */
    public static final void onGlobalLayout$9(GlobalLayoutDispatcher2 _this) {
        PaddedTextView textView = ((CollapsibleTextLayout) _this.target).abilityHost;
        if (textView != null) {
            // Keep the mask while the text overflows its available width
            float f = textView.getPaint().measureText(textView.getText().toString()) * 1.05f;
            int i2 = textView.getWidth();
            int i3 = textView.extraWidth;
            int i = i2 + i3;
            f -= i;
            // The overflow is truncated to int, so an overflow below 1 px counts as none and hides
            // the mask.
            if (0.0f < f) {
                i = (int) f;
            } else {
                i = 0;
            }
            if (i > 0) {
                return;
            }
        }
        // A null abilityHost skips the check and hides the mask directly.
        View view = ((CollapsibleTextLayout) _this.target).overflowMaskView;
        if (view != null) {
            ViewUtils.updateVisibility(8, view);
        }
    }

    /**
     * Identical to type 9.
     */
    public static final void onGlobalLayout$10(GlobalLayoutDispatcher2 _this) {
        PaddedTextView textView = ((CollapsibleTextLayout) _this.target).abilityHost;
        if (textView != null) {
            float f = textView.getPaint().measureText(textView.getText().toString()) * 1.05f;
            int i2 = textView.getWidth();
            int i3 = textView.extraWidth;
            int i = i2 + i3;
            f -= i;
            if (0.0f < f) {
                i = (int) f;
            } else {
                i = 0;
            }
            if (i > 0) {
                return;
            }
        }
        View view = ((CollapsibleTextLayout) _this.target).overflowMaskView;
        if (view != null) {
            ViewUtils.updateVisibility(8, view);
        }
    }

    /**
     * Runs once and stamps ScrollSwitchStateManager.layoutCompletedTime with Clock.now() after the
     * first layout.
     */
    public static final void onGlobalLayout$11(GlobalLayoutDispatcher2 _this) {
        ViewTreeObserver viewTreeObserver = ((RecyclerView) _this.target).getViewTreeObserver();
        ViewUtils.removeOnGlobalLayoutListener(viewTreeObserver, _this);
        ScrollSwitchStateManager.layoutCompletedTime = Clock.now();
    }

    /**
     * Stores the target and type without checking them; a mismatch only fails when onGlobalLayout
     * casts target.
     */
    public GlobalLayoutDispatcher2(Object obj, int i) {
        this.dispatchType = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        // Each case breaks after its call, so exactly one handler runs per layout pass.
        switch (this.dispatchType) {
            case 0: onGlobalLayout$0(this);
                break;
            case 1: onGlobalLayout$1(this);
                break;
            case 2: onGlobalLayout$2(this);
                break;
            case 3: onGlobalLayout$3(this);
                break;
            case 4: onGlobalLayout$4(this);
                break;
            case 5: onGlobalLayout$5(this);
                break;
            case 6: onGlobalLayout$6(this);
                break;
            case 7: onGlobalLayout$7(this);
                break;
            case 8: onGlobalLayout$8(this);
                break;
            case 9: onGlobalLayout$9(this);
                break;
            case 10: onGlobalLayout$10(this);
                break;
            case 11: onGlobalLayout$11(this);
                break;
        }
    }
}
