/*
 * Runnable, posted to a view, that shows the bullet guide bubble anchored to that view through the
 * tooltip manager. run wraps the work in trace markers and filters exceptions. showBubble
 * configures the builder and hands it over as a bubble task.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditNavigationViewModel;

public final class BulletBubbleRunnable implements Runnable {
    /**
     * Mutable holder shared with the code that posts this runnable; showBubble replaces its
     * content with a wrapped context.
     */
    public final ObjectHolder<Context> bubbleRef;
    public final View view;
    public final DecorationEditNavigationViewModel model;

    public BulletBubbleRunnable(ObjectHolder<Context> contextRef, View view, DecorationEditNavigationViewModel model) {
        this.bubbleRef = contextRef;
        this.view = view;
        this.model = model;
    }

    @Override
    public final void run() {
        TraceLogger.begin("DecorationEditNavigationViewModel@c1ef.showBulletsBubble$1");
        try {
            showBubble();
        } catch (Throwable throwable) {
            // Filtered errors are swallowed; any other error is rethrown and skips the trace end
            // call.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("DecorationEditNavigationViewModel@c1ef.showBulletsBubble$1");
    }

    public final void showBubble() {
        bubbleRef.element = ViewAlphaUtils.wrapContext(bubbleRef.element);
        TooltipManager tooltipManager = TooltipManager.INSTANCE;
        DecorationEditNavigationViewModel decorationEditNavigationViewModel = model;
        BubbleBuilder bubbleBuilder = new BubbleBuilder(view);
        // The offset is 20 dp converted to pixels and rounded to an int.
        bubbleBuilder.offset = DimenUtils.roundToInt(DpConverter.dpToPx(20));
        bubbleBuilder.dismissOnTouchOutside = true;
        // The bubble stays up for at most 5000 ms, closes by itself, and also closes on a touch
        // outside it.
        bubbleBuilder.duration = 5000L;
        bubbleBuilder.autoDismiss = true;
        bubbleBuilder.setText(2131852993);
        // The show listener updates logging and show-count state for the view model, while the
        // index and click listeners are shared empty instances.
        bubbleBuilder.showListener = new BulletBubbleShowListener(decorationEditNavigationViewModel);
        bubbleBuilder.indexListener = EmptyIntListener.instance;
        bubbleBuilder.clickListener = EmptyClickListener.instance;
        tooltipManager.show(new BubbleTask(bubbleBuilder), GuideType.GUIDE_DECORATION_BULLET, null);
    }
}
