/*
 * Looks up the canvas service implementation through the pluggable service loader on each call,
 * and nothing is cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService;

public final class AiCanvasServiceHolder {

    public static final AiCanvasServiceHolder instance = new AiCanvasServiceHolder();

    public static IIMAiCanvasService getCanvasService() {
        return PluggableExtentionKt.pluggableSpiForReal(IIMAiCanvasService.class);
    }
}
