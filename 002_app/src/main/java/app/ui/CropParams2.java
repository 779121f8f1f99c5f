/*
 * Plain mutable holder for start and end coordinates, size and scale, plus integer rows, columns
 * and flags.
 */
package app.ui;

public final class CropParams2 {
    public float height;
    public float startX;
    public float startY;
    public float width;
    public float endX;
    public float endY;
    public int columns;
    public int flags;
    public int rows;
    public float scale;
}
