/*
 * FrameLayout that hides a strip along its left edge. setClipWidth stores a non-negative width and
 * requests a redraw, and onDraw then clips the canvas to the area right of that width before
 * normal drawing.
 */
package com.ss.android.ugc.aweme.commentv2.commentpage.ui;

import app.ui.StringBuilderUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public final class ClipFrameLayout extends FrameLayout {
    public float clipWidth;
    public final Path clipPath;

    public ClipFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (clipWidth > 0.0F) {
            clipPath.reset();
            // For a 300 by 200 view with clipWidth 40, the kept rectangle spans x 40 to 300, so
            // the first 40 pixels are not drawn; a width of 0 skips clipping entirely.
            clipPath.addRect(clipWidth + 0.0F, 0.0F, getMeasuredWidth(), getMeasuredHeight(), Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    public final void setClipWidth(float f) {
        StringBuilder sb = StringBuilderUtils.getBuilder();
        sb.append("setClipWidth ");
        sb.append(f);
        StringBuilderUtils.logBuilder(sb);
        // abs makes -40 and 40 clip the same strip.
        this.clipWidth = Math.abs(f);
        invalidate();
    }

    public ClipFrameLayout(Context context, AttributeSet attributeSet, int i) {
        // The two-argument constructor passes 4, which leaves bit 2 clear, so the attribute set is
        // kept.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.cje);
        }
        this.clipPath = new Path();
    }
}
