/*
 * Bound function reference that recomputes the sticker container's usable height from a height
 * event. It posts an update only when the new height differs from the widget's current second
 * size.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.base.widget.StickerContainerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class ValidAreaHandler extends FunctionReferenceBase implements Function1 {
    public ValidAreaHandler(Object obj) {
        super(1, obj, (Class<?>) StickerContainerWidget.class, "updateValidArea", "updateValidArea(Lcom/bytedance/android/livesdk/chatroom/event/StickerValidAreaEvent;)V", 0);
    }

    final void updateValidArea(HeightEvent event) {
        StickerContainerWidget stickerContainerWidget = (StickerContainerWidget) this.receiver;
        // Nothing happens when the widget's view is invalid or the widget has no context.
        if (stickerContainerWidget.isViewValid()) {
            Context context = stickerContainerWidget.context;
            if (context != null) {
                // Usable height is the screen height minus the event height minus a dimension
                // resource.
                int detectBottom = ViewVisibility.getScreenHeight(context) - event.height - stickerContainerWidget.context.getResources().getDimensionPixelSize(R.dimen.ami);
                int dp = (int) ResourceUtils.dp(148.0f);
                int dp2 = (int) ResourceUtils.dp(130.0f);
                // The height never drops below 278dp, which is 148dp plus 130dp. For example, if
                // the subtraction gives 300 px and the density is 3, the 834 px floor is used.
                int max = Math.max(detectBottom, dp + dp2);
                // This comparison skips posting an update when the height is unchanged.
                if (max != stickerContainerWidget.currentSizes[1]) {
                    stickerContainerWidget.post(new ValidAreaUpdate(stickerContainerWidget, max));
                }
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        updateValidArea((HeightEvent) obj);
        return Unit.INSTANCE;
    }
}
