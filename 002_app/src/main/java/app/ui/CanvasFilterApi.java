/*
 * Component contract for the canvas filter: an enabled flag, apply, preview and clear operations
 * on a CanvasFilterParam, an update request returning a TaskExecutor, edit-session binding, and
 * the interact sticker list.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasFilterParam;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.List;

import kotlin.Unit;

public interface CanvasFilterApi extends ApiComponent {
    boolean isCanvasEnabled();
    void setCanvasEnabled(boolean value);
    void applyCanvasFilter(CanvasFilterParam param);
    void previewCanvasFilter(CanvasFilterParam param);
    void clearCanvasFilter(CanvasFilterParam param);
    TaskExecutor<Unit> requestFilterUpdate(BackPressable pressable);
    void bindEditSession(EditSession params);
    List<InteractStickerStruct> getInteractStickerStruct();
}
