/*
 * Holds brush settings for comment image editing, mapped to JSON keys by JsonField annotations;
 * canvas size and base resolution are non-final and may be set after construction, while colour,
 * size and hardness are fixed.
 */
package com.ss.android.ugc.aweme.comment.image.brush.data;

import java.util.List;

import app.ui.ColorParser;
import app.ui.JsonField;

public final class CommentImageBrushParams {

    public static final int DEFAULT_VALUE = 0;

    @JsonField("base_resolution")
    public int baseResolution;

    @JsonField("brush_color")
    public final List<Float> brushColor;

    @JsonField("brush_hardness")
    public final float brushHardness;

    @JsonField("brush_size")
    public final float brushSize;

    @JsonField("canvas_height")
    public int canvasHeight;

    @JsonField("canvas_width")
    public int canvasWidth;

    /**
     * The default brush has a zero canvas size and base resolution, a colour parsed from the hex
     * string into a float list, the given brush size and a hardness of 1.0.
     */
    public CommentImageBrushParams() {
        this(0, 0, ColorParser.parse("#0BE09B"), 0.046464648f, 1.0f, 0);
    }

    public CommentImageBrushParams(int canvasWidth, int canvasHeight, List<Float> brushColor, float brushSize, float brushHardness, int baseResolution) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.brushColor = brushColor;
        this.brushSize = brushSize;
        this.brushHardness = brushHardness;
        this.baseResolution = baseResolution;
    }
}
