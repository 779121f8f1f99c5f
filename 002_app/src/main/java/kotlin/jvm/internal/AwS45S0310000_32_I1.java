/*
 * Packs two zero-argument actions behind one Function0, and invoke picks the body by $t. Case 0
 * places a thought bubble view just below an anchor element, attaches and shows it, then either
 * snaps it into place or scales it in. Case 1 fills the first section item of an event source with
 * a list and then notifies that source's listeners. Each constructor stores its captured values in
 * the shared fields l0, l1, l2 and z3, and each body casts those fields to the types its
 * constructor stores, so the $t passed in must match the constructor used.
 */
package kotlin.jvm.internal;

import app.ui.ChangeListener;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.EventHub;
import app.ui.EventSource;
import app.ui.LambdaBase;
import app.ui.SectionItem;
import app.ui.ThoughtBubbleController;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.ss.android.ugc.aweme.social.thought.view.SocialThoughtBaseBubbleBackgroundView;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public class AwS45S0310000_32_I1 extends LambdaBase implements Function0 {
    /**
     * 0 runs the bubble placement and 1 runs the section update; any other value makes invoke
     * return null.
     */
    public final int $t;
    public Object l0;
    public Object l1;
    /**
     * In the bubble constructor z3 chooses an instant show over the scale-in animation. The event
     * constructor sets it to false, so invoke$1 replaces the item's data instead of appending to
     * it.
     */
    public boolean z3;
    public Object l2;

    /**
     * Layout read by invoke$1: the source goes in l0, the hub in l1 and the list in l2.
     */
    public AwS45S0310000_32_I1(EventHub eventHub, EventSource eventSource, List list, int i) {
        super(0);
        this.$t = i;
        this.l0 = eventSource;
        this.l1 = eventHub;
        this.z3 = false;
        this.l2 = list;
    }

    /**
     * Layout read by invoke$0: the controller goes in l0, the bubble view in l1, its container in
     * l2 and the instant-show flag in z3.
     */
    public AwS45S0310000_32_I1(ThoughtBubbleController thoughtBubbleController, View view, ViewGroup viewGroup, boolean z, int i) {
        super(0);
        this.$t = i;
        this.l0 = thoughtBubbleController;
        this.l1 = view;
        this.l2 = viewGroup;
        this.z3 = z;
    }

    public static Object invoke$0(AwS45S0310000_32_I1 action) {
        // Acts only while the controller still holds this bubble view and the container is VISIBLE
        // (0); otherwise it just returns Unit.
        if (Intrinsics.areEqual(((ThoughtBubbleController) action.l0).bubbleView, (View) action.l1) && ((ViewGroup) action.l2).getVisibility() == 0) {
            View rootView = ((ThoughtBubbleController) action.l0).anchorView.getRootView();
            // If the element is missing, its window position stays {0, 0} and its height counts as
            // 0, so the target line becomes the top of the window, expressed relative to the
            // container.
            View findViewById = rootView.findViewById(R.id.dxu);
            int[] iArr = new int[2];
            int[] iArr2 = new int[2];
            if (findViewById != null) {
                findViewById.getLocationInWindow(iArr2);
            }
            ((ViewGroup) action.l2).getLocationInWindow(iArr);
            SocialThoughtBaseBubbleBackgroundView socialThoughtBaseBubbleBackgroundView = (SocialThoughtBaseBubbleBackgroundView) ((View) action.l1).findViewById(R.id.z1_);
            int shadowOutsetTopPx = socialThoughtBaseBubbleBackgroundView != null ? socialThoughtBaseBubbleBackgroundView.getShadowOutsetTopPx() : 0;
            // Converts the element's bottom edge into the container's coordinates. For example, an
            // element at window y 200 with height 50 inside a container at window y 100 gives 150.
            float height = (iArr2[1] + (findViewById != null ? findViewById.getHeight() : 0)) - iArr[1];
            // The bubble sits 12 dp (passed through dpToPx and then pxToDp) plus the background's
            // top shadow outset above that line, while the tail is placed exactly on the line.
            ViewUtils.setY((View) action.l1, (height - DimenUtils.pxToDp(DpConverter.dpToPx(12))) - shadowOutsetTopPx);
            View view = ((ThoughtBubbleController) action.l0).tailView;
            if (view != null) {
                ViewUtils.setY(view, height);
            }
            ((ThoughtBubbleController) action.l0).attachBubble((View) action.l1);
            ViewUtils.setVisibility(0, (View) action.l1);
            ThoughtBubbleController thoughtBubbleController = (ThoughtBubbleController) action.l0;
            View view2 = (View) action.l1;
            // Uses half the measured height, clamped at 0. Before layout, getHeight returns 0, so
            // the offset is 0.
            int height2 = view2.getHeight() / 2;
            if (height2 < 0) {
                height2 = 0;
            }
            thoughtBubbleController.bubbleOffset = height2;
            // With z3 set, the bubble appears at full opacity and is settled straight at the
            // stored offset, with no animation.
            if (action.z3) {
                ViewUtils.setAlpha((View) action.l1, 1.0f);
                ((ThoughtBubbleController) action.l0).settleBubble(((ThoughtBubbleController) action.l0).bubbleOffset);
            } else {
                ThoughtBubbleController thoughtBubbleController2 = (ThoughtBubbleController) action.l0;
                View view3 = (View) action.l1;
                // Scales from 0.4 and fades in from 0 over 300 ms around the pivot the controller
                // computes. scheduleAnimation is given the same 300 ms.
                Pair<Float, Float> computePivot = thoughtBubbleController2.computePivot(view3);
                float floatValue = computePivot.getFirst().floatValue();
                float floatValue2 = computePivot.getSecond().floatValue();
                view3.setPivotX(floatValue);
                view3.setPivotY(floatValue2);
                ViewUtils.setScaleX(view3, 0.4f);
                ViewUtils.setScaleY(view3, 0.4f);
                ViewUtils.setAlpha(view3, 0.0f);
                view3.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
                ((ThoughtBubbleController) action.l0).scheduleAnimation(((ThoughtBubbleController) action.l0).bubbleOffset, 300L);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS45S0310000_32_I1 action) {
        Object obj;
        // A null items list skips the update entirely, and an empty one leaves obj null. Because
        // the comparison always matches, the first item is the one picked.
        Iterable iterable = ((EventSource) action.l0).items;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                ((SectionItem) obj).getType();
                // The type comparison always holds, so the first item is taken.
                if (Intrinsics.areEqual("message_request_spam", "message_request_spam")) {
                    break;
                }
            }
            SectionItem sectionItem = (SectionItem) obj;
            if (sectionItem != null) {
                boolean z = action.z3;
                List list = (List) action.l2;
                // Since the constructor sets z3 to false, the list replaces the item's data unless
                // z3 is changed after construction.
                if (z) {
                    sectionItem.appendData(list);
                } else {
                    sectionItem.setDataSource(list);
                }
            }
        }
        EventSource eventSource = (EventSource) action.l0;
        // The pending flag is read and cleared before dispatch, so every listener gets the value
        // as it stood, and a later run sees false unless something sets it again.
        boolean z2 = eventSource.pending;
        eventSource.pending = false;
        // Listeners are looked up per source, and a source with no list is skipped. Iterating a
        // CopyOnWriteArrayList walks a snapshot, so listeners added or removed during dispatch do
        // not affect this loop.
        CopyOnWriteArrayList<ChangeListener> list2 = (CopyOnWriteArrayList) ((EventHub) action.l1).listenersByEvent().get(eventSource);
        if (list2 != null) {
            EventHub eventHub = (EventHub) action.l1;
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                eventHub.dispatch((EventSource) action.l0, (ChangeListener) it2.next(), z2);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }
}
