/*
 * Immutable pair of an int width and height, set once in the constructor.
 */
package app.ui;

public final class AvatarSize2 {
    public final int width;
    public final int height;

    public AvatarSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
