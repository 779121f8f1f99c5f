/*
 * Animator listener that moves the player rectangle outward from the preview panel's current
 * playerRect. On each frame it adds the given edge offsets scaled by the animated fraction, turns
 * the edges into position plus width and height, and applies the result to the player. When a
 * sticker preview API is present, it gets the same values. playerRect is read again on every
 * frame.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class CutoutRectUpdateListener
implements ValueAnimator.AnimatorUpdateListener {
    public final PreviewPanelComponent previewPanel;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final EditorHost3 editorHost;

    public CutoutRectUpdateListener(PreviewPanelComponent previewPanelComponent, int n, int n2, int n3, int n4, EditorHost3 editorHost3) {
        this.previewPanel = previewPanelComponent;
        this.left = n;
        this.top = n2;
        this.right = n3;
        this.bottom = n4;
        this.editorHost = editorHost3;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float f = valueAnimator.getAnimatedFraction();
        Rect rect = this.previewPanel.playerRect;
        // Example: rect.left 100, left 20 and fraction 0.5 give x = 110; at fraction 1 the full 20
        // is added.
        float f2 = (float)rect.left + (float)this.left * f;
        float f3 = (float)rect.top + (float)this.top * f;
        float f4 = (float)rect.right + (float)this.right * f;
        f = (float)rect.bottom + f * (float)this.bottom;
        // From here f4 and f hold width and height instead of the right and bottom edges.
        f4 -= f2;
        f -= f3;
        this.editorHost.getPlayer().setPlayerRect(f2, f3, f4, f, null);
        PreviewPanelComponent previewPanelComponent = this.previewPanel;
        StickerPreviewApi stickerPreviewApi = previewPanelComponent.stickerApi;
        if (stickerPreviewApi != null) {
            // The sticker y is shifted up by initialPreviewHeight, and all four values are
            // truncated to int.
            stickerPreviewApi.setDisplayPos((int)f2, (int)(f3 - (float)previewPanelComponent.initialPreviewHeight), (int)f4, (int)f);
        }
    }
}
