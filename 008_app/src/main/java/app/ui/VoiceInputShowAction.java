/*
 * Shows the voice input UI for one session. If the session is still current, it adds three views
 * to the bubble host's container: a transparent touch blocker, a dimming layer that fades in, and
 * a transparent click area over the target view. It then resets input state when flagged, and
 * finally makes the overlay visible and fades it in. The added views are stored on the host as
 * touchBlocker, dimOverlay and targetClickArea.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import X._02pH;
import X._02xl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceInputShowAction extends _02pH implements Function0<Unit> {
    public final VoiceInputController controller;
    /**
     * Identifies the session this action was created for; it is compared with the controller's
     * current session when the action runs.
     */
    public final long sessionId;
    public final AnimatedView7 overlay;

    public VoiceInputShowAction(VoiceInputController voiceInputController, long j, AnimatedView7 animatedView7) {
        super(0);
        this.controller = voiceInputController;
        this.sessionId = j;
        this.overlay = animatedView7;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // An action left over from an earlier session does nothing, so a late callback cannot add
        // views for a session that has moved on.
        if (this.controller.isCurrentSession(this.sessionId)) {
            GestureHost bubbleHost = (GestureHost) this.controller.bubbleHostLazy.getValue();
            View view = bubbleHost.container;
            ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
            // Lower bound for the click area's width, so a target measuring 0 px still gets a 1 px
            // view.
            int minSize = 1;
            if (viewGroup != null) {
                int[] iArr = new int[2];
                bubbleHost.barView.getLocationInWindow(iArr);
                int[] iArr2 = new int[2];
                bubbleHost.container.getLocationInWindow(iArr2);
                // Takes the bar's bottom edge relative to the container, plus 6 dp, and passes it
                // with bounds 0 and the container height. For example, bar top 500, container top
                // 100, bar height 120 and density 3 give 400 + 120 + 18 = 538.
                int iLJ = _02xl.LJ(iArr[1] - iArr2[1] + bubbleHost.barView.getHeight()
                        + (int) (6 * bubbleHost.container.getResources().getDisplayMetrics().density), 0, viewGroup.getHeight());
                InsetsHolder insetsHolder = InsetsProvider.getRootInsets(bubbleHost.container);
                InsetsValue insetsValue = insetsHolder != null ? insetsHolder.getInsets(2) : null;
                // Bottom inset taken from the root insets, or 0 when no insets are available.
                int i2 = insetsValue != null ? insetsValue.bottom : 0;
                View rootView = bubbleHost.container.getRootView();
                int height = rootView != null ? rootView.getHeight() : 0;
                // Measures how far the container's bottom reaches into the bottom inset, with
                // bounds 0 and that inset. For example, container top 0, container height 2000,
                // root height 2000 and inset 100 give 2000 - 1900 = 100.
                int i3 = _02xl.LJ(iArr2[1] + bubbleHost.container.getHeight() - (height - i2), 0, i2);
                View view3 = new View(viewGroup.getContext());
                view3.setId(1678115406);
                ViewUtils.setLayoutParams(view3, GestureHost.createLayoutParams(iLJ, 0, viewGroup));
                view3.setBackgroundColor(0);
                // Elevation 8 matches the dim layer and stays below the click area's 9, so the
                // click area is drawn above both and gets touches first.
                view3.setElevation(8.0f);
                view3.setOnTouchListener(new OverlayTouchListener(bubbleHost));
                viewGroup.addView(view3);
                bubbleHost.touchBlocker = view3;
                // The dim layer fills what remains after iLJ and the inset part; for example, 2000
                // - 538 - 100 = 1362. It floors at 0 when the two overlap.
                int height2 = viewGroup.getHeight() - iLJ - i3;
                if (height2 < 0) {
                    height2 = 0;
                }
                // Night mode gets a dark dim color, otherwise a light one
                int i5 = (bubbleHost.container.getResources().getConfiguration().uiMode & 48) == 32 ? -872415232 : -855638017;
                View view4 = new View(viewGroup.getContext());
                view4.setId(1678115405);
                ViewUtils.setLayoutParams(view4, GestureHost.createLayoutParams(height2, iLJ, viewGroup));
                view4.setBackgroundColor(i5);
                view4.setElevation(8.0f);
                view4.setOnTouchListener(NoOpTouchListener4.INSTANCE);
                // Starts fully transparent so the 200 ms animation fades it in rather than making
                // it appear at once.
                ViewUtils.setAlpha(view4, 0.0f);
                viewGroup.addView(view4);
                view4.animate().alpha(1.0f).setDuration(200L).start();
                bubbleHost.dimOverlay = view4;
            }
            View view6 = bubbleHost.container;
            ViewGroup viewGroup2 = view6 instanceof ViewGroup ? (ViewGroup) view6 : null;
            if (viewGroup2 != null) {
                // The provider may return null, and in that case no click area is added.
                View view7 = (View) bubbleHost.targetViewProvider.invoke();
                if (view7 != null) {
                    int[] iArr5 = new int[2];
                    view7.getLocationInWindow(iArr5);
                    int[] iArr6 = new int[2];
                    bubbleHost.container.getLocationInWindow(iArr6);
                    View view8 = new View(viewGroup2.getContext());
                    int viewHeight = view7.getHeight();
                    // Window coordinates of both the target and the container give the target's
                    // offset inside the container, so the area lines up with it whatever views sit
                    // between them.
                    ViewGroup.LayoutParams params = GestureHost.createLayoutParams(viewHeight < 1 ? 1 : viewHeight, iArr5[1] - iArr6[1], viewGroup2);
                    int viewWidth = view7.getWidth();
                    params.width = viewWidth >= 1 ? viewWidth : minSize;
                    ((ViewGroup.MarginLayoutParams) params).setMarginStart(iArr5[0] - iArr6[0]);
                    ViewUtils.setLayoutParams(view8, params);
                    view8.setBackgroundColor(0);
                    view8.setElevation(9.0f);
                    ViewUtils.bindClickListener(new LayoutListener8(bubbleHost), view8);
                    viewGroup2.addView(view8);
                    bubbleHost.targetClickArea = view8;
                }
            }
            VoiceInputController voiceInputController = this.controller;
            // Any pending reset is applied after the views are attached and before the overlay
            // becomes visible.
            if (voiceInputController.inputState.needsReset) {
                voiceInputController.reset();
            }
            AnimatedView7 animatedView7 = this.overlay;
            // The old visibility is read before setVisibility, so the tracker call receives both
            // the before and after values.
            int visibility = animatedView7.getVisibility();
            animatedView7.setVisibility(0);
            VisibilityTracker.onVisibilityChanged(visibility, 0, animatedView7);
            animatedView7.prepare();
            FadeController fadeController = animatedView7.fadeController;
            ValueAnimator showAnimator = fadeController.showAnimator;
            // Both running animators are cancelled first, so a hide still in progress cannot fight
            // the new fade-in.
            if (showAnimator != null) {
                showAnimator.cancel();
            }
            ValueAnimator hideAnimator = fadeController.hideAnimator;
            if (hideAnimator != null) {
                hideAnimator.cancel();
            }
            fadeController.showAnimator = null;
            fadeController.hideAnimator = null;
            // Offset and alpha are reset so the 100 ms fade always starts from a hidden, unshifted
            // view.
            ViewUtils.setTranslationY(fadeController.view, 0.0f);
            ViewUtils.setAlpha(fadeController.view, 0.0f);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(fadeController.view, View.ALPHA, new float[]{0.0f, 1.0f})
                    .setDuration(100L);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            ViewUtils.startAnimator(fadeIn);
            // The animator is kept so that a later run of this action can cancel it.
            fadeController.showAnimator = fadeIn;
        }
        return Unit.INSTANCE;
    }
}
