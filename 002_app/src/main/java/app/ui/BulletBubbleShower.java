/*
 * Decides, for a given anchor view, whether to show the bullet guide bubble. If the feature flag
 * is on and the stored show state is not a future timestamp, it posts a BulletBubbleRunnable to
 * the view. Otherwise it records in the tracker that the bubble was not shown.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditNavigationViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletBubbleShower extends LambdaBase implements Function1 {
    public final DecorationEditNavigationViewModel model;

    public BulletBubbleShower(DecorationEditNavigationViewModel decorationEditNavigationViewModel) {
        super(1);
        this.model = decorationEditNavigationViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        DecorationEditNavigationViewModel decorationEditNavigationViewModel = this.model;
        if (BoardConstants.bulletBubbleEnabled) {
            // A positive stored value is the time before which the bubble stays hidden
            long ts = ((Number) LiveSettings.BULLET_BUBBLE_SHOW_STATE.getValue()).longValue();
            long now = System.currentTimeMillis();
            // Zero and negative counters show the bubble, and so does a timestamp that has already
            // passed; a future timestamp falls through to the not-shown branch.
            if (ts <= 0 || ts <= now) {
                ObjectHolder<Context> contextRef = new ObjectHolder<>();
                Context ctx = ContextUtils.getContext();
                // With no context available nothing is posted, and the tracker is left unchanged
                // because the method returns before the not-shown branch.
                if (ctx != null) {
                    contextRef.element = ctx;
                    HandlerHook.viewPost(view, new BulletBubbleRunnable(contextRef, view, decorationEditNavigationViewModel));
                }
                return Unit.INSTANCE;
            }
        }
        BubbleLogState bubbleState = decorationEditNavigationViewModel.getBubbleTracker().logState;
        if (bubbleState != null) {
            bubbleState.bubbleShown = false;
        }
        return Unit.INSTANCE;
    }
}
