/*
 * Scales an initial stream size so that its long side matches the larger target dimension, then
 * rounds the short side to a multiple of 8 in landscape or 16 in portrait. Each step is written
 * into a log string. The resulting width and height go into Point objects oriented by the
 * landscape flag, and the method returns nothing.
 */
package app.ui;

import android.graphics.Point;

public final class StreamSizeAdapter {
    public static final void adaptStreamSize(int targetWidth, int targetHeight, int initShortLength, int initLongLength,
            boolean landscape) {
        int max = Math.max(targetWidth, targetHeight);
        // When the long side already equals the larger target, the initial size is used unchanged.
        if (max != initLongLength) {
            // The short side is scaled by the same ratio as the long side and floored, so max 1920
            // with an initial 720×1280 gives 1080.
            int floor = (int) Math.floor((double) max * initShortLength / initLongLength);
            int alignment = landscape ? 8 : 16;
            int remainder = floor % alignment;
            // A short side that is off alignment is rounded to the nearest multiple, with ties
            // going to even via rint. For example, 1080 with 16 gives 67.5, rounded to 68, so
            // 1088; with 8 it stays 1080.
            int aligned = remainder == 0 ? floor : (int) Math.rint((double) floor / alignment) * alignment;

            StringBuilder newBuilder = StringBuilderUtils.newBuilder()
                    .append("getGameAdaptiveStreamSize(). targetWidth=").append(targetWidth)
                    .append(" ,targetHeight=").append(targetHeight)
                    .append(" ,initShortLength=").append(initShortLength)
                    .append(" ,initLongLength=").append(initLongLength)
                    .append(" ,standardLongLength=").append(max)
                    .append(" ,adaptedShortLength=").append(floor)
                    .append(" ,alignment=").append(alignment)
                    .append(" ,alignedShortLength=").append(aligned)
                    .append(" ,alignedShortIsAlignment=").append(remainder == 0)
                    .append(" ,shortLengthAlign=");
            double ratio = (double) floor / alignment;
            StringBuilderUtils.build(newBuilder.append(ratio)
                    .append("shortLengthAlignRound=").append(Math.rint(ratio)));

            if (landscape) {
                new Point(max, aligned);
            } else {
                new Point(aligned, max);
            }
        } else {
            if (landscape) {
                new Point(initLongLength, initShortLength);
            } else {
                new Point(initShortLength, initLongLength);
            }
        }
    }
}
