/*
 * Animator listener that subtracts the edge offsets, scaled by the animated fraction, from a
 * rectangle captured at construction, so its start does not follow later changes to playerRect. On
 * each frame it converts the edges to position plus width and height and applies them to the
 * player and, when present, to the sticker preview.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class CutoutUpdateListener
implements ValueAnimator.AnimatorUpdateListener {
    public final Rect startRect;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final EditorHost3 editorHost;
    public final PreviewPanelComponent previewPanel;

    public CutoutUpdateListener(Rect rect, int n, int n2, int n3, int n4, EditorHost3 editorHost3, PreviewPanelComponent previewPanelComponent) {
        this.startRect = rect;
        this.left = n;
        this.top = n2;
        this.right = n3;
        this.bottom = n4;
        this.editorHost = editorHost3;
        this.previewPanel = previewPanelComponent;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float f = valueAnimator.getAnimatedFraction();
        Rect rect = this.startRect;
        // Example: startRect.top 300, top 60 and fraction 0.25 give y = 300 - 15 = 285.
        float f2 = (float)rect.left - (float)this.left * f;
        float f3 = (float)rect.top - (float)this.top * f;
        float f4 = (float)rect.right - (float)this.right * f;
        f = (float)rect.bottom - f * (float)this.bottom;
        // The edges become width and height before being passed on; for example, right 500 minus
        // left 100 gives width 400.
        f4 -= f2;
        f -= f3;
        this.editorHost.getPlayer().setPlayerRect(f2, f3, f4, f, null);
        PreviewPanelComponent previewPanelComponent = this.previewPanel;
        StickerPreviewApi stickerPreviewApi = previewPanelComponent.stickerApi;
        if (stickerPreviewApi != null) {
            // Skipped when no sticker API is set; y is shifted up by initialPreviewHeight and
            // values are truncated to int.
            stickerPreviewApi.setDisplayPos((int)f2, (int)(f3 - (float)previewPanelComponent.initialPreviewHeight), (int)f4, (int)f);
        }
    }
}
