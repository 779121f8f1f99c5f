/*
 * Draws lyric-style text with a karaoke highlight. The whole text is painted first at reduced
 * opacity, then the part covered by progress is painted again through a clip path built from the
 * layout's lines. onDraw picks one of three modes from style, locked and progress, and switches
 * the shared TextPaint between plain fill and fill-and-stroke. It restores the paint's original
 * settings when it finishes. When the width changes on text that ends in a space, deferred work is
 * posted to the view.
 */
package app.ui;

import Y.ARunnableS27S0201000_33_I1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class KaraokeTextView extends TuxTextView {
    /**
     * Reused on every draw and rewound before each rebuild, so no path is allocated per frame.
     */
    public final Path clipPath = new Path();
    /**
     * Fraction of the summed line widths to highlight; at or above 1 the whole text is drawn
     * highlighted, at or below 0 no highlight pass runs.
     */
    public float progress;
    /**
     * When true, the text is drawn fully highlighted whatever progress holds.
     */
    public boolean locked;

    public LyricStyle style = LyricStyle.LYRIC;

    public int mode;
    public Typeface typeface;

    public KaraokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.zk);
    }

    public final void drawWithAlpha(Canvas canvas) {
        // 255 × 0.4 is about 102, so the base layer is drawn at roughly 40% opacity.
        int highlightedAlpha = DimenUtils.roundToInt(255 * 0.4f);
        int layer = canvas.saveLayerAlpha(0.0f, 0.0f, getWidth(), getHeight(),
                highlightedAlpha);
        super.onDraw(canvas);
        canvas.restoreToCount(layer);
    }

    public final void drawHighlightClip(Canvas canvas) {
        if (this.progress <= 0.0f) {
            return;
        }

        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        applyFillPaint();

        this.clipPath.rewind();
        float visibleFraction = this.progress;
        Path clipPath = this.clipPath;

        int lineCount = layout.getLineCount();
        if (lineCount <= 0) {
            return;
        }

        float totalWidth = 0.0f;
        for (int i = 0; i < lineCount; ++i) {
            totalWidth += layout.getLineWidth(i);
        }

        if (totalWidth <= 0.0f) {
            return;
        }

        // Cover whole lines while the progress width lasts, then a partial rect on the next line.
        float remainingWidth = totalWidth * visibleFraction;
        for (int i = 0; i < lineCount; ++i) {
            float lineWidth = layout.getLineWidth(i);
            float lineTop = layout.getLineTop(i);
            float lineBottom = layout.getLineBottom(i);
            float lineLeft = layout.getLineLeft(i);
            float lineRight = layout.getLineRight(i);

            if (remainingWidth >= lineWidth) {
                clipPath.addRect(lineLeft, lineTop, lineRight, lineBottom, Path.Direction.CW);
                remainingWidth -= lineWidth;
                continue;
            }

            // A leftover under half a pixel adds no rect, so no sliver is drawn.
            if (remainingWidth >= 0.5f) {
                // Direction -1 marks right-to-left text, so the partial rect grows from the line's
                // right edge instead of its left.
                if (layout.getParagraphDirection(i) == -1) {
                    clipPath.addRect(lineRight - remainingWidth, lineTop, lineRight, lineBottom, Path.Direction.CW);
                } else {
                    clipPath.addRect(lineLeft, lineTop, lineLeft + remainingWidth, lineBottom, Path.Direction.CW);
                }
            }
            break;
        }

        if (this.clipPath.isEmpty()) {
            return;
        }

        // Layout coordinates start at the text area, so the path is shifted by the paddings to
        // line up with what super.onDraw paints.
        this.clipPath.offset(getCompoundPaddingLeft(), getExtendedPaddingTop());
        int layer = canvas.save();
        canvas.clipPath(this.clipPath);
        applyFillStrokePaint();
        super.onDraw(canvas);
        canvas.restoreToCount(layer);
    }

    public final void applyFillStrokePaint() {
        getPaint().setTypeface(this.typeface);
        getPaint().setFakeBoldText(false);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // A stroke of 2% of the text size thickens the glyphs, e.g. 1 px for 50 px text.
        getPaint().setStrokeWidth(getPaint().getTextSize() * 0.02f);
    }

    public final void applyFillPaint() {
        getPaint().setTypeface(this.typeface);
        getPaint().setFakeBoldText(false);
        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setStrokeWidth(0.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The paint belongs to the base TextView, so its settings are captured here and put back
        // in finally, even if drawing throws.
        Typeface savedTypeface = getPaint().getTypeface();
        boolean savedFakeBold = getPaint().isFakeBoldText();
        Paint.Style savedStyle = getPaint().getStyle();
        float savedStrokeWidth = getPaint().getStrokeWidth();

        try {
            if (this.style == LyricStyle.HINT) {
                getPaint().setTypeface(this.typeface);
                getPaint().setFakeBoldText(false);
                getPaint().setStyle(Paint.Style.FILL);
                getPaint().setStrokeWidth(0.0f);
                drawWithAlpha(canvas);
            } else if (this.locked || this.progress >= 1.0f) {
                applyFillStrokePaint();
                super.onDraw(canvas);
            } else {
                // Partial progress: dim the full text first, then overlay the highlighted part on
                // top of it.
                applyFillPaint();
                drawWithAlpha(canvas);
                drawHighlightClip(canvas);
            }
        } finally {
            getPaint().setTypeface(savedTypeface);
            getPaint().setFakeBoldText(savedFakeBold);
            getPaint().setStyle(savedStyle);
            getPaint().setStrokeWidth(savedStrokeWidth);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Only a change to a new positive width goes on.
        if (width <= 0 || width == oldWidth) {
            return;
        }

        Character lastChar = StringUtils3.lastCharOrNull(getText());
        // The post runs only for text whose last character is a space; it captures the new width,
        // this view and the current text.
        if (lastChar == null || lastChar != ' ') {
            return;
        }

        CharSequence savedText = getText();
        HandlerHook.viewPost(this, new ARunnableS27S0201000_33_I1(width, this, savedText, 1));
    }
}
