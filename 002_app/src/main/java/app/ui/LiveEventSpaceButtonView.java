/*
 * Live event-space button that, on becoming visible, posts one of two delayed popups: a one-time
 * guide bubble or a throttled celebrity tip. Both paths cancel any pending runnable, post their
 * own, and end in showBubble, which will not open a second popup while one is showing.
 * Caller-supplied checks gate each path. Hiding or detaching cancels pending runnables and
 * dismisses the popup, and a show event is logged the first time the view becomes visible.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.livesetting.toplive.LiveCelebrityTipsSetting;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.live.view.LiveEventSpaceButtonView$registerUnmuteOnReturn$observer$1;

import app.clickguard.ClickGuardWrapper;

import app.click.TrackedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class LiveEventSpaceButtonView extends FrameLayout {
    public final CelebrityBubbleRunnable celebrityRunnable;
    public final EventSpaceGuideBubbleRunnable guideRunnable;
    public Function0<Boolean> enabledCheck; // () -> Boolean
    public Function0<Boolean> visibilityCheck; // () -> Boolean
    public Function0<Boolean> suppressCheck; // () -> Boolean
    /**
     * The popup last built by showBubble; reset to null by clearBubble.
     */
    public PopupDialog bubble;
    /**
     * Set when the guide runnable is posted; while true, tryShowCelebrityBubble does nothing.
     */
    public boolean guideShown;
    public CelebrityState celebrityState;
    public LifecycleOwner lifecycleOwner;
    public LiveEventSpaceButtonView$registerUnmuteOnReturn$observer$1 unmuteObserver;
    /**
     * Makes the show event in onVisibilityChanged fire only once per view.
     */
    public boolean visibilityGuideShown;

    /**
     * Cancels both pending runnables before dismissing, so a posted bubble cannot appear after the
     * view was hidden or detached.
     */
    public final void clearBubble() { HandlerHook.viewRemoveCallbacks(this, this.guideRunnable); HandlerHook.viewRemoveCallbacks(this, this.celebrityRunnable); PopupDialog az = this.bubble; if (az != null && az.isShowing()) { PopupDialog az1 = this.bubble; if (az1 != null) { az1.dismiss(); } } this.bubble = null; }
    /**
     * True when visibilityCheck is null or returns true; both show paths go ahead only when this
     * is false.
     */
    public final boolean passesVisibilityCheck() { Function0<Boolean> function = this.visibilityCheck; return !(function != null && !function.invoke().booleanValue()); }

    /**
     * Posts the celebrity runnable only when the setting is on and the view is visible with
     * enabledCheck true. The guide must be recorded as shown but not posted here, and the tip
     * interval must have passed. celebrityState must be enabled, the visibility check must fail
     * and nothing may suppress it.
     */
    public final void tryShowCelebrityBubble() {
        LiveCelebrityTipsSetting setting = LiveCelebrityTipsSetting.INSTANCE;
        if (!setting.enable()) return;
        if (!ViewUtils4.isVisibleToUser(this)) return;
        Function0<Boolean> function = this.enabledCheck;
        if (function != null && function.invoke().booleanValue()) {
            Boolean enabled = (Boolean) LiveSettings5.guideBubbleShown.get();
            if (enabled != null && ((boolean) enabled)) {
                if (this.guideShown) return;
                Long last = (Long) LiveSettings5.lastCelebrityTipTime.get();
                // A null or zero timestamp skips throttling; with last 10000, now 15000 and
                // interval 8000, the gap of 5000 is under 8000, so it returns.
                if (last != null) { long lastValue = last; if (lastValue != 0L && System.currentTimeMillis() - lastValue < setting.interval()) return; }
                CelebrityState state = this.celebrityState;
                if (state != null && state.enabled && !passesVisibilityCheck()) {
                    Function0<Boolean> function1 = this.suppressCheck;
                    if ((function1 == null || !function1.invoke().booleanValue()) && ViewUtils4.isVisibleToUser(this)) {
                        // Cancelling both runnables first leaves at most one bubble runnable
                        // pending.
                        HandlerHook.viewRemoveCallbacks(this, this.guideRunnable);
                        HandlerHook.viewRemoveCallbacks(this, this.celebrityRunnable);
                        HandlerHook.viewPostDelay(this, this.celebrityRunnable, 1000L);
                    }
                }
            }
        }
    }

    /**
     * Posts the guide runnable only while the guide bubble is not recorded as shown, with the same
     * visibility and suppression gates as the celebrity path.
     */
    public final void tryShowGuideBubble() {
        if (!ViewUtils4.isVisibleToUser(this)) return;
        Boolean enabled = (Boolean) LiveSettings5.guideBubbleShown.get();
        if (enabled != null && ((boolean) enabled)) return;
        if (!passesVisibilityCheck()) {
            Function0<Boolean> function = this.suppressCheck;
            if ((function == null || !function.invoke().booleanValue()) && ViewUtils4.isVisibleToUser(this)) {
                HandlerHook.viewRemoveCallbacks(this, this.guideRunnable);
                HandlerHook.viewRemoveCallbacks(this, this.celebrityRunnable);
                // Set before posting; onVisibilityChanged calls this before
                // tryShowCelebrityBubble, so posting the guide makes the celebrity path return
                // early in the same call.
                this.guideShown = true;
                HandlerHook.viewPostDelay(this, this.guideRunnable, 1000L);
            }
        }
    }

    /**
     * Removes the observer only when both it and its lifecycle owner are set, but clears both
     * fields either way.
     */
    public final void removeUnmuteObserver() { LiveEventSpaceButtonView$registerUnmuteOnReturn$observer$1 observer = this.unmuteObserver; LifecycleOwner owner = this.lifecycleOwner; if (observer != null && owner != null) { owner.getLifecycle().removeObserver(observer); } this.unmuteObserver = null; this.lifecycleOwner = null; }

    @Override
    public final void onDetachedFromWindow() { super.onDetachedFromWindow(); clearBubble(); removeUnmuteObserver(); }

    /**
     * On show, the guide is tried before the celebrity tip so the guideShown flag set by the first
     * blocks the second; on hide, the popup is cleared before the view is hidden.
     */
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            ViewVisibility2.show(this);
            tryShowGuideBubble();
            tryShowCelebrityBubble();
            if (!this.visibilityGuideShown) { this.visibilityGuideShown = true; EventBuilder3 event = EventFactory.create("livesdk_toplive_event_space_button_show"); event.param("live_merge", "enter_from_merge"); event.send(); }
        } else { clearBubble(); ViewVisibility2.hide(this); }
    }

    public final void showBubble(String text, Function0<Unit> onDismiss) {
        PopupDialog az = this.bubble;
        // An already showing popup wins; the new text is dropped rather than replacing it.
        if (az != null && az.isShowing()) return;
        PopupBuilder3 builder = new PopupBuilder3(getContext());
        builder.config.anchor = this;
        // The x offset of -10 dp and y offset of 4 dp are each converted to pixels and rounded.
        int paddingPx = DensityUtils.round(DpConverter.dpToPx(-10));
        builder.config.xOffset = paddingPx;
        int marginPx = DensityUtils.round(DpConverter.dpToPx(4));
        PopupConfig config = builder.config;
        config.yOffset = marginPx;
        config.position = PopupPosition.BOTTOM;
        config.duration = 5000L;
        builder.text = text;
        builder.setDismissListener(new CelebrityBubbleDismiss(this, onDismiss));
        builder.setClickListener(new BubbleClickHandler(this));
        builder.setShowListener(null, false);
        builder.config.dismissOnTouchOutside = true;
        (this.bubble = builder.build()).show();
    }

    /**
     * Both runnables are built before inflation; the click listener is wrapped by
     * ClickGuardWrapper only when the flag is on, and always by TrackedClickListener.
     */
    public LiveEventSpaceButtonView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.celebrityRunnable = new CelebrityBubbleRunnable(this);
        this.guideRunnable = new EventSpaceGuideBubbleRunnable(this, context);
        ViewUtils.inflate(ViewUtils.getInflater(context), R.layout.dhh, this, true);
        View.OnClickListener listener = new EventSpaceClickListener(this);
        View.OnClickListener listener1 = FeatureFlags8.clickGuardEnabled ? new ClickGuardWrapper(listener) : listener;
        TrackedClickListener clickListener = new TrackedClickListener(listener1);
        if (AppContextHolder6.INSTANCE.isOffline()) { ViewInjector.INSTANCE.injectViewListener(this); }
        setOnClickListener(clickListener);
    }
}
