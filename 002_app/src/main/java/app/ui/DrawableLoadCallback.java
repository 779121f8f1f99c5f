/*
 * Single-method callback that receives a Drawable once it is available.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public interface DrawableLoadCallback {
    void onDrawableLoaded(Drawable drawable);
}
