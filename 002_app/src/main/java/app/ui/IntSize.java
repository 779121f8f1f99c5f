/*
 * Immutable width and height pair; the constructor sets both ints, in that order.
 */
package app.ui;

public final class IntSize {
  public final int width;
  public final int height;

  public IntSize(int i, int i2) {
    this.width = i;
    this.height = i2;
  }
}
