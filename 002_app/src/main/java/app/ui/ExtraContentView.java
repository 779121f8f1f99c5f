/*
 * A view that paints one extra content entry of a markdown document, chosen by index, through a
 * canvas wrapper tied to the document's resource manager. It ignores region layout callbacks and
 * does all of its work in onDraw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * ExtraContentView 是用于绘制 Extra 内容的 View，
 * 绑定到 MarkdownState 和 extraIndex
 */
public final class ExtraContentView extends View implements RegionLayoutListener {
    public final MarkdownState state;
    public final int index; // extra 的索引
    public final CanvasWrapper canvasWrapper;

    public ExtraContentView(Context context, MarkdownState state, int index) {
        super(context);
        setWillNotDraw(false);
        this.state = state;
        this.index = index;
        // The wrapper is built once with no canvas, and onDraw supplies the real canvas on each
        // pass.
        this.canvasWrapper = new CanvasWrapper(null, state.document.getResourceManager(), this);
    }

    @Override
    public final void onLayoutRegion(RegionInfo region, Rect bounds) {
        // Extra 内容不处理布局回调
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (state == null) return;

        // 使用 MarkdownDocument.drawExtraContent() 绘制 extra
        canvasWrapper.canvas_ = canvas;
        // The wrapper's canvas must be set first, because the document draws into the wrapper and
        // not into the raw canvas.
        state.document.drawExtraContent(canvasWrapper, index);
    }
}
