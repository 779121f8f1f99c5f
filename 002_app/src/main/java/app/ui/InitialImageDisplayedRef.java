/*
 * Callable bound to a preview fragment and invoked with an image view and a long time value when
 * an initial image is displayed. If the view and time match the fragment's current preview, it
 * allows animation and, when the snapshot is already ready, releases the preview bitmap. Otherwise
 * it records the time in a per-view set kept in the fragment's weak map.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewFragment;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitialImageDisplayedRef extends FunctionReferenceBase implements Function2 {

    public InitialImageDisplayedRef(AiCanvasResultPreviewFragment aiCanvasResultPreviewFragment) {
        super(2, aiCanvasResultPreviewFragment, AiCanvasResultPreviewFragment.class, "onInitialImageDisplayed", "onInitialImageDisplayed(Lcom/bytedance/lighten/loader/SmartImageView;J)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj2).longValue();
        AiCanvasResultPreviewFragment aiCanvasResultPreviewFragment = (AiCanvasResultPreviewFragment) this.receiver;
        Long previewTime;
        // The view must be the same instance and previewTime must equal the reported value; a null
        // previewTime always takes the else branch.
        if (aiCanvasResultPreviewFragment.previewImageView == obj && (previewTime = aiCanvasResultPreviewFragment.previewTime) != null && previewTime.longValue() == longValue) {
            aiCanvasResultPreviewFragment.canAnimate = true;
            // When snapshotReady is still false, only canAnimate is set and the bitmap is kept.
            if (aiCanvasResultPreviewFragment.snapshotReady) {
                aiCanvasResultPreviewFragment.releasePreviewBitmap();
            }
        } else {
            // Remember the frame token for a view that isn't the current preview
            WeakHashMap entries = aiCanvasResultPreviewFragment.frameTokens.entries;
            // The map's keys are the views themselves, held weakly, and the LinkedHashSet ignores
            // a repeated time value for the same view.
            Object tokens = entries.get(obj);
            if (tokens == null) {
                tokens = new LinkedHashSet<>();
                entries.put(obj, tokens);
            }
            ((Collection) tokens).add(longValue);
        }
        return Unit.INSTANCE;
    }
}
