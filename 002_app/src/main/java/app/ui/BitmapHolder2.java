/*
 * Holds one Bitmap in a final field; the constructor stores it unchecked.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapHolder2 {
  public final Bitmap bitmap;

  public BitmapHolder2(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
