/*
 * Wraps a triple of a bitmap and two integers, stored exactly as passed.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapSizeInfo {
  public final ValueTriple<Bitmap, Integer, Integer> info;

  public BitmapSizeInfo(ValueTriple<Bitmap, Integer, Integer> triple) {
    info = triple;
  }
}
