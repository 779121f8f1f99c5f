/*
 * Draws one region of a markdown document and moves the child UI anchored to that region when
 * layout reports the region's bounds. onDraw shifts the canvas so the region's corner lands at the
 * view's origin, then draws either the whole region or the typewriter version, depending on the
 * render mode.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.lynx.tasm.behavior.ui.LynxBaseUI;

public final class RegionView extends View implements RegionLayoutListener {
    public final MarkdownView markdownView;
    public final MarkdownState state;
    public final int regionIndex;

    public final CanvasWrapper canvasWrapper;

    public RegionView(Context context, MarkdownState state, MarkdownView markdownView, int regionI) {
        super(context);
        setWillNotDraw(false);
        this.markdownView = markdownView;
        this.state = state;
        this.regionIndex = regionI;
        this.canvasWrapper = new CanvasWrapper(null, state.document.getResourceManager(), this);
    }

    @Override
    public final void onLayoutRegion(RegionInfo region, Rect bounds) {
        // Only the region whose id equals the state's anchor id is handled; all other regions are
        // ignored.
        if (region.id.equals(this.state.anchorId)) {
            LynxBaseUI ui = region.ui;
            // When the region has no UI, the markdown UI's children are searched for one whose id
            // selector matches the region id. If the markdown UI has been collected or no child
            // matches, nothing moves.
            if (ui == null) {
                String id = region.id;
                LynxBaseUI markdownLynxUI = this.markdownView.lynxUIRef.get();
                if (markdownLynxUI == null) {
                    return;
                }

                // Find the child whose id selector matches the region.
                for (LynxBaseUI baseUI : markdownLynxUI.getChildren()) {
                    if (id.equals(baseUI.getIdSelector())) {
                        ui = baseUI;
                        break;
                    }
                }

                if (ui == null) {
                    return;
                }
            }

            // Only left and top are taken from the bounds; width and height are left as they are.
            ui.setLeft(bounds.left);
            ui.setTop(bounds.top);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (state == null) return;

        // The canvas is set on the wrapper before translating and drawing, so the document draws
        // into this pass's canvas.
        canvasWrapper.canvas_ = canvas;

        // Translate canvas to region's origin
        float[] rect = state.document.getRegionRect(this.regionIndex);
        // Example: with rect[0] of 100 and rect[1] of 40 the canvas shifts by -100, -40, so the
        // document point 100, 40 is drawn at 0, 0.
        canvas.translate(-rect[0], -rect[1]);

        // Render entire region
        if (this.state.renderMode == 0) {
            // Render mode 0 draws the full region, and any other mode goes to the typewriter draw
            // with the view's typewriter position and the selectable flag.
            state.document.drawRegion(canvasWrapper, this.regionIndex);
        } else {
            state.document.drawTypewriterRegion(canvasWrapper, this.regionIndex, this.markdownView.typewriterPosition, state.selectable);
        }
    }
}
