/*
 * Manages a horizontal-swipe preview on a drawer layout. Enabling it wraps the first child in a
 * DrawerContentView, adds a drawer listener and sets exclusion rects on three views; disabling it
 * goes through release, which undoes these. Per-layout state lives in static weak maps keyed by
 * the layout, so an entry does not keep its layout alive. setPreviewEnabled is the entry point and
 * calls release or updateClipRects, while reportSlideAction tracks slide events with params taken
 * from the hosting fragment's abilities.
 */
package app.ui;

import app.compat.AppConfig;
import app.runnable.UpdateClipRectsRunnable;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class DrawerUtils {
    /**
     * Holds the result of the last setPreviewEnabled call, which is true only if enabled was true
     * and the gate passed; release never removes this entry.
     */
    public static final WeakHashMap<GravityFrameLayout, Boolean> openStates = new WeakHashMap<>();
    /**
     * Stores the listener instance so that release can remove the same one and a repeated enable
     * adds no second listener.
     */
    public static final WeakHashMap<GravityFrameLayout, GravityFrameLayout.DrawerListener> drawerListeners = new WeakHashMap<>();
    /**
     * release drops the layout's entry from this map and from the next two.
     */
    public static final WeakHashMap<GravityFrameLayout, Boolean> clipStates = new WeakHashMap<>();
    public static final WeakHashMap<GravityFrameLayout, Boolean> flagStates = new WeakHashMap<>();
    public static final WeakHashMap<GravityFrameLayout, Boolean> previewEnabled = new WeakHashMap<>();

    /**
     * Returns the first child whose gravity, resolved for the current direction and masked like
     * the target, equals the target. Children whose params are not GravityFrameLayout.LayoutParams
     * are skipped, and null means no child matched.
     */
    public static View findEndChild(GravityFrameLayout gravityFrameLayout) {
        int layoutDirection = gravityFrameLayout.getLayoutDirection();
        boolean isRtl = layoutDirection == 1;
        int absoluteGravity = Gravity.getAbsoluteGravity(8388613, isRtl ? 1 : 0) & 7;
        int childCount = gravityFrameLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = gravityFrameLayout.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            if (layoutParams instanceof GravityFrameLayout.LayoutParams) {
                if (((layoutParams instanceof GravityFrameLayout.LayoutParams) ? (GravityFrameLayout.LayoutParams) layoutParams : null) != null && (Gravity.getAbsoluteGravity(((GravityFrameLayout.LayoutParams) layoutParams).gravity, isRtl ? 1 : 0) & 7) == absoluteGravity) {
                    return childAt;
                }
            }
        }
        return null;
    }

    /**
     * Worked example at density 3, where the edge is 60px and the cap 180px: a 30px inset gives
     * 90px, no inset gives 120px, and a 200px inset gives 260px, capped to 180px.
     */
    public static int computeClipWidth(GravityFrameLayout gravityFrameLayout) {
        float density = gravityFrameLayout.getResources().getDisplayMetrics().density;
        int maxWidth = (int) (60 * density);
        int edgeWidth = (int) (20 * density);
        WindowInsetsCompat holder = WindowInsetsHelper.getHolder(gravityFrameLayout);
        Insets2 insets2 = holder != null ? holder.getInsets(16) : null;
        // Uses the left inset in right-to-left layouts and the right inset otherwise; a missing
        // holder or missing insets count as zero.
        Integer num = gravityFrameLayout.getLayoutDirection() == 1 ? insets2 != null ? insets2.left : null : insets2 != null ? insets2.right : null;
        // The inset on the drawer's side (or 20dp when there is none) plus 20dp, at most 60dp.
        int inset = num == null ? 0 : num.intValue();
        int width = (inset > 0 ? inset : edgeWidth) + edgeWidth;
        return width > maxWidth ? maxWidth : width;
    }

    /**
     * Undoes setPreviewEnabled for one layout. It removes the stored listener, drops the clip,
     * flag and preview entries, and clears the wrapper's callback. It then sets empty rect lists
     * on the first child, the parent and the parent's j5b view, which are the three views
     * updateClipRects sets. The wrapper itself stays in place.
     */
    public static void release(GravityFrameLayout gravityFrameLayout) {
        GravityFrameLayout.DrawerListener remove = drawerListeners.remove(gravityFrameLayout);
        if (remove != null) {
            gravityFrameLayout.removeDrawerListener(remove);
        }
        clipStates.remove(gravityFrameLayout);
        flagStates.remove(gravityFrameLayout);
        previewEnabled.remove(gravityFrameLayout);
        View childAt = gravityFrameLayout.getChildAt(0);
        if (childAt instanceof DrawerContentView) {
            DrawerContentView dk = childAt instanceof DrawerContentView ? (DrawerContentView) childAt : null;
            if (dk != null) {
                dk.setCallback(null);
            }
        }
        View childAt2 = gravityFrameLayout.getChildAt(0);
        if (childAt2 != null) {
            AppConfig.setExclusionRects(childAt2, EmptyList.INSTANCE);
        }
        ViewParent parent = gravityFrameLayout.getParent();
        if (parent instanceof ViewGroup) {
            View view = (View) parent;
            if (view != null) {
                AppConfig.setExclusionRects(view, EmptyList.INSTANCE);
                View findViewById = view.findViewById(R.id.j5b);
                if (findViewById != null) {
                    AppConfig.setExclusionRects(findViewById, EmptyList.INSTANCE);
                }
            }
        }
    }

    /**
     * Sets one full-height rect, clipWidth wide, on the first child, the parent's j5b view and the
     * parent, each sized from that view's own bounds. A zero-width layout or a non-positive
     * clipWidth takes the retry path, while a zero-width target view is only skipped.
     */
    public static void updateClipRects(GravityFrameLayout gravityFrameLayout, int clipWidth) {
        if (gravityFrameLayout.getWidth() <= 0 || clipWidth <= 0) {
            // Not laid out yet: try again after the next layout pass.
            HandlerHook.viewPost(gravityFrameLayout, new UpdateClipRectsRunnable(gravityFrameLayout, 90));
            return;
        }
        boolean isRtl = gravityFrameLayout.getLayoutDirection() == 1;
        View childAt = gravityFrameLayout.getChildAt(0);
        if (childAt != null && childAt.getWidth() > 0) {
            AppConfig.setExclusionRects(childAt, Collections.singletonList(createClipRect(childAt.getWidth(), childAt.getHeight(), clipWidth, isRtl)));
        }
        ViewParent parent = gravityFrameLayout.getParent();
        if (parent instanceof ViewGroup) {
            View view = (View) parent;
            if (view != null) {
                View findViewById = view.findViewById(R.id.j5b);
                if (findViewById != null && findViewById.getWidth() > 0) {
                    AppConfig.setExclusionRects(findViewById, Collections.singletonList(createClipRect(findViewById.getWidth(), findViewById.getHeight(), clipWidth, isRtl)));
                }
                if (view != null && view.getWidth() > 0) {
                    AppConfig.setExclusionRects(view, Collections.singletonList(createClipRect(view.getWidth(), view.getHeight(), clipWidth, isRtl)));
                }
            }
        }
    }

    /**
     * The preview turns on only when enabled is true and the feature gate passes; otherwise
     * release runs. A repeat enable skips the wrap and listener steps but still resets the
     * callback and the rects.
     */
    public static void setPreviewEnabled(GravityFrameLayout gravityFrameLayout, boolean enabled) {
        boolean active = enabled && FeatureGate.isEnabled();
        openStates.put(gravityFrameLayout, active);
        if (!active) {
            release(gravityFrameLayout);
            return;
        }
        WeakHashMap<GravityFrameLayout, GravityFrameLayout.DrawerListener> weakHashMap = drawerListeners;
        if (!weakHashMap.containsKey(gravityFrameLayout)) {
            DrawerStateListener listener = new DrawerStateListener(gravityFrameLayout);
            weakHashMap.put(gravityFrameLayout, listener);
            gravityFrameLayout.addDrawerListener(listener);
        }
        View childAt = gravityFrameLayout.getChildAt(0);
        if (childAt != null) {
            DrawerContentView dk = childAt instanceof DrawerContentView ? (DrawerContentView) childAt : null;
            if (dk == null) {
                // Wrap the first child in a DrawerContentView.
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                // The wrapper takes the child's original layout params and the child fills it (-1
                // on both axes). The wrapper is re-added at index 0 so it stays child 0 for
                // release and updateClipRects.
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(gravityFrameLayout, childAt);
                gravityFrameLayout.removeView(childAt);
                dk = new DrawerContentView(gravityFrameLayout.getContext());
                ViewUtils2.prepareView(dk);
                dk.setLayoutParams(layoutParams);
                dk.addView(childAt, new FrameLayout.LayoutParams(-1, -1));
                gravityFrameLayout.addView(dk, 0);
            }
            // The ybc view found in the wrapper is handed with its parent to reparentView. Only
            // then is each direct ViewGroup child of the wrapper searched for ybc and handled the
            // same way.
            View findViewById = dk.findViewById(R.id.ybc);
            if (findViewById != null) {
                ViewParent parent = findViewById.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    if (viewGroup != null) {
                        ViewUtils.reparentView(findViewById, viewGroup);
                    }
                }
                int childCount = dk.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt2 = dk.getChildAt(i);
                    ViewGroup viewGroup2 = childAt2 instanceof ViewGroup ? (ViewGroup) childAt2 : null;
                    if (viewGroup2 != null) {
                        View findViewById2 = viewGroup2.findViewById(R.id.ybc);
                        if (findViewById2 != null) {
                            ViewParent parent2 = findViewById2.getParent();
                            if (parent2 instanceof ViewGroup) {
                                ViewGroup viewGroup3 = (ViewGroup) parent2;
                                if (viewGroup3 != null) {
                                    ViewUtils.reparentView(findViewById2, viewGroup3);
                                }
                            }
                        }
                    }
                }
            }
            dk.setCallback(new DrawerCallback(dk));
            // Runs after wrapping, so child 0 is the wrapper by the time its rect is set.
            updateClipRects(gravityFrameLayout, computeClipWidth(gravityFrameLayout));
        }
    }

    /**
     * Tracks tikbot_history_slide_horizontal with the given action type. It returns silently if
     * there is no fragment, host or context ability. Screen type defaults to full_screen, a null
     * session id becomes empty, and the other params are passed as read, possibly null.
     */
    public static void reportSlideAction(GravityFrameLayout gravityFrameLayout, String actionType) {
        String sessionId;
        AbilityHost owner;
        String screenType;
        Fragment findFragment = FragmentFinder.findFragment(gravityFrameLayout);
        if (findFragment == null || (owner = FragmentUtils2.findHost(findFragment, null)) == null) {
            return;
        }
        ITakoContextAbility takoContextAbility = (ITakoContextAbility) AbilityLocator.locate(owner, ITakoContextAbility.class, null);
        if (takoContextAbility == null) {
            return;
        }
        Map<String, String> commonParams = takoContextAbility.getCommonParams();
        ITakoScreenTypeAbility iTakoScreenTypeAbility = (ITakoScreenTypeAbility) AbilityLocator.locate(owner, ITakoScreenTypeAbility.class, null);
        if (iTakoScreenTypeAbility == null || (screenType = iTakoScreenTypeAbility.getScreenType()) == null) {
            screenType = "full_screen";
        }
        String enterFrom = commonParams.get("enter_from");
        String enterMethod = commonParams.get("enter_method");
        String processId = commonParams.get("process_id");
        String stateSessionId = ((TakoSubConversationState) takoContextAbility.getPanelState().getValue()).sessionId;
        if (stateSessionId == null) {
            sessionId = "";
        } else {
            sessionId = stateSessionId;
        }
        AnalyticsProvider2.get().track("tikbot_history_slide_horizontal", MapUtils2.mapOf(new Pair("enter_from", enterFrom), new Pair("enter_method", enterMethod), new Pair("process_id", processId), new Pair("tako_session_id", sessionId), new Pair("screen_type", screenType), new Pair("action_type", actionType)));
    }

    /**
     * Returns a left strip in right-to-left layouts and a right strip otherwise; for example,
     * width 1080 with clipWidth 180 gives the rect 900..1080.
     */
    public static Rect createClipRect(int width, int height, int clipWidth, boolean isRtl) {
        if (isRtl) {
            return new Rect(0, 0, clipWidth, height);
        }
        return new Rect(width - clipWidth, 0, width, height);
    }
}
