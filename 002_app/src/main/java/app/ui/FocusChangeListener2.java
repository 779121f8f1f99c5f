/*
 * Focus listener that ties the visibility of a holder's counter view to whether the input field
 * has focus.
 */
package app.ui;

import android.view.View;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
   public final AltTextViewHolder holder;

   public FocusChangeListener2(AltTextViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      // The counter is visible only while the input has focus (4 = INVISIBLE).
      int visibility;
      if (hasFocus) {
         // 0 is View.VISIBLE; INVISIBLE keeps the counter's space, so the layout does not shift.
         visibility = 0;
      } else {
         visibility = 4;
      }

      ViewUtils.setVisibility(this.holder.counterView, visibility);
   }
}
