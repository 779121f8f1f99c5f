/*
 * Builds watermark parameters for the video editor from a text and an output size, tagged with the
 * current account user. Both builders first make sure the user service is initialized, then read
 * the current user, and pass the same fixed CreativeInfo with an empty string and false.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.vesdk.VEWatermarkParam;

import java.util.List;

public final class WatermarkParams {

    public static final VEWatermarkParam buildWatermarkParam(String text, boolean visible, int width, int height, List<String> items, int colorMode) {
        // Width and height travel as a two-element array, width first.
        int[] size = new int[]{width, height};
        ServiceCenter.get().getUserService().ensureInit();
        AiChatWatermark watermark = WatermarkBuilder.buildMixedWatermark(
            text, size, new CreativeInfo(null, 0, null, 7, null), false, "", colorMode, items,
            ServiceCenter.get().getAccountService().getCurrentUser(), visible
        );
        return watermark.param;
    }
    
    public static final VEWatermarkParam buildAiChatWatermarkParam(int width, int height, String text, String type, boolean visible) {
        int[] size = new int[]{width, height};
        ServiceCenter.get().getUserService().ensureInit();
        AiChatWatermark watermark = WatermarkBuilder.buildAiChatEditorWatermark(
            text, size, new CreativeInfo(null, 0, null, 7, null), false, "", type, visible,
            ServiceCenter.get().getAccountService().getCurrentUser()
        );
        // A null watermark from the chat builder yields a null param, so callers must handle null.
        return watermark != null ? watermark.param : null;
    }
}
