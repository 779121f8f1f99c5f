/*
 * Click handler for a guide bubble. It logs the bubble key and, when the style's click schema
 * passes the b0 check, opens that schema through the action handler service using a weakly held
 * context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.model.message.StyleDictateParams;

import java.lang.ref.WeakReference;

import kotlin.text.b0;

public final class TpBubbleClickListener implements View.OnClickListener {
    public final GuideBubble bubbleInfo;
    /**
     * The context is held weakly so the listener does not keep it alive.
     */
    public final WeakReference<Context> contextRef;
    public final StyleDictateParams styleParams;

    public TpBubbleClickListener(GuideBubble bubble, StyleDictateParams params, WeakReference<Context> weakReference) {
        bubbleInfo = bubble;
        styleParams = params;
        contextRef = weakReference;
    }

    @Override
    public final void onClick(View view) {
        try {
            Logger7.debug("ToolbarGiftBehavior", StringBuilderPool.release(StringBuilderPool.obtain().append("tpBubble click: key=").append(bubbleInfo.key)));
            // The schema is handled only when b0.LJJJJIZL returns false for it.
            if (!b0.LJJJJIZL(styleParams.onclickSchema)) {
                Context context = contextRef.get();
                // If the context has been collected, the click is only logged.
                if (context != null) {
                    ServiceLocator3.getService(IActionHandlerService.class).handle(context, styleParams.onclickSchema);
                }
            }
        } catch (Exception unused) {
        }
    }
}
