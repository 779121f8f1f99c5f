/*
 * Gives a view a rounded outline of the given radius and clips its drawing to that outline.
 */
package app.ui;

import android.view.View;

public final class ViewOutlineHelper {
   public static void applyRoundedOutline(View view, float radius) {
      view.setOutlineProvider(new RoundedOutlineProvider(radius));
      view.setClipToOutline(true);
   }
}
