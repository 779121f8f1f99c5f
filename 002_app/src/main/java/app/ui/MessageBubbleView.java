/*
 * Bubble container holding one centered 220 dp square animation view, whose attach listener drives
 * the bubble's coroutine job.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class MessageBubbleView extends FrameLayout {
    public CoroutineJob job;
    public String messageUuid;

    public MessageBubbleView(Context context) {
        super(context, null, 0);
        BubbleAnimationView lottie = new BubbleAnimationView(context);
        lottie.setContentDescription(null);
        Integer value = Integer.valueOf(220);
        // Gravity 17 is Gravity.CENTER; the same 220 dp value is converted to pixels for both
        // width and height.
        addView(lottie, new FrameLayout.LayoutParams(DimenUtils.dpToPx(DpConverter.dpToFloat(value)), DimenUtils.dpToPx(DpConverter.dpToFloat(value)), 17));
        lottie.addOnAttachStateChangeListener(new HostAttachListener(this, lottie));
    }

    public final void setMessageUuid(String uuid) {
        messageUuid = uuid;
    }
}
