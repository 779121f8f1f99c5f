/*
 * Gives the centre of a caption as double x and y coordinates.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CaptionPosition {
    @_02u2("center_y")
    public double centerY;

    @_02u2("center_x")
    public double centerX;
}
